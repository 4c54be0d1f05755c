/*
 * The click of one option chip in the UI kit's option list (SelectionRowContent): hands the
 * option's key to onSelect. holder is the menu the list sits in and selected whether the chip is
 * the chosen one; the chip keys its remembered click on both.
 */
package app.chat;

import kotlin.jvm.functions.Function0;

public final class OptionClickAction implements Function0 {
    public final ConfigHolder holder;
    public final boolean selected;
    public final q5.c_2 onSelect;
    public final String key;

    public OptionClickAction(ConfigHolder holder, boolean selected, q5.c_2 onSelect, String key) {
        this.holder = holder;
        this.selected = selected;
        this.onSelect = onSelect;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        this.onSelect.j(this.key);
        return kotlin.Unit.INSTANCE;
    }
}
