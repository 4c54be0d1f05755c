/*
 * Re-invokes one of three composables with arguments captured at construction, chosen by which
 * constructor was used. Kind 0 calls AgentSupport.showEffortPicker, kind 1 calls AppUtils.ContentDialog
 * and kind 2 calls q0.b2_2.d. The constructors spread their arguments over shared untyped fields,
 * and f casts them back per kind. A change to a constructor's assignments needs the matching casts
 * in f to change too, or f throws ClassCastException.
 */
package app.chat;

import java.util.List;

public final class ComposerSendLambda implements q5.e_2 {

    public final int kind;
    /**
     * These are reused slots whose type depends on kind. text is a String in kinds 0 and 1 but a
     * shape in kind 2. subject holds the config holder, the body or the action.
     */
    public final Object subject;
    public final Object detail;
    public final Object text;
    public final boolean flag;
    public final Object handler;
    public final Object content;
    public final q5.f_2 slot;
    public final int changed;
    public final int defaults;

    public ComposerSendLambda(ConfigHolder configHolder, List list, String str, boolean flag, q5.c_2 function1, q5.e_2 function2, b1.d_2 slot, int changed, int defaults) {
        this.kind = 0;
        this.subject = configHolder;
        this.detail = list;
        this.text = str;
        this.flag = flag;
        this.handler = function1;
        this.content = function2;
        this.slot = slot;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int updatedFlags;
        switch (this.kind) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.subject;
                String str = (String) this.text;
                q5.c_2 function1 = (q5.c_2) this.handler;
                q5.e_2 function2 = (q5.e_2) this.content;
                // This cast holds because the kind 0 and kind 1 constructors accept only a b1.d_2
                // for slot.
                b1.d_2 slot = (b1.d_2) this.slot;
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // Every branch derives the flags with t0.b_2.E of changed with its lowest bit set,
                // and passes defaults on unchanged.
                updatedFlags = t0.b_2.E(this.changed | 1);
                AgentSupport.showEffortPicker(configHolder, (List) this.detail, str, this.flag, function1, function2, slot, composer, updatedFlags, this.defaults);
                break;
            case 1:
                String title = (String) this.text;
                // title is read from text and body from subject, mirroring how the kind 1
                // constructor stored them.
                String body = (String) this.subject;
                q5.a_2 action = (q5.a_2) this.detail;
                q5.f_2 callback = (q5.f_2) this.handler;
                q5.f_2 callback2 = (q5.f_2) this.content;
                b1.d_2 slot2 = (b1.d_2) this.slot;
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                updatedFlags = t0.b_2.E(this.changed | 1);
                // AppUtils.ContentDialog is missing and only this replay names it (nothing builds kind 1),
                // so its dialog cannot be written from a caller: the replay waits for it.
                // AppUtils.ContentDialog(title, body, action, callback, callback2, this.flag, slot2, composer2, updatedFlags, this.defaults);
                break;
            default:
                q5.a_2 action2 = (q5.a_2) this.subject;
                f1.r_2 modifier = (f1.r_2) this.detail;
                m1.q0_2 shape = (m1.q0_2) this.text;
                q0.m_2 colors = (q0.m_2) this.handler;
                v.x0_2 padding = (v.x0_2) this.content;
                t0.r_2 composer3 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                updatedFlags = t0.b_2.E(this.changed | 1);
                // Kind 2 passes slot with no cast, since its constructor accepts any q5.f_2.
                q0.b2_2.d(action2, modifier, this.flag, shape, colors, padding, this.slot, composer3, updatedFlags, this.defaults);
                break;
        }
        return c5.o_2.a;
    }

    public ComposerSendLambda(String title, String body, q5.a_2 action, q5.f_2 callback, q5.f_2 callback2, boolean flag, b1.d_2 slot, int changed, int defaults) {
        this.kind = 1;
        this.text = title;
        this.subject = body;
        this.detail = action;
        this.handler = callback;
        this.content = callback2;
        this.flag = flag;
        this.slot = slot;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposerSendLambda(q5.a_2 action, f1.r_2 modifier, boolean flag, m1.q0_2 shape, q0.m_2 colors, v.x0_2 padding, q5.f_2 slot, int changed, int defaults) {
        this.kind = 2;
        this.subject = action;
        this.detail = modifier;
        this.flag = flag;
        this.text = shape;
        this.handler = colors;
        this.content = padding;
        this.slot = slot;
        this.changed = changed;
        this.defaults = defaults;
    }
}
