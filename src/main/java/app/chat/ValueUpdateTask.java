/*
 * Provides two small state updates, chosen by which constructor overload was used. The (int,
 * MutableState) form stores the int into the state as an Integer. The (MutableState, int) form
 * drops the entry at that index from the wrong list of the VoiceTerm held in the state.
 */
package app.chat;

import c5.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import q5.Function0;
import t0.MutableState;
import t6.CloseableUtils;

public final class ValueUpdateTask implements Function0 {
    public final int $r8$classId;
    public final int f$0;
    public final MutableState f$1;

    public ValueUpdateTask(int i, MutableState mutableState) {
        this.$r8$classId = 0;
        this.f$0 = i;
        this.f$1 = mutableState;
    }

    /**
     * Argument order alone chooses the behaviour, so swapping the two arguments changes what
     * invoke does.
     */
    public ValueUpdateTask(MutableState mutableState, int i) {
        this.$r8$classId = 1;
        this.f$1 = mutableState;
        this.f$0 = i;
    }

    @Override // q5.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.f$1.setValue(Integer.valueOf(this.f$0));
                return Unit.a;
            default:
                MutableState mutableState = this.f$1;
                VoiceTerm termsState = (VoiceTerm) mutableState.getValue();
                ArrayList arrayList = new ArrayList();
                Iterator<?> it = termsState.wrong.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        // The filtered list is written back through copy rather than by
                        // changing termsState's own list. For example, wrong [x, y, z] with f$0 =
                        // 0 becomes [y, z].
                        mutableState.setValue(VoiceTerm.copy(termsState, null, null, null, arrayList, null, 23));
                        return Unit.a;
                    }
                    int i2 = i + 1;
                    if (i < 0) {
                        CloseableUtils.X();
                        throw null;
                    }
                    String str = (String) it.next();
                    if (i != this.f$0) {
                        arrayList.add(str);
                    }
                    i = i2;
                }
        }
    }
}
