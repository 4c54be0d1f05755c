/*
 * Process-wide holder of the current PushStatus in the static e6.o0_2 state, with stateView
 * pointing to the same object. setState passes the new status to that object's j method.
 */
package app.chat;

public abstract class AppState {
    public static final e6.o0_2 state = e6.g0_2.a(new PushStatus(false, null, 0, 0, null, 31));
    public static final e6.o0_2 stateView = state;

    public static void setState(PushStatus status) {
        e6.o0_2 mutableStateFlow = state;
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, status);
    }
}
