/*
 * The text a failed push step shows (the push switch's message and the push status's reason):
 * for the relay's errors StatusMessages.errorMessage (401: sign in again, 404: no Android push on that
 * service, else the relay's own message), a plain sentence for a network that cannot be reached.
 */
package app.chat

import java.io.IOException
import java.net.UnknownHostException

fun Throwable.statusError(): String = when (this) {
    is ApiException -> StatusMessages.errorMessage(this)
    is UnknownHostException -> "找不到中转地址，请检查网络或服务地址"
    is IOException -> "连不上中转，请检查网络后重试"
    else -> message?.takeIf { it.isNotBlank() } ?: "没能打开通知"
}
