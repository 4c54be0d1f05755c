/*
 * FlowRow content that draws one removable chip for each string in the wrong list of the VoiceTerm
 * held in entries. Each chip's label is the string followed by " ×". Its click action is a
 * ValueUpdateTask bound to entries and the chip's index, and enabled is passed to every chip.
 */
package app.chat;

import java.util.Iterator;

import app.util.CommonUtils;

public final class DictionaryChipsRow implements q5.Function3 {
    public final t0.w0_2 entries;
    public final boolean enabled;

    public DictionaryChipsRow(t0.w0_2 entries, boolean enabled) {
        this.entries = entries;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        v.i0_2 flowRowScope = (v.i0_2) scope;
        t0.r_2 composer = (t0.r_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        r5.Intrinsics.f(flowRowScope, "$this$FlowRow");
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            t0.w0_2 mutableState = this.entries;
            Iterator it = ((VoiceTerm) mutableState.getValue()).wrong.iterator();
            int i = 0;
            while (it.hasNext()) {
                int next = i + 1;
                // This can only be true once the index counter has wrapped past Integer.MAX_VALUE,
                // and then t6.l_2.X runs and null is thrown.
                if (i < 0) {
                    t6.l_2.X();
                    throw null;
                }
                String str = (String) it.next();
                String label = CommonUtils.concat2(str, " ×");

                float f = 32;
                String contentLabel = CommonUtils.concat3("移除常错写法「", str, "」");

                // The action is rebuilt only when composer.f on the state or composer.d on the
                // index returns true, or when composer.O yields t0.n_2.a. Otherwise the cached
                // ValueUpdateTask is reused.
                boolean changed = composer.f(mutableState) | composer.d(i);
                Object cached = composer.O();
                if (changed || cached == t0.n_2.a) {
                    cached = new ValueUpdateTask(mutableState, i);
                    composer.k0(cached);
                }

                UiComponentsKt.LabelButton(label, (q5.Function0) cached, null, null, this.enabled, null, f, contentLabel, composer, 1572864, 44);
                i = next;
            }
            return c5.Unit.a;
        }
        composer.U();

        return c5.Unit.a;
    }
}
