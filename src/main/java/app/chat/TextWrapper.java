/*
 * Holds one string, fixed at construction, on top of TextWrapperBase.
 */
package app.chat;

/**
 * Invólucro de uma string.
 */
public final class TextWrapper extends TextWrapperBase {
    public final String text;

    public TextWrapper(String text) {
        super();
        this.text = text;
    }
}
