/*
 * The auth form's submit button (AppComposables.AuthForm): a reference to
 * AppComposables.submitAuth bound to the form's state, controller, mode, e-mail and its password,
 * code and send-time states, read when the button is pressed. AuthForm builds the first commit's
 * EmailSubmitReference now, the same reference under its name; this one stays.
 */
package app.chat;

public final class SubmitAuthAction extends r5.h_2 implements q5.a_2 {
    public final ReaderState state;
    public final ChatViewModel controller;
    public final AuthAction mode;
    public final String email;
    public final t0.w0_2 password;
    public final t0.w0_2 code;
    public final t0.c1_2 sentAt;
    public final q5.c_2 onModeChange;

    public SubmitAuthAction(ReaderState state, ChatViewModel controller, AuthAction mode, String email, t0.w0_2 password, t0.w0_2 code,
            t0.c1_2 sentAt, q5.c_2 onModeChange) {
        super(0, AppComposables.class, "submitAuth",
                "submitAuth(Lapp/chat/ReaderState;Lapp/chat/ChatViewModel;Lapp/chat/AuthAction;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Lkotlin/jvm/functions/Function1;)V",
                0);
        this.state = state;
        this.controller = controller;
        this.mode = mode;
        this.email = email;
        this.password = password;
        this.code = code;
        this.sentAt = sentAt;
        this.onModeChange = onModeChange;
    }

    @Override
    public final Object a() {
        AppComposables.submitAuth(this.state, this.controller, this.mode, this.email, this.password, this.code, this.sentAt, this.onModeChange);
        return c5.o_2.a;
    }
}
