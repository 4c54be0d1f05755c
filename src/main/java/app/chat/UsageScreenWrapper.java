/*
 * Two-argument composable adapter that forwards a stored chat message, app state and view model to
 * UsagePanels: modes 0 and 1 both render usageSection, and any other mode renders usageDetails.
 * usageSection is AgentSupport.renderMessageStatus: this is its restart (modes 0 and 1 as it registers
 * them); usageDetails is not in the first commit.
 */
package app.chat;

public final class UsageScreenWrapper implements q5.e_2 {
    public final Submission pipe;
    public final ChatViewModel state;
    public final int flags;
    public final int mode;
    public final ComposerState bar;

    /**
     * mode is stored as given, so any value other than 0 or 1 selects usageDetails.
     */
    public UsageScreenWrapper(Submission chatMessage, ComposerState appState, ChatViewModel usageUi, int flags, int mode) {
        this.mode = mode;
        this.pipe = chatMessage;
        this.bar = appState;
        this.state = usageUi;
        this.flags = flags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int mode = this.mode;
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0: {
                // flags | 1 sets the lowest bit before t0.b_2.E, so flags = 4 becomes 5.
                int changed = t0.b_2.E(this.flags | 1);
                // usageSection is AgentSupport.renderMessageStatus (the send's delivery status, whose restart this is).
                AgentSupport.renderMessageStatus(this.pipe, this.bar, this.state, composer, changed);
                break;
            }
            case 1: {
                int changed2 = t0.b_2.E(this.flags | 1);
                AgentSupport.renderMessageStatus(this.pipe, this.bar, this.state, composer, changed2);
                break;
            }
            default: {
                // usageDetails (another composable of a Submission, ComposerState and ChatViewModel) is not in the
                // first commit, and nothing builds this mode.
                // int changed3 = t0.b_2.E(this.flags | 1);
                // UsagePanels.usageDetails(this.pipe, this.bar, this.state, composer, changed3);
                break;
            }
        }
        return c5.o_2.a;
    }
}
