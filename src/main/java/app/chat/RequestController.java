/*
 * Holds the current FloatingPanelSpec request and its result as two state values, both starting at
 * null.
 */
package app.chat;

public class RequestController {

    public final t0.e1_2 current = t0.b_2.u(null);
    public final t0.e1_2 result = t0.b_2.u(null);

    public final void setCurrent(FloatingPanelSpec spec) {
        this.current.setValue(spec);
    }

    public void submit(FloatingPanelSpec request) {
        r5.k_2.f(request, "request");
        // result is cleared before the new request becomes current, so a result from an earlier
        // request never sits beside the new one.
        this.result.setValue(null);
        setCurrent(request);
    }

    // The callers' name for submit: the subclass's own queueing applies.
    public final void submitRequest(FloatingPanelSpec request) {
        submit(request);
    }
}
