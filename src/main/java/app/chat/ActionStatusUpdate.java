/*
 * Builds an updated WorkspaceState from a server response for the action named by key and label. The
 * constructor chooses the mode. Arguments in the order (key, response, label) give kind 0, which
 * adds a status entry under key. The order (response, key, label) gives kind 1, which sets one
 * text field.
 */
package app.chat;

import java.util.Map;

import org.json.JSONObject;

public final class ActionStatusUpdate implements q5.c_2
{
	public final int kind;
	public final String key;
	public final JSONObject response;
	public final String label;

	public ActionStatusUpdate(String key, JSONObject response, String label)
	{
		kind = 0;
		this.key = key;
		this.response = response;
		this.label = label;
	}

	@Override
	public final Object j(Object o)
	{
		int kind = this.kind;
		WorkspaceState state = (WorkspaceState) o;
		switch (kind)
		{
			case 0:
			{
				Map statuses = state.cards; // the cards slot (ErrorStateReducer 0 writes its error: there)
				String text = JsonParser.readString("text", response);
				// The stored value is "done:" followed by the response text, or, when
				// z5.g_2.A(text) is true, a fixed message with label placed between two literal
				// pieces.
				String status = "done:" + (z5.g_2.A(text)
						? a1.c_2.A("\u5df2\u5728\u7535\u8111\u4e0a\u70b9\u4e86\u300c", label, "\u300d") : text);
				return WorkspaceState.copy(state, false, null, false, null, null, null, null, null, null, null, false, null, null,
						false, null, d5.c0_2.a0(statuses, new c5.g_2(key, status)), null, null, false, false, null, 4128767);
			}
			default:
			{
				String text = JsonParser.readString("text", response);
				if (z5.g_2.A(text))
				{
					// Key "mode" gets a message that includes label; any other key gets a fixed
					// message without it.
					if (key.equals("mode"))
					{
						text = a1.c_2.A("\u5df2\u5207\u6362\u5230\u300c", label, "\u300d");
					}
					else
					{
						text = "\u5df2\u5e94\u7528\u5230\u8fd9\u4e2a Claude \u5bf9\u8bdd";
					}
				}
				return WorkspaceState.copy(state, false, null, false, null, null, null, text, null, null, null, false, null, null,
						false, null, null, null, null, false, false, null, 4194175);
			}
		}
	}

	public ActionStatusUpdate(JSONObject response, String key, String label)
	{
		kind = 1;
		this.response = response;
		this.key = key;
		this.label = label;
	}
}
