/*
 * AppUtils, the model pickers' neighbours: newChoiceContent (the new-chat choice rows that hand
 * the picked app back to the caller), launchUpdate (the usage sheet's reload) and
 * VoiceTermSheetBody (the voice dictionary's term sheet: the term's text with its play button,
 * over the sheet's own content).
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The apps a new chat can be started in (the device's, else the catalog's), the current one
 * checked; a choice goes to onResult and closes the menu.
 */
@Composable
fun newChoiceContent(holder: ConfigHolder, viewModel: ChatViewModel, onResult: (Any?) -> Unit) {
    NewChoices(holder, viewModel, true, onResult)
}

/**
 * Reloads the agents' usage (the device's `usage` route) into report: loading is on meanwhile and
 * the old error is cleared (blank: the sheet reads its text as non-null); a failure keeps the report held and shows its message.
 */
fun launchUpdate(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    report: MutableState<UsageReport?>,
    error: MutableState<String?>,
    viewModel: ChatViewModel,
) {
    loading.value = true
    error.value = ""
    scope.launch {
        try {
            report.value = UsageKt.parseUsageState(viewModel.fetchJson("usage"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e.message ?: "用量没读到"
        } finally {
            loading.value = false
        }
    }
}

/**
 * The term sheet of the voice dictionary: the term's word, the text field onTextChange edits with
 * a play button for the text (onPlay starts or stops it; a blank text has nothing to play), a note
 * when another term of the dictionary already has that word, then the sheet's content.
 */
@Composable
fun VoiceTermSheetBody(
    term: VoiceTerm,
    text: String,
    dictionary: VoiceDictionary,
    enabled: Boolean,
    content: @Composable () -> Unit,
    onTextChange: (String) -> Unit,
    onPlay: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (term.word.isNotBlank()) {
            Text(term.word, style = MaterialTheme.typography.titleMedium)
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier.weight(1f),
                enabled = enabled,
                singleLine = true,
            )
            TextButton(onClick = onPlay, enabled = text.isNotBlank()) { Text("试听") }
        }
        // Another term of the dictionary with this word is a duplicate (the term itself is not).
        val word = text.trim()
        if (word != term.word && dictionary.entries.any { (it as? VoiceTerm)?.word == word }) {
            Text("这个词已经在词典里了", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        content()
    }
}
