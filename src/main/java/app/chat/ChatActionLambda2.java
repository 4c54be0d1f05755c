/*
 * Supplies the content lambdas for several text buttons and one list item, with the branch chosen
 * by the integer kind fixed at construction. Each case casts its three arguments to a scope, a
 * t0.r_2 composer and an Integer mask, and checks that the scope is non-null. It then either emits
 * one fixed label through q0.l3_2.b or calls composer.U. Every button label takes errorColor from
 * the shared PairingNavigator; only kind 5 uses mutedColor with a caption style and a placement
 * modifier. Every branch returns Unit.INSTANCE.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ChatActionLambda2 implements Function3, q5.a_2, kotlin.jvm.internal.FunctionBase {
    /**
     * Selects the branch in invoke: 0 through 5 each have a case, and any other value falls to the
     * default label.
     */
    public final int kind;
    /**
     * Colour source for every branch; only its errorColor and mutedColor are read.
     */
    public final PairingNavigator theme;

    public ChatActionLambda2(PairingNavigator pairingNavigator, int i) {
        this.kind = i;
        this.theme = pairingNavigator;
    }

    /**
     * The no-argument form the account and service pages build over a view model and a field
     * state (kind 7 connects to the address in the state, kind 8 opens the change-password
     * dialog): a runs the AuthActionHandler action of that kind.
     */
    public q5.a_2 action;

    public ChatActionLambda2(ChatViewModel viewModel, t0.w0_2 state, int i) {
        this.kind = i;
        this.theme = null;
        this.action = new AuthActionHandler(viewModel, state, i);
    }

    @Override
    public final Object a() {
        return action.a();
    }

    /** Kotlin's casts (a button's ComposableLambda calling its content) read this, not the interfaces: 0 for the no-argument form. */
    @Override
    public final int getArity() {
        return action != null ? 0 : 3;
    }

    /**
     * The arguments must match the branch: a v.d1_2 or x.c_2 scope, a t0.r_2 composer and a boxed
     * Integer. A wrong type throws ClassCastException, and a null scope fails the
     * checkNotNullParameter call.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                v.d1_2 textButtonScope = (v.d1_2) obj;
                t0.r_2 composer = (t0.r_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
                // The second argument is true unless bits 0 and 4 of the mask read exactly 16: a
                // mask of 16 gives false, while 17 or 0 gives true. The same test repeats in every
                // TextButton case.
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 0 and 2 emit the same label text, so those two kinds render
                    // identically; the trailing 6, 0 and 262138 are passed as they stand.
                    q0.l3_2.b("删除", null, this.theme.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            case 1:
                v.d1_2 textButtonScope2 = (v.d1_2) obj;
                t0.r_2 composer2 = (t0.r_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(textButtonScope2, "$this$TextButton");
                if (composer2.R(intValue2 & 1, (intValue2 & 17) != 16)) {
                    q0.l3_2.b("不要了", null, this.theme.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262138);
                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;
            case 2:
                v.d1_2 textButtonScope3 = (v.d1_2) obj;
                t0.r_2 composer3 = (t0.r_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(textButtonScope3, "$this$TextButton");
                if (composer3.R(intValue3 & 1, (intValue3 & 17) != 16)) {
                    q0.l3_2.b("删除", null, this.theme.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262138);
                } else {
                    composer3.U();
                }
                return Unit.INSTANCE;
            case 3:
                v.d1_2 textButtonScope4 = (v.d1_2) obj;
                t0.r_2 composer4 = (t0.r_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(textButtonScope4, "$this$TextButton");
                if (composer4.R(intValue4 & 1, (intValue4 & 17) != 16)) {
                    q0.l3_2.b("移除", null, this.theme.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262138);
                } else {
                    composer4.U();
                }
                return Unit.INSTANCE;
            case 4:
                v.d1_2 textButtonScope5 = (v.d1_2) obj;
                t0.r_2 composer5 = (t0.r_2) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(textButtonScope5, "$this$TextButton");
                if (composer5.R(intValue5 & 1, (intValue5 & 17) != 16)) {
                    q0.l3_2.b("结束命令", null, this.theme.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262138);
                } else {
                    composer5.U();
                }
                return Unit.INSTANCE;
            case 5:
                x.c_2 lazyItemScope = (x.c_2) obj;
                t0.r_2 composer6 = (t0.r_2) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // When bits 1 and 2 are both clear, the mask gains 4 if composer6.f reports a
                // change for the item scope and 2 otherwise. For example, 0 becomes 4, and 4 & 19
                // is 4, not 18, so the next test passes true.
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.f(lazyItemScope) ? 4 : 2;
                }
                // This case compares the mask against 18 using 19, unlike the 16/17 pair in the
                // button cases, so bit 1 set just above also takes part.
                if (composer6.R(intValue6 & 1, (intValue6 & 19) != 18)) {
                    q0.o3_2 sheetState = (q0.o3_2) composer6.j(q0.p3_2.a);
                    q2.n0_2 captionStyle = AppThemeKt.captionStyle(sheetState);
                    long j = this.theme.mutedColor;
                    // The modifier is built by passing the result of
                    // UiComponents.animateItemPlacement on the item scope to
                    // androidx.compose.foundation.layout.a_2.p with 12, 8, 0.0f, 8 and 4. The
                    // label uses the mutedColor and captionStyle read just above.
                    q0.l3_2.b("没有对话", androidx.compose.foundation.layout.a_2.p(UiComponents.animateItemPlacement(lazyItemScope), 12, 8, 0.0f, 8, 4), j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer6, 6, 0, 131064);
                } else {
                    composer6.U();
                }
                return Unit.INSTANCE;
            // Any kind outside 0 to 5 lands here, including negative values.
            default:
                v.d1_2 textButtonScope6 = (v.d1_2) obj;
                t0.r_2 composer7 = (t0.r_2) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(textButtonScope6, "$this$TextButton");
                if (composer7.R(intValue7 & 1, (intValue7 & 17) != 16)) {
                    q0.l3_2.b("用掉 1 次", null, this.theme.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262138);
                } else {
                    composer7.U();
                }
                return Unit.INSTANCE;
        }
    }
}
