/*
 * The screens' helpers that their state actions call: isChecked reads a checked flag kept in a
 * state holder (StateActions kinds 5 and 6 clear their second holder while it is false).
 */
package app.chat;

public final class Screens
{
	public static final boolean isChecked(t0.w0_2 checked)
	{
		return (Boolean) checked.getValue();
	}
}
