/*
 * Exception for a failed service request. It carries a status code, an error code, detail text, a
 * resendable flag, a draft string, an attempt count and an optional JSON item list. Its message
 * comes from messageFor and is computed inside the super call, before any field is set.
 */
package app.chat;

import org.json.JSONArray;

public final class ApiException extends Exception {
    public final int statusCode;
    public final String code;
    public final String detail;
    public final boolean resendable;
    public final String draft;
    public final int attempt;
    public final JSONArray items;

    // each set bit in defaults replaces the matching argument with its default value
    public ApiException(int statusCode, int defaults, String code, String detail) {
        // statusCode is always passed through. resendable is true unless bit 8 is set, attempt is
        // 0 and items is null.
        this(statusCode, (defaults & 2) != 0 ? "" : code, (defaults & 4) != 0 ? "" : detail, (defaults & 8) == 0, (defaults & 16) == 0 ? "e" : "", 0, null);
    }

    // A status alone (an event stream's failed response): the other fields at their defaults.
    public ApiException(int statusCode) {
        this(statusCode, "", "", false, "", 0, null);
    }

    public final String getDetail() {
        return this.detail;
    }

    public final JSONArray getItems() {
        return this.items;
    }

    public ApiException(int statusCode, String code, String detail, boolean resendable, String draft, int attempt, JSONArray items) {
        super(messageFor(statusCode, code, detail, draft));
        r5.k_2.f(code, "code");
        r5.k_2.f(detail, "detail");
        r5.k_2.f(draft, "draft");
        this.statusCode = statusCode;
        this.code = code;
        this.detail = detail;
        this.resendable = resendable;
        this.draft = draft;
        this.attempt = attempt;
        this.items = items;
    }

    private static String messageFor(int statusCode, String code, String detail, String draft) {
        String message;
        r5.k_2.f(code, "code");
        r5.k_2.f(detail, "detail");
        r5.k_2.f(draft, "draft");
        // The order of checks matters. 401, 403 and 404 each get a fixed message whatever the
        // detail. A 409 gets one only when code is device_offline; any other 409 falls through to
        // the detail.
        if (statusCode == 401) {
            message = "\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\uff1b\u5f53\u524d\u9605\u8bfb\u4f4d\u7f6e\u5df2\u4fdd\u7559\u3002";
        } else if (statusCode == 409 && code.equals("device_offline")) {
            message = "\u7535\u8111\u5df2\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u5237\u65b0\u7535\u8111\u5217\u8868\u3002";
        } else if (statusCode == 403) {
            message = "\u670d\u52a1\u62d2\u7edd\u8bbf\u95ee\uff0c\u8bf7\u6838\u5bf9\u670d\u52a1\u5730\u5740\u6216\u8d26\u53f7\u6743\u9650\u3002";
        } else if (statusCode == 404) {
            message = "\u8bb0\u5f55\u6216\u7535\u8111\u5df2\u4e0d\u53ef\u7528\uff0c\u8bf7\u5237\u65b0\u5217\u8868\u3002";
        } else if (300 <= statusCode && statusCode < 400) {
            message = "\u670d\u52a1\u8fd4\u56de\u4e86\u8df3\u8f6c\uff0c\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u586b\u5199\u6b63\u786e\u7684 HTTPS \u670d\u52a1\u5730\u5740\u3002";
        } else if (z5.g_2.A(detail) && 500 <= statusCode && statusCode < 600) {
            message = "\u670d\u52a1\u5668\u51fa\u9519\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002";
        } else if (z5.g_2.A(detail) && statusCode == 429) {
            message = "\u64cd\u4f5c\u592a\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002";
        } else {
            // The detail goes to z5.g_2.T with 500. If z5.g_2.A holds for the result, the message
            // instead embeds the status code between two fixed strings.
            message = z5.g_2.T(detail, 500);
            if (z5.g_2.A(message)) {
                return r5.i_2.b(statusCode, "\u8bf7\u6c42\u5931\u8d25\uff08HTTP ", "\uff09\uff0c\u8bf7\u6838\u5bf9\u540e\u91cd\u8bd5\u3002");
            }
        }
        return message;
    }
}
