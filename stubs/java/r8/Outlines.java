/*
 * R8 outlines: code that R8 pulled out of many places of the app into shared methods (string
 * building, hash code steps, JSON reads, a compose node's key hash). No library has them; each is
 * written from how its callers use it (see stubs/r8map.txt).
 */
package r8;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class Outlines {
    private Outlines() {
    }

    /** An animated image (a GIF or an animated WebP) set to play over and over once started. */
    public static void repeatForever(android.graphics.drawable.AnimatedImageDrawable drawable) {
        drawable.setRepeatCount(android.graphics.drawable.AnimatedImageDrawable.REPEAT_INFINITE);
    }

    /**
     * A node's composite key hash, remembered and set on the node: the body of Updater.set's check,
     * which each caller makes first (inserting, or the remembered hash differs), so the remembered
     * slot is not read a second time.
     */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    /** A hash code step: the value's hash (0 for null) is added, then multiplied. */
    public static int hashStep(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashStep(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashStep(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /**
     * A scroll along one axis, as its callers take it: a page's body or column scrolls vertically
     * (true), a row of chips, selectors or a code block's lines horizontally (false); enabled, the
     * library's fling, not reversed.
     */
    public static Modifier scroll(Modifier modifier, ScrollState state, boolean vertical) {
        return vertical ? ScrollKt.verticalScroll(modifier, state, true, null, false) : ScrollKt.horizontalScroll(modifier, state, true, null, false);
    }

    /** A remembered interaction source, made on first composition. */
    public static MutableInteractionSource rememberInteractionSource(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    public static void append(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder builder(String a, Object b, String c, Object d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b).append(c).append(d).append(e);
        return builder;
    }

    public static String finish(StringBuilder builder, Object value, String end) {
        builder.append(value).append(end);
        return builder.toString();
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String concat(Object a, String b) {
        return a + b;
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static String concat(int a, int b, String first, String between) {
        return first + a + between + b;
    }

    /** Whether the string under key is blank (a missing key reads as ""); the message names the read for a null. */
    public static boolean isBlankString(String key, JSONObject object, String message) throws JSONException {
        String value = object.optString(key);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return StringsKt.isBlank(value);
    }

    /** Checks one value, then reads the string under key, checking it too. */
    public static String checkedString(Object checked, String message, JSONObject object, String key,
            String valueMessage) throws JSONException {
        Intrinsics.checkNotNullExpressionValue(checked, message);
        String value = object.getString(key);
        Intrinsics.checkNotNullExpressionValue(value, valueMessage);
        return value;
    }

    public static JSONObject objectOf(String key1, Object value1, String key2, Object value2) throws JSONException {
        return new JSONObject().put(key1, value1).put(key2, value2);
    }
}
