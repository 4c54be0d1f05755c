/*
 * Requests a floating message menu when called with an optional touch position. Both kinds read
 * the layout coordinates held in the StateHolder at call time. They turn the position into an
 * anchor, or, if it is null, derive one from the bounds returned by d2.n1_2.h(...).l(...). They
 * then submit a FloatingPanelSpec holding a MessageMenuContent to the RequestController. Kind 0
 * also requires non-null menu callbacks and uses the b() value of the bounds, while any other kind
 * skips that check and anchors at the top centre.
 */
package app.chat;

public final class MessageMenuHandler implements q5.c_2 {
    public final int kind;
    public final StateHolder layoutHost;
    public final RequestController popups;
    public final ViewModelState menuCallbacks;
    public final Message message;

    public MessageMenuHandler(StateHolder stateHolder, RequestController requestController, ViewModelState viewModelState, Message message, int kind) {
        this.kind = kind;
        this.layoutHost = stateHolder;
        this.popups = requestController;
        this.menuCallbacks = viewModelState;
        this.message = message;
    }

    @Override // q5.c_2
    public final Object j(Object obj) {
        switch (this.kind) {
            case 0: {
                l1.b_2 position = (l1.b_2) obj;
                d2.w_2 coordinates = this.layoutHost.state;
                // Each null check ends the call quietly with the shared result: with no
                // coordinates yet, no popup controller or, in this kind, no menu callbacks, no
                // menu is requested.
                if (coordinates != null) {
                    RequestController popups = this.popups;
                    if (popups != null) {
                        ViewModelState menuCallbacks = this.menuCallbacks;
                        if (menuCallbacks != null) {
                            long anchor;
                            if (position != null) {
                                // A touch position is mapped through coordinates.R from its packed
                                // value; without one, the b() value of the bounds is used as the
                                // anchor.
                                anchor = coordinates.R(position.a);
                            } else {
                                anchor = d2.n1_2.h(coordinates).l(coordinates, true).b();
                            }
                            // Both arguments of t6.d_2.f are the same anchor value, so the
                            // rectangle it builds comes from one point only.
                            l1.c_2 anchorRect = t6.d_2.f(anchor, anchor);
                            // Kind 0 passes the callbacks and message to MessageMenuContent as
                            // variant 0; the other kind uses variant 1.
                            MessageMenuContent menuContent = new MessageMenuContent(menuCallbacks, this.message, 0);
                            b1.d_2 content = new b1.d_2(-408191310, menuContent, true);
                            HitPosition hitPosition = HitPosition.AtPoint;
                            // The panel is submitted with the "消息菜单" (message menu) label and the
                            // AtPoint hit position; the other numbers are identical in both kinds.
                            popups.submitRequest(new FloatingPanelSpec(anchorRect, hitPosition, "消息菜单", 220, false, 0.0F, content, 112));
                        }
                    }
                }
                return c5.o_2.a;
            }
            default: {
                l1.b_2 position = (l1.b_2) obj;
                d2.w_2 coordinates = this.layoutHost.state;
                if (coordinates != null) {
                    RequestController popups = this.popups;
                    // This kind does not check menuCallbacks, so a null value is passed on to
                    // MessageMenuContent.
                    if (popups != null) {
                        long anchor;
                        if (position != null) {
                            anchor = coordinates.R(position.a);
                        } else {
                            // No touch point: anchor at the top centre of the bounds, packed as (x << 32 | y)
                            l1.c_2 bounds = d2.n1_2.h(coordinates).l(coordinates, true);
                            float left = bounds.a;
                            // Uses bounds.c as the right edge and computes the midpoint as half
                            // the width plus left: with left 100 and right 300 this gives 200.
                            float centerX = (bounds.c - left) / 2.0F + left;
                            float top = bounds.b;
                            long packedX = Float.floatToRawIntBits(centerX);
                            // The y bits are masked to 32 bits before the OR; without the mask, a
                            // negative int would sign-extend and overwrite the x half. The left
                            // shift moves x into the high half and y stays in the low half.
                            anchor = Float.floatToRawIntBits(top) & 0xffffffffL | packedX << 32;
                        }
                        l1.c_2 anchorRect = t6.d_2.f(anchor, anchor);
                        MessageMenuContent menuContent = new MessageMenuContent(this.menuCallbacks, this.message, 1);
                        b1.d_2 content = new b1.d_2(1757195588, menuContent, true);
                        HitPosition hitPosition = HitPosition.AtPoint;
                        popups.submitRequest(new FloatingPanelSpec(anchorRect, hitPosition, "消息菜单", 220, false, 0.0F, content, 112));
                    }
                }
                // Returns the same shared result whether or not a menu was requested, so callers
                // cannot tell which case occurred.
                return c5.o_2.a;
            }
        }
    }
}
