/*
 * The text a failed push step shows (the push switch's message and the push status's reason):
 * the relay's own message for its errors, a plain sentence for a network that cannot be reached.
 */
package app.chat

import java.io.IOException
import java.net.UnknownHostException

fun Throwable.statusError(): String = when (this) {
    is ApiException -> if (statusCode == 401) "登录已失效，请重新登录后再打开通知" else message ?: "中转没有接受这次请求"
    is UnknownHostException -> "找不到中转地址，请检查网络或服务地址"
    is IOException -> "连不上中转，请检查网络后重试"
    else -> message?.takeIf { it.isNotBlank() } ?: "没能打开通知"
}
