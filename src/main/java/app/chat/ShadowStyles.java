/*
 * Builds six fixed shadow descriptions once, in the static initializer, each from a number, a
 * color and a packed offset. Besides the public fields, only shadowMedium has an accessor.
 */
package app.chat;

public abstract class ShadowStyles {
    public static final long shadowColor;
    public static final s1.d_2 shadowLow;
    public static final s1.d_2 shadowMedium;
    public static final s1.d_2 shadowHigh;
    public static final s1.d_2 shadowRaised;
    public static final s1.d_2 shadowFloat;
    public static final s1.d_2 shadowPressed;

    // Offsets pack x into the high and y into the low 32 bits.
    static {
        // Every shadow color except shadowMedium's and shadowHigh's is derived from baseColor;
        // shadowMedium uses shadowColor and shadowHigh uses m1.u_2.b.
        long baseColor = m1.m0_2.d(4280099632L);
        shadowColor = m1.m0_2.d(4279179050L);
        long lowColor = m1.u_2.b(0.03f, baseColor);
        float zero = 0;
        long zeroBits = Float.floatToRawIntBits(zero);
        // The mask keeps only the low 32 bits of y, so sign extension from a negative float could
        // not spill into the x half. Here x is 0f, whose raw bits are 0, and y is 4f, giving
        // offset (0, 4); the other offsets below likewise have x 0 and y 1, 12, 8, 2 and 1.
        long lowOffset = Float.floatToRawIntBits(4) & 0xffffffffL | zeroBits << 32;
        shadowLow = new s1.d_2(18, lowColor, lowOffset);
        long mediumColor = m1.u_2.b(0.05f, shadowColor);
        float one = 1;
        long mediumOffset = (long) Float.floatToRawIntBits(zero) << 32 | Float.floatToRawIntBits(one) & 0xffffffffL;
        float two = 2;
        shadowMedium = new s1.d_2(two, mediumColor, mediumOffset);
        long highColor = m1.u_2.b(0.13f, m1.u_2.b);
        float twelve = 12;
        long highOffset = (long) Float.floatToRawIntBits(zero) << 32 | Float.floatToRawIntBits(twelve) & 0xffffffffL;
        shadowHigh = new s1.d_2(36, highColor, highOffset);
        long raisedColor = m1.u_2.b(0.09f, baseColor);
        long raisedOffset = (long) Float.floatToRawIntBits(zero) << 32 | Float.floatToRawIntBits(8) & 0xffffffffL;
        shadowRaised = new s1.d_2(32, raisedColor, raisedOffset);
        long floatColor = m1.u_2.b(0.025f, baseColor);
        long floatOffset = (long) Float.floatToRawIntBits(zero) << 32 | Float.floatToRawIntBits(two) & 0xffffffffL;
        shadowFloat = new s1.d_2(twelve, floatColor, floatOffset);
        long pressedColor = m1.u_2.b(0.08f, baseColor);
        long pressedZeroBits = Float.floatToRawIntBits(zero);
        long pressedOffset = Float.floatToRawIntBits(one) & 0xffffffffL | pressedZeroBits << 32;
        shadowPressed = new s1.d_2(5, pressedColor, pressedOffset);
    }

    public static s1.d_2 getShadowMedium() {
        return shadowMedium;
    }
}
