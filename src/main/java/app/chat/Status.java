/*
 * The token of one traced network request (RequestTrace.startTrace): the trace generation and
 * epoch current when it started, its start time in System.nanoTime units and the label of the
 * request. RequestTrace.recordEntry drops it when the generation changed and flags its record
 * when only the epoch changed.
 */
package app.chat;

public final class Status {
    /** RequestTrace.generation when the request started. */
    public final int offset;
    /** RequestTrace.epoch when the request started. */
    public final int tolerance;
    /** System.nanoTime() at the start. */
    public final long timeUs;
    /** The request's label (an upload or send endpoint's name). */
    public final Object url;

    public Status(int generation, int epoch, long startNanos, String url) {
        this.offset = generation;
        this.tolerance = epoch;
        this.timeUs = startNanos;
        this.url = url;
    }
}
