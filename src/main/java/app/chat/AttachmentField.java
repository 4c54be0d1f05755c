/*
 * Composable lambda that fills the row beside a draft voice field, and draws nothing while voice
 * input is active. Otherwise, when catalog.a(key) is true, it draws an attachment icon button
 * built from the stored controllers. That button is followed by v.b_2.d with rowScope.a(1.0f) and
 * an option chip wired to loading, readOnly and onSend. When catalog.a is false, only the v.b_2.d
 * call and the chip are drawn. All collaborators are fixed at construction and only read.
 */
package app.chat;

public final class AttachmentField implements q5.Function4 {
    public final AgentCatalogSnapshot checker;
    public final String key;
    public final LocaleHolder actions;
    public final PairingNavigator limit;
    public final RequestController draft;
    public final boolean enabled;
    public final InputHandlers picker;
    public final ChatViewModel uploader;
    public final boolean loading;
    public final boolean readOnly;
    public final q5.Function0 onSend;

    public AttachmentField(AgentCatalogSnapshot checker, String key, LocaleHolder actions, PairingNavigator limit, RequestController draft, boolean enabled, InputHandlers picker, ChatViewModel uploader, boolean loading, boolean readOnly, q5.Function0 onSend) {
        this.checker = checker;
        this.key = key;
        this.actions = actions;
        this.limit = limit;
        this.draft = draft;
        this.enabled = enabled;
        this.picker = picker;
        this.uploader = uploader;
        this.loading = loading;
        this.readOnly = readOnly;
        this.onSend = onSend;
    }

    @Override
    public final Object invoke(Object scope, Object voiceActive, Object composerArg, Object changedArg) {
        v.d1_2 rowScope = (v.d1_2) scope;
        boolean booleanValue = ((Boolean) voiceActive).booleanValue();
        t0.r_2 composer = (t0.r_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        r5.Intrinsics.f(rowScope, "$this$DraftVoiceField");
        // Each argument's two flag bits are filled in only when the caller left them clear:
        // rowScope sets 4 or 2 by composer.f, and voiceActive sets 32 or 16 by composer.g. The
        // combined value masked with 147 is then compared with 146 for composer.R.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(rowScope) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.g(booleanValue) ? 32 : 16;
        }
        if (composer.R(intValue & 1, (intValue & 147) != 146)) {
            // With voice input active, neither the attachment button nor the send chip is drawn,
            // so both disappear together.
            if (!booleanValue) {
                AgentCatalogSnapshot catalog = this.checker;
                String str = this.key;
                // Both branches open with their own constant in composer.a0 and close with
                // composer.p(false) before the shared tail, so the calls stay balanced whichever
                // branch runs.
                if (catalog.supportsAttachments(str)) {
                    composer.a0(190703855);
                    t1.f_2 icon = (t1.f_2) ServiceRegistry.provider13.getValue();
                    f1.r_2 modifier = UiComponentsKt.onAnchorPositioned(f1.o_2.a, this.actions);
                    long color = this.limit.i;
                    RequestController requestController = this.draft;
                    boolean changedDraft = composer.f(requestController) | composer.f(str);
                    boolean enabled = this.enabled;
                    boolean changedEnabled = changedDraft | composer.g(enabled);
                    InputHandlers picker = this.picker;
                    boolean changedPicker = changedEnabled | composer.f(picker);
                    ChatViewModel uploader = this.uploader;
                    // The ChatAction is rebuilt only when one of the checks on draft, key,
                    // enabled, picker, uploader or catalog returns true, or when composer.O gives
                    // t0.n_2.a. Otherwise the cached action is reused.
                    boolean changed = changedPicker | composer.h(uploader) | composer.f(catalog);
                    Object action = composer.O();
                    if (changed || action == t0.n_2.a) {
                        boolean z = enabled;
                        action = new ChatAction(requestController, this.actions, str, z, picker, uploader, catalog);
                        composer.k0(action);
                        enabled = z;
                    }
                    // The button takes its icon from ServiceRegistry.provider13, its color from
                    // limit.i and its enabled state from enabled. Its modifier comes from
                    // UiComponentsKt.onAnchorPositioned applied with actions.
                    UiComponentsKt.IconActionButton(icon, "添加附件或引用", (q5.Function0) action, modifier, CornerStyle.Plain, enabled, color, null, 0L, composer, 24624, 384);
                    composer.p(false);
                    v.b_2.d(rowScope.a(1.0f), composer);
                    AgentSupport.renderSendButton("创建并发送", this.loading, this.readOnly, this.onSend, null, null, composer, 6, 48);
                } else {
                    composer.a0(175580226);
                    composer.p(false);
                    v.b_2.d(rowScope.a(1.0f), composer);
                    AgentSupport.renderSendButton("创建并发送", this.loading, this.readOnly, this.onSend, null, null, composer, 6, 48);
                }
            }
        } else {
            composer.U();
        }
        return c5.Unit.a;
    }
}
