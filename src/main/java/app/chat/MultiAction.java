/*
 * Performs one of five actions picked by kind against the captured value, with flag steering each
 * one; the second constructor always builds kind 3.
 */
package app.chat;

import android.app.Activity;
import android.database.SQLException;
import android.os.Build;
import android.view.Window;

import com.prisalin.teleply.MainActivity;

/**
 * Ações que capturam um valor e um sinalizador booleano.
 */
public final class MultiAction implements q5.a_2 {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public MultiAction(final int kind, final Object value, final boolean flag) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        c5.o_2 unit = c5.o_2.a;
        boolean flag = this.flag;
        Object value = this.value;
        switch (kind) {
            case 0: {
                Activity activity = (MainActivity) value;
                int stable = MainActivity.$stable;
                Window window = activity.getWindow();
                activity.getWindow().getDecorView();
                // WindowInsetsControllerCompat picks its wrapper around the window by SDK level:
                // 35 and up, 30 to 34, or below 30.
                androidx.core.view.WindowInsetsControllerCompat insetsController = new androidx.core.view.WindowInsetsControllerCompat(window, window.getDecorView());
                // Status and navigation bars both receive the inverse of flag (dark), so flag true
                // passes false to each.
                boolean lightBars = !flag;
                insetsController.setAppearanceLightStatusBars(lightBars);
                insetsController.setAppearanceLightNavigationBars(lightBars);
                return unit;
            }
            // Passes the inverse of flag to j, so flag false sends true.
            case 1: {
                ((q5.c_2) value).j(!flag);
                return unit;
            }
            case 2: {
                c.w_2 $this$run = (d.c_2) value;
                // Stores flag in a before calling c, so the listener already sees the new value;
                // when c is null only the field changes.
                $this$run.a = flag;
                r5.h_2 listener = $this$run.c;
                if (listener != null) {
                    ((q5.a_2) listener).a();
                }
                return unit;
            }
            case 3: {
                m0.a_2 this$0 = (m0.a_2) value;
                // Nothing happens when flag is false or when i returns null.
                if (flag) {
                    e6.a0_2 job = this$0.i();
                    if (job != null) {
                        ((e6.f0_2) job).q(unit);
                    }
                }
                return unit;
            }
            default: {
                l4.e_2 this$0 = (l4.e_2) value;
                // flag true names the reader pool in the message and false names the writer pool;
                // the dump always lists the writer pool first and the reader pool second.
                String poolType = flag ? "reader" : "writer";
                StringBuilder builder = new StringBuilder();
                builder.append("Timed out attempting to acquire a " + poolType + " connection.");
                builder.append("\n\n");
                builder.append("Writer pool:");
                builder.append('\n');
                this$0.e.d(builder);
                builder.append("Reader pool:");
                builder.append('\n');
                this$0.d.d(builder);
                String message = builder.toString();

                try {
                    t6.l_2.Y(message, 5);
                    throw null;
                } catch (SQLException e) {
                    // Field j decides the outcome of an SQLException: 1 rethrows it, 2 prints its
                    // stack trace and returns, and any other value returns without a trace.
                    // (R8 kept no such field: the timeout always surfaces as the SQLException.)
                    int mode = 1;
                    if (mode == 1) {
                        throw e;
                    }

                    if (mode == 2) {
                        e.printStackTrace();
                    }
                    return unit;
                }
            }
        }
    }

    /**
     * Fixes kind at 3, so this constructor always builds the job branch.
     */
    public MultiAction(boolean flag, m0.a_2 value) {
        this.kind = 3;
        this.flag = flag;
        this.value = value;
    }
}
