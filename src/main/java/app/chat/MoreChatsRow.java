/*
 * Draws the "show more" row of a list: a label built from remainingCount, drawn in the source's
 * linkColor with the theme body text style, whose action is an ActionTask made for the view model,
 * key and JSON object. The task is stored through k0, reused from composer.O(), and rebuilt only
 * when a check on viewModel, key or json reports a change.
 */
package app.chat;

import app.actions.ActionTask;
import org.json.JSONObject;

public final class MoreChatsRow implements q5.f_2 {

    public final int remainingCount;

    public final PairingNavigator source;

    public final ChatViewModel viewModel;
    public final String key;

    public final JSONObject json;

    public MoreChatsRow(int remainingCount, PairingNavigator pairingNavigator, ChatViewModel chatViewModel, String key, JSONObject json) {
        this.remainingCount = remainingCount;
        this.source = pairingNavigator;
        this.viewModel = chatViewModel;
        this.key = key;
        this.json = json;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        x.c_2 itemScope = (x.c_2) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int changed = (Integer) obj3;
        r5.k_2.f(itemScope, "$this$item");
        // The receiver check fills bit 2 or bit 1 only when neither is already set; the bit-19
        // test below reads the result.
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }
        if (composer.R(changed & 1, (changed & 19) != 18)) {
            // The two fixed text pieces read "Show more (still " and " left)", with remainingCount
            // between them.
            String label = r5.i_2.b(this.remainingCount, "显示更多（还有 ", " 个）");

            f1.r_2 modifier = t5.a_2.j(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(UiComponents.itemModifier(itemScope), 1.0f), 40, 0.0f, 2), c0.e_2.a(12));
            q2.n0_2 textStyle = AppThemeKt.labelStyle((q0.o3_2) composer.j(q0.p3_2.a));
            long color = this.source.accent;


            ChatViewModel chatViewModel = this.viewModel;
            // The single | keeps all three checks running on every pass.
            boolean invalid = composer.h(chatViewModel) | composer.f(this.key) | composer.h(this.json);
            Object remembered = composer.O();
            if (invalid || remembered == t0.n_2.a) {
                remembered = new ActionTask(chatViewModel, this.key, this.json, 14);
                composer.k0(remembered);
            }
            // Only the label, the wrapped modifier, the color, the text style and the composer get
            // real values; the other arguments are zeros, nulls and false.
            q0.l3_2.b(label, androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.d(modifier, false, null, new n2.i_2(0), (q5.a_2) remembered, 11), 43, 10.0f, 0.0f, 10.0f, 4), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
