/*
 * Three size variants declared in the order Small, Large, Card, so their ordinals run from 0 to 2.
 */
package app.chat;

public enum CardSize {
    Small,
    Large, Card
}
