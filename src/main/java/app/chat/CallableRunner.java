/*
 * Runs a Function0 as a Runnable and discards whatever call returns. Kind 0 catches any Throwable
 * from call and hands it to ResultUtils.u instead of letting it escape run. Every other kind calls
 * directly, so its exceptions propagate to whatever thread or executor ran it.
 */
package app.chat;

import q5.Function0;
import t6.ResultUtils;

public final class CallableRunner implements Runnable {
    public final int kind;

    public final Function0 task;

    public CallableRunner(int kind, Function0 function0) {
        this.kind = kind;
        this.task = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Function0 function0 = this.task;
        switch (kind) {
            case 0:
                try {
                    function0.call();
                    return;
                } catch (Throwable error) {
                    ResultUtils.u(error);
                    return;
                }
            case 1:
                function0.call();
                return;
            case 2:
                function0.call();
                return;
            case 3:
                function0.call();
                return;
            case 4:
                function0.call();
                return;
            case 5:
                function0.call();
                return;
            default:
                function0.call();
                return;
        }
    }
}
