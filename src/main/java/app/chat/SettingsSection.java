/*
 * The six settings sections, whose ordinals follow this declaration order.
 */
package app.chat;

public enum SettingsSection {
   Account,
   Display,
   Appearance,
   Notify,
   Voice,
   About;
}
