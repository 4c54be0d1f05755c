/*
 * The initial value of the login screen's e-mail input (AppComposables.LoginScreen, kind 0): a
 * state holding the login remembered for the current server.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class EmailInit(private val state: ReaderState, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(state.rememberedLogin)
}
