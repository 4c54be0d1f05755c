/*
 * Orders chat-related items by a single key, chosen by the kind fixed at construction. Each branch
 * casts both arguments to the type that kind expects and passes the two keys to x1.c_2.k. A kind
 * that does not match the element type fails with ClassCastException. Kinds above 9 fall to the
 * default branch on o4.i_2.
 */
package app.chat;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

public final class ChatItemComparator implements Comparator {
    // Selects which kind of item is compared.
    public final int kind;

    public ChatItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                // Descending order.
                return x1.c_2.k(((Submission) b).created, ((Submission) a).created);
            case 1:
                return x1.c_2.k(((Message) a).order, ((Message) b).order);
            case 2:
                return x1.c_2.k(((File) a).lastModified(), ((File) b).lastModified());
            case 3:
                Chat chat = (Chat) a;
                // Ranks chats by where their app sits in a fixed list, for example "deepseek"
                // gives 1 and "claude" gives 2. An app not in the list gets -1 from indexOf, which
                // is below "codex" at 0.
                return x1.c_2.k(t6.l_2.G(new String[]{"codex", "deepseek", "claude", "testing"}).indexOf(chat.app), t6.l_2.G(new String[]{"codex", "deepseek", "claude", "testing"}).indexOf(((Chat) b).app));
            case 4:
                // Descending order, a missing value counts as 0.
                Long l = ((PushChat) b).since;
                if (l == null) {
                    l = 0L;
                }
                Long l2 = ((PushChat) a).since;
                return x1.c_2.k(l, l2 != null ? l2 : 0L);
            case 5:
                return x1.c_2.k(((File) a).lastModified(), ((File) b).lastModified());
            case 6:
                return x1.c_2.k(((VoiceSpan) a).start, ((VoiceSpan) b).start);
            case 7:
                return x1.c_2.k((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 8:
                return x1.c_2.k((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 9:
                return x1.c_2.k(((o4.g_2) a).a, ((o4.g_2) b).a);
            default:
                return x1.c_2.k(((o4.i_2) a).a, ((o4.i_2) b).a);
        }
    }
}
