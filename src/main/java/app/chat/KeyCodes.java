/*
 * Builds the set CODES once, at class load, from seven byte values widened to Integer.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Set;

public abstract class KeyCodes
{
	public static final Set CODES;

	static
	{
		Iterable iterable = (Iterable) d5.g0_2.b0(new Byte[] { (byte) 23, (byte) 20, (byte) 21, (byte) 22, (byte) 29,
				(byte) 30, (byte) 24 });
		ArrayList list = new ArrayList<>(d5.o_2.d0(iterable));
		// Widen each byte value to an Integer before collecting into the set.
		for (Number number : (Iterable<Number>) iterable)
		{
			// byteValue keeps the sign, so any value above 127 would become negative; every listed
			// value is below 128.
			list.add(Integer.valueOf(number.byteValue()));
		}
		CODES = d5.n_2.H0(list);
	}
}
