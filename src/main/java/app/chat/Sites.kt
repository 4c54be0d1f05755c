/*
 * The account service sites as the sign-in screens show them (AppComposables): which site a
 * server address belongs to, the host shown for a custom address, and the account footer under
 * the computer list, with the signed-in e-mail and the password and account actions.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Sites {
    /** The site whose address has origin's host, or null for a custom server address. */
    @JvmStatic
    fun siteForOrigin(origin: String): Site? {
        val host = hostOf(origin)
        return Site.values().firstOrNull { hostOf(it.url).equals(host, ignoreCase = true) }
    }

    /** The host of a server address, as shown for a custom address. */
    @JvmStatic
    fun hostOf(origin: String): String = app.chat.hostOf(origin)

    /**
     * The footer under the computer list: the signed-in e-mail, then the "change password" and
     * "delete account" labels, each opening its dialog. Demo mode, with no account, shows nothing.
     * compact drops the space above the footer.
     */
    @JvmStatic
    @Composable
    fun AccountFooter(state: ReaderState, controller: ChatViewModel, compact: Boolean = false) {
        val email = state.account?.email
        if (state.fixture || email.isNullOrBlank()) return
        val palette = AppComposables.currentColors(currentComposer)
        var dialog by remember { mutableStateOf<String?>(null) }
        Column(
            Modifier.fillMaxWidth().padding(top = if (compact) 8.dp else 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "已登录：$email",
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp),
                color = Color(palette.muted.toULong()),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                AppComposables.ClickableLabel(CHANGE_PASSWORD, { dialog = CHANGE_PASSWORD }, currentComposer, 6)
                AppComposables.ClickableLabel("删除账号", { dialog = DELETE_ACCOUNT }, currentComposer, 6)
            }
        }
        when (dialog) {
            CHANGE_PASSWORD -> AppComposables.PasswordChangeDialog(
                CHANGE_PASSWORD, state, controller, { dialog = null }, { dialog = null }, currentComposer, 6,
            )
            DELETE_ACCOUNT -> AppComposables.DeleteAccountDialog(state, controller, { dialog = null }, currentComposer, 0)
        }
    }

    private const val CHANGE_PASSWORD = "修改密码"
    private const val DELETE_ACCOUNT = "删除账号"
}
