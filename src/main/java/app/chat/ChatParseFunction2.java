/*
 * Exposes JsonFields.parseChat as a q5.Function1 through the shared INSTANCE. invoke casts its
 * argument to JSONObject, passes it to r5.Intrinsics.f and returns what parseChat yields. Any
 * argument that is not a JSONObject raises ClassCastException.
 */
package app.chat;

import org.json.JSONObject;

public final class ChatParseFunction2 extends r5.h_2 implements q5.Function1 {
    public static final ChatParseFunction2 INSTANCE = new ChatParseFunction2(1, JsonFields.class, "parseChat",
            "parseChat(Lorg/json/JSONObject;)Lcom/prisalin/teleply/Chat;", 1);

    public ChatParseFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject p0 = (JSONObject) obj;
        r5.Intrinsics.f(p0, "p0");
        return JsonFields.parseChat(p0);
    }
}
