/*
 * Decides whether the next item fits on the current line when sizes pack two ints into a long:
 * high 32 bits on one axis, low 32 bits on the other. wrapInfo returns a two-boolean v.a0_2
 * result.
 */
package app.chat;

public final class SeekSearch {
    public final Object source;
    public final long packed;
    public final int mainSpacing;
    public final int crossSpacing;

    public SeekSearch(v.e0_2 source, long packed, int mainSpacing, int crossSpacing) {
        this.source = source;
        this.packed = packed;
        this.mainSpacing = mainSpacing;
        this.crossSpacing = crossSpacing;
    }

    public v.b_2 ellipsisInfo(v.a0_2 info, boolean flag, int first, int second, int third, int fourth) {
        if (info.b) {
            ((v.e0_2) this.source).getClass();
        }
        return null;
    }

    public v.a0_2 wrapInfo(boolean hasNext, int itemsInLine, long remaining, k.j_2 nextSize, int lineIndex,
            int totalCross, int lineCross, boolean isLast, boolean ellipsis) {
        v.e0_2 source = (v.e0_2) this.source;
        int crossSum = totalCross + lineCross;
        // No next item: the result is (true, true).
        if (nextSize == null) {
            return new v.a0_2(true, true);
        }
        long nextPacked = nextSize.a;
        source.getClass();
        // The item's low half must fit into the low half of remaining. Example: remaining 10
        // against a size of 12 gives -2 and ends with (true, true).
        if (lineIndex >= Integer.MAX_VALUE || (int) (remaining & 0xffffffffL) - (int) (nextPacked & 0xffffffffL) < 0) {
            return new v.a0_2(true, true);
        }
        // The first item on a line always fits; otherwise its high half must fit. Example: 100
        // remaining against 40 leaves 60, which gives (false, false).
        if (itemsInLine == 0
                || itemsInLine < Integer.MAX_VALUE && (int) (remaining >> 32) - (int) (nextPacked >> 32) >= 0) {
            Math.max(lineCross, (int) (nextPacked & 0xffffffffL));
            return new v.a0_2(false, false);
        }
        if (isLast) {
            return new v.a0_2(true, true);
        }
        // The item does not fit: check it again at the start of a new line.
        long remainingAfter = k.j_2.a(c3.a_2.h(this.packed),
                (int) (remaining & 0xffffffffL) - this.crossSpacing - lineCross);
        // The retry takes mainSpacing off the item's high half and takes crossSpacing plus
        // lineCross off remaining's low half. Example: 50 - 4 - 20 leaves 26. itemsInLine 0 and
        // isLast true end the recursion after one level.
        long sizeAfter = k.j_2.a((int) (nextPacked >> 32) - this.mainSpacing, (int) (0xffffffffL & nextPacked));
        v.a0_2 next = wrapInfo(hasNext, 0, remainingAfter, new k.j_2(sizeAfter), lineIndex + 1, crossSum, 0, true,
                false);
        // Only the retry's second flag is kept; the first is always true.
        return new v.a0_2(true, next.b);
    }

    public SeekSearch(int mainSpacing, int crossSpacing, long packed, String label) {
        r5.k_2.f(label, "label");
        this.source = label;
        this.packed = packed;
        this.mainSpacing = mainSpacing;
        this.crossSpacing = crossSpacing;
    }
}
