/*
 * Holds the arguments for one of three composable calls and makes that call when given a composer.
 * classId picks the target: 0 renders AppComposables.AppLogo, 1 renders ChatUi.appTag, and any
 * other value calls a.a_2.a. mainGoal must hold the type its branch casts to (a modifier, a String
 * or a Function0), or the cast throws ClassCastException. In every branch, unseenCount with its
 * lowest bit set feeds t0.b_2.E for the flags argument, and waiting is passed last.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingContent implements Function2 {
    public final int classId;
    public final Object mainGoal;
    public final boolean enabled;
    public final int unseenCount;
    public final int waiting;

    /**
     * The String form always targets ChatUi.appTag, because classId is fixed at 1.
     */
    public DispatchingContent(int unseenCount, int waiting, String mainGoal, boolean enabled) {
        this.classId = 1;
        this.mainGoal = mainGoal;
        this.enabled = enabled;
        this.unseenCount = unseenCount;
        this.waiting = waiting;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                f1.r_2 modifier = (f1.r_2) this.mainGoal;
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = t0.b_2.E(this.unseenCount | 1);
                AppComposables.AppLogo(this.enabled, modifier, composer, updateChangedFlags, this.waiting);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.mainGoal;
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = t0.b_2.E(this.unseenCount | 1);
                ChatUi.appTag(str, this.enabled, composer2, updateChangedFlags2, this.waiting);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.mainGoal;
                t0.r_2 composer3 = (t0.r_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = t0.b_2.E(this.unseenCount | 1);
                a.a_2.a(this.enabled, function0, composer3, updateChangedFlags3, this.waiting);
                return Unit.INSTANCE;
        }
    }

    /**
     * General form used for the logo and Function0 targets. Nothing here checks mainGoal's type;
     * only the cast inside invoke does.
     */
    public DispatchingContent(boolean enabled, Object mainGoal, int unseenCount, int waiting, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.mainGoal = mainGoal;
        this.unseenCount = unseenCount;
        this.waiting = waiting;
    }
}
