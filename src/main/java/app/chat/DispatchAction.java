/*
 * Packs five different no-argument actions into one Function0. The constructor used sets kind, and
 * invoke switches on kind to cast the six shared Object fields back to the types that constructor
 * stored. Kind 0 records a scroll anchor for the chat list and launches a view-model task. Kind 1
 * opens an attachment popup, kind 2 fills a dialog's state, and kind 3 starts a voice-input
 * session. Any other kind refreshes a saveable-state holder. A field's meaning depends entirely on
 * kind, so the general constructor must be given values in the slots the chosen case reads.
 */
package app.chat;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchAction implements Function0 {
    // Selects which action runs and how the captured values below are read.
    public final int kind;
    public final Object context;
    public final Object owner;
    public final Object target;
    public final Object source;
    public final Object detail;
    public final Object extra;

    /**
     * Builds a kind 1 action. receiver is the popup host that shows the popup and loadingState
     * is the ChatRow whose bounds anchor it. config, errorState, resultState and viewModel are
     * passed on unchanged to the menu content.
     */
    public DispatchAction(RequestController receiver, ChatRow loadingState, ReaderState config, WorkspaceState errorState, InputHandlers resultState, ChatViewModel viewModel) {
        this.kind = 1;
        this.target = receiver;
        this.source = loadingState;
        this.context = config;
        this.detail = errorState;
        this.extra = resultState;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    x.s_2 listState = (x.s_2) this.target;
                    ChatViewModel viewModel = (ChatViewModel) this.owner;
                    t0.w0_2 loading = (t0.w0_2) this.source;
                    t0.w0_2 errorFlag = (t0.w0_2) this.detail;
                    ReaderState chatState = (ReaderState) this.context;
                    t0.w0_2 resultFlag = (t0.w0_2) this.extra;
                    // Keeps the current unseen flag and writes a new ReadingFollowState whose
                    // first flag is false, so the reading-follow mode is switched off before the
                    // anchor is captured.
                    boolean unseen = ((ReadingFollowState) loading.getValue()).unseen;
                    loading.setValue(new ReadingFollowState(false, unseen));
                    errorFlag.setValue(Boolean.FALSE);
                    x.m_2 layoutInfo = listState.g();
                    p0.g_2 pair = listState.e;
                    // Walks layoutInfo.k in order, so the anchor is the earliest qualifying entry
                    // in that list.
                    Iterator iterator = ((Iterable) layoutInfo.k).iterator();
                    Object candidate;
                    x.n_2 entry;
                    String key;
                    // Find the first visible message item that has a non-empty extent.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        entry = (x.n_2) candidate;
                        Object rawKey = entry.i;
                        if (rawKey instanceof String) {
                            key = (String) rawKey;
                        } else {
                            key = null;
                        }
                    } while (key == null || !z5.n_2.m(key, "msg:", false) || entry.m + entry.n <= 0);
                    x.n_2 firstEntry = (x.n_2) candidate;
                    ScrollAnchor anchor;
                    if (firstEntry != null) {
                        // entryId is taken from the entry that d5.n_2.m0 returns for
                        // chatState.entries; it is null when that call returns null.
                        Message chatEntry = (Message) d5.n_2.m0(chatState.messages);
                        String entryId = chatEntry != null ? chatEntry.id : null;
                        String messageKey = z5.g_2.H((String) firstEntry.i, "msg:");
                        int offset = firstEntry.m;
                        int index = ((t0.b1_2) pair.b).g();
                        int scrollOffset = ((t0.b1_2) pair.c).g();
                        // The anchor combines the entry's own offset m with the list's current
                        // index and scroll offset, both read from pair at this moment, plus both
                        // ids.
                        anchor = new ScrollAnchor(offset, index, scrollOffset, entryId, messageKey);
                    } else {
                        anchor = null;
                    }
                    // When no entry qualifies, null is written, which replaces any anchor stored
                    // by an earlier run.
                    resultFlag.setValue(anchor);
                    viewModel.dispatch(new ChatSessionStep(viewModel, null, 6));
                    break;
                }
            case 1:
                {
                    RequestController receiver = (RequestController) this.target;
                    ChatRow loadingState = (ChatRow) this.source;
                    ReaderState config = (ReaderState) this.context;
                    WorkspaceState errorState = (WorkspaceState) this.detail;
                    InputHandlers inputs = (InputHandlers) this.extra;
                    ChatViewModel viewModel = (ChatViewModel) this.owner;
                    // With no receiver nothing is shown, but the action still returns Unit
                    // normally.
                    if (receiver != null) {
                        l1.c_2 anchorBounds = loadingState.bounds();
                        ContentLambda8 menuContent = new ContentLambda8(config, viewModel, errorState, inputs, 2);
                        b1.d_2 content = new b1.d_2(26872165, menuContent, true);
                        HitPosition placement = HitPosition.BelowStart;
                        // The spec carries the row's bounds and BelowStart placement; a layout
                        // such as ChartLabelLayout reads these through spec.anchor and
                        // spec.placement.
                        receiver.submitRequest(new FloatingPanelSpec(anchorBounds, placement, "添加附件或引用", 240, false, 0.0F, content, 112));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ViewState dialog = (ViewState) this.target;
                    String title = (String) this.owner;
                    String message = (String) this.source;
                    PanelStyle dialogKind = (PanelStyle) this.detail;
                    Function0 onConfirm = (Function0) this.extra;
                    b1.d_2 content = (b1.d_2) this.context;
                    // dialogKind and onConfirm must be non-null. A null one throws at its check
                    // after title and message (and kind, for onConfirm) have already been written.
                    dialog.text.setValue(title);
                    dialog.error.setValue(message);
                    Intrinsics.checkNotNullParameter(dialogKind, "<set-?>");
                    dialog.mode.setValue(dialogKind);
                    Intrinsics.checkNotNullParameter(onConfirm, "<set-?>");
                    dialog.state.setValue(onConfirm);
                    dialog.selection.setValue(content);
                    break;
                }
            case 3:
                {
                    v1.a_2 haptics = (v1.a_2) this.target;
                    VoiceInputController controller = (VoiceInputController) this.owner;
                    ChatKey chatTarget = (ChatKey) this.detail;
                    ModelChoice choice = (ModelChoice) this.extra;
                    ReaderState chatState = (ReaderState) this.context;
                    // The source state holds a Function0 that is invoked now, so the coordinates
                    // reflect the position when the action runs, not when it was built; d and e
                    // are unboxed as x and y.
                    c5.g_2 position = (c5.g_2) ((Function0) ((t0.w0_2) this.source).getValue()).invoke();
                    int anchorX = ((Number) position.d).intValue();
                    int anchorY = ((Number) position.e).intValue();
                    haptics.a(0);
                    String appId = chatTarget.app;
                    String provider;
                    // Provider and model each come from choice when present, otherwise from
                    // chatState.modelConfig, otherwise an empty string. For example, with choice
                    // and modelConfig both null, both become "". A value taken from a non-null
                    // choice is used as is, with no empty-string fallback.
                    if (choice != null) {
                        provider = choice.provider;
                    } else {
                        ModelConfig modelConfig = chatState.modelConfig;
                        if (modelConfig != null) {
                            provider = modelConfig.provider;
                        } else {
                            provider = null;
                        }
                        if (provider == null) {
                            provider = "";
                        }
                    }
                    String model;
                    if (choice != null) {
                        model = choice.model;
                    } else {
                        ModelConfig modelConfig = chatState.modelConfig;
                        if (modelConfig != null) {
                            model = modelConfig.model;
                        } else {
                            model = null;
                        }
                        if (model == null) {
                            model = "";
                        }
                    }
                    controller.getClass();
                    b6.w_2 scope = controller.scope;
                    Intrinsics.checkNotNullParameter(appId, "app");
                    // A session starts only when the controller is neither active nor disabled;
                    // otherwise the call changes nothing, and its earlier state and buffers are
                    // left intact.
                    if (!controller.isActive() && !controller.disabled) {
                        VoiceSession session = new VoiceSession(chatTarget, appId, provider, model, anchorX, anchorY);
                        // The session is stored on the controller before the stage and buffers are
                        // reset and before either task is launched, so both tasks are created
                        // against the session that is already current.
                        controller.session = session;
                        RecordPhase stage = RecordPhase.Press;
                        controller.state.setValue(stage);
                        controller.liveText.setValue("");
                        controller.finalText.setValue("");
                        controller.level.h(0);
                        controller.undoStack.clear();
                        controller.cancelPending.setValue(Boolean.FALSE);
                        controller.setNotice(null);
                        // Two coroutines start on controller.scope. The first VoiceTask (mode 1)
                        // is not kept. The second (mode 2) runs with i6.d_2.f, and its job is
                        // saved on session.job so it stays reachable from the session.
                        controller.start(session);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    c1.a_2 holder = (c1.a_2) this.target;
                    c1.i_2 registry = (c1.i_2) this.owner;
                    c1.e_2 saver = (c1.e_2) this.source;
                    String key = (String) this.detail;
                    Object[] inputs = (Object[]) this.context;
                    c1.e_2 currentSaver = holder.e;
                    // changed starts at 1 and is replaced by saverChanged only when the key is
                    // unchanged, so it ends at 1 if either the saver or the key differs. For
                    // example, same saver with a new key gives 1, and same saver with the same key
                    // gives 0.
                    int changed = 1;
                    int saverChanged;
                    if (currentSaver != saver) {
                        holder.e = saver;
                        saverChanged = 1;
                    } else {
                        saverChanged = 0;
                    }
                    if (!Intrinsics.areEqual(holder.f, key)) {
                        holder.f = key;
                    } else {
                        changed = saverChanged;
                    }
                    // Registry, extra value and inputs are overwritten on every run, whether or
                    // not anything changed.
                    holder.d = registry;
                    holder.g = this.extra;
                    holder.h = inputs;
                    c1.d_2 entry = holder.i;
                    // Re-register when the saver or key changed.
                    if (entry != null && changed != 0) {
                        ((a4.y_2) entry).H();
                        // The old entry gets H() and the field is cleared before holder.b() runs,
                        // so b starts with no entry stored.
                        holder.i = null;
                        holder.b();
                    }
                    return Unit.INSTANCE;
                }
        }
        // Reached through the break in cases 0 and 2; the other cases return directly.
        return Unit.INSTANCE;
    }

    /**
     * General constructor taking the fields in a different order from the typed constructors, with
     * kind last; any kind other than 0 to 3 selects the holder-refresh branch.
     */
    public DispatchAction(Object target, Object owner, Object source, Object detail, Object extra, Object context, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.source = source;
        this.detail = detail;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Kind 3 constructor; position must be a state whose value is a Function0 yielding a c5.g_2
     * with numeric d and e.
     */
    public DispatchAction(v1.a_2 haptics, VoiceInputController controller, ChatKey chatTarget, ModelChoice choice, ReaderState chatState, t0.w0_2 position) {
        this.kind = 3;
        this.target = haptics;
        this.owner = controller;
        this.detail = chatTarget;
        this.extra = choice;
        this.context = chatState;
        this.source = position;
    }

    /**
     * Kind 0 constructor; loading must hold a ReadingFollowState, errorFlag a Boolean, and
     * resultFlag accepts a ScrollAnchor or null.
     */
    public DispatchAction(x.s_2 listState, ChatViewModel viewModel, t0.w0_2 loading, t0.w0_2 errorFlag, ReaderState chatState, t0.w0_2 resultFlag) {
        this.kind = 0;
        this.target = listState;
        this.owner = viewModel;
        this.source = loading;
        this.detail = errorFlag;
        this.context = chatState;
        this.extra = resultFlag;
    }
}
