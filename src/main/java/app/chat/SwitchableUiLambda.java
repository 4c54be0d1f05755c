/*
 * One Function1 class whose actionKind selects the behaviour around onAction: kinds 0 to 3 are
 * keyboard actions that call it, 4 applies its float to a graphics layer, 5 and 6 return its
 * l1.b_2 result, 7 calls it and ignores the argument, and any other kind sets progress semantics
 * from its float. The argument's type depends on the kind, so a mismatched kind and argument fail
 * with a ClassCastException.
 */
package app.chat;

public final class SwitchableUiLambda implements q5.Function1 {
    public final int actionKind;
    public final q5.Function0 onAction;

    public SwitchableUiLambda(int actionKind, q5.Function0 onAction) {
        this.actionKind = actionKind;
        this.onAction = onAction;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object data) {
        int actionKind = this.actionKind;
        c5.Unit unit = c5.Unit.INSTANCE;
        q5.Function0 onAction = this.onAction;
        switch (actionKind) {
            case 0: {
                // Kinds 0 to 3 behave the same way: each rejects a null receiver and runs
                // onAction.
                r5.Intrinsics.checkNotNullParameter((d0.v0_2) data, "$this$KeyboardActions");
                onAction.invoke();
                return unit;
            }
            case 1: {
                r5.Intrinsics.checkNotNullParameter((d0.v0_2) data, "$this$KeyboardActions");
                onAction.invoke();
                return unit;
            }
            case 2: {
                r5.Intrinsics.checkNotNullParameter((d0.v0_2) data, "$this$KeyboardActions");
                onAction.invoke();
                return unit;
            }
            case 3: {
                r5.Intrinsics.checkNotNullParameter((d0.v0_2) data, "$this$KeyboardActions");
                onAction.invoke();
                return unit;
            }
            case 4: {
                m1.n0_2 graphicsLayer = (m1.n0_2) data;
                r5.Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                Object value = onAction.invoke();
                // The same float goes to both i and l of the layer, so 0.5 sets both to 0.5.
                float position = ((Number) value).floatValue();
                graphicsLayer.i(position);
                graphicsLayer.l(position);
                return unit;
            }
            case 5: {
                c3.c_2 density = (c3.c_2) data;
                // The density argument is unused; the value comes entirely from onAction.
                java.lang.Object result = (l1.b_2) onAction.invoke();
                return result;
            }
            case 6: {
                c3.c_2 density = (c3.c_2) data;
                java.lang.Object result = (l1.b_2) onAction.invoke();
                return result;
            }
            case 7: {
                l1.b_2 needed = (l1.b_2) data;
                onAction.invoke();
                return unit;
            }
            default: {
                // progress semantics: NaN becomes 0, range 0..1
                n2.l_2 scope = (n2.l_2) data;
                java.lang.Object result = onAction.invoke();
                float value = ((Number) result).floatValue();
                // NaN maps to 0; other values pass unchanged, so 0.4 stays 0.4 and 1.5 is not
                // clamped, although the declared range is 0 to 1.
                Float isPresent = (Float) (Float.isNaN(value) ? null : result);
                float safeFloat = isPresent != null ? isPresent.floatValue() : 0f;
                w5.ClosedFloatRange range = new w5.ClosedFloatRange(0f, 1f);
                n2.ProgressBarRangeInfo progress = new n2.ProgressBarRangeInfo(safeFloat, range);
                x5.KProperty[] semanticsProperties = n2.w_2.a;
                n2.SemanticsPropertyKey progressBarRangeInfo = n2.u_2.c;
                x5.KProperty property = n2.w_2.a[1];
                progressBarRangeInfo.a(scope, progress);
                return unit;
            }
        }
    }
}
