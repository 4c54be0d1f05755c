/*
 * The relay account as GET /account/state answers it: the user's computers (id, label,
 * connectable) and the account's email, blank when none is linked.
 */
package app.chat

data class AccountState(
    @JvmField val devices: List<Computer>,
    @JvmField val email: String
)
