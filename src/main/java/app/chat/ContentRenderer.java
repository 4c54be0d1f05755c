/*
 * Two-argument callback that draws the voice input section. It keeps a view model, controller,
 * reader state, action, destination, enabled flag and content callback. It hands them, with the
 * composer it receives, to AppUtils.VoiceInputSection. Every branch of f makes the same call, so
 * mode does not change what is drawn.
 */
package app.chat;

public final class ContentRenderer implements q5.e_2 {
    public final int mode;
    public final ChatViewModel state;
    public final VoiceInputController viewModel;
    public final ReaderState settings;
    public final q5.a_2 action;
    public final VoiceDestination store;
    public final boolean enabled;
    public final q5.c_2 content;
    /**
     * flags and token are fixed at construction and reused on every call to f.
     */
    public final int flags;
    public final int token;

    public ContentRenderer(ChatViewModel chatViewModel, VoiceInputController viewModel, ReaderState readerState, q5.a_2 action, VoiceDestination voiceDestination, boolean enabled, q5.c_2 content, int flags, int token, int mode) {
        this.mode = mode;
        this.state = chatViewModel;
        this.viewModel = viewModel;
        this.settings = readerState;
        this.action = action;
        this.store = voiceDestination;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.token = token;
    }

    @Override
    public final Object f(Object obj, Object changedObj) {
        switch (this.mode) {
            case 0: {
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) changedObj).intValue();
                // The changed value comes from the stored flags with bit 1 set, passed through
                // t0.b_2.E, not from the incoming argument. token is passed on unchanged.
                int changed = t0.b_2.E(this.flags | 1);
                AppUtils.VoiceInputSection(this.state, this.viewModel, this.settings, this.action, this.store, this.enabled, this.content, composer, changed, this.token);
                break;
            }
            case 1: {
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) changedObj).intValue();
                int changed = t0.b_2.E(this.flags | 1);
                AppUtils.VoiceInputSection(this.state, this.viewModel, this.settings, this.action, this.store, this.enabled, this.content, composer, changed, this.token);
                break;
            }
            case 2: {
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) changedObj).intValue();
                int changed = t0.b_2.E(this.flags | 1);
                AppUtils.VoiceInputSection(this.state, this.viewModel, this.settings, this.action, this.store, this.enabled, this.content, composer, changed, this.token);
                break;
            }
            default: {
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) changedObj).intValue();
                int changed = t0.b_2.E(this.flags | 1);
                AppUtils.VoiceInputSection(this.state, this.viewModel, this.settings, this.action, this.store, this.enabled, this.content, composer, changed, this.token);
                break;
            }
        }
        return c5.o_2.a;
    }
}
