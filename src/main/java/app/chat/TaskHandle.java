/*
 * A running task that wants to hear when the coroutine it waits on is cancelled (ComposeLambda2
 * mode 4 is such a cancellation hook): onCancellation gets the cause, null for a plain cancel.
 */
package app.chat;

public interface TaskHandle {
    void onCancellation(Throwable cause);
}
