/*
 * Wraps ChatJson.parseMessage as a one-argument function object. The shared MESSAGE_PARSER
 * instance passes the name, signature and arity 1 to r5.h_2, and j casts its input to JSONObject
 * before parsing it into a message.
 */
package app.chat;

import org.json.JSONObject;

public final class MessageParser extends r5.h_2 implements q5.c_2 {
    public static final MessageParser MESSAGE_PARSER = new MessageParser(1, ChatJson.class, "parseMessage", "parseMessage(Lorg/json/JSONObject;)Lcom/prisalin/teleply/Message;", 1);

    @Override
    public final Object j(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        r5.k_2.f(jSONObject, "p0");
        return ChatJson.parseMessage(jSONObject);
    }

    public MessageParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
