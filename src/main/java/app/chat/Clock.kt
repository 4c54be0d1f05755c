/*
 * The default value of a slot that has none yet, chosen by kind: kind 4 is the sheet stack
 * SheetComponents.glassStateLocal gives outside a glassSheetHost (none), and any other kind, such
 * as CodexErrorCodes' callback before one is set, is a callback that does nothing.
 */
package app.chat

class Clock(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> null
        else -> Unit
    }
}
