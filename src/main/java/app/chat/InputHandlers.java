/*
 * The composer's attachment pickers, built by Dialogs.rememberInputHandlers: header runs first on
 * every pick (it keeps the pending draft), then body opens the camera, leadingSlot the photo picker
 * and trailingSlot the file picker.
 */
package app.chat;

import kotlin.jvm.functions.Function0;

public final class InputHandlers {
    public final Function0 header;
    public final Function0 body;
    public final Function0 leadingSlot;
    public final Function0 trailingSlot;

    // rememberInputHandlers passes the photo launcher, the file launcher, then the camera's.
    public InputHandlers(Function0 header, Function0 leadingSlot, Function0 trailingSlot, Function0 body) {
        this.header = header;
        this.body = body;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
    }

    public final void camera() {
        this.header.invoke();
        this.body.invoke();
    }

    public final void photo() {
        this.header.invoke();
        this.leadingSlot.invoke();
    }

    public final void file() {
        this.header.invoke();
        this.trailingSlot.invoke();
    }
}
