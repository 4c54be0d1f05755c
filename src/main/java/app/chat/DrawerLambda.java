/*
 * Draws two kinds of drawer content and picks one from kind. Kind 0 is a list item: a
 * child-session toggle for one title, whose selected state is whether the title is in the item
 * set. Kind 1 fills the modal drawer sheet with the sidebar and gives it a close action. Like the
 * other renderers, it reuses its action object from c.O() and builds a new one only when its keys
 * change or nothing is stored yet.
 */
package app.chat;

import java.util.Set;

public final class DrawerLambda implements q5.f_2, q5.e_2 {
    /**
     * The Object fields change meaning with kind. Kind 0 stores a Set, a String, a TreeRow and a
     * q5.c_2, while kind 1 stores a ReaderState, a view model, a scope and a q0.g0_2.
     */
    public final int kind;
    public final Object items;
    public final Object label;
    public final Object navState;
    public final Object drawerState;
    public final float padding;

    public DrawerLambda(Set items, String label, TreeRow navState,
                 float padding, q5.c_2 drawerState) {
        this.kind = 0;
        this.items = items;
        this.label = label;
        this.navState = navState;
        this.padding = padding;
        this.drawerState = drawerState;
    }

    public DrawerLambda(ReaderState chatState, ChatViewModel label, b6.w_2 navState,
                 q0.g0_2 value, float padding) {
        this.kind = 1;
        this.items = chatState;
        this.label = label;
        this.navState = navState;
        this.drawerState = value;
        this.padding = padding;
    }

    /** As the drawer sheet's Surface content (SemanticsSurfaceContent), its column is ColumnScopeInstance. */
    @Override
    public final Object f(Object composer, Object changed) {
        return e(v.t_2.a, composer, changed);
    }

    @Override
    public final Object e(Object obj, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                x.c_2 items = (x.c_2) obj;
                t0.r_2 c = (t0.r_2) p1;
                int changed = (Integer) p2;
                r5.k_2.f(items, "$this$item");
                if ((changed & 6) == 0) {
                    changed |= c.f(items) ? 4 : 2;
                }
                // For example, changed 0 with c.f(items) true becomes 4, and 4 & 0x13 = 0 is not
                // 18, so the row is drawn. The value 18 skips the row and calls c.U().
                if (c.R(changed & 1, (changed & 0x13) != 18)) {
                    Set items0 = (Set) this.items;
                    String title = (String) this.label;
                    // The row is selected exactly when the set holds this title. A title missing
                    // from the set, such as one just removed, shows as not selected.
                    boolean selected = items0.contains(title);
                    TreeRow navState = (TreeRow) this.navState;
                    Chat node = (Chat) navState.parent;
                    // Both counts come from the parent Chat of the TreeRow, not from the row
                    // itself.
                    int count = node.childCount;
                    int count2 = node.childRunning;
                    float padding = this.padding;
                    f1.r_2 modifier = androidx.compose.foundation.layout.a_2.p(x.c_2.a(items), padding, 0.0f, 0.0f, 0.0f, 14);
                    q5.c_2 value = (q5.c_2) this.drawerState;
                    // The click action is rebuilt when the callback or the title changes, so each
                    // row fires with its own title.
                    boolean changed2 = c.f(value) | c.f(title);
                    Object obj1 = c.O();
                    if (changed2 || obj1 == t0.n_2.a) {
                        obj1 = new InvokeWithStringAction(value, title, 1);
                        c.k0(obj1);
                    }
                    ChatUi.childSessionToggle(selected, count, count2, modifier, (q5.a_2) obj1, c, 0);
                } else {
                    c.U();
                }
                return c5.o_2.a;
            default:
                v.t_2 column = (v.t_2) obj;
                t0.r_2 composer = (t0.r_2) p1;
                int changed1 = (Integer) p2;
                r5.k_2.f(column, "$this$ModalDrawerSheet");
                if (composer.R(changed1 & 1, (changed1 & 0x11) != 16)) {
                    ReaderState data0 = (ReaderState) this.items;
                    ChatViewModel actions = (ChatViewModel) this.label;
                    b6.w_2 scope = (b6.w_2) this.navState;
                    q0.g0_2 drawerState = (q0.g0_2) this.drawerState;
                    boolean changed2 = composer.h(scope) | composer.f(drawerState);
                    Object obj0 = composer.O();
                    if (changed2 || obj0 == t0.n_2.a) {
                        obj0 = new ConnectionOpenAction(scope, drawerState, 2);
                        composer.k0(obj0);
                    }
                    q5.a_2 onClose0 = (q5.a_2) obj0;
                    // The open flag passed to drawerSidebar is true only when the current drawer
                    // value equals q0.h0_2.Open. Any other value passes false.
                    q0.h0_2 drawerValue = (q0.h0_2) drawerState.b.i.getValue();
                    UiComponents.drawerSidebar(data0, actions, onClose0, this.padding, (drawerValue == q0.h0_2.Open), composer, 0);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
        }
    }
}
