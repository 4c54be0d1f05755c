/*
 * Pairs a fixed RequestController reference with a mutable index.
 */
package app.chat;

public final class ConfigHolder {
    public final RequestController parent;
    public int index;

    public ConfigHolder(RequestController controller) {
        parent = controller;
    }
}
