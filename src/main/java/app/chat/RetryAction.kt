/*
 * A step that can be tried again: SyncTask3.retryAction runs it with the attempt number and the
 * number of attempts allowed, and takes a failure as no result.
 */
package app.chat

interface RetryAction {
    suspend fun execute(attempt: Int, limit: Int): Any?
}
