/*
 * Turns a ReaderState into a copy that opens a chat for a given Computer. It builds a SourceInfo
 * from the computer's id and tag list, fetches the catalog snapshot for that id from the view
 * model's cache, and sets the title. Variant 0 also switches the screen to Chats and selects the
 * computer.
 */
package app.chat;

import functions.Function1;
import intrinsics.Intrinsics;

import java.util.List;

public final class ChatOpenAction implements Function1 {
    public final int variant;
    public final Computer item;
    public final List tags;
    public final ChatViewModel navigator;
    public final String title;

    public ChatOpenAction(Computer computer, List list, ChatViewModel vm, String str) {
        this.variant = 0;
        this.item = computer;
        this.tags = list;
        this.navigator = vm;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        ReaderState state = (ReaderState) obj;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(state, "it");
                Computer item = this.item;
                String id = item.id;
                List tags = this.tags;
                // The third SourceInfo argument records whether a tag list was given; a null list
                // yields false.
                SourceInfo sourceInfo = new SourceInfo(id, tags, tags != null, 8);
                AgentCatalogSnapshot catalogFor = this.navigator.chatCache.catalogFor(id);
                // Compared with variant 1, this call also passes AppScreen.Chats and item, and its
                // mask -1026 clears two bits that variant 1's mask of -1 keeps set.
                return ReaderState.copy$default(state, AppScreen.Chats, null, null, null, null, null, false, null, null, item, null, null, null,
                        null, false, null, null, null, false, false, null, null, null, false, false, false, null,
                        null, false, null, null, null, null, 0, this.title, null, null, null, false, null, null, null, null,
                        null, null, null, false, null, false, null, null, null, sourceInfo, catalogFor, -1026, 8388575);
            }
            default: {
                Intrinsics.checkNotNullParameter(state, "it");
                String id = this.item.id;
                List tags = this.tags;
                SourceInfo sourceInfo = new SourceInfo(id, tags, tags != null, 8);
                AgentCatalogSnapshot catalogFor = this.navigator.chatCache.catalogFor(id);
                return ReaderState.copy$default(state, null, null, null, null, null, null, false, null, null, null, null, null, null,
                        null, false, null, null, null, false, false, null, null, null, false, false, false, null,
                        null, false, null, null, null, null, 0, this.title, null, null, null, false, null, null, null, null,
                        null, null, null, false, null, false, null, null, null, sourceInfo, catalogFor, -1, 8388575);
            }
        }
    }

    /**
     * Selects variant 1, whose copy passes null for the screen and the selected item.
     */
    public ChatOpenAction(String str, Computer computer, List list, ChatViewModel vm) {
        this.variant = 1;
        this.title = str;
        this.item = computer;
        this.tags = list;
        this.navigator = vm;
    }
}
