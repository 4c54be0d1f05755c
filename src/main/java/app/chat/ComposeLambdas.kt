/*
 * Content of a floating menu panel (a ConfigHolder scope) by kind. Kind 3 is the send button's
 * "send mode" menu over the chat's ChatSendController: send the draft now, or queue it behind
 * the running turn.
 */
package app.chat

import androidx.compose.runtime.Composer

class ComposeLambdas(private val kind: Int, private val target: Any) : (ConfigHolder, Composer, Int) -> Unit {

    override fun invoke(scope: ConfigHolder, composer: Composer, changed: Int) {
        if (kind == 3) {
            val controller = target as ChatSendController
            val hasDraft = controller.stateView.value.draft.isNotBlank()
            UiComponentsKt.MenuItem(scope, "立即发送", { ChatSendController.enqueueSend(controller, "send", false, null, null, 0) },
                null, null, null, 0, false, hasDraft, true, composer, 0, 0x13C)
            UiComponentsKt.MenuItem(scope, "排队发送", { ChatSendController.enqueueSend(controller, "send", true, null, null, 0) },
                null, null, null, 0, false, hasDraft, true, composer, 0, 0x13C)
        }
    }
}
