/*
 * Positions a single popup child within the full constraints. It measures one measurable at a
 * fixed width and decides whether to open below or above the anchor rect from spec.anchor. It then
 * clamps the position inside the margins and insets. Finally it writes a transform origin,
 * relative to the menu, into result. The layout always reports the constraints' full max width and
 * height and places only that one child.
 */
package app.chat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChartLabelLayout implements d2.q0_2 {
    public final t0.w0_2 result;
    public final FloatingPanelSpec item;
    public final long cachedVersion;
    public final v.j1_2 iconMeasurer;

    public ChartLabelLayout(v.j1_2 iconMeasurer, FloatingPanelSpec item, long cachedVersion, t0.w0_2 result) {
        this.iconMeasurer = iconMeasurer;
        this.item = item;
        this.cachedVersion = cachedVersion;
        this.result = result;
    }

    @Override
    public final d2.r0_2 j(d2.s0_2 $this$Layout, List measurables, long constraints) {
        Intrinsics.checkNotNullParameter($this$Layout, "$this$Layout");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        // Margin 12, gap 6 and the 4 top offset are converted with $this$Layout.O before any
        // arithmetic, so all later values share one unit.
        int margin = $this$Layout.O(12);
        float gapDp = 6;
        int gap = $this$Layout.O(gapDp);
        v.j1_2 iconMeasurer = this.iconMeasurer;
        int topInset = iconMeasurer.b($this$Layout);
        int minTop = Math.max(margin, $this$Layout.O(4) + topInset);
        int maxHeight = c3.a_2.g(constraints);
        int bottomInset = iconMeasurer.a($this$Layout);
        // maxBottom is the full height minus the larger of the margin and the gap plus the bottom
        // inset from iconMeasurer.
        int maxBottom = maxHeight - Math.max(margin, $this$Layout.O(gapDp) + bottomInset);
        FloatingPanelSpec spec = this.item;
        float widthDp = spec.width;
        float maxHeightDp = spec.height;
        // The menu uses spec.width, but never more than the width left after a margin on each
        // side.
        int menuWidth = Math.min($this$Layout.O(widthDp), c3.a_2.h(constraints) - margin * 2);
        l1.c_2 anchor = spec.anchor.i(this.cachedVersion ^ 0x8000000080000000L);
        int top = (int) anchor.d + gap;
        int spaceBelow = maxBottom - top;
        int anchorTop = (int) anchor.b - gap;
        int spaceAbove = anchorTop - minTop;
        // Height budget is the largest of space above, space below and min(O(200), maxBottom -
        // minTop). For example, with above 100, below 150, O(200) 400 and usable 900, it is 400. A
        // negative result becomes 0 just below.
        int available = Math.max(spaceAbove, Math.max(spaceBelow, Math.min($this$Layout.O(200), maxBottom - minTop)));
        int placeBelow = 0;
        int heightLimit = available < 0 ? 0 : available;
        // A NaN maxHeight means no cap of its own, so only heightLimit constrains the measurement.
        int maxHeightPx = !Float.isNaN(maxHeightDp) ? $this$Layout.O(maxHeightDp) : Integer.MAX_VALUE;
        // The measurable returned by d5.n_2.l0 is measured with min and max width both menuWidth
        // and a height limit of the smaller cap; measurables must not be empty.
        d2.c1_2 placeable = ((d2.p0_2) d5.n_2.l0(measurables)).d(c3.b_2.b(menuWidth, menuWidth, Math.min(heightLimit, maxHeightPx), 4));
        int height = placeable.e;
        // Open below the anchor when it fits there or there is no more room above.
        if (height <= spaceBelow || spaceBelow >= spaceAbove) {
            placeBelow = 1;
        }
        // When placed above, the menu's bottom edge sits one gap above the anchor's top edge.
        if (placeBelow == 0) {
            top = anchorTop - height;
        }
        // Ordinal 0 aligns the menu's right edge with anchor.c. Ordinals 1 and 2 align its left
        // edge with anchor.a. Any other ordinal throws.
        int ordinal = spec.arrangement.ordinal();
        int left;
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                throw new b6.q_2();
            }
            left = (int) anchor.a;
        } else {
            left = (int) anchor.c - placeable.d;
        }
        int maxLeft = c3.a_2.h(constraints) - margin - placeable.d;
        // The upper bound is raised to margin when the menu is wider than the free space, so the
        // bounds never cross; the same rule applies to y below.
        int x = a.a_2.o(left, margin, maxLeft < margin ? margin : maxLeft);
        int maxTop = maxBottom - placeable.e;
        int y = a.a_2.o(top, minTop, maxTop < minTop ? minTop : maxTop);
        // Origin x is the anchor point's x (high 32 bits of anchor.b() as a float) minus the
        // menu's x, divided by menu width and clamped to 0..1, or 0.5 for zero width. Origin y is
        // 0 when below and 1 when above.
        long origin = m1.m0_2.h(placeable.d == 0 ? 0.5F
                : a.a_2.n((Float.intBitsToFloat((int) (anchor.b() >> 32)) - x) / placeable.d, 0.0F, 1.0F), placeBelow != 0 ? 0.0F : 1.0F);
        m1.t0_2 transformOrigin = new m1.t0_2(origin);
        this.result.setValue(transformOrigin);
        int layoutWidth = c3.a_2.h(constraints);
        int layoutHeight = c3.a_2.g(constraints);
        PlaceAction placement = new PlaceAction(placeable, x, y, 0);
        return $this$Layout.H(layoutWidth, layoutHeight, d5.x_2.d, placement);
    }
}
