/*
 * Builds the JSON body for an auth request, checking inputs per action and throwing
 * IllegalArgumentException with a user-facing Chinese message when one fails. Every action sends
 * the email; Register and Reset add the password, Verify and Reset add the pin.
 */
package app.chat;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public enum AuthAction {
    Register("register"),
    Forgot("forgot"),
    Verify("verify"),
    Reset("reset"),
    Resend("resend");

    public final String value;

    AuthAction(String str) {
        this.value = str;
    }

    public final JSONObject buildPayload(String address, String password, String pin) throws JSONException {
        r5.k_2.f(address, "address");
        r5.k_2.f(password, "password");
        r5.k_2.f(pin, "pin");
        String trimmed = z5.g_2.U(address).toString();
        boolean z = true;
        // Length is counted in code points, so a surrogate-pair character counts as one; 254 is
        // the inclusive upper bound.
        if (!(trimmed.codePointCount(0, trimmed.length()) <= 254)) {
            throw new IllegalArgumentException("请输入有效的邮箱地址");
        }
        Pattern compile = Pattern.compile("[^@<>\\s]+@[^@<>\\s]+\\.[^@<>\\s]+");
        r5.k_2.e(compile, "compile(...)");
        if (!compile.matcher(trimmed).matches()) {
            throw new IllegalArgumentException("请输入有效的邮箱地址");
        }
        JSONObject put = new JSONObject().put("email", trimmed);
        if (t6.l_2.G(new AuthAction[]{Register, Reset}).contains(this)) {
            int codePointCount = password.codePointCount(0, password.length());
            // The valid range is 12 to 256 code points inclusive, so an 11-character password
            // throws.
            if (12 <= codePointCount && codePointCount < 257) {
                z = false;
            }
            if (z) {
                throw new IllegalArgumentException("密码须为 12 至 256 个字符");
            }
            put.put("password", password);
        }
        if (t6.l_2.G(new AuthAction[]{Verify, Reset}).contains(this)) {
            // Exactly six ASCII digits are required, and the pin is not trimmed first; "12345" and
            // "12a456" both throw.
            Pattern pinPattern = Pattern.compile("[0-9]{6}");
            r5.k_2.e(pinPattern, "compile(...)");
            if (!pinPattern.matcher(pin).matches()) {
                throw new IllegalArgumentException("请输入邮件里的 6 位验证码。");
            }
            put.put("pin", pin);
        }
        r5.k_2.e(put, "apply(...)");
        return put;
    }
}
