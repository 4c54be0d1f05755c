/*
 * Supplies two behaviours behind one Function1, chosen by variant. Variant 0 builds a semantics
 * label from label and section. Any other variant returns a WorkspaceState copy whose cards map
 * also holds an entry keyed by label.
 */
package app.chat;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class LabelledAction implements Function1 {

    public final int variant;
    public final String label;
    public final String section;

    public LabelledAction(int variant, String label, String section) {
        this.variant = variant;
        this.label = label;
        this.section = section;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                n2.l_2 semanticsScope = (n2.l_2) obj;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                // The text passed to z5.g_2.I joins label and section with a full-width comma, so
                // label "A" and section "B" give "A，B", with " ›" as the second argument.
                n2.w_2.c(semanticsScope, z5.g_2.I(this.label + "，" + this.section, " ›"));
                return Unit.INSTANCE;
            default:
                WorkspaceState workspaceState = (WorkspaceState) obj;
                Intrinsics.checkNotNullParameter(workspaceState, "it");
                Map map = workspaceState.cards;
                String concatPair = CommonUtils.concatPair("pressing:", this.section);
                // The value stored under label is "pressing:" followed by section, so section "B"
                // gives "pressing:B". The trailing mask tells copy$default which fields keep their
                // old values, so only the cards map changes here.
                return WorkspaceState.copy(workspaceState, false, null, false, null, null, null, null, null, null, null, false, null, null, false, null, d5.c0_2.a0(map, new Pair(this.label, concatPair)), null, null, false, false, null, 4128751);
        }
    }
}
