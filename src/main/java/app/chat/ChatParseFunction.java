/*
 * Wraps ChatJson.parseChat as a reusable one-argument callable, held in the single static
 * PARSE_CHAT instance.
 */
package app.chat;

import org.json.JSONObject;

public final class ChatParseFunction extends r5.h_2 implements q5.c_2 {
    public static final ChatParseFunction PARSE_CHAT;

    static {
        ChatParseFunction func = new ChatParseFunction(1, ChatJson.class, "parseChat", "parseChat(Lorg/json/JSONObject;)Lcom/prisalin/teleply/Chat;", 1);
        PARSE_CHAT = func;
    }

    public ChatParseFunction(int paramCount, Class ownerClass, String name, String sig, int flag) {
        super(paramCount, ownerClass, name, sig, flag);
    }

    @Override
    public final Object j(Object obj) {
        // The argument is cast to JSONObject, so any other type throws ClassCastException before
        // parseChat runs; it is then passed to r5.k_2.f under the name p0.
        JSONObject o = (JSONObject) obj;
        r5.k_2.f(o, "p0");
        return ChatJson.parseChat(o);
    }
}
