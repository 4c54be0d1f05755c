/*
 * The icon suppliers ServiceRegistry wraps in its lazy providers, by number: 0 the composer's
 * arrow button (getSecondaryService), 1 the list view rows (provider27), 3 save (provider29), 4 open
 * in another app (getFallbackService), 16 the chat toolbar's menu (getCacheService), 18 back to the
 * newest message (provider07), 19 accounts and computers (provider12), 21 a computer (provider09),
 * 23 add (provider13). The other numbers are providers no screen reads; they give the row chevron.
 */
package app.chat

class ValueFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> KitIcons.arrowUp()
        1 -> KitIcons.listView()
        3 -> KitIcons.save()
        4 -> KitIcons.openElsewhere()
        16 -> KitIcons.menu()
        18 -> KitIcons.toBottom()
        19 -> KitIcons.account()
        21 -> KitIcons.computer()
        23 -> KitIcons.add()
        else -> KitIcons.chevron()
    }
}
