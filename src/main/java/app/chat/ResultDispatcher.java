/*
 * Opens a FileItem in one of two ways. Mode 0 uses the onOpen callback only for a previewable item
 * and when a callback is given; otherwise it passes MessageRenderer.fileItemUrl to the URI
 * handler. Mode 1 uses onOpen whenever it is non-null, whether or not the item is previewable.
 */
package app.chat;

import g2.q2_2;
import q5.Function0;
import q5.Function1;
import c5.Unit;

public final class ResultDispatcher implements Function0 {
    public final int mode;
    public final FileItem item;
    public final Function1 onOpen;
    public final q2_2 uriHandler;

    /**
     * The order of the first two parameters selects the mode: item first gives mode 0, and
     * callback first (the other constructor) gives mode 1.
     */
    public ResultDispatcher(FileItem fileItem, Function1 function1, q2_2 uriHandler) {
        this.mode = 0;
        this.item = fileItem;
        this.onOpen = function1;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                FileItem item = this.item;
                Function1 function1;
                // A non-previewable item is always sent to the URL path, even when onOpen is set.
                if (item.isPreviewable() && (function1 = this.onOpen) != null) {
                    function1.invoke(item);
                } else {
                    String url = MessageRenderer.fileItemUrl(item);
                    this.uriHandler.a(url);
                }
                return Unit.INSTANCE;
            default:
                Function1 function12 = this.onOpen;
                FileItem item2 = this.item;
                if (function12 != null) {
                    function12.invoke(item2);
                } else {
                    String url2 = MessageRenderer.fileItemUrl(item2);
                    this.uriHandler.a(url2);
                }
                return Unit.INSTANCE;
        }
    }

    public ResultDispatcher(Function1 function1, FileItem fileItem, q2_2 uriHandler) {
        this.mode = 1;
        this.onOpen = function1;
        this.item = fileItem;
        this.uriHandler = uriHandler;
    }
}
