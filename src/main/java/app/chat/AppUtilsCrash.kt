/*
 * AppUtils, the native crash part: reads an Android tombstone (the protobuf record of a native
 * crash that the exit record carries) into the report text ExitReportLoader shows.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import kotlin.jvm.internal.Ref

/**
 * The crashed thread's id, the first command line, the signal with its fault address, the abort
 * message and the causes come first (ActionHandler kind 5), then that thread's name and up to 40
 * backtrace frames (ComposeSlotLambda kind 12). truncated says the record was cut at the read
 * limit: the field loops then stop quietly at the cut instead of failing.
 */
fun readStream(reader: ProtoReader, truncated: Boolean): String {
    val report = StringBuilder()
    val crashedThread = Ref.ObjectRef<Any?>()
    val firstCommand = Ref.BooleanRef().apply { element = true }
    reader.forEachField(truncated, ActionHandler(crashedThread, firstCommand, report, 5))
    reader.forEachField(truncated, ComposeSlotLambda(12, crashedThread, report))
    return report.toString()
}
