/*
 * Compose content for one of two toolbar buttons, chosen by variant. Variant 0 draws
 * firstButtonContent with an ItemAction of kind 1, and any other value draws secondButtonContent
 * with kind 2. Both branches keep the click action in the composer's slot, rebuild it only when
 * the model or controller changed, and skip the whole body when the composer reports nothing to
 * draw.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final int variant;
    public final AppUpdater model;
    public final FoundRelease controller;

    public ToolbarContent(AppUpdater model, FoundRelease controller, int variant) {
        this.variant = variant;
        this.model = model;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int i = this.variant;
        // Any non-zero variant takes this branch, not only 1.
        if (i != 0) {
            t0.r_2 composer = (t0.r_2) o1;
            int intValue = (Integer) o2;
            // The second argument carries the change flags; a value of 2 passes 0 and false, so
            // the composer may skip, and then U() is called instead of drawing.
            if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                AppUpdater model = this.model;
                boolean modelChanged = composer.h(model);
                FoundRelease controller = this.controller;
                // A single | rather than || makes composer.h run for both inputs on every pass,
                // even when the model has already changed.
                boolean changed = modelChanged | composer.h(controller);
                // t0.n_2.a marks an empty slot; on the first pass the action is always created and
                // stored with k0.
                Object cachedAction = composer.O();
                
                // recreate the click action only when its inputs changed
                if (changed || cachedAction == t0.n_2.a) {
                    cachedAction = new ItemAction(model, controller, 2);
                    composer.k0(cachedAction);
                }
                q0.b2_2.d((Function0) cachedAction, null, false, null, null, null, ToolbarSingletons.secondButtonContent, composer, 805306368, 510);
            } else {
                composer.U();
            }
        } else {
            t0.r_2 composer = (t0.r_2) o1;
            int intValue = (Integer) o2;
            if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                AppUpdater model = this.model;
                boolean modelChanged = composer.h(model);
                FoundRelease controller = this.controller;
                boolean changed = modelChanged | composer.h(controller);
                Object cachedAction = composer.O();
                
                // recreate the click action only when its inputs changed
                if (changed || cachedAction == t0.n_2.a) {
                    cachedAction = new ItemAction(model, controller, 1);
                    composer.k0(cachedAction);
                }
                q0.b2_2.d((Function0) cachedAction, null, false, null, null, null, ToolbarSingletons.firstButtonContent, composer, 805306368, 510);
            } else {
                composer.U();
            }
        }
        return Unit.INSTANCE;
    }
}
