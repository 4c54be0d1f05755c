/*
 * Three corner styles; ordinals follow the order Round, Solid, Plain.
 */
package app.chat;

public enum CornerStyle {
    Round,
    Solid,
    Plain
}
