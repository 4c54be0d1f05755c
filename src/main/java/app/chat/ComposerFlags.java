/*
 * Whether the composer can send now (ComposerState.sendStatus): available once the chat's session
 * was read and says the agent takes messages, pending while a send is on its way.
 */
package app.chat;

public final class ComposerFlags {
    public final boolean available;
    public final boolean pending;

    public ComposerFlags(boolean available, boolean pending) {
        this.available = available;
        this.pending = pending;
    }
}
