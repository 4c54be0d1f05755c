/*
 * Compose lambda that draws a glass card. It builds a full-size outer box and an inner box whose
 * modifier may add a glass effect and, while loading, cleared semantics. The inner box then hosts
 * the retained content, and a ContentBinder gets the last open ViewState. Each box is emitted by
 * hand in the same order: read the key hash and local map, create or reuse a node, then set the
 * measure policy, locals, key hash and modifier. When the change check fails, composer.U() runs
 * instead and nothing is emitted.
 */
package app.chat;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import app.util.CommonUtils;

import java.util.ConcurrentModificationException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CardContent implements q5.e_2 {
    public final boolean showTitle;
    public final boolean enabled;
    public final b5.r_2 theme;
    public final boolean loading;
    public final PlaybackState items;
    public final b1.d_2 retained;
    public final GlassStyle style;

    public CardContent(boolean showTitle, boolean enabled, b5.r_2 theme, boolean loading, PlaybackState items, b1.d_2 retained, GlassStyle style) {
        this.showTitle = showTitle;
        this.enabled = enabled;
        this.theme = theme;
        this.loading = loading;
        this.items = items;
        this.retained = retained;
        this.style = style;
    }

    @Override
    public final Object f(Object object1, Object object2) {
        t0.r_2 composer = (t0.r_2) object1;
        int intValue = (Integer) object2;
        // The body runs only when R accepts bit 0 of the flags together with whether the low two
        // bits differ from 2.
        if (composer.R(intValue & 1, (intValue & 3) != 2)) {
            f1.r_2 fillModifier = androidx.compose.foundation.layout.d_2.c;
            f1.j_2 alignment = f1.c_2.d;
            d2.q0_2 measurePolicy = v.l_2.d(alignment, false);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 localMap = composer.l();
            f1.r_2 materialized = f1.a_2.c(fillModifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            // When composer.S is set, a node is created from nodeFactory; otherwise composer.n0()
            // is called.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(measurePolicy, setMeasurePolicy, composer);
            f2.i_2 setLocalMap = f2.k_2.e;
            t0.b_2.B(localMap, setLocalMap, composer);
            f2.i_2 setKeyHash = f2.k_2.g;
            // The key hash is written only while composer.S is set or when the stored value
            // differs, which avoids writing it again when it has not changed.
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                CommonUtils.recordAndBind(hashCode, composer, hashCode, setKeyHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            boolean titled = this.showTitle;
            b5.r_2 glassTheme = this.theme;
            f1.r_2 base = f1.o_2.a;
            // Glass is applied only when both showTitle and enabled are true; otherwise the plain
            // modifier f1.o_2.a is used.
            f1.r_2 tinted = androidx.compose.ui.graphics.a_2.c(
                    fillModifier.d(titled && this.enabled
                            ? com.prisalin.teleply.glass.GlassHelpers.applyGlass(base, glassTheme)
                            : base),
                    0.0F, null, 524287);
            // Both branches call a0 and then p(false), so the calls stay paired whichever branch
            // runs.
            if (this.loading) {
                composer.a0(493613199);
                Object remembered = composer.O();
                // The MappingLambda is created only when O() returns t0.n_2.a, and is then stored
                // with k0; later passes read it back instead of building a new one.
                if (remembered == t0.n_2.a) {
                    remembered = new MappingLambda(26);
                    composer.k0(remembered);
                }
                q5.c_2 clearFn = (q5.c_2) remembered;
                AtomicInteger idCounter = n2.n_2.a;
                ClearAndSetSemanticsElement element = new ClearAndSetSemanticsElement(clearFn);
                composer.p(false);
                // base now holds the semantics element and is chained onto the tinted modifier
                // below; when not loading, it stays f1.o_2.a.
                base = element;
            } else {
                composer.a0(493614143);
                composer.p(false);
            }
            f1.r_2 contentModifier = tinted.d(base);
            d2.q0_2 innerPolicy = v.l_2.d(alignment, false);
            int innerHash = Long.hashCode(composer.T);
            t0.j1_2 innerLocalMap = composer.l();
            f1.r_2 innerMaterialized = f1.a_2.c(contentModifier, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(innerPolicy, setMeasurePolicy, composer);
            t0.b_2.B(innerLocalMap, setLocalMap, composer);
            if (composer.S || !r5.k_2.b(composer.O(), innerHash)) {
                CommonUtils.recordAndBind(innerHash, composer, innerHash, setKeyHash);
            }
            t0.b_2.B(innerMaterialized, setModifier, composer);
            b1.d_2 holder = this.retained;
            Integer integer = 0;
            // The retained content is called with 0 as its flags.
            holder.f(composer, integer);
            // This closes the inner node, so the lookup and provider below belong to the outer
            // box.
            composer.p(true);
            PlaybackState playback = this.items;
            d1.t_2 entries = playback.gate;
            // Scans the gate list backwards for the last ViewState whose isOpen() is true. For
            // entries [A open, B closed, C closed], it checks C, then B, then returns A. If none
            // is open, candidate is null.
            int index = entries.size() - 1;
            int version = d1.u_2.f(entries);
            Object candidate;
            do {
                if ((index >= 0 ? 1 : 0) == 0) {
                    candidate = null;
                    break;
                }
                // The list version is read before the loop, and any change during the scan throws
                // ConcurrentModificationException.
                if (d1.u_2.f(entries) != version) {
                    throw new ConcurrentModificationException();
                }
                d1.u_2.a(index, entries.size());
                candidate = entries.get(index);
                index--;
            } while (!((ViewState) candidate).isOpen());
            ViewState open = (ViewState) candidate;
            // The glass backdrop is provided only when the card is titled; otherwise it is null.
            // open may also be null when passed to ContentBinder.
            t0.b_2.a(
                    GlassKt.LocalGlassBackdrop.a(!titled ? null : glassTheme),
                    b1.j_2.d(-298677897,
                            new ContentBinder(playback, titled, this.style, open), composer),
                    composer, 56);
            // This closes the outer box opened at the top.
            composer.p(true);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
