/*
 * Draws a progress timeline inside a column: a header that compares completedCount with the list
 * length, then one row per JSON item. Each row shows an icon for the item's status, a fixed gap,
 * and the item text. The text style and colour depend on whether the status is "in_progress" or
 * "completed". All rows share the colours from the navigator passed to the constructor.
 */
package app.chat;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ProgressTimeline implements q5.Function3 {
    public final PairingNavigator colors;
    /**
     * This count is used only for the header text; it is not compared with the item statuses, so
     * it can differ from the number of "completed" items.
     */
    public final int completedCount;
    public final Object items;

    public ProgressTimeline(int i, List list, PairingNavigator navigator) {
        this.completedCount = i;
        this.items = list;
        this.colors = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.ColumnScope columnScope = (v.ColumnScope) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int changed = ((Number) obj3).intValue();
        r5.Intrinsics.f(columnScope, "$this$TimelineCard");
        if (!composer.R(changed & 1, (changed & 17) != 16)) {
            composer.U();
        } else {
            Object items = this.items;
            // The header is built by a1.c_2.h from completedCount, the item count and two literal
            // fragments. For example, 2 and a five-item list pass 2 and 5.
            String progressText = a1.c_2.h(this.completedCount, ((List) items).size(), "进度 ", " / ");
            q2.n0_2 labelStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).l, 0L, x1.c_2.B(12), null, null, 0L, 0L, null, 16777213);
            f1.o_2 modifier = f1.o_2.a;
            q0.l3_2.b(progressText, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, 4, 7), this.colors.mutedTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131064);
            // Each pass emits one row. It opens with d0, applies the measure policy, local map,
            // hash and modifier, and is closed by p(true) at the end of the loop body.
            for (Iterator iterator = ((Iterable) items).iterator(); iterator.hasNext();) {
                JSONObject jSONObject = (JSONObject) iterator.next();
                String status = ChatJson.optTrimmedString("status", jSONObject);
                f1.Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 0.0f, 5, 1);
                f1.i_2 alignment = f1.c_2.m;
                v.c1_2 measurePolicy = v.b1_2.a(v.h_2.a, alignment, composer, 48);
                int hash = Long.hashCode(composer.T);
                t0.j1_2 localMap = composer.l();
                f1.Modifier materialized = f1.a_2.c(rowModifier, composer);
                f2.l_2.b.getClass();
                f2.j_2 factory = f2.k_2.b;
                composer.d0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                t0.b_2.B(localMap, f2.k_2.e, composer);
                f2.i_2 setHash = f2.k_2.g;
                // The hash step runs on the S path, or when the stored value O differs from this
                // row's hash; otherwise it is skipped.
                if (composer.S || !r5.Intrinsics.b(composer.O(), Integer.valueOf(hash))) {
                    a1.c_2.s(hash, composer, hash, setHash);
                }
                t0.b_2.B(materialized, f2.k_2.d, composer);
                // status is checked for null here before StatusIcon and equals use it.
                r5.Intrinsics.c(status);
                f1.Modifier iconModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 3, 0.0f, 0.0f, 13);
                ControlParser.StatusIcon(status, iconModifier, composer, 48);
                v.b_2.d(androidx.compose.foundation.layout.d_2.m(modifier, 10), composer);
                String text = ChatJson.optTrimmedString("text", jSONObject);
                r5.Intrinsics.e(text, "string(...)");
                // Items with status "in_progress" get u2.k_2.h in the text style and all others
                // get u2.k_2.f. Size 14 and line height 21 are the same for every row.
                q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).k, 0L, x1.c_2.B(14), status.equals("in_progress") ? u2.k_2.h : u2.k_2.f, null, 0L, x1.c_2.B(21), null, 16646137);
                // Completed items use the muted colour, the same one the header uses; every other
                // status, including unknown ones, uses the normal text colour.
                q0.l3_2.b(text, null, status.equals("completed") ? this.colors.mutedTextColor : this.colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                composer.p(true);
            }
        }
        return c5.Unit.a;
    }
}
