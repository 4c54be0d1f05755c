/*
 * The outcome of a settings request shown under its card (SectionLambda2): its status ("成功",
 * "请求完成" count as success) and the server's message.
 */
package app.chat

data class RequestResult(@JvmField val status: String, @JvmField val message: String)
