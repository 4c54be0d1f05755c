/*
 * Shared function object whose j casts its argument to JSONObject and returns
 * JsonParser.parseMessage on it. The constructor passes the target's owner, name and JVM signature
 * to the r5.h_2 constructor.
 */
package app.chat;

import org.json.JSONObject;

public final class ParseMessageReference extends r5.h_2 implements q5.c_2
{
	public static final ParseMessageReference INSTANCE = new ParseMessageReference(1, JsonParser.class, "parseMessage",
			"parseMessage(Lorg/json/JSONObject;)Lcom/prisalin/teleply/Message;", 1);

	@Override
	public final Object j(Object o)
	{
		return JsonParser.parseMessage((JSONObject) o);
	}

	public ParseMessageReference(int arity, Class owner, String name, String signature, int flags)
	{
		super(arity, owner, name, signature, flags);
	}
}
