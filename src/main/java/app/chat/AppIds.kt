/*
 * The rule for an app (source) id, the same one AgentJson applies to agent keys: a lowercase
 * letter, then up to 31 lowercase letters, digits, '_' or '-'.
 */
package app.chat

object AppIds {
    private val pattern = Regex("^[a-z][a-z0-9_-]{0,31}$")

    @JvmStatic
    fun isValid(app: String): Boolean = pattern.matches(app)
}
