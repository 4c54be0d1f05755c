/*
 * Pointer input handler that hands every incoming pointer session to r.x2_2.d together with a new
 * DragSettleCoroutine built from its fifteen captured values. The captured state holders such as
 * offset, visible, hovered, focused, selected and style are the same objects for every coroutine
 * this handler creates, so changes made during one session are seen by the next. The call's result
 * is returned as is when it is the suspension marker; any other result becomes the unit value.
 */
package app.chat;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SliderPointerHandler implements PointerInputEventHandler {
    public final n.b_2 dragState;
    public final DragOwner owner;
    public final String tag;
    public final b6.w_2 scope;
    public final float density;
    public final v1.a_2 alignment;
    public final float spacing;
    public final t0.w0_2 offset;
    public final t0.a1_2 style;
    public final t0.w0_2 visible;
    public final float threshold;
    public final t0.w0_2 hovered;
    public final t0.w0_2 focused;
    public final c3.c_2 gesture;
    public final t0.w0_2 selected;

    public SliderPointerHandler(n.b_2 dragState, DragOwner owner, String tag, b6.w_2 scope, float density, v1.a_2 alignment, float spacing, t0.w0_2 offset, t0.a1_2 style, t0.w0_2 visible, float threshold, t0.w0_2 hovered, t0.w0_2 focused, c3.c_2 gesture, t0.w0_2 selected) {
        this.dragState = dragState;
        this.owner = owner;
        this.tag = tag;
        this.scope = scope;
        this.density = density;
        this.alignment = alignment;
        this.spacing = spacing;
        this.offset = offset;
        this.style = style;
        this.visible = visible;
        this.threshold = threshold;
        this.hovered = hovered;
        this.focused = focused;
        this.gesture = gesture;
        this.selected = selected;
    }

    @Override
    public final Object invoke(z1.v_2 pointerScope, g5.c_2 continuation) {
        // Fields are copied to locals in the order the coroutine constructor expects; selected,
        // though read first, is passed last.
        t0.w0_2 selected = this.selected;
        n.b_2 dragState = this.dragState;
        DragOwner owner = this.owner;
        String tag = this.tag;
        b6.w_2 scope = this.scope;
        float density = this.density;
        v1.a_2 alignment = this.alignment;
        float spacing = this.spacing;
        t0.w0_2 offset = this.offset;
        t0.a1_2 style = this.style;
        t0.w0_2 visible = this.visible;
        float threshold = this.threshold;
        t0.w0_2 hovered = this.hovered;
        t0.w0_2 focused = this.focused;
        c3.c_2 gesture = this.gesture;
        // A new coroutine object is built on each invocation with a null final argument, so
        // sessions share state only through the captured holders.
        Object result = r.x2_2.d(pointerScope, new DragSettleCoroutine(dragState, owner, tag, scope, density, alignment, spacing, offset, style, visible, threshold, hovered, focused, gesture, selected, null), continuation);
        // Passing COROUTINE_SUSPENDED back lets the caller resume this invocation later; any other
        // outcome counts as completion.
        if (result == h5.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return c5.o_2.a;
    }
}
