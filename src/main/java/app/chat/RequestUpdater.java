/*
 * Zero-argument callback that pulls a StatusText from source and hands it to a LoadCallback: kind
 * 0 clears the pending value and then sets requestState, any other kind submits it.
 */
package app.chat;

public final class RequestUpdater implements q5.a_2 {
    public final int kind;
    public final LoadCallback state;
    public final q5.a_2 source;

    public RequestUpdater(LoadCallback loadCallback, q5.a_2 source, int kind) {
        this.kind = kind;
        this.state = loadCallback;
        this.source = source;
    }

    @Override
    public final Object a() {

        switch (this.kind) {
            case 0: {
                FloatingPanelSpec mainErrorState = (FloatingPanelSpec) source.a();
                LoadCallback success = this.state;
                // Kind 0 has no null guard, so getClass() throws if state is null; the default
                // branch skips the call instead and then never reads source.
                success.getClass();
                r5.k_2.f(mainErrorState, "request");
                success.setPending(null);
                success.requestState.setValue(mainErrorState);
                return c5.o_2.a;

            }
            default: {
                LoadCallback callback = this.state;
                if (callback != null) {
                    callback.submit((FloatingPanelSpec) source.a());
                }
                return c5.o_2.a;
            }
        }
    }
}
