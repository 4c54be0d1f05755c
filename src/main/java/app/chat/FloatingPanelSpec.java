/*
 * Holds the resolved settings of a floating panel, fixed once the constructor has applied its
 * defaults.
 */
package app.chat;

import r5.Intrinsics;

// 浮动面板的参数；defaultsMask 中置位的参数改用默认值。
public final class FloatingPanelSpec {

    public FloatingPanelSpec(l1.c_2 anchor, HitPosition arrangement, String label, float width, boolean scrollable, float height, b1.d_2 content, int defaultsMask) {
        // A null anchor fails immediately.
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        // Mask bit 0x8 forces width 280, 0x20 forces scrollable true and 0x40 forces height NaN;
        // mask 0x48 keeps the given scrollable but replaces width and height. Other bits are
        // ignored here.
        float resolvedWidth = (defaultsMask & 8) != 0 ? 280 : width;
        boolean resolvedScrollable = (defaultsMask & 0x20) != 0 ? true : scrollable;
        float resolvedHeight = (defaultsMask & 0x40) != 0 ? Float.NaN : height;
        this.anchor = anchor;
        this.arrangement = arrangement;
        this.label = label;
        this.width = resolvedWidth;
        this.scrollable = resolvedScrollable;
        this.height = resolvedHeight;
        this.content = content;
    }

    public final l1.c_2 anchor;
    public final HitPosition arrangement;
    public final String label;
    public final float width;
    public final boolean scrollable;
    public final float height;
    public final b1.d_2 content;
}
