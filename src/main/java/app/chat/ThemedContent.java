/*
 * Composable content lambda that remembers one ResetAction3 tied to a coroutine scope, a
 * CodexErrorCodes object, the ChatViewModel and eleven state holders. It hands that action to
 * q0.b2_2.d together with a content lambda bound to the palette. The state holders are only passed
 * on, never read here.
 */
package app.chat;

public final class ThemedContent implements q5.e_2 {
    public final b6.w_2 host;
    public final CodexErrorCodes state;
    public final ChatViewModel actions;
    public final t0.w0_2 isLoading;
    public final t0.w0_2 draft;
    public final t0.w0_2 title;
    public final t0.w0_2 subtitle;
    public final t0.w0_2 items;
    public final t0.w0_2 selection;
    public final t0.w0_2 error;
    public final t0.w0_2 pending;
    public final t0.w0_2 scaffoldStateHost$delegate;
    public final t0.w0_2 progress;
    public final AppColors palette;

    /**
     * Stores each argument as given. Several share the t0.w0_2 type, so swapping two compiles but
     * crosses the wiring that ResetAction3 receives.
     */
    public ThemedContent(b6.w_2 coroutineScope, CodexErrorCodes codexErrorCodes, ChatViewModel chatViewModel, t0.w0_2 isLoading, t0.w0_2 draft, t0.w0_2 title, t0.w0_2 subtitle, t0.w0_2 items, t0.w0_2 selection, t0.w0_2 error, t0.w0_2 pending, t0.w0_2 scaffoldStateHost, t0.w0_2 progress, AppColors palette) {
        this.host = coroutineScope;
        this.state = codexErrorCodes;
        this.actions = chatViewModel;
        this.isLoading = isLoading;
        this.draft = draft;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.selection = selection;
        this.error = error;
        this.pending = pending;
        this.scaffoldStateHost$delegate = scaffoldStateHost;
        this.progress = progress;
        this.palette = palette;
    }

    @Override
    public final Object f(Object composerObject, Object changedObject) {
        t0.r_2 composer = (t0.r_2) composerObject;
        int changed = (Integer) changedObject;
        // Goes to composer.U when composer.R reports nothing to do.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            b6.w_2 coroutineScope = this.host;
            // Only the scope, the CodexErrorCodes object and the view model are change keys. A new
            // state holder or palette instance alone does not rebuild the ResetAction3.
            boolean hostChanged = composer.h(coroutineScope);
            CodexErrorCodes codexErrorCodes = this.state;
            boolean stateChanged = hostChanged | composer.h(codexErrorCodes);
            ChatViewModel chatViewModel = this.actions;
            boolean actionsChanged = stateChanged | composer.h(chatViewModel);
            Object rememberedValue = composer.O();
            if (actionsChanged || rememberedValue == t0.n_2.a) {
                // The argument order differs from the field order, with coroutineScope third and
                // codexErrorCodes ninth, so follow ResetAction3's parameter list when editing.
                ResetAction3 resetAction = new ResetAction3(this.isLoading, this.draft, coroutineScope, this.title, this.subtitle, this.items, this.selection, this.error, codexErrorCodes, chatViewModel, this.pending, this.scaffoldStateHost$delegate, this.progress);
                composer.k0(resetAction);
                rememberedValue = resetAction;
            }
            // The remembered action goes first; the content is ChatActionLambda2 with the palette
            // and 6 under key -538211834, and the trailing 805306368 and 510 are passed through
            // unchanged.
            q0.b2_2.d((q5.a_2) rememberedValue, null, false, null, null, null, b1.j_2.d(-538211834, new ChatActionLambda2(this.palette, 6), composer), composer, 805306368, 510);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
