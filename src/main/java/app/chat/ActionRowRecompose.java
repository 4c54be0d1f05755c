/*
 * Captures the arguments of a Screens.ActionRow call so that f can repeat the call with a new
 * composer.
 */
package app.chat;

public final class ActionRowRecompose implements q5.e_2
{
	public final String title;
	public final String subtitle;
	public final f1.r_2 modifier;
	public final q5.a_2 onClick;
	public final int changed;
	public final int defaults;

	public ActionRowRecompose(String title, String subtitle, f1.r_2 modifier, q5.a_2 onClick, int changed, int defaults)
	{
		this.title = title;
		this.subtitle = subtitle;
		this.modifier = modifier;
		this.onClick = onClick;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object f(Object o1, Object o2)
	{
		t0.r_2 composer = (t0.r_2) o1;
		// Bit 0 is set on the stored flags before they go through t0.b_2.E; defaults is passed
		// unchanged.
		int updatedChanged = t0.b_2.E(changed | 1);
		Screens.ActionRow(title, subtitle, modifier, onClick, composer, updatedChanged, defaults);
		return c5.o_2.a;
	}
}
