/*
 * Returns the list size for kind 0, otherwise its third element cast to Int.
 */
package app.chat

class ListValueSupplier(
    val kind: Int,
    val items: List<*>,
) : () -> Any {
    override fun invoke(): Any {
        if (kind == 0) return items.size
        return items[2] as Int
    }
}
