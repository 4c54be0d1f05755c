/*
 * When invoked, copies the index, title and content captured at construction into three
 * MutableState holders. The index is written first, then the title, then the content. Each call
 * writes the same values again.
 */
package app.chat;

import q5.Function0;
import t0.MutableState;
import c5.Unit;

public final class StateUpdater implements Function0 {
    public final int index;
    public final String title;
    public final String content;
    public final MutableState indexState;
    public final MutableState titleState;
    public final MutableState contentState;

    public StateUpdater(int index, String title, String content, MutableState indexState, MutableState titleState, MutableState contentState) {
        this.index = index;
        this.title = title;
        this.content = content;
        this.indexState = indexState;
        this.titleState = titleState;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke() {
        this.indexState.setValue(Integer.valueOf(this.index));
        this.titleState.setValue(this.title);
        this.contentState.setValue(this.content);
        return Unit.INSTANCE;
    }
}
