/*
 * Holds one dictionary term: a word, an optional category, a note, a list of common wrong writings
 * and a reading of letters only. validate returns the message of the first rule that fails, or
 * null when all pass, so callers check a term with it before toJson writes it out. copy and the
 * mask constructor build variants, and equals, hashCode and toString cover all five fields.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.CommonUtils;

public final class VoiceTerm {
    public final String word;
    public final String category;
    public final String note;
    public final List wrong;
    public final String reading;


    /**
     * Sets word to an empty string when mask bit 1 is set, otherwise to word; the other fields are
     * empty, with wrong set to d5.w_2.d.
     */
    public VoiceTerm(String word, int mask) {
        this((mask & 1) != 0 ? "" : word, "", "", d5.w_2.d, "");
    }

    /**
     * Each set mask bit keeps the old field: 1 word, 2 category, 4 note, 8 wrong, 16 reading.
     * Example: mask 30 replaces only the word, while mask 31 returns an equal copy.
     */
    public static VoiceTerm copy(VoiceTerm voiceTerm, String newWord, String newCategory, String newNote, ArrayList newWrong, String newReading, int mask) {
        if ((mask & 1) != 0) {
            newWord = voiceTerm.word;
        }
        String category = (mask & 2) != 0 ? voiceTerm.category : newCategory;
        String note = (mask & 4) != 0 ? voiceTerm.note : newNote;
        List wrong = (mask & 8) != 0 ? voiceTerm.wrong : newWrong;
        String reading = (mask & 16) != 0 ? voiceTerm.reading : newReading;
        voiceTerm.getClass();
        r5.k_2.f(newWord, "word");
        r5.k_2.f(category, "category");
        r5.k_2.f(note, "note");
        r5.k_2.f(wrong, "wrong");
        r5.k_2.f(reading, "reading");
        return new VoiceTerm(newWord, category, note, wrong, reading);
    }

    public final String validate(List existing, String originalWord, List categories) {
        r5.k_2.f(categories, "categories");
        String word = this.word;
        if (z5.g_2.A(word)) {
            return "请填写正确写法";
        }
        // Scans the raw word, not the z5.g_2.U form that the length and duplicate checks use.
        for (int i = 0; i < word.length(); i++) {
            if (z5.g_2.q("=#@\r\n", word.charAt(i))) {
                return "写法不能含有 =、#、@ 或换行";
            }
        }
        if (EntityJson.codePointLength(z5.g_2.U(word).toString()) > 60) {
            return "写法最多 60 个字";
        }
        // A term in existing with the same U form blocks the save unless its word equals
        // originalWord, so a term being edited can keep its own word. existing must not be null,
        // since isEmpty is called on it.
        if (!existing.isEmpty()) {
            for (VoiceTerm voiceTerm : (List<VoiceTerm>) existing) {
                if (r5.k_2.b(voiceTerm.word, z5.g_2.U(word).toString()) && !r5.k_2.b(voiceTerm.word, originalWord)) {
                    return "这个词已经在词典里了";
                }
            }
        }
        String category = this.category;
        // An empty category is accepted; otherwise categories must contain it exactly.
        if (category.length() > 0 && !categories.contains(category)) {
            return "请选择列表中的类别";
        }
        if (EntityJson.codePointLength(this.note) > 40) {
            return "补充说明最多 40 个字";
        }
        List wrong = this.wrong;
        // At most 10 entries; each must pass the z5.g_2.A check and count at most 30 by
        // EntityJson.codePointLength.
        if (wrong.size() > 10) {
            return "常错写法最多 10 个";
        }
        if (!wrong.isEmpty()) {
            for (String entry : (List<String>) wrong) {
                if (z5.g_2.A(entry) || EntityJson.codePointLength(entry) > 30) {
                    return "每个常错写法需填 1 至 30 个字";
                }
            }
        }
        String reading = this.reading;
        // The reading is limited by length() rather than codePointLength and allows only ASCII
        // a–z, A–Z and space, since '{' and '[' follow 'z' and 'Z'. Example: "ni hao" passes, a
        // digit or an accented letter fails, and an empty reading passes.
        if (reading.length() > 60) {
            return "读音只能填字母和空格，最多 60 字";
        }
        for (int i = 0; i < reading.length(); i++) {
            char ch = reading.charAt(i);
            if (('a' > ch || ch >= '{') && ('A' > ch || ch >= '[') && ch != ' ') {
                return "读音只能填字母和空格，最多 60 字";
            }
        }
        return null;
    }

    /**
     * word, note and reading are written in their z5.g_2.U form, while category is written as
     * stored; wrong becomes a JSONArray of its entries.
     */
    public final JSONObject toJson() throws JSONException {
        return new JSONObject().put("word", z5.g_2.U(this.word).toString()).put("category", this.category).put("note", z5.g_2.U(this.note).toString()).put("wrong", new JSONArray(this.wrong)).put("reading", z5.g_2.U(this.reading).toString());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceTerm)) {
            return false;
        }
        VoiceTerm voiceTerm = (VoiceTerm) obj;
        if (!r5.k_2.b(this.word, voiceTerm.word) || !r5.k_2.b(this.category, voiceTerm.category) || !r5.k_2.b(this.note, voiceTerm.note) || !r5.k_2.b(this.wrong, voiceTerm.wrong) || !r5.k_2.b(this.reading, voiceTerm.reading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the five fields with multiplier 31 in the same order equals compares them, so
        // equal terms hash equally.
        return this.reading.hashCode() + r5.i_2.a(this.wrong, CommonUtils.hashString(CommonUtils.hashString(this.word.hashCode() * 31, 31, this.category), 31, this.note), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbBuilderOf = CommonUtils.builderOf("VoiceTerm(word=", this.word, ", category=", this.category, ", note=");
        sbBuilderOf.append(this.note);
        sbBuilderOf.append(", wrong=");
        sbBuilderOf.append(this.wrong);
        sbBuilderOf.append(", reading=");
        return CommonUtils.appendTwo(sbBuilderOf, this.reading, ")");
    }

    /**
     * Every construction path ends here, and the five values are stored as given.
     */
    public VoiceTerm(String word, String category, String note, List wrong, String reading) {
        r5.k_2.f(word, "word");
        r5.k_2.f(note, "note");
        r5.k_2.f(reading, "reading");
        this.word = word;
        this.category = category;
        this.note = note;
        this.wrong = wrong;
        this.reading = reading;
    }
}
