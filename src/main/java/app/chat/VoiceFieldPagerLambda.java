/*
 * Renders one of two Compose slot bodies, chosen by kind. Kind 0 draws the new-chat button beside
 * a draft voice field, and any other kind draws one page of a horizontal file preview pager. The
 * constructor stores its arguments untyped and o casts them back, so each kind needs matching
 * types. For kind 0, host is a ReaderState, source a JSONObject, extra the draft String and state a
 * String state. For other kinds, host is a List of FileRef2, source the pager state, extra the
 * scale state and state the offset state.
 */
package app.chat;

import java.util.List;

import org.json.JSONObject;

public final class VoiceFieldPagerLambda implements q5.g_2 {
    public final int kind;
    public final Object host;
    public final Object source;
    public final ChatViewModel viewModel;
    public final Object extra;
    public final t0.w0_2 state;

    public VoiceFieldPagerLambda(Object host, Object source, ChatViewModel viewModel, Object extra, t0.w0_2 state, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = source;
        this.viewModel = viewModel;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object o(Object obj, Object obj2, Object obj3, Object obj4) {
        // o receives the slot scope, a second value (a Boolean for kind 0, the page index
        // otherwise), the composer and a flag int. Only kind 0 reads the flag int.
        switch (this.kind) {
            case 0:
                v.d1_2 textButtonScope = (v.d1_2) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                t0.r_2 composer = (t0.r_2) obj3;
                int intValue = ((Integer) obj4).intValue();
                r5.k_2.f(textButtonScope, "$this$DraftVoiceField");
                // Flag bits are filled in only where the caller left them at zero: 4 or 2 from
                // composer.f for the scope, and 32 or 16 from composer.g for the Boolean. For
                // example, starting at 0 with both calls false gives 2 | 16 = 18. Since 18 & 147
                // is 18, not 146, the second argument to R is true.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(textButtonScope) ? 4 : 2;
                }
                if ((intValue & 48) == 0) {
                    intValue |= composer.g(booleanValue) ? 32 : 16;
                }
                if (composer.R(intValue & 1, (intValue & 147) != 146)) {
                    // The button is emitted only while the Boolean is false; the true branch does
                    // nothing beyond its own a0 call with a different number.
                    if (!booleanValue) {
                        composer.a0(-1654353055);
                        v.b_2.d(textButtonScope.a(1.0f), composer);
                        t0.w0_2 mutableState = this.state;
                        // The label is one of two fixed strings, picked by whether z5.g_2.A holds
                        // for the current text in state.
                        String str = z5.g_2.A((String) mutableState.getValue()) ? "另开对话" : "另开并发送";
                        ReaderState chatState = (ReaderState) this.host;
                        // The button is disabled while the chat is busy, or when the catalog
                        // reports the source entry as unavailable for the current app.
                        boolean enabled = (chatState.busy || !chatState.catalog.capabilitiesNow(chatState.app, (JSONObject) this.source).fork) ? false : true;
                        ChatViewModel chatViewModel = this.viewModel;
                        String text = (String) this.extra;
                        // The TaskAction is rebuilt when any of the three checks on view model,
                        // text and state reports true, or when composer.O() returns the t0.n_2.a
                        // marker. Otherwise the stored instance is reused.
                        boolean changed = composer.h(chatViewModel) | composer.f(text) | composer.f(mutableState);
                        Object remembered = composer.O();
                        if (changed || remembered == t0.n_2.a) {
                            remembered = new TaskAction(chatViewModel, text, mutableState, 1);
                            composer.k0(remembered);
                        }
                        UiComponentsKt.LabelButton(str, (q5.a_2) remembered, null, ButtonStyle.Primary, enabled, null, 0.0f, null, composer, 3072, 228);
                    } else {
                        composer.a0(-1737661184);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            default:
                List list = (List) this.host;
                z.b0_2 pagerState = (z.b_2) this.source;
                t0.a1_2 scale = (t0.a1_2) this.extra;
                z.t_2 pagerScope = (z.t_2) obj;
                int page = ((Integer) obj2).intValue();
                t0.r_2 composer2 = (t0.r_2) obj3;
                ((Integer) obj4).intValue();
                r5.k_2.f(pagerScope, "$this$HorizontalPager");
                // page must be a valid index into list, otherwise get throws.
                FileRef2 item = (FileRef2) list.get(page);
                // Only the page equal to pagerState.k() gets the live scale and offset. Every
                // other page is drawn at scale 1.0 with offset 0.
                boolean current = page == pagerState.k();
                float g = current ? scale.g() : 1.0f;
                t0.l2_2 offsetState = this.state;
                long offset = current ? ((l1.b_2) offsetState.getValue()).a : 0L;
                Object remembered2 = composer2.O();
                // Unlike kind 0, this callback has no change checks. It is built only when the
                // marker comes back and keeps pointing at the same scale and offset states.
                if (remembered2 == t0.n_2.a) {
                    remembered2 = new ComposeSlotLambda(14, scale, offsetState);
                    composer2.k0(remembered2);
                }
                // AppUtils.PreviewPage (one page of the file pager) is in neither the first commit nor the build: kind 1 draws nothing.
                // AppUtils.PreviewPage(this.viewModel, item, g, offset, current, (q5.e_2) remembered2, composer2, 196608);
                return c5.o_2.a;
        }
    }
}
