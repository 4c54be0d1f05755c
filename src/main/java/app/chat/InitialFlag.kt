/*
 * The initial value of the login screen's pending auto-start flag (AppComposables.LoginScreen):
 * a state holding whether the screen was opened to start signing in at once.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InitialFlag(private val autoStart: Boolean) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(autoStart)
}
