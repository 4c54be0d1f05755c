/*
 * Button content drawn with a composer and change flags. The click action is a SubmitAction built
 * from the held states. It is kept in the composer between passes, so it is reused until checked,
 * scope, onSubmit or text changes. enabled is passed straight to the button call on every pass.
 * When the composer reports nothing to redraw, the else branch runs instead and nothing is built.
 */
package app.chat;

public final class SubmitButtonContent implements q5.e_2
{
	public final boolean checked;
	public final b6.w_2 scope;
	public final q5.f_2 onSubmit;
	public final String text;
	public final boolean enabled;
	public final t0.w0_2 inputState;
	public final t0.w0_2 errorState;
	public final t0.w0_2 busyState;
	public final t0.w0_2 resultState;
	public final t0.w0_2 dialogState;
	public final t0.w0_2 focusState;

	public SubmitButtonContent(boolean checked, b6.w_2 scope, q5.f_2 onSubmit, String text, boolean enabled,
			t0.w0_2 inputState, t0.w0_2 errorState, t0.w0_2 busyState, t0.w0_2 resultState,
			t0.w0_2 dialogState, t0.w0_2 focusState)
	{
		this.checked = checked;
		this.scope = scope;
		this.onSubmit = onSubmit;
		this.text = text;
		this.enabled = enabled;
		this.inputState = inputState;
		this.errorState = errorState;
		this.busyState = busyState;
		this.resultState = resultState;
		this.dialogState = dialogState;
		this.focusState = focusState;
	}

	@Override
	public final Object f(Object o1, Object o2)
	{
		t0.r_2 composer = (t0.r_2) o1;
		int changed = (Integer) o2;
		if (composer.R(changed & 1, (changed & 3) != 2))
		{
			boolean checked = this.checked;
			boolean invalid = composer.g(checked);
			b6.w_2 scope = this.scope;
			boolean scopeChanged = invalid | composer.h(scope);
			q5.f_2 onSubmit = this.onSubmit;
			boolean submitChanged = scopeChanged | composer.h(onSubmit);
			String text = this.text;
			boolean textChanged = submitChanged | composer.f(text);
			Object remembered = composer.O();
			// Re-create the click action only when one of its inputs changed.
			if (textChanged || remembered == t0.n_2.a)
			{
				// Only checked, scope, onSubmit and text are compared, so a change to the held
				// states alone reuses the earlier action, which still refers to the objects it was
				// built with.
				SubmitAction action = new SubmitAction(inputState, onSubmit, text, errorState, busyState, resultState,
						checked, scope, dialogState, focusState);
				// The new action is handed to the composer for later passes and also used at once
				// in this pass.
				composer.k0(action);
				remembered = action;
			}
			q5.a_2 onClick = (q5.a_2) remembered;
			b1.d_2 content = Composables.buttonLabel;
			q0.b2_2.d(onClick, null, enabled, null, null, null, content, composer, 805306368, 506);
		}
		else
		{
			composer.U();
		}
		return c5.o_2.a;
	}
}
