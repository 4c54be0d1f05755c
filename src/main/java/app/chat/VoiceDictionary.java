/*
 * Value holding a voice dictionary: a text, a structured flag, categories, and three lists named
 * entries, learned and suggest. equals compares the six fields in declaration order and stops at
 * the first difference. hashCode folds the same fields with a multiply-by-31 chain, so equals and
 * hashCode stay consistent.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public final class VoiceDictionary {
    public static final VoiceDictionary EMPTY = new VoiceDictionary("", false, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
    public final String text;
    public final boolean structured;
    /**
     * Declared as Object even though the constructor only accepts a List, so equality follows
     * List.equals: the same elements in the same order.
     */
    public final Object categories;
    /**
     * The three lists are stored by reference exactly as passed in, so changing them later changes
     * equals and hashCode. An instance used as a map key or set element must not have its lists
     * altered.
     */
    public final ArrayList entries;
    public final ArrayList learned;
    public final ArrayList suggest;

    public VoiceDictionary(String text, boolean structured, List categories, ArrayList entries, ArrayList learned, ArrayList suggest) {
        this.text = text;
        this.structured = structured;
        this.categories = categories;
        this.entries = entries;
        this.learned = learned;
        this.suggest = suggest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceDictionary)) {
            return false;
        }
        VoiceDictionary other = (VoiceDictionary) obj;
        if (!this.text.equals(other.text)) {
            return false;
        }
        if (this.structured != other.structured) {
            return false;
        }
        if (!this.categories.equals(other.categories)) {
            return false;
        }
        if (!this.entries.equals(other.entries)) {
            return false;
        }
        if (!this.learned.equals(other.learned)) {
            return false;
        }
        if (!this.suggest.equals(other.suggest)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.suggest.hashCode() + ((this.learned.hashCode() + ((this.entries.hashCode() + ((this.categories.hashCode() + CommonUtils.hashBoolean(this.text.hashCode() * 31, 31, this.structured)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VoiceDictionary(text=" + this.text + ", structured=" + this.structured + ", categories=" + this.categories + ", entries=" + this.entries + ", learned=" + this.learned + ", suggest=" + this.suggest + ")";
    }
}
