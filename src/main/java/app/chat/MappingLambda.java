/*
 * A single Function1 class that stands in for many small one-argument lambdas. The index given to
 * the constructor picks the branch that invoke runs. The branches pass JSON objects through
 * unchanged, set up b5.f_2 styles, format a byte as hex, pull keys or fields from ChatEntry and
 * ListEntry, set semantics, configure a graphics layer, return a dispose action, call converters,
 * create an ImageView and percent-encode text. Each index expects one argument type, and a
 * different type throws ClassCastException.
 */
package app.chat;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MappingLambda implements Function1 {
    /**
     * Fixed per instance. Any value not matched by a case, including anything outside 0–28, falls
     * to the URI-encoding default.
     */
    public final int index;

    public MappingLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                {
                    // Cases 0 and 1 are identical: after the null check they return the same
                    // JSONObject, acting as an identity mapping.
                    JSONObject object = (JSONObject) arg;
                    Intrinsics.checkNotNullParameter(object, "it");
                    return object;
                }
            case 1:
                {
                    JSONObject object = (JSONObject) arg;
                    Intrinsics.checkNotNullParameter(object, "it");
                    return object;
                }
            case 2:
                {
                    b5.f_2 style = (b5.f_2) arg;
                    Intrinsics.checkNotNullParameter(style, "<this>");
                    m1.w_2 defaultValue = b5.i_2.a;
                    // Each style case applies values scaled by style.d. For example, with d = 2.5,
                    // case 2 passes 5.0 to b5.i_2.a and passes 30, 60 and 12 to b5.i_2.e.
                    b5.i_2.d(style, b5.i_2.a);
                    b5.i_2.a(style, style.d * 2.0F);
                    float density = style.d;
                    b5.i_2.e(style, 12.0F * density, density * 24.0F, 12);
                    return unit;
                }
            case 3:
                {
                    b5.f_2 style = (b5.f_2) arg;
                    Intrinsics.checkNotNullParameter(style, "<this>");
                    // Cases 3 and 4 differ only in the value given to b5.i_2.b (2 or 3) and the
                    // scale for b5.i_2.a (16 or 8). The b5.i_2.e call is the same in both.
                    b5.i_2.b(style, 2);
                    b5.i_2.a(style, style.d * 16.0F);
                    float density = style.d;
                    b5.i_2.e(style, 24.0F * density, density * 48.0F, 8);
                    return unit;
                }
            case 4:
                {
                    b5.f_2 style = (b5.f_2) arg;
                    Intrinsics.checkNotNullParameter(style, "<this>");
                    b5.i_2.b(style, 3);
                    b5.i_2.a(style, style.d * 8.0F);
                    float density = style.d;
                    b5.i_2.e(style, 24.0F * density, density * 48.0F, 8);
                    return unit;
                }
            case 5:
                {
                    b5.f_2 style = (b5.f_2) arg;
                    Intrinsics.checkNotNullParameter(style, "<this>");
                    m1.w_2 defaultValue = b5.i_2.a;
                    b5.i_2.d(style, b5.i_2.a);
                    b5.i_2.a(style, style.d * 8.0F);
                    float density = style.d;
                    b5.i_2.e(style, 20.0F * density, density * 40.0F, 8);
                    return unit;
                }
            case 6:
                {
                    Object[] formatArgs = new Object[1];
                    Byte value = (Byte) arg;
                    formatArgs[0] = value;
                    value.byteValue();
                    // Java's Formatter treats a negative Byte as unsigned for %x, so the result is
                    // always two lowercase hex digits. For example, (byte) 10 gives "0a" and
                    // (byte) -1 gives "ff".
                    return String.format("%02x", Arrays.copyOf(formatArgs, 1));
                }
            case 7:
                {
                    ChatEntry entry = (ChatEntry) arg;
                    Intrinsics.checkNotNullParameter(entry, "c");
                    String folder = entry.folder;
                    // Returns the entry's folder, or a fixed label when z5.g_2.A(folder) holds, so
                    // all such entries fall under one shared label.
                    return z5.g_2.A(folder) ? "\u672a\u5206\u7ec4" : folder;
                }
            case 8:
                Intrinsics.checkNotNullParameter((ChatEntry) arg, "<unused var>");
                // Ignores the entry and returns "" for every input, so all entries share the same
                // value.
                return "";
            case 9:
                {
                    n2.l_2 receiver = (n2.l_2) arg;
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    // Attaches a fixed text to the semantics receiver through n2.w_2.c.
                    n2.w_2.c(receiver, "\u641c\u7d22\u5bf9\u8bdd\u6807\u9898\u6216\u6587\u4ef6\u5939");
                    return unit;
                }
            case 10:
                {
                    n2.l_2 receiver = (n2.l_2) arg;
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    n2.w_2.b(receiver);
                    return unit;
                }
            case 11:
                {
                    ListEntry entry = (ListEntry) arg;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    // Returns the entry's key. A lazy list using this mapping needs each key to be
                    // unique among the entries shown at the same time.
                    return entry.key;
                }
            case 12:
                {
                    m1.n0_2 layer = (m1.n0_2) arg;
                    Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                    layer.f(1);
                    return unit;
                }
            case 13:
                {
                    n2.l_2 receiver = (n2.l_2) arg;
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    n2.w_2.b(receiver);
                    return unit;
                }
            case 14:
                Intrinsics.checkNotNullParameter((t0.g0_2) arg, "$this$DisposableEffect");
                // Each call returns a new DisposeAction(1) as the effect's cleanup.
                return new DisposeAction(1);
            case 15:
                Intrinsics.checkNotNullParameter((n2.l_2) arg, "$this$clearAndSetSemantics");
                return unit;
            case 16:
                // Unlike the other branches, this one has no null check before the field read, so
                // a null argument throws NullPointerException.
                return ((ListEntry) arg).contentType;
            case 17:
                {
                    i7.s_2 source = (i7.s_2) arg;
                    Intrinsics.checkNotNullParameter(source, "it");
                    return MessageRenderer.INSTANCE.nodeText(source);
                }
            case 18:
                {
                    n2.l_2 receiver = (n2.l_2) arg;
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    n2.w_2.b(receiver);
                    return unit;
                }
            case 19:
                {
                    n2.l_2 receiver = (n2.l_2) arg;
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    // Same as case 9, but with a different fixed text.
                    n2.w_2.c(receiver, "\u64ad\u653e\u8fdb\u5ea6");
                    return unit;
                }
            case 20:
                {
                    ChatEntry entry = (ChatEntry) arg;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    // Cases 20 and 21 return the sortKey and id fields of a ChatEntry.
                    return entry.sortKey;
                }
            case 21:
                {
                    ChatEntry entry = (ChatEntry) arg;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    return entry.id;
                }
            case 22:
                // Accepts any UiEvent and ignores it.
                Intrinsics.checkNotNullParameter(arg, "it");
                return unit;
            case 23:
                {
                    n2.l_2 receiver = (n2.l_2) arg;
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    n2.w_2.d(receiver);
                    return unit;
                }
            case 24:
                Intrinsics.checkNotNullParameter((n2.l_2) arg, "$this$clearAndSetSemantics");
                return unit;
            case 25:
                {
                    n2.l_2 receiver = (n2.l_2) arg;
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    n2.w_2.b(receiver);
                    return unit;
                }
            case 26:
                Intrinsics.checkNotNullParameter((n2.l_2) arg, "$this$clearAndSetSemantics");
                return unit;
            case 27:
                {
                    JSONObject object = (JSONObject) arg;
                    Intrinsics.checkNotNullParameter(object, "it");
                    return JsonReaders.read(object);
                }
            case 28:
                {
                    Context context = (Context) arg;
                    Intrinsics.checkNotNullParameter(context, "context");
                    ImageView view = new ImageView(context);
                    // FIT_CENTER scales the image to fit inside the view while keeping its aspect
                    // ratio, and centres it.
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return view;
                }
            default:
                {
                    String text = (String) arg;
                    Intrinsics.checkNotNullParameter(text, "it");
                    // Every reserved character except ':' is percent-encoded. For example, "a b:c"
                    // becomes "a%20b:c".
                    String encoded = Uri.encode(text, ":");
                    Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                    return encoded;
                }
        }
    }
}
