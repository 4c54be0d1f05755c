/*
 * Draws a row of selectable options inside a BoxWithConstraints scope. It first measures every
 * label, reusing cached text layouts where it can, and turns each into a needed width. From these
 * widths and the row's width it picks one of three layouts: equal weights, weights in proportion
 * to width, or a horizontally scrolling row. It then emits the row node and, for each option, a
 * selectable box holding its label. Clicks go through a remembered ReasoningEffortAction (kind 0:
 * the menu closes, then onSelect unless the option is the selected one) that is built from the
 * card, the selection state, onSelect and the option's key.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectionRowContent implements q5.f_2 {
    /**
     * Typed as Object but read as an Iterable and sized as a List. Each element is a c5.g_2 whose
     * d is the option key and whose e is its label.
     */
    public final Object options;
    public final AppColors colors;
    public final c3.c_2 density;
    public final q2.l0_2 textMeasurer;
    public final q2.n0_2 textStyle;
    public final String selectedKey;
    public final long selectedColor;
    public final boolean enabled;
    public final ConfigHolder card;
    public final q5.c_2 onSelect;

    public SelectionRowContent(List options, AppColors colors, c3.c_2 density, q2.l0_2 textMeasurer, q2.n0_2 textStyle, String selectedKey, long selectedColor, boolean enabled, ConfigHolder card, q5.c_2 onSelect) {
        this.options = options;
        this.colors = colors;
        this.density = density;
        this.textMeasurer = textMeasurer;
        this.textStyle = textStyle;
        this.selectedKey = selectedKey;
        this.selectedColor = selectedColor;
        this.enabled = enabled;
        this.card = card;
        this.onSelect = onSelect;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int intValue = (Integer) obj3;
        float itemPadding = UiComponentsKt.DefaultSpacing;
        r5.k_2.f(scope, "$this$BoxWithConstraints");
        // When neither bit of 6 is set, composer.f is asked whether scope changed, and the answer
        // is stored as 4 or 2. R then decides whether the body runs; if not, U at the end skips
        // it.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(scope) ? 4 : 2;
        }
        if (composer.R(intValue & 1, (intValue & 19) != 18)) {
            Object items = this.options;
            ArrayList widths = new ArrayList<>(d5.o_2.d0((Iterable) items));
            Iterator it = ((Iterable) items).iterator();
            q2.n0_2 style = this.textStyle;
            // Measure every label to get the width each item needs
            while (it.hasNext()) {
                String label = (String) ((c5.g_2) it.next()).e;
                long constraints = c3.b_2.b(0, 0, 0, 15);
                q2.l0_2 measurer = this.textMeasurer;
                c3.m_2 layoutDirection = measurer.c;
                c3.c_2 measureDensity = measurer.b;
                u2.d_2 fontFamilyResolver = measurer.a;
                q2.g_2 text = new q2.g_2(label);
                a4.y_2 cache = measurer.d;
                d5.w_2 placeholders = d5.w_2.d;
                q2.i0_2 input = new q2.i0_2(text, style, placeholders, 1, false, 1, measureDensity, layoutDirection, fontFamilyResolver, constraints);
                q2.j0_2 cached = null;
                // The cache is either an LRU map in d or, when d is null, a single entry whose key
                // is in e and whose value is in f. A hit is used only if found.b.a.b() is false.
                if (cache != null) {
                    q2.j_2 cacheKey = new q2.j_2(input);
                    k.t_2 lru = (k.t_2) cache.d;
                    q2.j0_2 found;
                    if (lru != null) {
                        found = (q2.j0_2) lru.a(cacheKey);
                    } else if (r5.k_2.b((q2.j_2) cache.e, cacheKey)) {
                        found = (q2.j0_2) cache.f;
                    } else {
                        found = null;
                    }
                    if (found != null && !found.b.a.b()) {
                        cached = found;
                    }
                }
                q2.j0_2 result;
                if (cached != null) {
                    q2.o_2 paragraph = cached.b;
                    long size = c3.b_2.d(constraints,
                            (long) (int) (float) Math.ceil(paragraph.d) << 32 | (int) (float) Math.ceil(paragraph.e) & 0xffffffffL);
                    result = new q2.j0_2(input, paragraph, size);
                } else {
                    q2.n0_2 resolvedStyle = q2.d0_2.h(style, layoutDirection);
                    e4.a_2 intrinsics = new e4.a_2(text, resolvedStyle, placeholders, measureDensity, fontFamilyResolver);
                    int minWidth = c3.a_2.j(constraints);
                    int width = Integer.MAX_VALUE;
                    if (minWidth != Integer.MAX_VALUE) {
                        width = a.a_2.o((int) (float) Math.ceil(intrinsics.c()), minWidth, Integer.MAX_VALUE);
                    }
                    q2.o_2 paragraph = new q2.o_2(intrinsics, x1.c_2.t(0, width, 0, c3.a_2.g(constraints)), 1, 1);
                    result = new q2.j0_2(input, paragraph,
                            c3.b_2.d(constraints,
                            (long) (int) (float) Math.ceil(paragraph.d) << 32 | (int) (float) Math.ceil(paragraph.e) & 0xffffffffL));
                    // Stores the new layout where the lookup searched. In single-entry mode it
                    // replaces the previous entry.
                    if (cache != null) {
                        k.t_2 lru = (k.t_2) cache.d;
                        if (lru != null) {
                            lru.b(new q2.j_2(input), result);
                        } else {
                            cache.e = new q2.j_2(input);
                            cache.f = result;
                        }
                    }
                }
                int textWidth = (int) (result.c >> 32);
                // Adds padding on both sides. For example, with itemPadding 8 and v0 returning 50,
                // the item needs 66.
                float itemWidth = 2 * itemPadding + this.density.v0(textWidth);
                widths.add(new c3.f_2(itemWidth));
            }
            float available = scope.c() - 6;
            float spacing = 2;
            // Subtracts the 2-unit gap between neighbours: n items have n−1 gaps. For example,
            // with 300 available and 4 items, 294 is left and the even share is 73.5.
            float remaining = available - (((List) items).size() - 1) * spacing;
            // Equal weights when every item fits into an even share of the row
            boolean equalWidths = true;
            Iterator it2 = widths.iterator();
            while (it2.hasNext()) {
                // Equal weights are kept only if no item needs more than the even share. For an
                // empty list the loops never run, equalWidths stays true and no items are emitted.
                if (Float.compare(((c3.f_2) it2.next()).d, remaining / ((List) items).size()) > 0) {
                    equalWidths = false;
                    break;
                }
            }
            // Scroll horizontally when the items together do not fit
            boolean scrollable = false;
            if (!equalWidths) {
                Iterator it3 = widths.iterator();
                float total = 0.0f;
                while (it3.hasNext()) {
                    total += ((c3.f_2) it3.next()).d;
                }
                // Scrolling is chosen only when the summed widths exceed the space. For example,
                // with widths 50 and 150 and 180 remaining, 150 > 90 rules out equal widths and
                // 200 > 180 turns scrolling on. With 220 remaining, the row is not scrollable and
                // the weights are 50:150.
                scrollable = Float.compare(total, remaining) > 0;
            }
            f1.o_2 base = f1.o_2.a;
            f1.r_2 rowModifier = t5.a_2.j(androidx.compose.foundation.layout.d_2.b(base, 1.0f), c0.e_2.a);
            AppColors colors = this.colors;
            long background = colors.E;
            m1.l0_2 rectangle = m1.m0_2.a;
            f1.r_2 withBackground = androidx.compose.foundation.a_2.b(rowModifier, background, rectangle);
            f1.r_2 scrollModifier;
            if (scrollable) {
                // Each branch opens and closes its own group with a distinct key, so switching
                // modes keeps the composer's group structure consistent.
                composer.a0(610201497);
                scrollModifier = t6.l_2.R(base, t6.l_2.O(composer), false);
                composer.p(false);
            } else {
                composer.a0(610202906);
                composer.p(false);
                scrollModifier = base;
            }
            f1.r_2 semanticsModifier = n2.n_2.a(androidx.compose.foundation.layout.a_2.l(withBackground.d(scrollModifier), 3), false, new SemanticsBlock(7));
            v.c1_2 rowMeasurePolicy = v.b1_2.a(v.h_2.g(spacing), f1.c_2.m, composer, 6);
            int compositeKey = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(semanticsModifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            // Starts the row node: k inserts a new node when composer.S is set, otherwise n0
            // reuses the existing one. The node's policy, locals, key and modifier are set next,
            // and p(true) at the end closes it.
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowMeasurePolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setKey = f2.k_2.g;
            // Writes the key only for a new node or when the stored value differs.
            if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(compositeKey))) {
                a1.c_2.s(compositeKey, composer, compositeKey, setKey);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            composer.a0(456125825);
            int index = 0;
            for (Object item : (Iterable) items) {
                int nextIndex = index + 1;
                // The index can only go negative after integer overflow; in that case X is called
                // and the loop throws.
                if (index < 0) {
                    t6.l_2.X();
                    throw null;
                }
                c5.g_2 pair = (c5.g_2) item;
                String key = (String) pair.d;
                String label = (String) pair.e;
                boolean selected = r5.k_2.b(key, this.selectedKey);
                f1.r_2 weightModifier;
                if (equalWidths) {
                    if (!(1.0F > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    weightModifier = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                } else if (scrollable) {
                    // In scroll mode items get n(base, 52, 0.0f, 2) instead of a weight, so their
                    // sizes no longer depend on sharing the row.
                    weightModifier = androidx.compose.foundation.layout.d_2.n(base, 52, 0.0f, 2);
                } else {
                    // Proportional mode uses the item's measured width itself as its weight.
                    float weight = ((c3.f_2) widths.get(index)).d;
                    if (!(weight > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    weightModifier = new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                }
                // A selected item gets the extra ComposeLocals.h decoration and selectedColor as
                // its background; the others get m1.u_2.f.
                f1.r_2 itemModifier = androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.f(weightModifier,
                        44, 0.0f, 2).d(selected ? ComposeLocals.h(base, c0.e_2.a, colors, ShadowStyles.shadowPressed) : base), c0.e_2.a), selected ? this.selectedColor : m1.u_2.f, rectangle);
                n2.i_2 role = new n2.i_2(3);
                ConfigHolder card = this.card;
                // Uses | rather than ||, so every composer check runs on every pass. The click
                // action is rebuilt only when card, selected, onSelect or key changed, or when
                // nothing is stored yet.
                boolean changed = composer.h(card) | composer.g(selected);
                q5.c_2 onSelect = this.onSelect;
                boolean invalid = changed | composer.f(onSelect) | composer.f(key);
                Object remembered = composer.O();
                if (invalid || remembered == t0.n_2.a) {
                    remembered = new ReasoningEffortAction(card, selected, onSelect, key);
                    composer.k0(remembered);
                }
                q5.a_2 onClick = (q5.a_2) remembered;
                boolean enabled = this.enabled;
                // Makes the box selectable with role 3, honouring enabled, then adds itemPadding
                // on the horizontal sides.
                f1.r_2 selectableModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.selection.a_2.b(itemModifier,
                        selected, enabled, role, onClick, 8), itemPadding, 0.0f, 2);
                d2.q0_2 boxMeasurePolicy = v.l_2.d(f1.c_2.h, false);
                int itemKey = Long.hashCode(composer.T);
                t0.j1_2 itemLocals = composer.l();
                f1.r_2 itemMaterialized = f1.a_2.c(selectableModifier, composer);
                f2.l_2.b.getClass();
                f2.j_2 itemFactory = f2.k_2.b;
                composer.d0();
                if (composer.S) {
                    composer.k(itemFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(boxMeasurePolicy, f2.k_2.f, composer);
                t0.b_2.B(itemLocals, f2.k_2.e, composer);
                f2.i_2 itemSetKey = f2.k_2.g;
                if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(itemKey))) {
                    a1.c_2.s(itemKey, composer, itemKey, itemSetKey);
                }
                t0.b_2.B(itemMaterialized, f2.k_2.d, composer);
                // The label colour follows selection (h or i), and its alpha drops to 0.45 when
                // the row is disabled.
                q0.l3_2.b(label, null, m1.u_2.b(enabled ? 1.0f : 0.45f, selected ? colors.h : colors.i), 0L, null, null, 0L, null, 0L, 0, false,
                        1, 0, style, composer, 0, 27648, 106490);
                composer.p(true);
                index = nextIndex;
            }
            // Closes the group opened before the item loop; the next call closes the row node.
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
