/*
 * The UI kit's composables (UiComponentsKt) under the name the chat list's sheets call them by;
 * ActionButton is UiComponentsKt.LabelButton.
 */
package app.chat;

public abstract class UiKit extends UiComponentsKt {
    public static final void ActionButton(String text, q5.a_2 onClick, f1.r_2 modifier, ButtonStyle style, boolean enabled, t1.f_2 icon, float height,
            String contentDescription, t0.r_2 composer, int changed, int defaults) {
        LabelButton(text, onClick, modifier, style, enabled, icon, height, contentDescription, composer, changed, defaults);
    }
}
