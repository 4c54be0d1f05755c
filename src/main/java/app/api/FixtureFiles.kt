/*
 * Reads the voice routes' JSON answers. parse turns a dictionary answer (voice/terms and its
 * entry/remove/learn routes: text, structured, categories, entries, learned, suggest) into a
 * VoiceDictionary; a transcription answer (voice, voice/stream/end) reads the same way, with its
 * recognised text in text. parseTerms reads the dictionary an entry or removal answers (the
 * dictionary the sheet shows, as parse).
 */
package app.api

import app.chat.LearnedTerm
import app.chat.SuggestedTerm
import app.chat.VoiceDictionary
import app.chat.VoiceTerm
import org.json.JSONArray
import org.json.JSONObject

object FixtureFiles {

    @JvmStatic
    fun parse(json: JSONObject): VoiceDictionary {
        val entries = ArrayList<Any?>()
        json.optJSONArray("entries").objects { item ->
            val word = item.text("word")
            if (word.isNotEmpty()) {
                entries.add(VoiceTerm(word, item.text("category"), item.text("note"), item.optJSONArray("wrong").strings(), item.text("reading")))
            }
        }
        val learned = ArrayList<Any?>()
        json.optJSONArray("learned").objects { item ->
            val word = item.text("word").ifEmpty { item.text("typed") }
            if (word.isNotEmpty()) learned.add(LearnedTerm(word, item.text("heard"), item.optLong("updated_at")))
        }
        val suggest = ArrayList<Any?>()
        json.optJSONArray("suggest").objects { item ->
            val word = item.text("word")
            if (word.isNotEmpty()) suggest.add(SuggestedTerm(word, item.optInt("count")))
        }
        return VoiceDictionary(
            json.text("text"),
            json.optBoolean("structured"),
            json.optJSONArray("categories").strings(),
            entries,
            learned,
            suggest
        )
    }

    @JvmStatic
    fun parseTerms(json: JSONObject): VoiceDictionary = parse(json)

    private fun JSONObject.text(key: String): String = if (isNull(key)) "" else optString(key).trim()

    private inline fun JSONArray?.objects(action: (JSONObject) -> Unit) {
        if (this == null) return
        for (index in 0 until length()) optJSONObject(index)?.let(action)
    }

    /** The non-blank strings of an array (absent gives an empty list). */
    private fun JSONArray?.strings(): List<String> {
        if (this == null) return emptyList()
        return (0 until length()).mapNotNull { index -> optString(index).trim().takeIf { it.isNotEmpty() && !isNull(index) } }
    }
}
