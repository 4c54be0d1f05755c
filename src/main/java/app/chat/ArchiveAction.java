/*
 * The "归档" (archive) accessibility action of the chat list's semantics (ScopeBlock kind 0): opens
 * the archived view, clearing the title and filter drafts of the current view. kind is its number
 * among the app's semantics actions (0).
 */
package app.chat;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ArchiveAction implements Function0 {
    public final MutableState isArchive;
    public final MutableState titleDraft;
    public final MutableState filterDraft;
    public final int kind;

    public ArchiveAction(MutableState isArchive, MutableState titleDraft, MutableState filterDraft, int kind) {
        this.isArchive = isArchive;
        this.titleDraft = titleDraft;
        this.filterDraft = filterDraft;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.titleDraft.setValue("");
        this.filterDraft.setValue("");
        this.isArchive.setValue(Boolean.TRUE);
        return Boolean.TRUE;
    }
}
