/*
 * Renders one of two composable bodies, chosen by which constructor was used. Mode 0 shows the
 * label as a single text in the secondary color. Mode 1 lays the label out as a full-width code
 * block and colors each line by its leading characters, as in a unified diff. Both read colors
 * from the AppColors they are given and return c5.o_2.a.
 */
package app.chat;

import app.util.CommonUtils;

import java.util.List;

public final class UsageBarRenderer implements q5.e_2 {

    public final int mode;
    public final AppColors usage;
    public final String label;

    /**
     * Argument order picks the mode: (label, usage) gives the single-text mode 0 and (usage,
     * label) gives the diff block of mode 1, so swapping the arguments changes the output.
     */
    public UsageBarRenderer(String label, AppColors usage) {
        this.mode = 0;
        this.label = label;
        this.usage = usage;
    }

    public UsageBarRenderer(AppColors usage, String label) {
        this.mode = 1;
        this.usage = usage;
        this.label = label;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                t0.r_2 composer = (t0.r_2) obj;
                int changed = (Integer) obj2;
                // Drawing happens only when the composer check on changed & 1 and (changed & 3) !=
                // 2 passes; otherwise composer.U runs and nothing is emitted.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    long color = this.usage.textSecondary;
                    q0.l3_2.b(this.label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262138);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }
            default: {
                t0.r_2 composer = (t0.r_2) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    f1.o_2 modifier = f1.o_2.a;
                    f1.r_2 fillWidth = androidx.compose.foundation.layout.d_2.b(modifier, 1.0F);
                    AppColors colors = this.usage;
                    long background = colors.codeBackground;
                    long removed = colors.diffRemoved;
                    long added = colors.diffAdded;
                    // Modifiers are chained in this order: fill width, the codeBackground color in
                    // AppShapes.codeBlock, t6.l_2.R with t6.l_2.O, then layout.a_2.l with 12.
                    f1.r_2 boxModifier = androidx.compose.foundation.layout.a_2.l(t6.l_2.R(androidx.compose.foundation.a_2.b(fillWidth,
                            background, AppShapes.codeBlock), t6.l_2.O(composer), false), 12);
                    v.s_2 measurePolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    t0.j1_2 locals = composer.l();
                    f1.r_2 materialized = f1.a_2.c(boxModifier, composer);
                    f2.l_2.b.getClass();
                    f2.j_2 constructor = f2.k_2.b;
                    // d0 here pairs with the final p(true), and a0 before the loop pairs with
                    // p(false); keep both pairs matched when adding content.
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                    t0.b_2.B(locals, f2.k_2.e, composer);
                    f2.i_2 setHash = f2.k_2.g;
                    // The hash taken from composer.T is written only when composer.S is set or the
                    // stored slot differs from it.
                    if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                        CommonUtils.recordAndBind(hashCode, composer, hashCode, setHash);
                    }
                    t0.b_2.B(materialized, f2.k_2.d, composer);
                    composer.a0(1373838465);
                    String text = this.label;
                    // text is passed to r5.k_2.c before the loop, so label is expected to be
                    // non-null in this mode.
                    r5.k_2.c(text);
                    // One line of text per diff line, colored by its prefix
                    for (String line : (List<String>) z5.g_2.E(text)) {
                        c5.g_2 lineColors;
                        // Prefixes are tested in the order "+", "-", "@@", so "+++ b/file" takes
                        // the added colors and "--- a/file" the removed ones. A line starting with
                        // "@@" matches neither earlier test, so its position in the order does not
                        // matter.
                        if (z5.n_2.m(line, "+", false)) {
                            // Added lines get a background from m1.u_2.b with 0.12 over the added
                            // color and text in the full added color; removed lines use 0.1 with
                            // the removed color.
                            long tint = m1.u_2.b(0.12F, added);
                            m1.u_2 lineBackground = new m1.u_2(tint);
                            m1.u_2 lineForeground = new m1.u_2(added);
                            lineColors = new c5.g_2(lineBackground, lineForeground);
                        } else if (z5.n_2.m(line, "-", false)) {
                            long tint = m1.u_2.b(0.1F, removed);
                            m1.u_2 lineBackground = new m1.u_2(tint);
                            m1.u_2 lineForeground = new m1.u_2(removed);
                            lineColors = new c5.g_2(lineBackground, lineForeground);
                        } else if (z5.n_2.m(line, "@@", false)) {
                            long transparent = m1.u_2.f;
                            m1.u_2 lineBackground = new m1.u_2(transparent);
                            long secondary = colors.textSecondary;
                            m1.u_2 lineForeground = new m1.u_2(secondary);
                            lineColors = new c5.g_2(lineBackground, lineForeground);
                        } else {
                            // Context lines and anything else get a transparent background and
                            // primary text.
                            long transparent = m1.u_2.f;
                            m1.u_2 lineBackground = new m1.u_2(transparent);
                            long primary = colors.textPrimary;
                            m1.u_2 lineForeground = new m1.u_2(primary);
                            lineColors = new c5.g_2(lineBackground, lineForeground);
                        }
                        long backgroundValue = ((m1.u_2) lineColors.d).a;
                        long foregroundValue = ((m1.u_2) lineColors.e).a;
                        // An empty line is replaced by one space, so q0.l3_2.b always receives a
                        // non-empty string for each row.
                        if (line.length() == 0) {
                            line = " ";
                        }
                        // The code style is read from the composer again for every line inside the
                        // loop.
                        q2.n0_2 style = TextStyles.code((q0.o3_2) composer.j(q0.p3_2.a));
                        q0.l3_2.b(line, androidx.compose.foundation.a_2.b(modifier, backgroundValue, m1.m0_2.a), foregroundValue, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, style, composer, 0, 3072, 122872);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }
        }
    }
}
