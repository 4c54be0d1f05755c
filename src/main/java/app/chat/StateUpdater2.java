/*
 * Applies one fixed action to a single MutableState each time invoke runs, with the action chosen by
 * kind at construction. Most kinds write a constant (null, TRUE or FALSE, a mode string such as
 * "group" or "sort", or a SettingsSection) and return Unit.a, while kinds 7 and 20 flip a Boolean.
 * Kind 1 is the only kind that builds a result, a Pair of first and last values taken from the
 * current Segment's b. Kind 14 returns the state's String value without changing it.
 */
package app.chat;

import c5.Pair;
import c5.Unit;
import java.util.List;
import q2.RangeUtils;
import q5.Function0;
import t0.MutableState;
import v2.Segment;

public final class StateUpdater2 implements Function0 {
    public final int kind;

    public final MutableState state;

    public StateUpdater2(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // q5.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.a;
        MutableState mutableState = this.state;
        switch (kind) {
            case 0:
                mutableState.setValue(null);
                return unit;
            case 1:
                // first comes from RangeUtils.f and last from RangeUtils.e, each applied to b of
                // the Segment currently held; the state itself is left unchanged.
                Integer first = RangeUtils.f(((Segment)mutableState.getValue()).b);
                Integer last = RangeUtils.e(((Segment)mutableState.getValue()).b);
                return new Pair(first, last);
            case 2:
                mutableState.setValue(null);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(null);
                return unit;
            case 7:
                // The held value must be a non-null Boolean, because unboxing null throws
                // NullPointerException, so this toggle needs the state to already hold TRUE or
                // FALSE.
                mutableState.setValue(!((Boolean)mutableState.getValue()).booleanValue());
                return unit;
            case 8:
                // Kinds 8 to 11 each store one of four fixed names, so the state holds exactly the
                // last one chosen.
                mutableState.setValue("group");
                return unit;
            case 9:
                mutableState.setValue("sort");
                return unit;
            case 10:
                mutableState.setValue("status");
                return unit;
            case 11:
                mutableState.setValue("source");
                return unit;
            case 12:
                mutableState.setValue(null);
                return unit;
            case 13:
                mutableState.setValue("");
                return unit;
            case 14:
                List filters = ChatUi.getStatusFilters();
                // The cast needs the state to hold a String or null; any other type throws
                // ClassCastException.
                return (String)mutableState.getValue();
            case 15:
                mutableState.setValue(null);
                return unit;
            case 16:
                mutableState.setValue(null);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(null);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(!((Boolean)mutableState.getValue()).booleanValue());
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(null);
                return unit;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                // Kinds 24 to 27 choose which SettingsSection the state points at.
                mutableState.setValue(SettingsSection.Account);
                return unit;
            case 25:
                mutableState.setValue(SettingsSection.Appearance);
                return unit;
            case 26:
                mutableState.setValue(SettingsSection.Notify);
                return unit;
            case 27:
                mutableState.setValue(SettingsSection.Voice);
                return unit;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
