/*
 * The message callback a chat screen's contentRenderer is handed (ActionCallback2 kind 4): the
 * message it receives becomes the selected one of the ViewModelState it is bound to. kind is the
 * call site's lambda kind (0).
 */
package app.chat;

public final class DeviceLink implements q5.c_2 {
    public final int kind;
    public final ViewModelState state;

    public DeviceLink(int kind, ViewModelState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object j(Object message) {
        this.state.selectedChat.setValue(message);
        return c5.o_2.a;
    }
}
