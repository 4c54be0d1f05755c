/*
 * Runs one of two parameterised SQLite reads on the connection passed to invoke, keyed by scope,
 * device, app and chat. Kind 0 loads the single chat_draft row for that key, or null; any other
 * kind loads every chat_submission row for the key, newest first, as a list of Submission. Each
 * statement is bound, stepped, mapped into entity objects and closed on both the normal and the
 * exceptional path, and any error is rethrown unchecked.
 */
package app.chat;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ChatQueryMapper implements Function1 {
    /**
     * 0 selects the draft query; every other value selects the submission query.
     */
    public final int kind;
    public final String scope;
    public final String device;
    public final String app;
    public final String chat;

    public ChatQueryMapper(int kind, String scope, String device, String app, String chat) {
        this.kind = kind;
        this.scope = scope;
        this.device = device;
        this.app = app;
        this.chat = chat;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // Only the first row is read; if the query returns nothing the result stays
                    // null.
                    s4.c_2 stmt = ((s4.a_2) obj).d0("SELECT * FROM chat_draft WHERE scope=? AND device=? AND app=? AND chat=?");
                    ChatDraft result = null;
                    try {
                        String scopeArg = this.scope;
                        // A null key part is bound with a(index) and any other value with n(value,
                        // index), using 1-based positions that match the order of the
                        // placeholders; in SQL a column compared with a bound NULL is never true,
                        // so a null key part matches no rows.
                        if (scopeArg == null) {
                            stmt.a(1);
                        } else {
                            stmt.n(scopeArg, 1);
                        }
                        String deviceArg = this.device;
                        if (deviceArg == null) {
                            stmt.a(2);
                        } else {
                            stmt.n(deviceArg, 2);
                        }
                        String appArg = this.app;
                        if (appArg == null) {
                            stmt.a(3);
                        } else {
                            stmt.n(appArg, 3);
                        }
                        String chatArg = this.chat;
                        if (chatArg == null) {
                            stmt.a(4);
                        } else {
                            stmt.n(chatArg, 4);
                        }
                        // Column positions are looked up by name once, before stepping, so the
                        // column order of SELECT * does not matter.
                        int scopeColumn = a.a_2.H(stmt, "scope");
                        int deviceColumn = a.a_2.H(stmt, "device");
                        int appColumn = a.a_2.H(stmt, "app");
                        int chatColumn = a.a_2.H(stmt, "chat");
                        int textColumn = a.a_2.H(stmt, "text");
                        // V() steps the statement and is true when a row is available; this branch
                        // runs at most once.
                        if (stmt.V()) {
                            ChatDraft entity = null;
                            String rowScope = stmt.isNull(scopeColumn) ? null : stmt.o(scopeColumn);
                            String rowDevice = stmt.isNull(deviceColumn) ? null : stmt.o(deviceColumn);
                            String rowApp = stmt.isNull(appColumn) ? null : stmt.o(appColumn);
                            String rowChat = stmt.isNull(chatColumn) ? null : stmt.o(chatColumn);
                            // The text column may be NULL, in which case the draft is built with
                            // null text.
                            if (stmt.isNull(textColumn)) {
                                entity = new ChatDraft(rowScope, rowDevice, rowApp, rowChat, null);
                            } else {
                                String rowText = stmt.o(textColumn);
                                entity = new ChatDraft(rowScope, rowDevice, rowApp, rowChat, rowText);
                            }
                            result = entity;
                        }
                    } catch (Throwable error) {
                        // The statement is closed before the error is rethrown; on success it is
                        // closed just before returning.
                        stmt.close();
                        throw error;
                    }
                    stmt.close();
                    return result;
                default:
                    // Rows come back newest first, so entries created at 300, 100 and 200 are
                    // listed as 300, 200, 100.
                    s4.c_2 stmt2 = ((s4.a_2) obj).d0("SELECT * FROM chat_submission WHERE scope=? AND device=? AND app=? AND chat=? ORDER BY created DESC");
                    ArrayList result2;
                    try {
                        String scopeArg = this.scope;
                        if (scopeArg == null) {
                            stmt2.a(1);
                        } else {
                            stmt2.n(scopeArg, 1);
                        }
                        String deviceArg = this.device;
                        if (deviceArg == null) {
                            stmt2.a(2);
                        } else {
                            stmt2.n(deviceArg, 2);
                        }
                        String appArg = this.app;
                        if (appArg == null) {
                            stmt2.a(3);
                        } else {
                            stmt2.n(appArg, 3);
                        }
                        String chatArg = this.chat;
                        if (chatArg == null) {
                            stmt2.a(4);
                        } else {
                            stmt2.n(chatArg, 4);
                        }
                        int requestColumn = a.a_2.H(stmt2, "request");
                        int scopeColumn = a.a_2.H(stmt2, "scope");
                        int deviceColumn = a.a_2.H(stmt2, "device");
                        int appColumn = a.a_2.H(stmt2, "app");
                        int chatColumn = a.a_2.H(stmt2, "chat");
                        int textColumn = a.a_2.H(stmt2, "text");
                        int actionColumn = a.a_2.H(stmt2, "action");
                        int turnColumn = a.a_2.H(stmt2, "turn");
                        int bodyColumn = a.a_2.H(stmt2, "body");
                        int labelColumn = a.a_2.H(stmt2, "label");
                        int createdColumn = a.a_2.H(stmt2, "created");
                        result2 = new ArrayList();
                        while (stmt2.V()) {
                            String rowRequest = stmt2.isNull(requestColumn) ? null : stmt2.o(requestColumn);
                            String rowScope = stmt2.isNull(scopeColumn) ? null : stmt2.o(scopeColumn);
                            String rowDevice = stmt2.isNull(deviceColumn) ? null : stmt2.o(deviceColumn);
                            String rowApp = stmt2.isNull(appColumn) ? null : stmt2.o(appColumn);
                            String rowChat = stmt2.isNull(chatColumn) ? null : stmt2.o(chatColumn);
                            String rowText = stmt2.isNull(textColumn) ? null : stmt2.o(textColumn);
                            String rowAction = stmt2.isNull(actionColumn) ? null : stmt2.o(actionColumn);
                            String rowTurn = stmt2.isNull(turnColumn) ? null : stmt2.o(turnColumn);
                            String rowBody = stmt2.isNull(bodyColumn) ? null : stmt2.o(bodyColumn);
                            String rowLabel = stmt2.isNull(labelColumn) ? null : stmt2.o(labelColumn);
                            // created is read with getLong without a null check, while every other
                            // column keeps a NULL as a Java null.
                            long created = stmt2.getLong(createdColumn);
                            Submission item = new Submission(rowRequest, rowScope, rowDevice, rowApp, rowChat, rowText, rowAction, rowTurn, rowBody, rowLabel, created);
                            result2.add(item);
                        }
                    } catch (Throwable error2) {
                        stmt2.close();
                        throw error2;
                    }
                    stmt2.close();
                    return result2;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the statement reach the caller without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
