/*
 * Immutable holder of chat state, 22 fields with value equality. Updates go through copy, which
 * takes a bit mask naming the fields to carry over from an existing state, so a caller changes
 * only the fields whose bits it clears. key is always carried over. hasPressing scans cards for a
 * value matching "pressing:". equals, hashCode and toString cover every field in declaration
 * order.
 */
package app.chat;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import app.util.CommonUtils;

public final class WorkspaceState {
    /**
     * copy never replaces key; only a constructor sets it.
     */
    public final ChatKey key;
    public final boolean ready;
    public final String pane;
    public final boolean busy;
    public final String error;
    public final String data;
    public final String saved;
    public final String result;
    /**
     * This is the only array field; hashCode and toString read its contents through Arrays.
     */
    public final byte[] previewBytes;
    public final String previewFile;
    public final String transfer;
    public final boolean savingFile;
    public final String savedUri;
    public final String choices;
    public final boolean choicesBusy;
    public final String choicesError;
    /**
     * Values must be Strings, because hasPressing casts each one. The map must be non-null,
     * because hashCode calls cards.hashCode directly.
     */
    public final Map cards;
    public final String newData;
    public final String newNote;
    public final boolean checking;
    public final boolean converting;
    /**
     * Must be non-null, because hashCode calls previewNote.hashCode without a null check.
     */
    public final String previewNote;

    /**
     * Builds a starting state. Mask bit 1 leaves key null, and bit 131072 replaces newData with
     * "{}". Every other field takes a fixed default, such as "{}" for data, saved and choices and
     * "" for result, transfer and previewNote. For example, mask 0 keeps both arguments and mask
     * 131073 ignores both.
     */
    public /* synthetic */ WorkspaceState(ChatKey chatKey, String newData, int mask) {
        this((mask & 1) != 0 ? null : chatKey, false, null, false, null, "{}", "{}", "", null, null, "", false, null, "{}", false, null, d5.x_2.d, (mask & 131072) != 0 ? "{}" : newData, null, false, false, "");
    }

    /**
     * Builds a new state field by field: a set mask bit keeps the field from state, and a clear
     * bit takes the argument. Bits run from 2 for ready up to 2097152 for previewNote in field
     * order. Bit 1 has no effect, because key always comes from state. For example, mask 4194279
     * sets every bit from 1 to 2097152 except 8 and 16, so only busy and error take the passed
     * values.
     */
    public static WorkspaceState copy(WorkspaceState state, boolean ready, String pane, boolean busy, String error, String data, String saved, String result, byte[] previewBytes, String previewFile, String transfer, boolean savingFile, String savedUri, String choices, boolean choicesBusy, String choicesError, Map cards, String newData, String newNote, boolean checking, boolean converting, String previewNote, int mask) {
        ChatKey key = state.key;
        boolean readyValue = (mask & 2) != 0 ? state.ready : ready;
        String paneValue = (mask & 4) != 0 ? state.pane : pane;
        boolean busyValue = (mask & 8) != 0 ? state.busy : busy;
        String errorValue = (mask & 16) != 0 ? state.error : error;
        String dataValue = (mask & 32) != 0 ? state.data : data;
        String savedValue = (mask & 64) != 0 ? state.saved : saved;
        String resultValue = (mask & 128) != 0 ? state.result : result;
        byte[] previewBytesValue = (mask & 256) != 0 ? state.previewBytes : previewBytes;
        String previewFileValue = (mask & 512) != 0 ? state.previewFile : previewFile;
        String transferValue = (mask & 1024) != 0 ? state.transfer : transfer;
        boolean savingFileValue = (mask & 2048) != 0 ? state.savingFile : savingFile;
        String savedUriValue = (mask & 4096) != 0 ? state.savedUri : savedUri;
        String choicesValue = (mask & 8192) != 0 ? state.choices : choices;
        boolean choicesBusyValue = (mask & 16384) != 0 ? state.choicesBusy : choicesBusy;
        String choicesErrorValue = (mask & 32768) != 0 ? state.choicesError : choicesError;
        Map cardsValue = (mask & 65536) != 0 ? state.cards : cards;
        String newDataValue = (mask & 131072) != 0 ? state.newData : newData;
        String newNoteValue = (mask & 262144) != 0 ? state.newNote : newNote;
        boolean checkingValue = (mask & 524288) != 0 ? state.checking : checking;
        boolean convertingValue = (mask & 1048576) != 0 ? state.converting : converting;
        String previewNoteValue = (mask & 2097152) != 0 ? state.previewNote : previewNote;
        state.getClass();
        // r5.k_2.f is applied to the chosen values, not the raw arguments, so a null argument
        // behind a set mask bit never reaches it.
        r5.k_2.f(dataValue, "data");
        r5.k_2.f(savedValue, "saved");
        r5.k_2.f(resultValue, "result");
        r5.k_2.f(transferValue, "transfer");
        r5.k_2.f(choicesValue, "choices");
        r5.k_2.f(cardsValue, "cards");
        r5.k_2.f(newDataValue, "newData");
        r5.k_2.f(previewNoteValue, "previewNote");
        // The new state shares previewBytes and cards with whichever source supplied them; nothing
        // is copied here.
        return new WorkspaceState(key, readyValue, paneValue, busyValue, errorValue, dataValue, savedValue, resultValue, previewBytesValue, previewFileValue, transferValue, savingFileValue, savedUriValue, choicesValue, choicesBusyValue, choicesErrorValue, cardsValue, newDataValue, newNoteValue, checkingValue, convertingValue, previewNoteValue);
    }

    public final String getNewData() {
        return this.newData;
    }

    /**
     * Returns false for an empty map without iterating. Otherwise it checks each value with
     * z5.n_2.m against "pressing:" and stops at the first match. A non-String value throws
     * ClassCastException.
     */
    public final boolean hasPressing() {
        Collection values = this.cards.values();
        if (!(values instanceof Collection) || !values.isEmpty()) {
            Iterator it = values.iterator();
            while (it.hasNext()) {
                if (z5.n_2.m((String) it.next(), "pressing:", false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares fields in declaration order and returns at the first difference; booleans use ==,
     * and every other field goes through r5.k_2.b.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceState)) {
            return false;
        }
        WorkspaceState chatUiState = (WorkspaceState) obj;
        if (!r5.k_2.b(this.key, chatUiState.key)) {
            return false;
        }
        if (this.ready != chatUiState.ready) {
            return false;
        }
        if (!r5.k_2.b(this.pane, chatUiState.pane)) {
            return false;
        }
        if (this.busy != chatUiState.busy) {
            return false;
        }
        if (!r5.k_2.b(this.error, chatUiState.error)) {
            return false;
        }
        if (!r5.k_2.b(this.data, chatUiState.data)) {
            return false;
        }
        if (!r5.k_2.b(this.saved, chatUiState.saved)) {
            return false;
        }
        if (!r5.k_2.b(this.result, chatUiState.result)) {
            return false;
        }
        if (!r5.k_2.b(this.previewBytes, chatUiState.previewBytes)) {
            return false;
        }
        if (!r5.k_2.b(this.previewFile, chatUiState.previewFile)) {
            return false;
        }
        if (!r5.k_2.b(this.transfer, chatUiState.transfer)) {
            return false;
        }
        if (this.savingFile != chatUiState.savingFile) {
            return false;
        }
        if (!r5.k_2.b(this.savedUri, chatUiState.savedUri)) {
            return false;
        }
        if (!r5.k_2.b(this.choices, chatUiState.choices)) {
            return false;
        }
        if (this.choicesBusy != chatUiState.choicesBusy) {
            return false;
        }
        if (!r5.k_2.b(this.choicesError, chatUiState.choicesError)) {
            return false;
        }
        if (!r5.k_2.b(this.cards, chatUiState.cards)) {
            return false;
        }
        if (!r5.k_2.b(this.newData, chatUiState.newData)) {
            return false;
        }
        if (!r5.k_2.b(this.newNote, chatUiState.newNote)) {
            return false;
        }
        if (this.checking != chatUiState.checking) {
            return false;
        }
        if (this.converting != chatUiState.converting) {
            return false;
        }
        if (r5.k_2.b(this.previewNote, chatUiState.previewNote)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, seeded with the hash of key. Each
     * hashBoolean and hashString step receives the running total, 31 and the next field. A null
     * key, pane, error, previewBytes, previewFile, savedUri, choicesError or newNote adds 0.
     * Changing the fields here requires matching changes in equals so that equal states still hash
     * alike.
     */
    public final int hashCode() {
        int zero = 0;
        ChatKey key = this.key;
        int readyHash = CommonUtils.hashBoolean((key == null ? 0 : key.hashCode()) * 31, 31, this.ready);
        String pane = this.pane;
        int busyHash = CommonUtils.hashBoolean((readyHash + (pane == null ? 0 : pane.hashCode())) * 31, 31, this.busy);
        String error = this.error;
        int textHash = CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString((busyHash + (error == null ? 0 : error.hashCode())) * 31, 31, this.data), 31, this.saved), 31, this.result);
        byte[] previewBytes = this.previewBytes;
        // The array's contents, not its identity, decide this term, so two byte arrays with equal
        // contents hash the same.
        int previewBytesHash = (textHash + (previewBytes == null ? 0 : Arrays.hashCode(previewBytes))) * 31;
        String previewFile = this.previewFile;
        int transferHash = CommonUtils.hashBoolean(CommonUtils.hashString((previewBytesHash + (previewFile == null ? 0 : previewFile.hashCode())) * 31, 31, this.transfer), 31, this.savingFile);
        String savedUri = this.savedUri;
        int choicesHash = CommonUtils.hashBoolean(CommonUtils.hashString((transferHash + (savedUri == null ? 0 : savedUri.hashCode())) * 31, 31, this.choices), 31, this.choicesBusy);
        String choicesError = this.choicesError;
        int choicesErrorHash = (choicesHash + (choicesError == null ? 0 : choicesError.hashCode())) * 31;
        int cardsHash = CommonUtils.hashString((this.cards.hashCode() + choicesErrorHash) * 31, 31, this.newData);
        String newNote = this.newNote;
        int checkingHash = CommonUtils.hashBoolean(CommonUtils.hashBoolean((cardsHash + (newNote != null ? newNote.hashCode() : zero)) * 31, 31, this.checking), 31, this.converting);
        // previewNote is the last term and is added without a final multiply.
        return this.previewNote.hashCode() + checkingHash;
    }

    /**
     * The output starts with WorkspaceState rather than the class name and shows previewBytes
     * under the label preview.
     */
    public final String toString() {
        String arrays = Arrays.toString(this.previewBytes);
        StringBuilder builder = new StringBuilder("WorkspaceState(key=");
        builder.append(this.key);
        builder.append(", ready=");
        builder.append(this.ready);
        builder.append(", pane=");
        builder.append(this.pane);
        builder.append(", busy=");
        builder.append(this.busy);
        builder.append(", error=");
        // The arguments to appendFourStrings alternate value and label, continuing the sequence of plain
        // append calls.
        CommonUtils.appendFourStrings(builder, this.error, ", data=", this.data, ", saved=");
        CommonUtils.appendFourStrings(builder, this.saved, ", result=", this.result, ", preview=");
        CommonUtils.appendFourStrings(builder, arrays, ", previewFile=", this.previewFile, ", transfer=");
        builder.append(this.transfer);
        builder.append(", savingFile=");
        builder.append(this.savingFile);
        builder.append(", savedUri=");
        CommonUtils.appendFourStrings(builder, this.savedUri, ", choices=", this.choices, ", choicesBusy=");
        builder.append(this.choicesBusy);
        builder.append(", choicesError=");
        builder.append(this.choicesError);
        builder.append(", cards=");
        builder.append(this.cards);
        builder.append(", newData=");
        builder.append(this.newData);
        builder.append(", newNote=");
        builder.append(this.newNote);
        builder.append(", checking=");
        builder.append(this.checking);
        builder.append(", converting=");
        builder.append(this.converting);
        builder.append(", previewNote=");
        return builder.append(this.previewNote).append(")").toString();
    }

    /**
     * Fields are stored as given, with no copying; of all the arguments, only newData is passed to
     * r5.k_2.f.
     */
    public WorkspaceState(ChatKey chatKey, boolean ready, String pane, boolean busy, String error, String data, String saved, String result, byte[] previewBytes, String previewFile, String transfer, boolean savingFile, String savedUri, String choices, boolean choicesBusy, String choicesError, Map cards, String newData, String newNote, boolean checking, boolean converting, String previewNote) {
        r5.k_2.f(newData, "newData");
        this.key = chatKey;
        this.ready = ready;
        this.pane = pane;
        this.busy = busy;
        this.error = error;
        this.data = data;
        this.saved = saved;
        this.result = result;
        this.previewBytes = previewBytes;
        this.previewFile = previewFile;
        this.transfer = transfer;
        this.savingFile = savingFile;
        this.savedUri = savedUri;
        this.choices = choices;
        this.choicesBusy = choicesBusy;
        this.choicesError = choicesError;
        this.cards = cards;
        this.newData = newData;
        this.newNote = newNote;
        this.checking = checking;
        this.converting = converting;
        this.previewNote = previewNote;
    }
}
