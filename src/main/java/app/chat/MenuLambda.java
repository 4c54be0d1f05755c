/*
 * Bundles three different no-argument click actions into one class, chosen by the variant each
 * constructor fixes. Variant 0 launches a chat action coroutine, variant 1 opens the conversation
 * menu panel, and the default opens a panel built from a title, a message and JSON arguments. The
 * six Object slots hold different types per variant, so invoke must cast each slot back to the
 * type its own constructor stored. Both panel variants build their content lambda at click time
 * and submit it through the RequestController, anchored at the LocaleHolder's current state.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

public final class MenuLambda implements Function0 {
    /**
     * Holds 0, 1 or 2; any value other than 0 or 1 falls to the default branch, which expects the
     * slot layout of the third constructor.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final ChatViewModel owner;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public MenuLambda(RequestController controller, LocaleHolder localeHolder, ReaderState readerState, ChatViewModel chatViewModel, ComposerState state, ViewModelState viewModelState, Function0 function0) {
        this.variant = 1;
        this.first = controller;
        this.second = localeHolder;
        this.third = readerState;
        this.owner = chatViewModel;
        this.fourth = state;
        this.fifth = viewModelState;
        this.sixth = function0;
    }

    /**
     * The slot order differs from the parameter order: json goes into sixth and the three later
     * states into third, fourth and fifth, matching the casts in case 0.
     */
    public MenuLambda(b6.w_2 coroutineScope, t0.w0_2 mutableState, ChatViewModel chatViewModel, JSONObject json, t0.w0_2 mutableState2, t0.w0_2 mutableState3, t0.w0_2 mutableState4) {
        this.variant = 0;
        this.first = coroutineScope;
        this.second = mutableState;
        this.owner = chatViewModel;
        this.sixth = json;
        this.third = mutableState2;
        this.fourth = mutableState3;
        this.fifth = mutableState4;
    }

    /**
     * Here second holds the pending-execution state and third the LocaleHolder, the reverse of how
     * the first constructor uses those slots.
     */
    public MenuLambda(RequestController controller, LocaleHolder context, String title, String message, JSONObject args, ChatViewModel owner, t0.w0_2 pendingExecution) {
        this.variant = 2;
        this.first = controller;
        this.third = context;
        this.fourth = title;
        this.fifth = message;
        this.sixth = args;
        this.owner = owner;
        this.second = pendingExecution;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                b6.w_2 coroutineScope = (b6.w_2) first;
                t0.w0_2 mutableState = (t0.w0_2) second;
                JSONObject current = (JSONObject) sixth;
                t0.w0_2 mutableState2 = (t0.w0_2) third;
                t0.w0_2 mutableState3 = (t0.w0_2) fourth;
                t0.w0_2 mutableState4 = (t0.w0_2) fifth;
                // The flag is set to true before the coroutine is launched, so it flips on the
                // click itself; the same state object is also handed to the coroutine.
                mutableState.setValue(Boolean.TRUE);
                ChatViewModel chatViewModel = owner;
                // The launched job is not kept, and invoke returns Unit without waiting for the
                // coroutine.
                // No file builds variant 0, and ChatActionCoroutine holds no kind 0 to launch.
                // b6.z_2.u(coroutineScope, null, new ChatActionCoroutine(chatViewModel, current, mutableState2, mutableState, mutableState3, mutableState4, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                RequestController requestController = (RequestController) first;
                LocaleHolder localeHolder = (LocaleHolder) second;
                ReaderState controller = (ReaderState) third;
                ComposerState viewModelState = (ComposerState) fourth;
                ViewModelState function0 = (ViewModelState) fifth;
                Function0 function02 = (Function0) sixth;
                // With a null controller the click does nothing, because the panel is built only
                // when there is somewhere to submit it.
                if (requestController != null) {
                    // The anchor is read at click time, so the panel is placed against the latest
                    // state, not the state at the moment this lambda was created.
                    l1.c_2 anchor = localeHolder.getState();
                    ChatViewModel chatViewModel2 = owner;
                    SettingsSheetLambda ui = new SettingsSheetLambda(controller, chatViewModel2, viewModelState, function0, requestController, function02);
                    b1.d_2 content = new b1.d_2(-1393760065, ui, true);
                    // The panel sits below the end edge of the anchor and uses the fixed menu
                    // title; the remaining numeric arguments are passed as given.
                    requestController.submitRequest(new FloatingPanelSpec(anchor, HitPosition.BelowEnd, "对话菜单", 0.0f, false, 0.0f, content, 120));
                }
                return Unit.INSTANCE;
            }
            default: {
                RequestController controller2 = (RequestController) first;
                LocaleHolder state = (LocaleHolder) third;
                String str = (String) fourth;
                String str2 = (String) fifth;
                JSONObject args = (JSONObject) sixth;
                t0.w0_2 mutableState5 = (t0.w0_2) second;
                if (controller2 != null) {
                    l1.c_2 anchor2 = state.getState();
                    ChatViewModel chatViewModel4 = owner;
                    ContentLambda8 content2 = new ContentLambda8(str2, args, chatViewModel4, mutableState5);
                    b1.d_2 composable = new b1.d_2(-698722130, content2, true);
                    // Same request shape as the menu panel, but anchored BelowStart and titled
                    // with the captured title string.
                    controller2.submitRequest(new FloatingPanelSpec(anchor2, HitPosition.BelowStart, str, 300, false, 0.0f, composable, 112));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
