/*
 * Turns raw file bytes into a String by choosing the charset from the content. decodeText checks
 * for UTF-8, UTF-16LE and UTF-16BE byte-order marks through matchBomAndDecode, which strips a
 * matching mark. When no mark matches, it runs strict decoders, UTF-8 first and then GB18030.
 */
package app.chat;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public abstract class TextDecoder {

    public static final Charset GB18030;

    static {
        // Charset.forName throws if the runtime lacks GB18030, which makes class initialisation
        // fail.
        Charset charsetForName = Charset.forName("GB18030");
        r5.k_2.e(charsetForName, "forName(...)");
        GB18030 = charsetForName;
    }

    // Honours a byte-order mark first, then tries strict UTF-8 and falls back to GB18030
    public static final String decodeText(byte[] bytes) throws CharacterCodingException {
        r5.k_2.f(bytes, "bytes");
        String utf8WithBom = matchBomAndDecode(bytes, new int[]{239, 187, 191}, StandardCharsets.UTF_8);
        if (utf8WithBom != null) {
            return utf8WithBom;
        }
        String utf16Le = matchBomAndDecode(bytes, new int[]{255, 254}, StandardCharsets.UTF_16LE);
        if (utf16Le != null) {
            return utf16Le;
        }
        String utf16Be = matchBomAndDecode(bytes, new int[]{254, 255}, StandardCharsets.UTF_16BE);
        if (utf16Be != null) {
            return utf16Be;
        }
        String string = null;
        try {
            // REPORT makes malformed or unmappable input throw instead of inserting replacement
            // characters. That failure is what lets the GB18030 attempt run.
            string = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
        }
        if (string != null) {
            return string;
        }
        // GB18030 is strict too, so bytes valid in neither encoding raise CharacterCodingException
        // to the caller.
        String string2 = GB18030.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
        r5.k_2.e(string2, "toString(...)");
        return string2;
    }

    public static final String matchBomAndDecode(byte[] bytes, int[] bom, Charset charset) {
        // An array shorter than the mark can't carry it, so null sends decodeText on to its next
        // check.
        if (bytes.length < bom.length) {
            return null;
        }
        int length = bom.length;
        for (int i = 0; i < length; i++) {
            // Masking with 255 compares the byte as unsigned: 0xEF is -17 as a Java byte and
            // becomes 239.
            if ((bytes[i] & 255) != bom[i]) {
                return null;
            }
        }
        // Only the bytes after the mark are decoded. This String constructor replaces bad input
        // rather than throwing.
        return new String(bytes, bom.length, bytes.length - bom.length, charset);
    }
}
