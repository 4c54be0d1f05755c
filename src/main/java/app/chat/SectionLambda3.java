/*
 * Renders one chat-screen section from a ReaderState and a ChatViewModel, chosen by variant.
 * Variant 0 builds a site picker inline; every other variant forwards both objects to one
 * composable in AppComposables, ChatUi or AppUtils. Only variants 0 and 5 read the changed
 * argument, and the others pass t0.b_2.E(1) in its place. Several variants share a target, so two
 * numbers can render the same section.
 */
package app.chat;

public final class SectionLambda3 implements q5.e_2 {
    /**
     * Chooses the section; values above 15 and all negative values end up in approvalRow.
     */
    public final int variant;
    public final ReaderState state;
    public final ChatViewModel siteHandler;

    /**
     * variant comes last in every constructor; the only other difference between the constructors
     * is the order of state and siteHandler.
     */
    public SectionLambda3(ReaderState state, ChatViewModel siteHandler, int variant) {
        this.variant = variant;
        this.state = state;
        this.siteHandler = siteHandler;
    }

    public SectionLambda3(ReaderState state, ChatViewModel siteHandler, int unused, int variant) {
        this.variant = variant;
        this.state = state;
        this.siteHandler = siteHandler;
    }

    public SectionLambda3(ChatViewModel siteHandler, ReaderState state, int unused, int variant) {
        this.variant = variant;
        this.siteHandler = siteHandler;
        this.state = state;
    }

    /**
     * composer must be a t0.r_2 and, for variants 0 and 5, changed must be an Integer; every path
     * returns c5.o_2.a.
     */
    @Override
    public final Object f(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                int changed_got = (Integer) changed;
                t0.r_2 composer_got = (t0.r_2) composer;
                // (changed & 3) != 2 means changed = 2 skips the body and only U is called, while
                // 0, 1 or 3 render it.
                if (composer_got.R(changed_got & 1, (changed_got & 3) != 2)) {
                    // Both the region and the label come from state.origin, and the picker is
                    // disabled while state.busy is true.
                    Site current = AppUtils.toRegion(this.state.origin);
                    String siteLabel = AppUtils.siteLabel(this.state.origin);
                    boolean enabled = !this.state.busy;

                    ChatViewModel it_ = this.siteHandler;
                    // The callback is rebuilt when h(siteHandler) reports a change, so a new view
                    // model gets its own EventDispatcher bound to ChatViewModel.chooseSite with
                    // that method's JVM signature.
                    boolean changed_ = composer_got.h(it_);

                    Object it = composer_got.O();
                    if (changed_ || it == t0.n_2.a) {
                        it = new EventDispatcher(1, it_, ChatViewModel.class, "chooseSite", "chooseSite(Lcom/prisalin/teleply/TeleplySite;)V", 0, 0, 1);
                        composer_got.k0(it);
                    }
                    // The callback is cast through r5.h_2 to q5.c_2, so the stored EventDispatcher
                    // must be both.
                    AppComposables.SitePicker(
                            current,
                            siteLabel,
                            enabled,
                            (q5.c_2) (r5.h_2) it,
                            composer_got,
                            0
                    );
                } else {
                    composer_got.U();
                }
                return c5.o_2.a;
            }
            case 1:
                // Variants 1 to 4 and 6 to 15, like the default, call their composable with no R
                // gate here, passing t0.b_2.E(1), the state, the view model and the composer.
                AppComposables.MainScreen(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 2:
                ChatUi.sourceChips(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 3:
                AppUtils.conversationToolbar(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 4:
                AppUtils.conversationFooter(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 5: {
                int changed_1 = (Integer) changed;
                t0.r_2 composer_0 = (t0.r_2) composer;
                // Unlike 6 and 7, variant 5 puts composerPanel behind R and passes 0 in place of
                // t0.b_2.E(1).
                if (composer_0.R(changed_1 & 1, (changed_1 & 3) != 2)) {
                    AppUtils.composerPanel(
                            0,
                            this.state,
                            this.siteHandler,
                            composer_0);
                } else {
                    composer_0.U();
                }
                return c5.o_2.a;
            }
            case 6:
                // Variants 6 and 7 make exactly the same composerPanel call.
                AppUtils.composerPanel(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 7:
                AppUtils.composerPanel(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 8:
                AppUtils.messageList(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 9:
                // Variants 9 and 11 both render emptyState, and 10 and 12 both render
                // statusBanner.
                AppUtils.emptyState(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 10:
                AppUtils.statusBanner(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 11:
                AppUtils.emptyState(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 12:
                AppUtils.statusBanner(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 13:
                AppUtils.dialogLayer(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 14:
                AppUtils.inputRow(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            case 15:
                AppUtils.pendingQuestions(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
            default:
                // Every variant not listed, such as 16 or -1, renders approvalRow.
                AppUtils.approvalRow(
                        t0.b_2.E(1),
                        this.state,
                        this.siteHandler,
                        (t0.r_2) composer);
                return c5.o_2.a;
        }
    }
}
