/*
 * Wraps one of two fixed functions as a zero-argument callback, with the constructor used deciding
 * the branch. The first constructor yields the rectangle from j_2.O0; the second calls
 * ReaderScreens$finish and returns unit. The superclass receives the target's name and signature
 * strings with arity 0.
 */
package app.actions;

import app.actions.j_2;

import app.chat.AppUtils;

import android.content.SharedPreferences;

import c5.o_2;

import f2.k0_2;
import f2.k1_2;

import t0.w0_2;

public final class FunctionRefAdapter extends r5.h_2 implements q5.a_2 {
    public final int caseId;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Sets caseId 0, so a() returns j_2.O0's rectangle, which may be null, for the given node,
     * coordinates and bounds source.
     */
    public FunctionRefAdapter(j_2 node, k1_2 coordinates, k0_2 boundsSource) {
        super(0, r5.j_2.class, "localRect", "bringIntoView$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;", 0);
        this.caseId = 0;
        this.arg1 = node;
        this.arg2 = coordinates;
        this.arg3 = boundsSource;
    }

    @Override
    public final Object a() {
        // Only caseId 0 has its own label, so any other value calls finish.
        switch (this.caseId) {
            case 0:
                return j_2.O0((j_2) this.arg1, (k1_2) this.arg2, (k0_2) this.arg3);
            default:
                // AppUtils.ReaderScreens$finish exists nowhere (only this kind names it) and no file builds kind 1.
                // AppUtils.ReaderScreens$finish((SharedPreferences) this.arg1, (w0_2) this.arg2, (w0_2) this.arg3);
                return o_2.a;
        }
    }

    /**
     * Sets caseId 1, which runs the default branch: finish gets the preferences and both states in
     * the order given here.
     */
    public FunctionRefAdapter(SharedPreferences sharedPreferences, w0_2 firstState, w0_2 secondState) {
        super(0, r5.j_2.class, "finish", "ReaderScreens$finish(Landroid/content/SharedPreferences;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.caseId = 1;
        this.arg1 = sharedPreferences;
        this.arg2 = firstState;
        this.arg3 = secondState;
    }
}
