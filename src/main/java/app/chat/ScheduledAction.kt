/*
 * The voice term sheet's 保存 (SheetContent hands it to AppUtils.VoiceTermSheetBody): the term as the
 * form holds it is checked against the dictionary (VoiceTerm.validate: the word it had may stay), a
 * failed rule shows in the form; a valid term is posted by TermEntryLoader (voice/terms/entry with
 * old, the word it had or "" for a new one) through AppUtils.launchAction, so the dictionary shown
 * becomes the answer and the sheet closes.
 */
package app.chat

import androidx.compose.runtime.MutableState
import org.json.JSONObject

class ScheduledAction(
    private val api: Any?,
    private val oldWord: MutableState<Any?>,
    private val dictionary: MutableState<Any?>,
    private val editing: MutableState<Any?>,
    private val formError: MutableState<Any?>,
    private val status: MutableState<Any?>,
    private val enabled: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val error: MutableState<Any?>,
    private val busy: MutableState<Any?>,
) : (VoiceTerm) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(term: VoiceTerm) {
        val shown = dictionary.value as VoiceDictionary? ?: VoiceDictionary.EMPTY
        val problem = term.validate(shown.entries, (oldWord.value as String?).orEmpty(), shown.categories as List<*>)
        if (problem != null) {
            formError.value = problem
            return
        }
        val post = api as suspend (String, JSONObject) -> JSONObject
        launchAction(enabled, scope, busy as MutableState<Boolean>, status as MutableState<String?>, error as MutableState<String?>) {
            TermEntryLoader(dictionary, post, term, oldWord as MutableState<String?>, editing as MutableState<String?>, formError as MutableState<String?>, status as MutableState<String?>).load()
        }
    }
}
