/*
 * The default value of a slot that has none yet, chosen by kind: kind 4 is the sheet stack
 * SheetComponents.glassStateLocal gives outside a glassSheetHost (none), kind 9 is CodexErrorCodes'
 * callback (a new usage/codex-reset request id), and any other kind is a callback that does nothing.
 */
package app.chat

class Clock(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> null
        9 -> java.util.UUID.randomUUID().toString()
        else -> Unit
    }
}
