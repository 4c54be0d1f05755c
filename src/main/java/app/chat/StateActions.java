/*
 * Applies one of several fixed updates to two state holders, chosen by kind. It can clear the
 * first and put a message on the second, or set a flag and clear or message the other. It can
 * toggle a MediaPlayer between pause and start. It can copy a string from the first into the
 * second, or clear the second when Screens.isChecked(first) is false.
 */
package app.chat;

import android.media.MediaPlayer;

public final class StateActions implements q5.a_2
{
	public final int kind;
	public final t0.w0_2 first;
	public final t0.w0_2 second;

	public StateActions(t0.w0_2 first, t0.w0_2 second, int kind)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object a()
	{
		switch (kind)
		{
			case 0:
				this.first.setValue("");
				this.second.setValue("\u5df2\u91cd\u65b0\u53d1\u9001");
				break;
			case 1:
			{
				Boolean value = Boolean.TRUE;
				this.first.setValue(value);
				this.second.setValue(null);
				break;
			}
			case 2:
			{
				Boolean value = Boolean.FALSE;
				this.first.setValue(value);
				this.second.setValue("\u53cd\u9988\u95ee\u9898");
				break;
			}
			case 3:
			{
				// Toggles playback; player errors are ignored.
				MediaPlayer player = (MediaPlayer) this.first.getValue();
				// With no player stored, nothing changes.
				if (player != null)
				{
					t0.w0_2 playing = this.second;
					// The second holder must contain a non-null Boolean, since null would fail
					// when unboxed.
					if ((Boolean) playing.getValue())
					{
						try
						{
							player.pause();
						}
						catch (Throwable e)
						{
							t6.d_2.u(e);
						}
						// The flag is set even when pause threw, so playing follows the request
						// and not the player; start is handled the same way.
						playing.setValue(Boolean.FALSE);
					}
					else
					{
						try
						{
							player.start();
						}
						catch (Throwable e)
						{
							t6.d_2.u(e);
						}
						playing.setValue(Boolean.TRUE);
					}
				}
				return c5.o_2.a;
			}
			case 4:
			{
				String value = (String) this.first.getValue();
				this.second.setValue(value);
				break;
			}
			case 5:
				if (!Screens.isChecked(this.first))
				{
					this.second.setValue(null);
				}
				return c5.o_2.a;
			default:
				if (!Screens.isChecked(this.first))
				{
					this.second.setValue(null);
				}
				return c5.o_2.a;
		}
		return c5.o_2.a;
	}
}
