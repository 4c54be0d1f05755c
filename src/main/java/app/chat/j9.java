/*
 * The content UiComponentsKt.SegmentedOptions gives its BoxWithConstraints: composes the
 * segmented track (SegmentedTrackKt.SegmentedTrack) from the options, the animator flag read on
 * the first run, the palette, the indicator colour, the selected value and onSelect.
 */
package app.chat;

import java.util.List;

public final class j9 implements q5.f_2 {
    public final List options;
    public final boolean animationsEnabled;
    public final PairingNavigator palette;
    public final long indicatorColor;
    public final Object selected;
    public final q5.c_2 onSelect;

    public j9(List options, boolean animationsEnabled, PairingNavigator palette, long indicatorColor, Object selected, q5.c_2 onSelect) {
        this.options = options;
        this.animationsEnabled = animationsEnabled;
        this.palette = palette;
        this.indicatorColor = indicatorColor;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope scope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int changed = ((Integer) obj3).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            SegmentedTrackKt.SegmentedTrack(scope, this.options, this.animationsEnabled, this.palette, this.indicatorColor, this.selected, this.onSelect, composer, changed & 0xe);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
