/*
 * A value read when it is needed (PinchZoomSuspendLambda reads the picture's scale and offset as
 * its gesture starts).
 */
package app.chat

fun interface ValueSource<T> {
    fun value(): T
}
