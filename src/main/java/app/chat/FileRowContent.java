/*
 * Emits one row of a file listing for the entry at the given index. The entry's name comes first
 * and takes the remaining width; non-directories then get a caption with the size formatted by
 * ChatUi.formatSize. Text colors come from the AppColors captured at construction.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import org.json.JSONObject;

public final class FileRowContent implements q5.g_2 {
    /**
     * A raw List of JSONObject entries; get(index) throws if the caller's index is out of range.
     */
    public final List entries;
    public final AppColors colors;

    public FileRowContent(List entries, AppColors colors) {
        this.entries = entries;
        this.colors = colors;
    }

    @Override
    public final Object o(Object itemsScope, Object p1, Object p2, Object p3) {
        x.c_2 scope = (x.c_2) itemsScope;
        int index = ((Number) p1).intValue();
        t0.r_2 composer = (t0.r_2) p2;
        int changedFlags = ((Number) p3).intValue();
        int dirty;
        // Bits 0x6 are filled from f on the scope (0x4 or 0x2), and bits 0x30 from d on the index
        // (0x20 or 0x10), each only when the caller left them clear.
        if ((changedFlags & 0x6) == 0) {
            dirty = (composer.f(scope) ? 0x4 : 0x2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.d(index) ? 0x20 : 0x10;
        }
        // The mask 0x93 covers bit 0x1 plus the scope and index bits; the body runs only when R
        // accepts it, otherwise U is called.
        if (composer.R(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            JSONObject entry = (JSONObject) entries.get(index);
            composer.a0(778217056);
            f1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.b(f1.o_2.a,
                    1.0F), 16, 10);
            f1.i_2 verticalAlignment = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(rowModifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 b = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(b);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), keyHash)) {
                a1.c_2.s(keyHash, composer, keyHash, setHash);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            String name = JsonFields.string("name", entry);
            r5.k_2.e(name, "string(...)");
            t0.m2_2 typography = q0.p3_2.a;
            q2.n0_2 bodyStyle = ((q0.o3_2) composer.j(typography)).k;
            AppColors colors = this.colors;
            long textColor = colors.primaryText;
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // LayoutWeightElement(1.0F, true) gives the name whatever row width is left after the
            // size caption.
            q0.l3_2.b(name, new LayoutWeightElement(1.0F, true), textColor, 0L, null, null, 0L, null, 0L, 0, false, 2, 0,
                    bodyStyle, composer, 0, 24576, 114680);
            // optBoolean returns false for a missing dir key, so entries without it are treated as
            // files; optLong likewise gives 0 for a missing size.
            if (!entry.optBoolean("dir")) {
                composer.a0(-1325545890);
                String formattedSize = ChatUi.formatSize(entry.optLong("size"));
                q2.n0_2 captionStyle = TextStyles.caption((q0.o3_2) composer.j(typography));
                q0.l3_2.b(formattedSize, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        captionStyle, composer, 0, 0, 131066);
            } else {
                // Directories still pass their own key to a0, so both branches end with the same
                // p(false).
                composer.a0(-1332555269);
            }
            // The three closings run in this order: the branch with p(false), the row node with
            // p(true), then the outer group with p(false).
            composer.p(false);
            composer.p(true);
            composer.p(false);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }

}
