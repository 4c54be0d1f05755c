/*
 * Three positions with no extra data: BelowEnd, BelowStart and AtPoint.
 */
package app.chat;

public enum HitPosition {
    BelowEnd,
    BelowStart,
    AtPoint;

    HitPosition() {
    }
}
