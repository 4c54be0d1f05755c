/*
 * Wraps ChatJson.parseChat as a one-argument function object. The shared CHAT_PARSER instance
 * passes the name, signature and arity 1 to r5.h_2, and j casts its input to JSONObject before
 * parsing.
 */
package app.chat;

import org.json.JSONObject;

public final class ChatParser extends r5.h_2 implements q5.c_2 {
    public static final ChatParser CHAT_PARSER = new ChatParser(1, ChatJson.class, "parseChat", "parseChat(Lorg/json/JSONObject;)Lcom/prisalin/teleply/Chat;", 1);

    @Override
    public final Object j(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        r5.k_2.f(jSONObject, "p0");
        return ChatJson.parseChat(jSONObject);
    }

    public ChatParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
