/*
 * Suspend block of two arguments over z3.b_2 preferences, in four variants. invoke builds a fresh
 * instance through p, which stores the preferences in L$0, then runs s with Unit. Each variant of
 * s passes val$version to e under one key and passes some other keys to d.
 */
package app.chat;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnalyticsTracker extends i5.j_2 implements Function2 {

    public final int variant;
    /**
     * The one string each variant stores under "theme", "origin" or "app". Only variant 2 checks
     * it for null.
     */
    public final String val$version;
    public Object L$0;

    public AnalyticsTracker(String version, g5.c_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.val$version = version;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        z3.b_2 mutablePreferences = (z3.b_2) obj;
        g5.c_2 continuation = (g5.c_2) obj2;
        switch (variant) {
            case 0:
                // p returns a new instance rather than this, so each invocation gets its own L$0
                // and no state is shared between calls.
                AnalyticsTracker create = (AnalyticsTracker) p(continuation, mutablePreferences);
                Unit unit = Unit.INSTANCE;
                create.s(unit);
                return unit;
            case 1:
                AnalyticsTracker create2 = (AnalyticsTracker) p(continuation, mutablePreferences);
                Unit unit2 = Unit.INSTANCE;
                create2.s(unit2);
                return unit2;
            case 2:
                AnalyticsTracker create3 = (AnalyticsTracker) p(continuation, mutablePreferences);
                Unit unit3 = Unit.INSTANCE;
                create3.s(unit3);
                return unit3;
            default:
                AnalyticsTracker create4 = (AnalyticsTracker) p(continuation, mutablePreferences);
                Unit unit4 = Unit.INSTANCE;
                create4.s(unit4);
                return unit4;
        }
    }

    @Override
    public final g5.c_2 p(g5.c_2 continuation, Object obj) {
        switch (this.variant) {
            case 0:
                AnalyticsTracker analyticsTracker = new AnalyticsTracker(this.val$version, continuation, 0);
                analyticsTracker.L$0 = obj;
                return analyticsTracker;
            case 1:
                AnalyticsTracker analyticsTracker2 = new AnalyticsTracker(this.val$version, continuation, 1);
                analyticsTracker2.L$0 = obj;
                return analyticsTracker2;
            case 2:
                AnalyticsTracker analyticsTracker3 = new AnalyticsTracker(this.val$version, continuation, 2);
                analyticsTracker3.L$0 = obj;
                return analyticsTracker3;
            default:
                AnalyticsTracker analyticsTracker4 = new AnalyticsTracker(this.val$version, continuation, 3);
                analyticsTracker4.L$0 = obj;
                return analyticsTracker4;
        }
    }

    @Override
    public final Object s(Object obj) {
        switch (this.variant) {
            case 0:
                z3.b_2 mutablePreferences = (z3.b_2) this.L$0;
                t6.d_2.O(obj);
                // Variant 0 stores the string under "theme" and passes false under "dynamic".
                mutablePreferences.e(z3.h_2.b("theme"), this.val$version);
                mutablePreferences.e(new z3.d_2("dynamic"), Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                z3.b_2 mutablePreferences2 = (z3.b_2) this.L$0;
                t6.d_2.O(obj);
                mutablePreferences2.e(z3.h_2.b("origin"), this.val$version);
                // "origin" is written before the loop and is not among the five keys passed to d.
                Iterator it = t6.l_2.G(new String[]{"scope", "device", "chat", "title", "app"}).iterator();
                while (it.hasNext()) {
                    mutablePreferences2.d(z3.h_2.b((String) it.next()));
                }
                return Unit.INSTANCE;
            case 2:
                z3.b_2 mutablePreferences3 = (z3.b_2) this.L$0;
                t6.d_2.O(obj);
                String origin = this.val$version;
                // A null origin leaves "origin" untouched, while "service_moved" is still set to
                // true.
                if (origin != null) {
                    mutablePreferences3.e(z3.h_2.b("origin"), origin);
                }
                mutablePreferences3.e(new z3.d_2("service_moved"), Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                z3.b_2 mutablePreferences4 = (z3.b_2) this.L$0;
                t6.d_2.O(obj);
                // Variant 3 stores the string under "app" and passes "chat" and "title" to d.
                mutablePreferences4.e(z3.h_2.b("app"), this.val$version);
                mutablePreferences4.d(z3.h_2.b("chat"));
                mutablePreferences4.d(z3.h_2.b("title"));
                return Unit.INSTANCE;
        }
    }
}
