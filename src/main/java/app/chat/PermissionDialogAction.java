/*
 * Chooses by kind what f emits for an AppUpdater. Cases 0 to 3 each pair a BackgroundTask2 bound
 * to one AppUpdater method with a ControlParser button content and pass both to q0.b2_2.d. The
 * default case calls AppUtils.appUpdateDialog instead. The two-argument constructor always selects
 * the default case, and the three-argument one takes kind as given.
 */
package app.chat;

public final class PermissionDialogAction implements q5.e_2 {
    public final /* synthetic */ AppUpdater target;
    public final /* synthetic */ int kind;

    /**
     * The int argument is ignored; only the overload with the byte marker lets a caller choose
     * kind.
     */
    public /* synthetic */ PermissionDialogAction(AppUpdater appUpdater, int ignored) {
        this.kind = 4; // Always runs the default branch
        this.target = appUpdater;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                t0.r_2 composer = (t0.r_2) composerArg;
                int intValue = (Integer) changedArg;
                // R receives bit 0 of the changed value and whether its low two bits differ from
                // 2; for example 3 gives (1, true) and 2 gives (0, false). When R returns false
                // the branch only calls composer.U.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    AppUpdater updater = this.target;
                    boolean changed = composer.h(updater);
                    Object remembered = composer.O();
                    // A new BackgroundTask2 is built and stored with k0 only when h reports the
                    // updater changed or O returns the t0.n_2.a marker; otherwise the object O
                    // returned is reused.
                    if (changed || remembered == t0.n_2.a) {
                        // The last argument differs per case (6 here, then 1, 3 and 5), even where
                        // two cases name the same method.
                        remembered = new BackgroundTask2(0, updater, AppUpdater.class, "cancel", "cancel()V", 0, 0, 6);
                        composer.k0(remembered);
                    }
                    q0.b2_2.d((q5.a_2) ((r5.h_2) remembered), null, false, null, null, null, ControlParser.cancelButtonContent, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }
            case 1: {
                t0.r_2 composer = (t0.r_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    AppUpdater updater = this.target;
                    boolean changed = composer.h(updater);
                    Object remembered = composer.O();
                    if (changed || remembered == t0.n_2.a) {
                        remembered = new BackgroundTask2(0, updater, AppUpdater.class, "dismiss", "dismiss()V", 0, 0, 1);
                        composer.k0(remembered);
                    }
                    q0.b2_2.d((q5.a_2) ((r5.h_2) remembered), null, false, null, null, null, ControlParser.dismissButtonContent, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }
            case 2: {
                t0.r_2 composer = (t0.r_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    AppUpdater updater = this.target;
                    boolean changed = composer.h(updater);
                    Object remembered = composer.O();
                    if (changed || remembered == t0.n_2.a) {
                        remembered = new BackgroundTask2(0, updater, AppUpdater.class, "openPermission", "openPermission()V", 0, 0, 3);
                        composer.k0(remembered);
                    }
                    q0.b2_2.d((q5.a_2) ((r5.h_2) remembered), null, false, null, null, null, ControlParser.openPermissionButtonContent, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }
            case 3: {
                t0.r_2 composer = (t0.r_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    AppUpdater updater = this.target;
                    boolean changed = composer.h(updater);
                    Object remembered = composer.O();
                    if (changed || remembered == t0.n_2.a) {
                        // This case names the same dismiss method as case 1, but passes 5 as the
                        // last argument and uses permissionDismissButtonContent.
                        remembered = new BackgroundTask2(0, updater, AppUpdater.class, "dismiss", "dismiss()V", 0, 0, 5);
                        composer.k0(remembered);
                    }
                    q0.b2_2.d((q5.a_2) ((r5.h_2) remembered), null, false, null, null, null, ControlParser.permissionDismissButtonContent, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }
            default: {
                t0.r_2 composer = (t0.r_2) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike cases 0 to 3, the changed value is only unboxed here. appUpdateDialog
                // always receives t0.b_2.E(1), not anything derived from that value.
                int flags = t0.b_2.E(1);
                AppUtils.appUpdateDialog(this.target, composer, flags);
                return c5.o_2.a;
            }
        }
    }

    /**
     * The byte parameter only gives this overload a distinct signature; its value is never read.
     */
    public /* synthetic */ PermissionDialogAction(AppUpdater appUpdater, int kind, byte marker) {
        this.kind = kind;
        this.target = appUpdater;
    }
}
