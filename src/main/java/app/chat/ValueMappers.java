/*
 * Picks one small conversion by the kind value fixed at construction. Each call to j casts its
 * argument to the type that branch expects. It then returns one of: a hex string, a record parsed
 * from JSON, a copy of an ReaderState, a single field, or the outcome of a side effect. The JSON
 * branches build DeviceStatus, MessageItem or ConnectTarget from named keys. The ReaderState branches
 * return copies that set a screen or a text. Any throwable from a cast or a parse leaves j
 * unchanged through sneakyThrow, so j needs no throws clause.
 */
package app.chat;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

public final class ValueMappers implements q5.c_2
{
	/**
	 * Set once per instance; any value outside 0 to 28 goes to the default branch, which changes a
	 * shared counter instead of converting.
	 */
	public final int kind;

	public ValueMappers(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final Object j(Object value)
	{
		try
		{
			switch (kind)
			{
				case 0:
					// For a Byte, %x prints the unsigned value padded to two digits, so (byte) 10
					// gives "0a" and (byte) -1 gives "ff".
					return String.format("%02x", Arrays.copyOf(new Object[] { (Byte) value }, 1));
				case 1:
					return String.format("%02x", Arrays.copyOf(new Object[] { (Byte) value }, 1));
				case 2:
				{
					JSONObject object = (JSONObject) value;
					String device = JsonParser.readString("device", object);
					String label = a1.c_2.k(device, "string(...)", object, "label", "string(...)");
					// optBoolean gives false when "online" is absent or not a boolean, so a
					// missing flag reads as offline.
					boolean online = object.optBoolean("online");
					return new PushComputer(device, label, online);
				}
				case 3:
					// Screens.fromJson is held by no file (nor the record it returns); nothing builds
					// ValueMappers, so this kind falls through to kind 4's unit.
					// return Screens.fromJson((JSONObject) value);
				case 4:
					return c5.o_2.a;
				case 5:
					return ((Computer) value).id;
				case 6:
				{
					ReaderState state = (ReaderState) value;
					// Whether a session exists is read before the copy, and that result goes into
					// the new state while the screen becomes Login.
					boolean hasSession = state.account != null;
					return ReaderState.copy$default(state, AppScreen.Login, null, null, null, null, null, false, null, null, null, null, null,
							null, null, false, null, null, null, false, false, null, null, null, false, false,
							false, null, null, hasSession, null, null, null, null, 0, null, null, null, null, false, null,
							null, null, null, null, null, null, false, null, false, null, null, null, null, null,
							-536870914, 33554431);
				}
				case 7:
					// Moves to AppScreen.Chats; the other non-null and true arguments are passed to
					// copy as they stand.
					return ReaderState.copy$default((ReaderState) value, AppScreen.Chats, null, null, null, null, null, false, null, null, null, null, null,
							null, null, false, null, null, null, false, false, null, d5.w_2.d, null, false, false,
							false, null, null, false, null, null, null, null, 0, null, null, null, null, true, null,
							null, null, null, null, null, null, false, null, false, null, null, null, null, null,
							-37814274, 33553919);
				case 8:
					// Keeps the screen argument null and passes the literals "", "all", "updated"
					// and "all" to copy.
					return ReaderState.copy$default((ReaderState) value, null, null, null, null, null, null, false, null, null, null, null, d5.w_2.d,
							"", null, false, null, null, null, false, false, null, null, null, false, false, false,
							null, null, false, null, null, null, null, 0, "all", "updated", "all", null, false, null,
							null, null, null, null, null, null, false, null, false, null, null, null, null, null,
							-61441, 33554207);
				case 9:
					return ReaderState.copy$default((ReaderState) value, AppScreen.Devices, null, null, null, null, null, false, null, null, null, null, null,
							null, null, false, null, null, null, false, false, null, null, null, false, false, false,
							null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null,
							null, null, null, null, null, false, null, false, null, null, null, null, null, -2,
							33554431);
				case 10:
					// Keeps the current screen and puts a fixed message into one text argument;
					// cases 11 and 12 do the same with other messages.
					return ReaderState.copy$default((ReaderState) value, null, null, null, null, null, null, false, null, null, null, null, null, null,
							null, false, null, null, null, false, false, null, null, null, false, false, false,
							"\u5386\u53f2\u4f4d\u7f6e\u5df2\u53d8\u5316\uff0c\u8bf7\u56de\u5230\u6700\u65b0\u6d88\u606f\u540e\u91cd\u8bd5\u3002",
							null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null,
							null, null, null, null, false, null, false, null, null, null, null, null, -134217729,
							33554431);
				case 11:
					return ReaderState.copy$default((ReaderState) value, null, null, null, null, null, null, false, null, null, null, null, null, null,
							null, false, null, null, null, false, false, null, null, null, false, false, false, null,
							null, false, "\u5bc6\u7801\u5df2\u66f4\u65b0", null, null, null, 0, null, null, null, null,
							false, null, null, null, null, null, null, null, false, null, false, null, null, null, null,
							null, -1073741825, 33554431);
				case 12:
					return ReaderState.copy$default((ReaderState) value, null, null, null, null, null, null, false, null, null, null, null, null, null,
							null, false, null, null, null, false, false, null, null, null, false, false, false, null,
							null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null,
							null, null, null, "\u5df2\u79fb\u51fa\u5230\u9876\u5c42\u5217\u8868", false, null, false,
							d5.x_2.d, null, null, null, null, -1, 32440319);
				case 13:
				{
					String app = JsonParser.readString("app", (JSONObject) value);
					return z5.g_2.U(app).toString();
				}
				case 14:
					return ((d5.z_2) value).a;
				case 15:
					return ((Computer) value).label;
				case 16:
				{
					JSONObject object = (JSONObject) value;
					// getString throws when "id" is missing, and that exception leaves j through
					// sneakyThrow; the other fields are read through readString and the helper
					// call.
					String id = object.getString("id");
					String role = a1.c_2.k(id, "getString(...)", object, "role", "string(...)");
					String snippet = JsonParser.readString("snippet", object);
					return new Message(id, role, snippet, false, null, null, null, null, null, null, null, 0, null, null,
							null, 32760);
				}
				case 17:
				{
					JSONObject object = (JSONObject) value;
					String id = object.getString("id");
					String label = a1.c_2.k(id, "getString(...)", object, "label", "string(...)");
					// connectable is false when the key is absent.
					boolean connectable = object.optBoolean("connectable");
					return new Computer(id, label, connectable);
				}
				case 18:
					return String.format("%02x", Arrays.copyOf(new Object[] { (Byte) value }, 1));
				case 19:
					// Returns the same object; a value of any other type fails the cast with
					// ClassCastException.
					return (JSONObject) value;
				case 20:
					n2.w_2.d((n2.l_2) value);
					return c5.o_2.a;
				case 21:
					n2.w_2.d((n2.l_2) value);
					return c5.o_2.a;
				case 22:
					// NamedEntry and Composables.describe are held by no file; nothing builds this kind.
					// {
					// NamedEntry entry = (NamedEntry) value;
					// return a1.c_2.j(entry.name, " ", Composables.describe(entry));
					// }
				case 23:
					// True only for an existing regular file; a directory or a missing path gives
					// false.
					return ((File) value).isFile();
				case 24:
					// Masking with 0xff first turns the byte into 0 to 255, so (byte) -16 becomes
					// 240 and prints "f0".
					return String.format("%02x",
							Arrays.copyOf(new Object[] { Integer.valueOf(((Byte) value).byteValue() & 0xff) }, 1));
				case 25:
					n2.w_2.d((n2.l_2) value);
					return c5.o_2.a;
				case 26:
					n2.w_2.d((n2.l_2) value);
					return c5.o_2.a;
				case 27:
					return (JSONObject) value;
				case 28:
					return (JSONObject) value;
				default:
				{
					// Counts active disposable effects; the returned handle undoes the increment.
					// ScreenTracker is held by no file and a4.q_2 is unmapped (stubs/r8map.txt); nothing
					// builds this kind.
					// a4.q_2 counter = ScreenTracker.counter;
					// int count = ((t0.b1_2) counter.e).g() + 1;
					// ((t0.b1_2) counter.e).h(count);
					return new DisposeAction(2);
				}
			}
		}
		catch (Throwable thrown)
		{
			// Every failure in every branch, including a ClassCastException from a wrong input
			// type, passes through here unchanged.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (such as JSONException) without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased, so the original throwable is thrown as is and the declared
		// return never happens; that return type is what lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
}
