/*
 * ResultTexts: the one line a RequestResult is shown as: its status, then its message if it has one.
 */
@file:JvmName("ResultTexts")

package app.chat

fun describe(result: RequestResult): String =
    if (result.message.isBlank()) result.status else "${result.status}：${result.message}"
