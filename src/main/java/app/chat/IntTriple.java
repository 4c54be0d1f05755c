/*
 * Holds three ints, and the constructor takes them in x, y, z order.
 */
package app.chat;

public final class IntTriple {
    public final int z;
    public final int x;
    public final int y;

    public IntTriple(int x, int y, int z) {
        this.z = z;
        this.x = x;
        this.y = y;
    }
}
