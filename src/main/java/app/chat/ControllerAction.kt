/*
 * A command of AppComposables.MainScreen against the view model: kind 2 is the demo notice's
 * "sign in" label, which leaves demo mode and starts over from the saved session.
 */
package app.chat

class ControllerAction(private val controller: ChatViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        controller.refresh()
    }
}
