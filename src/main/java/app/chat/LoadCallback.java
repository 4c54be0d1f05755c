/*
 * Host of the popups (menus, sheets, status requests) of one screen, provided to its content
 * through AppPreviewItems.LocalLoadCallback: requestState holds the request shown (null when none),
 * pendingStatus the one waiting until the shown one closes, which an effect then delivers.
 * It is the RequestController of its screen: requestState is its current, pendingStatus its result.
 */
package app.chat;

public final class LoadCallback extends RequestController {
    public final t0.e1_2 requestState = this.current;
    public final t0.e1_2 pendingStatus = this.result;

    public final void setPending(Object request) {
        this.pendingStatus.setValue(request);
    }

    // Shows request now, or after the request shown closes.
    public final void submit(Object request) {
        r5.k_2.f(request, "request");
        if (this.requestState.getValue() == null) {
            deliver(request);
        } else {
            setPending(request);
        }
    }

    // A panel spec submitted through the RequestController type waits its turn the same way.
    @Override
    public final void submit(FloatingPanelSpec request) {
        submit((Object) request);
    }

    public final void deliver(Object request) {
        r5.k_2.f(request, "request");
        this.requestState.setValue(request);
    }

    // Shows spec at once in place of any request shown or waiting.
    public final void show(Object spec) {
        r5.k_2.f(spec, "spec");
        setPending(null);
        this.requestState.setValue(spec);
    }
}
