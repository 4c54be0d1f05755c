/*
 * Creates one shared default once, when the class is initialized, from a DefaultValueFactory built
 * with argument 6.
 */
package app.chat;

public abstract class ChatDefaults {

    public static final t0.m2_2 defaultStyle;

    static {
        DefaultValueFactory defaultValueFactory = new DefaultValueFactory(6);
        defaultStyle = new t0.m2_2(defaultValueFactory);
    }
}
