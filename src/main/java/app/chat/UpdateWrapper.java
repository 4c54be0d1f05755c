/*
 * Re-invokes one of several composable sections with the captured config and view model, chosen by
 * kind. Kinds 0 and 1 run ApprovalContent.ContextStatusSection, 2 to 5 run Dialogs.modelPicker and
 * 6 runs ChatUi.filterBar. Kinds 7 and 8 run AppUtils.newChoiceRow, and every other kind runs
 * AppUtils.newChoiceRowAlt. Each call passes the stored flags with bit 1 set, run through
 * ChangedFlags.update, as its changed argument.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.ComposeContext;

public final class UpdateWrapper implements Function2 {
    public final int kind;
    public final ConfigHolder config;
    public final ChatViewModel viewModel;
    public final int flags;
    @Override public final Object invoke(Object p1, Object p2) {
        t0.r_2 composer = (t0.r_2) p1;
    ((Integer) p2).intValue();

    switch (kind) {
                case 0: {
    // The flags computation is identical in every branch and only the target differs, so kinds
    // that share a target behave the same.
    int changed = ChangedFlags.update(flags | 1);
    ApprovalContent.ContextStatusSection(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
                case 1: {
    int changed = ChangedFlags.update(flags | 1);
    ApprovalContent.ContextStatusSection(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
                case 2: {
    int changed = ChangedFlags.update(flags | 1);
    Dialogs.modelPicker(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
                case 3: {
    int changed = ChangedFlags.update(flags | 1);
    Dialogs.modelPicker(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
                case 4: {
    int changed = ChangedFlags.update(flags | 1);
    Dialogs.modelPicker(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
                case 5: {
    int changed = ChangedFlags.update(flags | 1);
    Dialogs.modelPicker(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
                case 6: {
    int changed = ChangedFlags.update(flags | 1);
    ChatUi.filterBar(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
                case 7: {
    int changed = ChangedFlags.update(flags | 1);
    AppUtils.newChoiceRow(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
                case 8: {
    int changed = ChangedFlags.update(flags | 1);
    AppUtils.newChoiceRow(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
                case 9: {
    int changed = ChangedFlags.update(flags | 1);
    AppUtils.newChoiceRowAlt(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
                default: {
    int changed = ChangedFlags.update(flags | 1);
    AppUtils.newChoiceRowAlt(config, viewModel, composer, changed);
    return Unit.INSTANCE;
                }
        }
    }
    /**
     * kind picks the target section. flags is stored as given and only has bit 1 added when
     * invoked.
     */
    public UpdateWrapper(ConfigHolder config, ChatViewModel viewModel, int flags, int kind) { this.kind = kind; this.config = config; this.viewModel = viewModel; this.flags = flags; }
}
