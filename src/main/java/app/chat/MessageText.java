/*
 * Provides text helpers for chat messages: checking an id's shape, removing leading image markers
 * and dropping whitespace characters. Each is a static function that reads its string argument and
 * returns a new value.
 */
package app.chat;

import z.n_2;
import z5.d_2;
import z5.f_2;

public abstract class MessageText {
    /**
     * Anchored at the start, the pattern matches one or more "[图片]" markers, each followed by
     * optional whitespace.
     */
    public static final f_2 IMAGE_PREFIX_PATTERN = new f_2("^(\\[图片\\]\\s*)+");

    /** 只接受 1 到 64 位、由字母、数字和连字符组成的 id。 */
    public static final boolean isValidId(String $this$isValidId) {
        if ($this$isValidId.length() <= 0 || $this$isValidId.length() > 64) {
            return false;
        }
        int i = 0;
        while (i < $this$isValidId.length()) {
            char ch = $this$isValidId.charAt(i);
            // Upper bounds are exclusive: '{' follows 'z', '[' follows 'Z' and ':' follows '9', so
            // these tests cover a-z, A-Z and 0-9. For example, "ab-9" passes while "a_b" fails at
            // '_'.
            if (!('a' <= ch ? ch < '{' : false)) {
                if (!('A' <= ch ? ch < '[' : false) && !('0' <= ch ? ch < ':' : false)) {
                    if (!(ch == '-')) {
                        return false;
                    }
                }
            }
            i++;
        }
        return true;
    }

    /** 去掉开头连续的“[图片]”前缀；没有这种前缀时返回 null。 */
    public static final String stripImagePrefix(String $this$stripImagePrefix) {
        d_2 match = IMAGE_PREFIX_PATTERN.a($this$stripImagePrefix);
        // A string without the leading marker yields null rather than the unchanged input, so
        // callers can tell the two cases apart.
        if (match != null) {
            String rest = $this$stripImagePrefix.substring(match.b().e + 1);
            return rest;
        }
        return null;
    }

    /** 去掉文本中被判定为空白的字符。 */
    public static final String removeWhitespace(String $this$removeWhitespace) {
        // Kept characters stay in their original order.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < $this$removeWhitespace.length(); i++) {
            char ch = $this$removeWhitespace.charAt(i);
            boolean d;
            d = n_2.d(ch);
            if (!d) {
                builder.append(ch);
            }
        }
        String result = builder.toString();
        return result;
    }
}
