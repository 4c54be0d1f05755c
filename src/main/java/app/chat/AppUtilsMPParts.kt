/*
 * AppUtils, the model pickers' neighbours: newChoiceContent (the new-chat choice rows that hand
 * the picked app back to the caller), launchUpdate (the usage sheet's reload) and
 * VoiceTermSheetBody (the voice dictionary's term sheet: the form of one term, over the sheet's
 * own content).
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
 * The term sheet of the voice dictionary (SheetContent): the form of one term (正确写法, 类别 from
 * the dictionary's categories, 补充说明, 常错写法 added one by one and removed by their chips, 读音),
 * the sheet's content (its messages), 保存 handing the term as the form holds it to onSave, and, for
 * a term already in the dictionary (oldWord, the word it had), 删除 (onRemove asks first).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VoiceTermSheetBody(
    term: VoiceTerm,
    oldWord: String?,
    dictionary: VoiceDictionary,
    enabled: Boolean,
    content: @Composable () -> Unit,
    onSave: (VoiceTerm) -> Unit,
    onRemove: () -> Unit,
) {
    val draft = remember(term) { mutableStateOf<Any?>(term) }
    val wrongInput = remember(term) { mutableStateOf<Any?>("") }
    val categoriesOpen = remember { mutableStateOf<Any?>(false) }
    val form = draft.value as VoiceTerm
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(if (oldWord.isNullOrBlank()) "添加词" else "编辑词", style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(form.word, { draft.value = VoiceTerm.copy(form, it, null, null, null, null, 30) }, Modifier.fillMaxWidth(),
            enabled = enabled, singleLine = true, label = { Text("正确写法") })
        if ((dictionary.categories as List<*>).isNotEmpty()) {
            formPart(SectionLambda(enabled, categoriesOpen, draft))
            // The choices (the menu's body) open under the row: the sheet is itself a dialog's window.
            if (categoriesOpen.value == true) formPart(ContentLambda4(draft, categoriesOpen, dictionary, 11))
        }
        OutlinedTextField(form.note, { draft.value = VoiceTerm.copy(form, null, null, it, null, null, 27) }, Modifier.fillMaxWidth(),
            enabled = enabled, singleLine = true, label = { Text("补充说明") })
        val wrong = (wrongInput.value as String).trim()
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(wrongInput.value as String, { wrongInput.value = it }, Modifier.weight(1f),
                enabled = enabled, singleLine = true, label = { Text("常错写法") })
            TextButton(
                onClick = AddWrongAction(VoiceTerm.copy(form, null, null, null, ArrayList(form.wrong + wrong), null, 23), wrong, draft, wrongInput)::invoke,
                enabled = enabled && wrong.isNotEmpty() && wrong !in form.wrong,
            ) { Text("加上") }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            @Suppress("UNCHECKED_CAST")
            (DictionaryChipsRow(draft, enabled) as Function3<FlowRowScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }
        OutlinedTextField(form.reading, { draft.value = VoiceTerm.copy(form, null, null, null, null, it, 15) }, Modifier.fillMaxWidth(),
            enabled = enabled, singleLine = true, label = { Text("读音（字母）") })
        content()
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onSave(draft.value as VoiceTerm) }, enabled = enabled) { Text("保存") }
            if (!oldWord.isNullOrBlank()) TextButton(onClick = onRemove, enabled = enabled) { Text("删除") }
        }
    }
}

/** Runs a form part written against the column scope (a CardSection or DropdownMenu body). */
@Composable
private fun ColumnScope.formPart(body: Any) {
    @Suppress("UNCHECKED_CAST")
    (body as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
}
