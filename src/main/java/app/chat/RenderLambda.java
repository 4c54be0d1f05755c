/*
 * Builds a themed color scheme from an AppColors value and renders the captured content inside it,
 * using one class for two steps picked by kind. With kind 0, f picks a dark or light q0.s_2 scheme
 * from theme.dark. It hands that scheme, with the ComposeLocals shapes and typography, to
 * q0.n0_2.b and nests a new RenderLambda of kind 1 over the same theme and content. With any other
 * kind, f passes a value built from theme.onBackground to t0.b_2.a together with content. Both
 * steps take a t0.r_2 first argument and an Integer second argument, and both return c5.o_2.a.
 */
package app.chat;

public final class RenderLambda implements q5.e_2 {
    public final AppColors theme;
    public final b1.d_2 content;
    /**
     * Selects the branch in f: 0 builds the scheme and the wrapper, and every other value takes
     * the default branch.
     */
    public final int kind;

    public RenderLambda(AppColors theme, b1.d_2 content, int kind) {
        this.kind = kind;
        this.theme = theme;
        this.content = content;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        q0.s_2 colorScheme;
        int kind = this.kind;
        c5.o_2 unit = c5.o_2.a;
        b1.d_2 content = this.content;
        AppColors appColors = this.theme;
        t0.r_2 composer = (t0.r_2) obj;
        switch (kind) {
            case 0:
                int changed = ((Integer) obj2).intValue();
                // R gets the lowest bit, and whether the low two bits differ from 2. For example 6
                // gives 0 and false, while 5 gives 1 and true. When R returns false, nothing is
                // built and U is called instead.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    if (appColors.dark) {
                        // The primary pair and the primary container pair come straight from the
                        // theme in both branches; only some roles use fixed values produced by
                        // m1.m0_2.d.
                        long primary = appColors.primary;
                        long onPrimary = appColors.onPrimary;
                        long primaryContainer = appColors.primaryContainer;
                        long onPrimaryContainer = appColors.onPrimaryContainer;
                        long inversePrimary = m1.m0_2.d(4280640491L);
                        long secondary = appColors.secondary;
                        // onSecondary, onTertiary and onError all use the same fixed value.
                        long onSecondary = m1.m0_2.d(4279242768L);
                        // The secondary container pair reuses the theme's primary container colors
                        // rather than separate fields, and the light branch does the same.
                        long secondaryContainer = appColors.primaryContainer;
                        long onSecondaryContainer = appColors.onPrimaryContainer;
                        long tertiary = appColors.tertiary;
                        long onTertiary = m1.m0_2.d(4279242768L);
                        long tertiaryContainer = appColors.tertiaryContainer;
                        long onTertiaryContainer = appColors.onTertiaryContainer;
                        long background = appColors.background;
                        long onBackground = appColors.onBackground;
                        long surfaceVariant = m1.m0_2.d(4280295456L);
                        long onSurfaceVariant = appColors.secondary;
                        long surfaceTint = appColors.primary;
                        long inverseSurface = appColors.onBackground;
                        long inverseOnSurface = m1.m0_2.d(4279308561L);
                        long error = appColors.error;
                        long onError = m1.m0_2.d(4279242768L);
                        long errorContainer = m1.m0_2.d(4281670944L);
                        long onErrorContainer = appColors.error;
                        long outline = appColors.outline;
                        long outlineVariant = appColors.outlineVariant;
                        // black fills three argument positions in the constructor call below, not
                        // just one role.
                        long black = m1.u_2.b;
                        long surfaceBright = m1.m0_2.d(4280953386L);
                        long surfaceContainerLowest = m1.m0_2.d(4278848010L);
                        // The local names here don't match the theme fields they read:
                        // surfaceContainerHigh reads surfaceContainer and surfaceContainerLow
                        // reads surfaceContainerHigh. The argument position in the q0.s_2 call
                        // decides the role, so reorder with care.
                        long surfaceContainerHigh = appColors.surfaceContainer;
                        long surfaceContainerHighest = appColors.surfaceContainerHighest;
                        long surfaceContainerLow = appColors.surfaceContainerHigh;
                        t0.m2_2 schemeDefaults = q0.u_2.a;
                        // The fixed-color roles are taken unchanged from s0.d_2 and don't depend
                        // on the theme.
                        long primaryFixed = s0.d_2.g;
                        long primaryFixedDim = s0.d_2.h;
                        long onPrimaryFixed = s0.d_2.a;
                        long onPrimaryFixedVariant = s0.d_2.b;
                        long secondaryFixed = s0.d_2.i;
                        long secondaryFixedDim = s0.d_2.j;
                        long onSecondaryFixed = s0.d_2.c;
                        long onSecondaryFixedVariant = s0.d_2.d;
                        long tertiaryFixed = s0.d_2.k;
                        long tertiaryFixedDim = s0.d_2.l;
                        long onTertiaryFixed = s0.d_2.e;
                        long onTertiaryFixedVariant = s0.d_2.f;
                        // The call is positional with 48 long values: background and onBackground
                        // each fill two consecutive positions, and black fills three. Adding or
                        // moving one argument shifts every role after it.
                        colorScheme = new q0.s_2(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, background, onBackground, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, black, surfaceBright, black, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, black, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
                    } else {
                        // The light branch goes through q0.u_2.d instead of the constructor and
                        // passes fewer colors plus two trailing ints. It reads the theme's
                        // errorContainer, where the dark branch uses a fixed value.
                        long primary = appColors.primary;
                        long onPrimary = appColors.onPrimary;
                        long primaryContainer = appColors.primaryContainer;
                        long onPrimaryContainer = appColors.onPrimaryContainer;
                        long inversePrimary = m1.m0_2.d(4287280383L);
                        long secondary = m1.m0_2.d(4283127139L);
                        // white fills six positions of the q0.u_2.d call, including those the dark
                        // branch names onSecondary, onTertiary, inverseOnSurface and onError.
                        long white = m1.u_2.c;
                        long secondaryContainer = appColors.primaryContainer;
                        long onSecondaryContainer = appColors.onPrimaryContainer;
                        long tertiary = appColors.tertiary;
                        long tertiaryContainer = appColors.tertiaryContainer;
                        long onTertiaryContainer = appColors.onTertiaryContainer;
                        long background = appColors.background;
                        long onBackground = appColors.onBackground;
                        long surfaceVariant = m1.m0_2.d(4294112245L);
                        long onSurfaceVariant = appColors.secondary;
                        long surfaceTint = appColors.primary;
                        long inverseSurface = m1.m0_2.d(4279308561L);
                        long error = appColors.error;
                        long errorContainer = appColors.errorContainer;
                        long onErrorContainer = m1.m0_2.d(4290321436L);
                        long outline = m1.m0_2.d(4291941851L);
                        long outlineVariant = appColors.outlineVariant;
                        long scrim = m1.m0_2.d(4280099632L);
                        long surfaceDim = m1.m0_2.d(4293257195L);
                        long surfaceContainerLow = m1.m0_2.d(4294638331L);
                        // The literal behind surfaceDim is also passed inline just before
                        // surfaceContainerLow, so both positions get the same color; the final 0
                        // and 65520 are passed as they are.
                        q0.s_2 lightScheme = q0.u_2.d(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, white, secondaryContainer, onSecondaryContainer, tertiary, white, tertiaryContainer, onTertiaryContainer, background, onBackground, background, onBackground, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, white, error, white, errorContainer, onErrorContainer, outline, outlineVariant, scrim, white, appColors.surfaceContainer, appColors.surfaceContainerHigh, m1.m0_2.d(4293257195L), surfaceContainerLow, white, surfaceDim, 0, 65520);
                        colorScheme = lightScheme;
                    }
                    // The inner lambda is a fresh kind-1 RenderLambda sharing this theme and
                    // content, wrapped by b1.j_2.d with a fixed key and the composer. This means
                    // the inner render reads the same onBackground that built the scheme.
                    q0.n0_2.b(colorScheme, ComposeLocals.shapes, ComposeLocals.typography, b1.j_2.d(1130350985, new RenderLambda(appColors, content, 1), composer), composer, 3504);
                } else {
                    composer.U();
                }
                return unit;
            // Reached by kind 1 and by any other value except 0.
            default:
                int changedBits = ((Integer) obj2).intValue();
                if (composer.R(changedBits & 1, (changedBits & 3) != 2)) {
                    // onBackground is wrapped in m1.u_2 and passed through q0.w_2.a.a before
                    // t0.b_2.a receives it with content and the fixed 8.
                    t0.b_2.a(q0.w_2.a.a(new m1.u_2(appColors.onBackground)), content, composer, 8);
                } else {
                    composer.U();
                }
                return unit;
        }
    }
}
