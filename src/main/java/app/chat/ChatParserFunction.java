/*
 * Singleton Function1 reference to ChatJson.parseChat, for passing the parser where a function
 * value is expected; invoke casts its argument to JSONObject, throws if it is null, and returns
 * whatever parseChat returns.
 */
package app.chat;

public final class ChatParserFunction extends r5.FunctionReferenceImpl implements q5.Function1 {
    public static final ChatParserFunction INSTANCE = new ChatParserFunction(1, ChatJson.class, "parseChat", "parseChat(Lorg/json/JSONObject;)Lcom/prisalin/teleply/Chat;", 1);

    @Override
    public final Object invoke(Object p1) {
        org.json.JSONObject p1cast = (org.json.JSONObject) p1;
        r5.Intrinsics.checkNotNullParameter(p1cast, "p0");
        return ChatJson.parseChat(p1cast);
    }

    public ChatParserFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
