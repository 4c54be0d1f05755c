/*
 * Coroutine body PushService runs on its own scope, chosen by kind. Kind 5 comes from
 * PushNetworkCallback when the default network is back: unless the service is stopping or a
 * connection is already live, it drops a pending backoff retry, restarts the retry count and
 * connects at once. p builds a fresh copy with the same kind and service, and f runs that copy at
 * once with unit.
 */
package app.chat;

import com.prisalin.teleply.PushService;

public final class PushServiceTask extends i5.j_2 implements q5.e_2 {
    public final PushService service;
    public final int kind;

    public PushServiceTask(PushService service, g5.c_2 continuation, int kind) {
        super(2, continuation);
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        PushServiceTask task = (PushServiceTask) p((g5.c_2) continuation, scope);
        c5.o_2 unit = c5.o_2.a;
        task.s(unit);
        return unit;
    }

    @Override
    public final g5.c_2 p(g5.c_2 continuation, Object value) {
        return new PushServiceTask(this.service, continuation, this.kind);
    }

    @Override
    public final Object s(Object result) {
        t6.d_2.O(result);
        PushService service = this.service;
        switch (this.kind) {
            case 5:
                if (!service.getDestroyed() && service.getConnectJob() == null) {
                    service.cancelRetry();
                    service.setRetryCount(0);
                    service.connect();
                }
                return c5.o_2.a;
            default:
                throw new IllegalStateException("unknown push service task " + this.kind);
        }
    }
}
