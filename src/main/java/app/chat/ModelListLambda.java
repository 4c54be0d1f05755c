/*
 * Two callbacks share this class, selected by kind. Kind 0 turns the "model" and "fast" arrays of
 * a JSON payload into selectable rows; each row's click object is reused across passes unless one
 * of its inputs reports a change. Kind 1 lays out the children of an i7.s_2 parent and hands each
 * one to MessageRenderer.renderNode. Each constructor fixes the kind and fills the untyped slots
 * in the layout that its branch casts back.
 */
package app.chat;

import app.util.JsonArrayFilter;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

public final class ModelListLambda implements q5.e_2 {
    public final int kind;
    public final boolean enabled;
    public final Object payload;
    public final Object source;
    public final Object items;
    public final Object extra;

    /**
     * Kind 0 slots: payload holds the JSON, source the colors, items the session manager, and
     * extra the title string passed to every ModelSelectAction.
     */
    public ModelListLambda(JSONObject modes, ConfigHolder colors, ChatSessionManager modelHandler, String title, boolean enabled) {
        this.kind = 0;
        this.payload = modes;
        this.source = colors;
        this.items = modelHandler;
        this.extra = title;
        this.enabled = enabled;
    }

    /**
     * Kind 1 slots: payload is the parent node, and items and extra are the two lists passed
     * unchanged to every renderNode call.
     */
    public ModelListLambda(i7.s_2 parent, MdInkColors colors, boolean enabled, List items, List extra) {
        this.kind = 1;
        this.payload = parent;
        this.source = colors;
        this.enabled = enabled;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final Object f(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                int flags = (Integer) o2;
                // When R returns false, only U runs and no rows are produced.
                if (!((t0.r_2) o).R(flags & 1, (flags & 3) != 2)) {
                    ((t0.r_2) o).U();
                    return c5.o_2.a;
                }

                ((t0.r_2) o).a0(1375568909);

                JSONObject obj = (JSONObject) this.payload;
                ConfigHolder colors = (ConfigHolder) this.source;
                ChatSessionManager source = (ChatSessionManager) this.items;
                String payload = (String) this.extra;

                // The mapper given to ChatJson.parseList has no inputs. A JsonArrayFilter(28) is
                // made only when O() gives t0.n_2.a, and the stored one is reused after that.
                Object fn = ((t0.r_2) o).O();
                t0.s0_2 sVar = t0.n_2.a;

                if (fn == sVar) {
                    fn = new JsonArrayFilter(28);
                    ((t0.r_2) o).k0(fn);
                }
                Iterator it = ChatJson.parseList(obj, "model", (q5.c_2) fn).iterator();

                while (true) {
                    boolean hasNext = it.hasNext();
                    boolean enabled = this.enabled;

                    if (!hasNext) break;

                    JSONObject obj2 = (JSONObject) it.next();
                    // A row without a "selected" key reads as false through optBoolean, so false
                    // reaches both checkState and the ModelSelectAction.
                    boolean changed = obj2.optBoolean("selected");
                    String string = ChatJson.optTrimmedString("name", obj2);
                    r5.k_2.e(string, "string(...)");

                    // All four checks run because | does not short-circuit. The ModelSelectAction
                    // is rebuilt when any of them returns true or O() gives t0.n_2.a.
                    boolean changedTrigger = ((t0.r_2) o).g(changed)
                            | ((t0.r_2) o).h(source)
                            | ((t0.r_2) o).f(payload)
                            | ((t0.r_2) o).h(obj2);
                    Object fnPayload = ((t0.r_2) o).O();
                    if (changedTrigger || fnPayload == sVar) {
                        fnPayload = new ModelSelectAction(changed, obj2, source, payload);
                        ((t0.r_2) o).k0(fnPayload);
                    }

                    UiComponentsKt.SelectableItemRow(colors, string, (q5.a_2) fnPayload, null, null,
                            AgentSupport.checkState(changed), 0, false,
                            enabled, false, (t0.r_2) o, 8, 364);
                }

                ((t0.r_2) o).p(false);

                // The "fast" list uses its own mapper, JsonArrayFilter(29), cached the same way.
                // Its rows come after the model rows and use the same colors, manager, title and
                // enabled flag.
                Object fnSecondary = ((t0.r_2) o).O();
                if (fnSecondary == sVar) {
                    fnSecondary = new JsonArrayFilter(29);
                    ((t0.r_2) o).k0(fnSecondary);
                }
                for (JSONObject obj3 : (List<JSONObject>) ChatJson.parseList(obj, "fast", (q5.c_2) fnSecondary)) {
                    boolean changed = obj3.optBoolean("selected");
                    String string = ChatJson.optTrimmedString("name", obj3);
                    r5.k_2.e(string, "string(...)");

                    boolean changedTrigger = ((t0.r_2) o).h(source)
                            | ((t0.r_2) o).f(payload)
                            | ((t0.r_2) o).h(obj3)
                            | ((t0.r_2) o).g(changed);
                    Object payload2 = ((t0.r_2) o).O();
                    if (changedTrigger || payload2 == sVar) {
                        // Here the row object comes before the flag, the reverse of the model
                        // loop, so Java binds this call to a different ModelSelectAction
                        // constructor.
                        payload2 = new ModelSelectAction(obj3, changed, source, payload);
                        ((t0.r_2) o).k0(payload2);
                    }
                    UiComponentsKt.SelectableItemRow(colors, string, (q5.a_2) payload2, null, null,
                            AgentSupport.checkState(changed), 0, false,
                            this.enabled, false, (t0.r_2) o, 8, 364);
                }
                break;
            }

            default: {
                t0.r_2 $composer = (t0.r_2) o;
                int $changed = (Integer) o2;

                // Same bit gate as kind 0. For example, $changed = 0 gives R(0, true) because 0 &
                // 3 is not 2.
                boolean condition = $composer.R(1 & $changed, ($changed & 3) != 2);
                if (condition) {
                    v.s_2 layout = v.r_2.a(v.h_2.g(12), f1.c_2.p, $composer, 6);
                    // The hash of composer.T is stored through a1.c_2.s only when S is set or O()
                    // returns a different value.
                    int i = Long.hashCode($composer.T);
                    t0.j1_2 local = $composer.l();

                    f1.r_2 node = f1.a_2.c(f1.o_2.a, $composer);
                    f2.l_2.b.getClass();

                    f2.j_2 ctor = f2.k_2.b;
                    // The calls from d0() through both final p calls must stay in this order
                    // around the child loop.
                    $composer.d0();

                    if ($composer.S) {
                        $composer.k(ctor);
                    } else {
                        $composer.n0();
                    }

                    t0.b_2.B(layout, f2.k_2.f, $composer);
                    t0.b_2.B(local, f2.k_2.e, $composer);
                    f2.i_2 setter = f2.k_2.g;

                    if ($composer.S || !r5.k_2.b($composer.O(), i)) {
                        a1.c_2.s(i, $composer, i, setter);
                    }

                    t0.b_2.B(node, f2.k_2.d, $composer);

                    $composer.a0(1630915038);

                    // Children are walked with an explicit index so that only the first child, at
                    // index 0, gets firstFlag true. An empty child list renders nothing but still
                    // reaches both p calls.
                    List children = MessageRenderer.childrenOf((i7.s_2) this.payload);
                    ListIterator itBlocks = children.listIterator(0);
                    int index = 0;
                    while (itBlocks.hasNext()) {
                        Object child = itBlocks.next();
                        // index can only drop below zero after int overflow. In that case
                        // t6.l_2.X() is called and the method throws.
                        if (index < 0) {
                            t6.l_2.X();
                            throw null;
                        }
                        boolean firstFlag = index == 0;

                        MdInkColors ink = (MdInkColors) this.source;
                        boolean enabled = this.enabled;
                        List items = (List) this.items;
                        List extra = (List) this.extra;

                        MessageRenderer.renderNode((i7.s_2) child, ink, firstFlag, enabled, items, extra, $composer, 0, 0);
                        index++;
                    }

                    $composer.p(false);
                    $composer.p(true);

                    return c5.o_2.a;
                } else {
                    $composer.U();
                    return c5.o_2.a;
                }
            }
        }

        return c5.o_2.a;
    }
}
