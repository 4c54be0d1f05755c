/*
 * The demo store's network mode (RemoteDemoStore.connectionMode), offered under "示例网络" on the
 * settings page with its label; Instant is the mode a new store starts in.
 */
package app.chat;

public enum ConnectionMode {
    Instant("即时"),
    // Every demo answer waits the store's latencyMs (1.5 s) first: FixtureRemoteApi.answer.
    Slow("慢速");

    public static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public final String label;

    ConnectionMode(String label) {
        this.label = label;
    }
}
