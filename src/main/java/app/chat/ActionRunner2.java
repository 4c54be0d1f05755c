/*
 * No-argument action that runs one of its cases, chosen by $r8$classId, against the receiver held
 * in e. Each case casts e to ChatViewModel, ChatSessionManager or InputHandlers, so a receiver of
 * the wrong type for the id fails with a ClassCastException. Several ids share a behaviour, so the
 * ids are entry points rather than distinct actions. Most cases make one method call, while ids
 * 12, 17, 27 and 28 rewrite the ReaderState in the view model's stateFlow through a retry loop.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ActionRunner2 extends r5.h_2 implements Function0 {
    public final /* synthetic */ int $r8$classId;

    /**
     * Only i4 is kept here; the other arguments go unchanged to the r5.h_2 superclass.
     */
    public /* synthetic */ ActionRunner2(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.$r8$classId = i4;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 16, 23, 24 and 25 call refresh; 1, 3 and 26 call loadChats; 2 and 4 call
        // resetNavigation; 8 and 10 call openOnComputer; 11, 13 and 14 call clearSelection. Ids 20
        // and 21 both pass null to errorFlow.i.
        switch (this.$r8$classId) {
            case 0:
                ((ChatViewModel) this.e).refresh();
                return Unit.INSTANCE;
            case 1:
                ((ChatViewModel) this.e).loadChats();
                return Unit.INSTANCE;
            case 2:
                ((ChatViewModel) this.e).resetNavigation();
                return Unit.INSTANCE;
            case 3:
                ((ChatViewModel) this.e).loadChats();
                return Unit.INSTANCE;
            case 4:
                ((ChatViewModel) this.e).resetNavigation();
                return Unit.INSTANCE;
            // Ids 5 to 7 always invoke header first and then one other handler: body for 5,
            // leadingSlot for 6 and trailingSlot for 7.
            case 5:
                InputHandlers inputHandlers = (InputHandlers) this.e;
                inputHandlers.header.invoke();
                inputHandlers.body.invoke();
                return Unit.INSTANCE;
            case 6:
                InputHandlers inputHandlers2 = (InputHandlers) this.e;
                inputHandlers2.header.invoke();
                inputHandlers2.leadingSlot.invoke();
                return Unit.INSTANCE;
            case 7:
                InputHandlers inputHandlers3 = (InputHandlers) this.e;
                inputHandlers3.header.invoke();
                inputHandlers3.trailingSlot.invoke();
                return Unit.INSTANCE;
            case 8:
                ((ChatSessionManager) this.e).openOnComputer();
                return Unit.INSTANCE;
            // 核对上次操作 builds id 9 as the reference checkAction (AgentSupport.renderActionStatus): it checks, never resends.
            case 9:
                ((ChatSessionManager) this.e).checkAction();
                return Unit.INSTANCE;
            case 10:
                ((ChatSessionManager) this.e).openOnComputer();
                return Unit.INSTANCE;
            // The undo proceeds only when an ArchiveUndo exists, the state has a device, the
            // client is set and the undo is not already waiting. If any of these is missing, the
            // call does nothing.
            case 11:
                ((ChatViewModel) this.e).clearSelection();
                return Unit.INSTANCE;
            case 12:
                ChatViewModel chatViewModel2 = (ChatViewModel) this.e;
                e6.c0_2 stateHolder = chatViewModel2.state;
                ArchiveUndo archiveUndo = ((ReaderState) stateHolder.d.getValue()).undo;
                if (archiveUndo != null) {
                    Chat chat = archiveUndo.chat;
                    Computer computer = ((ReaderState) stateHolder.d.getValue()).device;
                    if (computer != null) {
                        ChatBackend chatBackend = chatViewModel2.client;
                        if (chatBackend != null && !archiveUndo.waiting) {
                            e6.o0_2 mutableStateFlow2 = chatViewModel2.stateFlow;
                            // Reads the current value and calls h with it and a copy derived from
                            // it, looping until h returns true. Each attempt rebuilds the copy
                            // from a freshly read value.
                            while (true) {
                                Object value2 = mutableStateFlow2.getValue();
                                if (mutableStateFlow2.h(value2, ReaderState.copy$default((ReaderState) value2, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -1, 33521663))) {
                                    break;
                                }
                            }
                            // The chat is put back at its saved index before the SuspendTask is
                            // launched, so the list shows it again while that task runs.
                            chatViewModel2.addChatToList(chat, archiveUndo.index);
                            String chatId = AppUtils.idOf(chat);
                            // SuspendTask receives the chat id, client, device and undo record
                            // read above, not values read again later.
                            b6.z_2.u(androidx.lifecycle.j0_2.g(chatViewModel2), null, new SuspendTask(chatViewModel2, chatId, chatBackend, computer, archiveUndo, null, 6), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                ((ChatViewModel) this.e).clearSelection();
                return Unit.INSTANCE;
            case 14:
                ((ChatViewModel) this.e).clearSelection();
                return Unit.INSTANCE;
            case 15:
                ChatViewModel chatViewModel3 = (ChatViewModel) this.e;
                chatViewModel3.getClass();
                chatViewModel3.dispatch(new ChatSessionStep(chatViewModel3, null, 5));
                return Unit.INSTANCE;
            case 16:
                ((ChatViewModel) this.e).refresh();
                return Unit.INSTANCE;
            // Id 17 runs three steps in order: f(null) on any existing chatJob, a
            // requestGeneration increment, and then a state rewrite that passes Service as the
            // first copy argument.
            case 17:
                ChatViewModel chatViewModel4 = (ChatViewModel) this.e;
                b6.c1_2 connectionWrapper = chatViewModel4.chatJob;
                if (connectionWrapper != null) {
                    connectionWrapper.f(null);
                }
                chatViewModel4.requestGeneration++;
                e6.o0_2 mutableStateFlow3 = chatViewModel4.stateFlow;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    ReaderState readerState2 = (ReaderState) value3;
                    AppScreen chatMode3 = readerState2.screen;
                    AppScreen chatMode4 = AppScreen.Service;
                    // The third argument is the screen to go back to: the current screen, or the
                    // stored serviceReturn when the screen already is Service. From Developer it
                    // passes Developer, and from Service it keeps the earlier serviceReturn, so
                    // re-entering Service does not overwrite the return target with Service.
                    if (chatMode3 == chatMode4) {
                        chatMode3 = readerState2.serviceReturn;
                    }
                    if (mutableStateFlow3.h(value3, ReaderState.copy$default(readerState2, chatMode4, null, chatMode3, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -201326598, 33554431))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 18:
                ((ChatViewModel) this.e).reset();
                return Unit.INSTANCE;
            case 19:
                ChatViewModel chatViewModel5 = (ChatViewModel) this.e;
                e6.o0_2 mutableStateFlow4 = chatViewModel5.stateFlow;
                // The branch depends on the AppScreen ordinal, so reordering the AppScreen constants
                // changes which branch runs. Ordinal 2 dispatches ChatSessionStep only when there
                // is no listSource and fixture is false. Ordinal 3 calls loadChats, 4 searches the
                // stored query, 5 adds the current chat if there is one, and any other ordinal
                // does nothing.
                int ordinal = ((ReaderState) mutableStateFlow4.getValue()).screen.ordinal();
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                Chat chat2 = ((ReaderState) mutableStateFlow4.getValue()).chat;
                                if (chat2 != null) {
                                    chatViewModel5.addChat(chat2);
                                }
                            }
                        } else {
                            chatViewModel5.search(((ReaderState) mutableStateFlow4.getValue()).query);
                        }
                    } else {
                        chatViewModel5.loadChats();
                    }
                } else if (((ReaderState) mutableStateFlow4.getValue()).listSource == null && !((ReaderState) mutableStateFlow4.getValue()).fixture) {
                    chatViewModel5.dispatch(new ChatSessionStep(chatViewModel5, null, 4));
                }
                return Unit.INSTANCE;
            case 20:
                ((ChatViewModel) this.e).errorFlow.i(null);
                return Unit.INSTANCE;
            case 21:
                ((ChatViewModel) this.e).errorFlow.i(null);
                return Unit.INSTANCE;
            case 22:
                ChatViewModel chatViewModel6 = (ChatViewModel) this.e;
                chatViewModel6.getClass();
                chatViewModel6.dispatch(new AccountTask(chatViewModel6, null));
                return Unit.INSTANCE;
            case 23:
                ((ChatViewModel) this.e).refresh();
                return Unit.INSTANCE;
            case 24:
                ((ChatViewModel) this.e).refresh();
                return Unit.INSTANCE;
            case 25:
                ((ChatViewModel) this.e).refresh();
                return Unit.INSTANCE;
            case 26:
                ((ChatViewModel) this.e).loadChats();
                return Unit.INSTANCE;
            // Id 27 repeats id 17's first two steps but passes Developer instead of Service and
            // leaves the return-target argument null. It returns from inside the loop as soon as h
            // returns true.
            case 27:
                ChatViewModel chatViewModel7 = (ChatViewModel) this.e;
                b6.c1_2 connectionWrapper2 = chatViewModel7.chatJob;
                if (connectionWrapper2 != null) {
                    connectionWrapper2.f(null);
                }
                chatViewModel7.requestGeneration++;
                e6.o0_2 mutableStateFlow5 = chatViewModel7.stateFlow;
                while (true) {
                    Object value4 = mutableStateFlow5.getValue();
                    if (mutableStateFlow5.h(value4, ReaderState.copy$default((ReaderState) value4, AppScreen.Developer, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -201326594, 33554431))) {
                        return Unit.INSTANCE;
                    }
                }
            // Id 28 only rewrites the state, using the same read-and-retry pattern written as a
            // do-while loop; nothing else runs.
            case 28:
                e6.o0_2 mutableStateFlow6 = ((ChatViewModel) this.e).stateFlow;
                Object value5;
                do {
                    value5 = mutableStateFlow6.getValue();
                } while (!mutableStateFlow6.h(value5, ReaderState.copy$default((ReaderState) value5, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -1, 29360127)));
                return Unit.INSTANCE;
            // Every id not listed above, including negative ones, lands here and calls clearDraft,
            // so e must then be a ChatSessionManager.
            default:
                ((ChatSessionManager) this.e).clearDraft();
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor fixed to id 8. It passes the ChatSessionManager to the superclass together with
     * the name and signature of openOnComputer, and invoking the action then calls openOnComputer
     * on it.
     */
    public ActionRunner2(ChatSessionManager chatSessionManager) {
        super(0, chatSessionManager, ChatSessionManager.class, "openOnComputer", "openOnComputer()V", 0, 0);
        this.$r8$classId = 8;
    }
}
