/*
 * Builds an OriginSession for the origin string it receives and pairs it with the application's
 * session hub; both kinds do the same thing.
 */
package app.chat;

import com.prisalin.teleply.NativeApplication;

public final class ApplicationOriginAction implements q5.c_2 {
    public final int kind;
    public final NativeApplication application;

    public ApplicationOriginAction(final NativeApplication application, final int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object j(Object value) {
        int kind = this.kind;
        NativeApplication application = this.application;
        // The argument must be a String, or this cast throws ClassCastException.
        String origin = (String) value;
        switch (kind) {
            case 0: {
                int stable = NativeApplication.$stable;
                r5.k_2.f(origin, "origin");
                // sessionHub.getValue() is read on every call rather than at construction, so each
                // session gets the hub held at that moment.
                return new OriginSession(origin, (SessionHub) application.sessionHub.getValue());
            }
            default: {
                int stable = NativeApplication.$stable;
                r5.k_2.f(origin, "origin");
                return new OriginSession(origin, (SessionHub) application.sessionHub.getValue());
            }
        }
    }
}
