/*
 * Coroutine body run for a PushService, in two forms chosen by the variant field. Both forms first
 * check that the generation captured at creation still equals service.generation, so a callback
 * from an older connection does nothing. Variant 0 clears the connection. Variant 1 resets the
 * retry state, publishes a Receiving status with the queue's pending and total counts, then
 * updates the notifier text from AppState.status. p builds a fresh copy with the same variant,
 * generation and service, and f runs that copy at once with unit.
 */
package app.chat;

import com.prisalin.teleply.PushService;

public final class PushReceiveLambda extends i5.j_2 implements q5.e_2 {
    public final int variant;
    public final int generation;
    public final PushService service;

    public PushReceiveLambda(int generation, PushService service, g5.c_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.generation = generation;
        this.service = service;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        int variant = this.variant;
        b6.w_2 coroutineScope = (b6.w_2) scope;
        g5.c_2 cont = (g5.c_2) continuation;
        switch (variant) {
            case 0: {
                PushReceiveLambda lambda = (PushReceiveLambda) p(cont, coroutineScope);
                c5.o_2 unit = c5.o_2.a;
                lambda.s(unit);
                return unit;
            }
            default: {
                PushReceiveLambda lambda = (PushReceiveLambda) p(cont, coroutineScope);
                c5.o_2 unit = c5.o_2.a;
                lambda.s(unit);
                return unit;
            }
        }
    }

    @Override
    public final g5.c_2 p(g5.c_2 continuation, Object value) {
        switch (this.variant) {
            case 0:
                return new PushReceiveLambda(this.generation, this.service, continuation, 0);
            default:
                return new PushReceiveLambda(this.generation, this.service, continuation, 1);
        }
    }

    @Override
    public final Object s(Object result) {
        int variant = this.variant;
        PushService service = this.service;
        int generation = this.generation;
        c5.o_2 unit = c5.o_2.a;
        switch (variant) {
            case 0:
                t6.d_2.O(result);
                // Clearing only when the generation matches keeps a late event from tearing down a
                // newer connection.
                if (generation == service.generation) {
                    PushService.onConnectionClosed(service, null);
                }
                return unit;
            default:
                t6.d_2.O(result);
                if (generation == service.generation) {
                    // The retry counter is reset to zero and any pending retry is cancelled before
                    // the new status is published.
                    service.retryCount = 0;
                    service.cancelRetry();
                    kotlinx.coroutines.flow.StateFlow statusFlow = StatusBus.state;
                    int pending = service.state.onlineComputerCount();
                    int total = service.state.getComputers().size();
                    DownloadState receiving = DownloadState.Receiving;
                    StatusBus.setState(new PushStatus(true, receiving, pending, total, null, 16));
                    PushNotifier notifier = service.notifier;
                    // notifier must be set before this branch runs; a null value ends the call
                    // with an exception.
                    if (notifier == null) {
                        r5.k_2.k("notifier");
                        throw null;
                    }
                    notifier.postStatus(StatusMessages.statusText((PushStatus) StatusBus.state.getValue()));
                }
                return unit;
        }
    }
}
