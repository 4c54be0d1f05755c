/*
 * The app's screens, in declaration order from Launch to Developer.
 */
package app.chat;

public enum AppScreen {
    Launch, Service, Login, Devices, Chats, Reading, Settings, Developer
}
