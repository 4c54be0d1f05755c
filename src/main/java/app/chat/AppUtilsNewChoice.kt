/*
 * AppUtils, the new-chat menu's rows (menus opened as menu requests): newChoiceRow lists the
 * apps to compose with and opens the compose pane on the chosen one; newChoiceRowAlt lists the
 * same apps and starts a fresh chat there. Either closes the menu.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The apps to compose with: the ones the device enables, else the catalog's; the current app is checked. */
@Composable
fun newChoiceRow(holder: ConfigHolder, viewModel: ChatViewModel) {
    NewChoices(holder, viewModel, true) { viewModel.openCompose(it, newChat = false) }
}

/** The apps to start a fresh chat with; a choice opens a new, empty chat in that app. */
@Composable
fun newChoiceRowAlt(holder: ConfigHolder, viewModel: ChatViewModel) {
    NewChoices(holder, viewModel, false) { viewModel.openCompose(it, newChat = true) }
}

/**
 * The apps a new chat can be started in (the device's, else the catalog's), the current one
 * checked when checkCurrent; a choice goes to onPick and closes the menu.
 */
@Composable
internal fun NewChoices(holder: ConfigHolder, viewModel: ChatViewModel, checkCurrent: Boolean, onPick: (String) -> Unit) {
    val state by viewModel.state.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val apps = state.enabledApps() ?: (state.catalog.agentIds as List<String>)
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        for (app in apps) {
            actionItem(
                state.catalog.label(app),
                {
                    onPick(app)
                    holder.parent.setCurrent(null)
                },
                null,
                checkCurrent && state.app == app,
            )
        }
    }
}
