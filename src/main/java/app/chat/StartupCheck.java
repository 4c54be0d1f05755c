/*
 * Runs one of four behaviors chosen by mode, each on a single subject value, and returns the
 * result from s. f builds a fresh instance through p, which copies mode and stores the subject,
 * then runs s on it with c5.o_2.a, so the instance f is called on is never changed itself. Modes 1
 * to 3 return a boolean test of the subject, and mode 0 loads a report on a shared executor.
 */
package app.chat;

public final class StartupCheck extends i5.j_2 implements q5.e_2 {
    public final int mode;
    /**
     * Set only by p on the new instance, just before s reads it.
     */
    public Object subject;

    public StartupCheck(int arity, g5.c_2 completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                b6.w_2 scope = (b6.w_2) obj;
                return ((StartupCheck) p((g5.c_2) obj2, scope)).s(c5.o_2.a);
            }
            case 1: {
                e6.i0_2 command = (e6.i0_2) obj;
                return ((StartupCheck) p((g5.c_2) obj2, command)).s(c5.o_2.a);
            }
            case 2: {
                t0.p1_2 state = (t0.p1_2) obj;
                return ((StartupCheck) p((g5.c_2) obj2, state)).s(c5.o_2.a);
            }
            default: {
                w3.n0_2 loadState = (w3.n0_2) obj;
                return ((StartupCheck) p((g5.c_2) obj2, loadState)).s(c5.o_2.a);
            }
        }
    }

    @Override
    public final g5.c_2 p(g5.c_2 completion, Object value) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                StartupCheck connector = new StartupCheck(2, completion, 0);
                connector.subject = value;
                return connector;
            }
            case 1: {
                StartupCheck context = new StartupCheck(2, completion, 1);
                context.subject = value;
                return context;
            }
            case 2: {
                StartupCheck context = new StartupCheck(2, completion, 2);
                context.subject = value;
                return context;
            }
            default: {
                StartupCheck context = new StartupCheck(2, completion, 3);
                context.subject = value;
                return context;
            }
        }
    }

    @Override
    public final Object s(Object obj) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                b6.w_2 scope = (b6.w_2) this.subject;
                t6.d_2.O(obj);
                Object result;
                try {
                    // Blocks the calling thread until ExitReportLoader finishes on
                    // CrashReporter2.writerExecutor; any throwable, including an interrupt or an
                    // execution failure, is replaced by t6.d_2.u(th) instead of propagating.
                    result = (SeenRecord) CrashReporter2.writerExecutor.submit(new ExitReportLoader()).get();
                } catch (Throwable th) {
                    result = t6.d_2.u(th);
                }
                // A c5.i_2 result makes s return null, so callers see the same null whether the
                // load failed or gave no report.
                return result instanceof c5.i_2 ? null : result;
            }
            case 1: {
                t6.d_2.O(obj);
                // True for every state other than e6.i0_2.START.
                boolean startupPermissionsMissing = (e6.i0_2) this.subject != e6.i0_2.START;
                return startupPermissionsMissing;
            }
            case 2: {
                t6.d_2.O(obj);
                // True only for t0.p1_2.ShutDown.
                boolean startupPermissionsMissing2 = (t0.p1_2) this.subject == t0.p1_2.ShutDown;
                return startupPermissionsMissing2;
            }
            default: {
                t6.d_2.O(obj);
                // True whenever the subject is not a w3.g0_2, including when it is null.
                boolean startupPermissionsMissing3 = !((w3.n0_2) this.subject instanceof w3.g0_2);
                return startupPermissionsMissing3;
            }
        }
    }
}
