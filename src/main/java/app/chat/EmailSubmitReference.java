/*
 * Function0 that carries everything EmailForm$submit needs and, when invoked, calls it with the
 * eight captured values in constructor order, returning Unit.
 */
package app.chat;

public final class EmailSubmitReference extends r5.FunctionReferenceImpl implements q5.Function0 {
    public final ReaderState repository;
    public final ChatViewModel viewModel;
    public final AuthAction emailAction;
    public final String email;
    public final t0.MutableState emailState;
    public final t0.MutableState errorState;
    public final t0.MutableLongState timestampState;
    public final q5.Function1 onSubmitted;

    public EmailSubmitReference(ReaderState repository, ChatViewModel viewModel, AuthAction emailAction, String email, t0.MutableState emailState, t0.MutableState errorState, t0.MutableLongState timestampState, q5.Function1 onSubmitted) {
        // Arity 0 matches invoke taking no arguments; the name and signature given to
        // FunctionReferenceImpl describe EmailForm$submit with its eight parameters in the same
        // order as the fields.
        super(0, r5.j_2.class, "submit", "EmailForm$submit(Lcom/prisalin/teleply/ReaderState;Lcom/prisalin/teleply/ReaderViewModel;Lcom/prisalin/teleply/EmailAction;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Lkotlin/jvm/functions/Function1;)V", 0);
        this.repository = repository;
        this.viewModel = viewModel;
        this.emailAction = emailAction;
        this.email = email;
        this.emailState = emailState;
        this.errorState = errorState;
        this.timestampState = timestampState;
        this.onSubmitted = onSubmitted;
    }

    @Override
    public final java.lang.Object invoke() {
        t0.MutableLongState timestampState = this.timestampState;
        q5.Function1 onSubmitted = this.onSubmitted;
        // Everything submit receives is fixed at construction, so a different email needs a new
        // instance; the state holders passed along can still change their values.
        AppComposables.submitAuth(this.repository, this.viewModel, this.emailAction, this.email, this.emailState, this.errorState, timestampState, onSubmitted);
        return c5.Unit.INSTANCE;
    }
}
