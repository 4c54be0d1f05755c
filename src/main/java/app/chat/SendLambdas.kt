/*
 * The chat composer's send (kind 6, run by the send button and by Enter): when sending is allowed
 * it sends the draft through the sender, queued behind the running reply when the button's mode
 * is Queue, else as a plain send (which steers a running reply).
 */
package app.chat

class SendLambdas(
    private val kind: Int,
    private val sender: ChatSendController,
    private val spec: SendButtonSpec,
    private val canSubmit: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (!canSubmit) return
        sender.enqueueSend("send", spec.mode == SendMode.Queue, null, null)
    }
}
