/*
 * Runs one action on a child chat session, picked by mode. Mode 0 dispatches a ChatUnlinkJob, mode
 * 1 adds the session as a child chat, and any mode above 2 adds it as a chat. Mode 2 archives the
 * chat in three steps: it removes the chat from the visible state and hides its key, it records
 * undo data, and it starts a background ArchiveChatJob that is tracked by chat key.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ChildSessionLauncher implements q5.a_2 {
    public final int mode;
    public final ChatViewModel session;
    public final ChatSession child;

    public ChildSessionLauncher(ChatViewModel chatViewModel, ChatSession chatSession, int i) {
        this.mode = i;
        this.session = chatViewModel;
        this.child = chatSession;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                ChatViewModel viewModel = this.session;
                ChatSession childChat = this.child;
                viewModel.dispatch(new ChatUnlinkJob(viewModel, childChat, null, 1));
                return c5.o_2.a;
            case 1:
                this.session.addChildChat(this.child, null);
                return c5.o_2.a;
            case 2:
                ChatSession chatSession = this.child;
                String str = chatSession.app;
                ChatViewModel chatViewModel = this.session;
                ReaderState chatState = (ReaderState) chatViewModel.state.d.getValue();
                Computer computer = chatState.device;
                AgentCatalogSnapshot agentCatalogSnapshot = chatState.catalog;
                // Archiving needs a device, a backend, a chat that is not a group, a kind accepted
                // by z5.g_2.A, and the catalog capability check to pass; if any of these fails,
                // the call does nothing.
                if (computer != null) {
                    ChatBackend backend = chatViewModel.client;
                    if (backend != null && !chatSession.group && z5.g_2.A(chatSession.kind) && agentCatalogSnapshot.checkCapability(str, new ResultMapper2(5))) {
                        // A running chat is not archived; a fixed message is passed to setScope
                        // instead.
                        if (!r5.k_2.b(chatSession.status, "running")) {
                            String key = AppUtils.chatKeyOf(chatSession);
                            Iterator iterator = chatState.chats.iterator();
                            int i = 0;
                            // Finds the chat's position by key. For chats [A, B, C] with B's key,
                            // i is 1; when no chat matches, i falls back to 0.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    i = -1;
                                    break;
                                }
                                if (r5.k_2.b(AppUtils.chatKeyOf((ChatSession) iterator.next()), key)) {
                                    break;
                                }
                                i++;
                            }
                            if (i < 0) {
                                i = 0;
                            }

                            // The incremented counter serves as a token shared by ArchiveUndo and
                            // ArchiveChatJob. If the counter was 4, both receive 5.
                            long j = chatViewModel.reconnectDelay + 1;
                            chatViewModel.reconnectDelay = j;

                            e6.o0_2 mutableStateFlow = chatViewModel.stateFlow;
                            // The copy is rebuilt from a fresh read each time through the loop,
                            // which repeats until h accepts it against the value just read, so a
                            // change made in between is not overwritten.
                            while (true) {
                                Object value = mutableStateFlow.getValue();
                                ReaderState chatState2 = (ReaderState) value;
                                // The key is added to the hidden set, and every chat with the same
                                // key is left out of the new list.
                                LinkedHashSet hidden = (LinkedHashSet) d5.g0_2.a0(chatState2.hidden, key);
                                Iterable<ChatSession> chats = chatState2.chats;
                                ArrayList arrayList = new ArrayList();
                                for (Object chat : chats) {
                                    if (!r5.k_2.b(AppUtils.chatKeyOf((ChatSession) chat), key)) {
                                        arrayList.add(chat);
                                    }
                                }

                                String label = agentCatalogSnapshot.label(str);
                                // The undo record keeps the session, its former index, whether its
                                // agent label is "claude.v1", and the token.
                                ArchiveUndo archiveUndo = new ArchiveUndo((Chat) chatSession, i, r5.k_2.b(label, "claude.v1"), j);

                                ReaderState copy = ReaderState.copy$default(chatState2, null, null, null, null, null, null, false, null, null, null, null, arrayList, null, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, hidden, archiveUndo, null, false, null, false, null, null, null, null, null, -4097, 33505279);
                                if (mutableStateFlow.h(value, copy)) {
                                    break;
                                }
                            }

                            // ArchiveChatJob is started as a coroutine with DEFAULT start in a
                            // scope obtained from the view model.
                            h4.a_2 scope = androidx.lifecycle.j0_2.g(chatViewModel);
                            ArchiveChatJob archiveJob = new ArchiveChatJob(backend, computer, chatSession, chatViewModel, i, key, j, null);
                            g5.h_2 context = b6.z_2.v(scope, g5.i_2.d);
                            b6.a_2 job = new b6.d0_2(context, true);
                            job.m0(b6.x_2.DEFAULT, job, archiveJob);
                            // put replaces any job stored earlier under the same key.
                            chatViewModel.archiveJobs.put(key, job);
                        } else {
                            chatViewModel.setScope("\u8FD9\u4E2A\u5BF9\u8BDD\u6B63\u5728\u8FD0\u884C\uFF0C\u5148\u505C\u6B62\u8FD9\u4E00\u8F6E\u518D\u5F52\u6863");
                        }
                    }
                }
                return c5.o_2.a;
            default:
                this.session.addChat(this.child);
                return c5.o_2.a;
        }
    }
}
