/*
 * The two account services the app can sign in to (the login screen's site picker and the
 * fallback from one region to the other), each with its label, its HTTPS root address and the
 * message shown when the app switches to it. Region is this enum under another name.
 */
package app.chat;

public enum Site {
    China("中国大陆", "https://cn.app.service.example", "已切换到中国大陆的服务。"),
    Global("海外", "https://app.service.example", "已切换到海外的服务。");

    public static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String url;
    public final String message;

    Site(String label, String url, String message) {
        this.label = label;
        this.url = url;
        this.message = message;
    }
}
