/*
 * The draft of the chat shown as the composer's send menu acts on it (ComposeLambda2 mode 3, the
 * "排队到这一轮结束后再发" item): queueAfterTurn sends the draft queued behind the running turn.
 */
package app.chat

class MessageDraft(@JvmField val controller: ChatSendController) {
    fun queueAfterTurn() {
        controller.enqueueSend("send", true, null, null)
    }
}
