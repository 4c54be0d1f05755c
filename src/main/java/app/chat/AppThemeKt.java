/*
 * Builds the app's fixed theme values once in the static initializer: a light and a dark AppColors
 * palette, a fifteen-entry q0.o3_2 made from s0.z_2 styles, a five-entry q0.f2_2 and two t0.m2_2
 * holders. It also provides the composable AppTheme, which picks a palette from a mode string.
 * AppTheme works out a GlassStyle from device checks and remembered state. It then provides the
 * palette, the PaletteSet from buildExtraColors and that style together before running the content
 * lambda. The other static helpers derive one-off styles from a q0.o3_2 and chain drop shadows
 * only for palettes that are not dark.
 */
package app.chat;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.draw.SimpleDropShadowElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class AppThemeKt {
    /**
     * Both palettes are built once in the static block and never rebuilt, so changing a number
     * there changes every AppTheme call that selects that palette.
     */
    public static final AppColors lightPalette;
    public static final AppColors darkPalette;
    /**
     * Created holding SpacingConfig(29), but AppTheme passes the chosen AppColors to its a method
     * when building the array handed to t0.b_2.b.
     */
    public static final t0.m2_2 localSpacing;
    public static final q0.o3_2 typography;
    public static final q0.f2_2 shapes;
    /**
     * Created holding ProviderSupplier(0); AppTheme passes it the PaletteSet from buildExtraColors
     * in the same array.
     */
    public static final t0.m2_2 localElevation;
    static {
        // Each light value goes through m1.m0_2.d, or m1.m0_2.c for numbers that fit in an int,
        // and several numbers repeat so that slots share a value. The order of these locals must
        // match the AppColors constructor exactly, because all are longs and a swap still
        // compiles.
        long lightColor1 = m1.m0_2.d(4294967295L);
        long lightColor2 = m1.m0_2.d(4294243831L);
        long lightColor3 = m1.m0_2.d(4294243831L);
        long lightColor4 = m1.m0_2.d(4294967295L);
        long lightColor5 = m1.m0_2.d(4292994282L);
        // m1.u_2.f fills two light slots, the sixth and thirty-sixth color arguments, and is also
        // the first member of the first ColorPair in buildExtraColors.
        long transparent = m1.u_2.f;
        long lightColor7 = m1.m0_2.d(4280099632L);
        long lightColor8 = m1.m0_2.d(4285231744L);
        long lightColor9 = m1.m0_2.d(4280640491L);
        long lightColor10 = m1.m0_2.d(4294967295L);
        long lightColor11 = m1.m0_2.d(4293849855L);
        long lightColor12 = m1.m0_2.d(4280640491L);
        long lightColor13 = m1.m0_2.d(4279673674L);
        long lightColor14 = m1.m0_2.d(4292441862L);
        long lightColor15 = m1.m0_2.d(4292617766L);
        long lightColor16 = m1.m0_2.d(4294538006L);
        long lightColor17 = m1.m0_2.d(4290920716L);
        long lightColor18 = m1.m0_2.d(4294965229L);
        long lightColor19 = m1.m0_2.d(4287774734L);
        long lightColor20 = m1.m0_2.d(4294963698L);
        long lightColor21 = m1.m0_2.d(4292617766L);
        long lightColor22 = m1.m0_2.d(4293849332L);
        long lightColor23 = m1.m0_2.d(2164260863L);
        long lightColor24 = m1.m0_2.d(2583362298L);
        long lightColor25 = m1.m0_2.d(3019895282L);
        long lightColor26 = m1.m0_2.d(4294967295L);
        long lightColor27 = m1.m0_2.c(947419266);
        long lightColor28 = m1.m0_2.d(2583691263L);
        long lightColor29 = m1.m0_2.c(167772160);
        long lightColor30 = m1.m0_2.c(301989888);
        long lightColor31 = m1.m0_2.d(4294243831L);
        long lightColor32 = m1.m0_2.d(4293454574L);
        long lightColor33 = m1.m0_2.c(941433648);
        long lightColor34 = m1.m0_2.d(4280640491L);
        long lightColor35 = m1.m0_2.d(4294967295L);
        long lightColor37 = m1.m0_2.d(4294243831L);
        long lightColor38 = m1.m0_2.d(4294309365L);
        long lightColor39 = m1.m0_2.d(4293125091L);
        // The leading boolean is false here and true for the dark palette; withDropShadow reads it
        // as isDark and skips shadows when it is set.
        lightPalette = new AppColors(false, lightColor1, lightColor2, lightColor3, lightColor4, lightColor5, transparent, lightColor7, lightColor8, lightColor9, lightColor10, lightColor11, lightColor12, lightColor13, lightColor14, lightColor15, lightColor16, lightColor17, lightColor18, lightColor19, lightColor20, lightColor21, lightColor22, lightColor23, lightColor24, lightColor25, lightColor26, lightColor27, lightColor28, lightColor29, lightColor30, lightColor31, lightColor32, lightColor33, lightColor34, lightColor35, transparent, lightColor37, lightColor38, lightColor39);
        // The dark palette is built the same way but has no m1.u_2.f slot; its thirty-nine values
        // go by position into the same constructor.
        long darkColor1 = m1.m0_2.d(4278190080L);
        long darkColor2 = m1.m0_2.d(4279505940L);
        long darkColor3 = m1.m0_2.d(4280163870L);
        long darkColor4 = m1.m0_2.d(4280163870L);
        long darkColor5 = m1.m0_2.d(4281545523L);
        long darkColor6 = m1.m0_2.d(4285953654L);
        long darkColor7 = m1.m0_2.d(4293848814L);
        long darkColor8 = m1.m0_2.d(4289243304L);
        long darkColor9 = m1.m0_2.d(4287280383L);
        long darkColor10 = m1.m0_2.d(4279242768L);
        long darkColor11 = m1.m0_2.d(4279706939L);
        long darkColor12 = m1.m0_2.d(4289842687L);
        long darkColor13 = m1.m0_2.d(4284930455L);
        long darkColor14 = m1.m0_2.d(4293901674L);
        long darkColor15 = m1.m0_2.d(4294941338L);
        long darkColor16 = m1.m0_2.d(4293901674L);
        long darkColor17 = m1.m0_2.d(4293901674L);
        long darkColor18 = m1.m0_2.d(4281345299L);
        long darkColor19 = m1.m0_2.d(4293901674L);
        long darkColor20 = m1.m0_2.d(4280163870L);
        long darkColor21 = m1.m0_2.d(4294941338L);
        long darkColor22 = m1.m0_2.d(4280887593L);
        long darkColor23 = m1.m0_2.c(1712460306);
        long darkColor24 = m1.m0_2.c(1712460306);
        long darkColor25 = m1.m0_2.c(1712460306);
        long darkColor26 = m1.m0_2.d(4280163870L);
        long darkColor27 = m1.m0_2.c(869454556);
        long darkColor28 = m1.m0_2.d(2568098322L);
        long darkColor29 = m1.m0_2.c(352321535);
        long darkColor30 = m1.m0_2.c(536870911);
        long darkColor31 = m1.m0_2.d(4280163870L);
        long darkColor32 = m1.m0_2.d(4280887593L);
        long darkColor33 = m1.m0_2.d(2566914048L);
        long darkColor34 = m1.m0_2.d(4280163870L);
        long darkColor35 = m1.m0_2.d(4293848814L);
        long darkColor36 = m1.m0_2.d(4281545523L);
        long darkColor37 = m1.m0_2.d(4279505940L);
        long darkColor38 = m1.m0_2.d(4280163870L);
        long darkColor39 = m1.m0_2.d(4281545523L);
        darkPalette = new AppColors(true, darkColor1, darkColor2, darkColor3, darkColor4, darkColor5, darkColor6, darkColor7, darkColor8, darkColor9, darkColor10, darkColor11, darkColor12, darkColor13, darkColor14, darkColor15, darkColor16, darkColor17, darkColor18, darkColor19, darkColor20, darkColor21, darkColor22, darkColor23, darkColor24, darkColor25, darkColor26, darkColor27, darkColor28, darkColor29, darkColor30, darkColor31, darkColor32, darkColor33, darkColor34, darkColor35, darkColor36, darkColor37, darkColor38, darkColor39);
        SpacingConfig spacingConfig = new SpacingConfig(29);
        localSpacing = new t0.m2_2(spacingConfig);
        // Fifteen base styles are read from s0.z_2 in the order d, e, f, g, h, i, m, n, o, a, b,
        // c, j, k, l. Their position in the q0.o3_2 constructor, not the field letter, decides
        // which slot each one fills.
        q2.n0_2 backdrop = s0.z_2.d;
        q2.n0_2 backdrop2 = s0.z_2.e;
        q2.n0_2 backdrop3 = s0.z_2.f;
        q2.n0_2 backdrop4 = s0.z_2.g;
        q2.n0_2 backdrop5 = s0.z_2.h;
        q2.n0_2 backdrop6 = s0.z_2.i;
        q2.n0_2 backdrop7 = s0.z_2.m;
        q2.n0_2 backdrop8 = s0.z_2.n;
        q2.n0_2 backdrop9 = s0.z_2.o;
        q2.n0_2 backdrop10 = s0.z_2.a;
        q2.n0_2 backdrop11 = s0.z_2.b;
        q2.n0_2 backdrop12 = s0.z_2.c;
        q2.n0_2 backdrop13 = s0.z_2.j;
        q2.n0_2 backdrop14 = s0.z_2.k;
        q2.n0_2 backdrop15 = s0.z_2.l;
        // The first six are only passed through withCompactSpacing and keep all their other
        // values.
        q2.n0_2 backdropWithCompactSpacing = AppThemeKt.withCompactSpacing(backdrop);
        q2.n0_2 backdropWithCompactSpacing2 = AppThemeKt.withCompactSpacing(backdrop2);
        q2.n0_2 backdropWithCompactSpacing3 = AppThemeKt.withCompactSpacing(backdrop3);
        q2.n0_2 backdropWithCompactSpacing4 = AppThemeKt.withCompactSpacing(backdrop4);
        q2.n0_2 backdropWithCompactSpacing5 = AppThemeKt.withCompactSpacing(backdrop5);
        q2.n0_2 backdropWithCompactSpacing6 = AppThemeKt.withCompactSpacing(backdrop6);
        // Entries seven to nine get the pairs 20/28, 16/24 and 14/20 through x1.c_2.B, plus weight
        // u2.k_2.h and mask 16646137. Entries ten to twelve use 16/24, 14/21 and 12/18 with a null
        // weight and mask 16646141, so the mask changes along with whether a weight is passed.
        long titleFontSize = x1.c_2.B(20);
        long titleLineHeight = x1.c_2.B(28);
        u2.k_2 titleWeight = u2.k_2.h;
        // withCompactSpacing runs on the already changed style, so its one change is applied last.
        q2.n0_2 backdropWithCompactSpacing7 = AppThemeKt.withCompactSpacing(q2.n0_2.a(backdrop7, 0L, titleFontSize, titleWeight, null, 0L, titleLineHeight, null, 16646137));
        q2.n0_2 backdropWithCompactSpacing8 = AppThemeKt.withCompactSpacing(q2.n0_2.a(backdrop8, 0L, x1.c_2.B(16), titleWeight, null, 0L, x1.c_2.B(24), null, 16646137));
        q2.n0_2 backdropWithCompactSpacing9 = AppThemeKt.withCompactSpacing(q2.n0_2.a(backdrop9, 0L, x1.c_2.B(14), titleWeight, null, 0L, x1.c_2.B(20), null, 16646137));
        q2.n0_2 backdropWithCompactSpacing10 = AppThemeKt.withCompactSpacing(q2.n0_2.a(backdrop10, 0L, x1.c_2.B(16), null, null, 0L, x1.c_2.B(24), null, 16646141));
        q2.n0_2 backdropWithCompactSpacing11 = AppThemeKt.withCompactSpacing(q2.n0_2.a(backdrop11, 0L, x1.c_2.B(14), null, null, 0L, x1.c_2.B(21), null, 16646141));
        q2.n0_2 backdropWithCompactSpacing12 = AppThemeKt.withCompactSpacing(q2.n0_2.a(backdrop12, 0L, x1.c_2.B(12), null, null, 0L, x1.c_2.B(18), null, 16646141));
        // Entries thirteen to fifteen use 14/20, 12/16 and 11/16 with weight u2.k_2.g and the same
        // mask as entries seven to nine.
        long labelFontSize = x1.c_2.B(14);
        long labelLineHeight = x1.c_2.B(20);
        u2.k_2 labelWeight = u2.k_2.g;
        q2.n0_2 backdropWithCompactSpacing13 = AppThemeKt.withCompactSpacing(q2.n0_2.a(backdrop13, 0L, labelFontSize, labelWeight, null, 0L, labelLineHeight, null, 16646137));
        q2.n0_2 backdropWithCompactSpacing14 = AppThemeKt.withCompactSpacing(q2.n0_2.a(backdrop14, 0L, x1.c_2.B(12), labelWeight, null, 0L, x1.c_2.B(16), null, 16646137));
        q2.n0_2 backdropWithCompactSpacing15 = AppThemeKt.withCompactSpacing(q2.n0_2.a(backdrop15, 0L, x1.c_2.B(11), labelWeight, null, 0L, x1.c_2.B(16), null, 16646137));
        // The arguments are positional and all fifteen share one type, so a reorder compiles but
        // moves styles between the slots that labelStyle and the other helpers read as fields h, j
        // and k.
        typography = new q0.o3_2(backdropWithCompactSpacing, backdropWithCompactSpacing2, backdropWithCompactSpacing3, backdropWithCompactSpacing4, backdropWithCompactSpacing5, backdropWithCompactSpacing6, backdropWithCompactSpacing7, backdropWithCompactSpacing8, backdropWithCompactSpacing9, backdropWithCompactSpacing10, backdropWithCompactSpacing11, backdropWithCompactSpacing12, backdropWithCompactSpacing13, backdropWithCompactSpacing14, backdropWithCompactSpacing15);
        // Five q0.f2_2 entries made with c0.e_2.a from 8, 12, 16, 24 and 26, passed in ascending
        // order.
        c0.d_2 dp = c0.e_2.a(8);
        c0.d_2 dp2 = c0.e_2.a(12);
        c0.d_2 dp3 = c0.e_2.a(16);
        c0.d_2 dp4 = c0.e_2.a(24);
        c0.d_2 dp5 = c0.e_2.a(26);
        shapes = new q0.f2_2(dp, dp2, dp3, dp4, dp5);
        ProviderSupplier providerSupplier = new ProviderSupplier(0);
        localElevation = new t0.m2_2(providerSupplier);
    }

    /** The palette local (localSpacing) under the names other screens read it by. */
    public static final t0.m2_2 LocalColors = localSpacing;
    public static final t0.m2_2 localColors = localSpacing;
    public static final t0.m2_2 LocalAppColors = localSpacing;
    public static final t0.m2_2 LocalSpacing = localSpacing;


    /**
     * Works out dark mode from themeMode. "dark" forces dark; "system" tests Configuration.uiMode
     * & 48 == 32, which are Android's UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES; any other string,
     * including an unknown one, means light. It then provides the palette, PaletteSet and
     * GlassStyle to mot through RenderLambda.
     */
    public static final void AppTheme(String themeMode, boolean flag, b1.d_2 mot, t0.r_2 composer, int changed) {
        composer.b0(-1572986467);
        // Only themeMode's composer.f result is folded into dirty before the composer.R test; when
        // that test is false, composer.U runs instead of the body.
        int dirty = (composer.f(themeMode) ? 4 : 2) | changed;
        if (composer.R(dirty & 1, (dirty & 0x83) != 130)) {
            boolean isDark;
            if (r5.k_2.b(themeMode, "dark")) {
                // Each branch opens a group keyed through composer.a0 and closes it with
                // composer.p(false). The "system" path closes two, its own and the outer else
                // group, so the a0/p calls must stay balanced if a branch is added.
                composer.a0(1548448003);
                composer.p(false);
                isDark = true;
            } else {
                composer.a0(188497863);
                if (r5.k_2.b(themeMode, "system")) {
                    composer.a0(188498514);
                    isDark = (((Configuration) composer.j(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
                    composer.p(false);
                } else {
                    composer.a0(1548487875);
                    composer.p(false);
                    isDark = false;
                }
                composer.p(false);
            }
            AppColors appColors = isDark ? darkPalette : lightPalette;
            t0.m2_2 compositionLocal = GlassKt.LocalGlassStyle;
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            // A true g2.c2_2.a reports glass as unsupported whatever the device can do.
            boolean effectsDisabled = (Boolean) composer.j(g2.c2_2.a);
            // The support flag is recomputed only when composer.f(view) is true or the slot still
            // holds t0.n_2.a; otherwise the stored Boolean is reused.
            boolean viewChanged = composer.f(view);
            Object rememberedSupport = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // A Build.FINGERPRINT equal to "robolectric" also forces false.
            if (viewChanged || rememberedSupport == empty) {
                // Glass effects need a hardware-accelerated view on API 31 or newer
                rememberedSupport = Boolean.valueOf(!effectsDisabled && !r5.k_2.b(Build.FINGERPRINT, "robolectric") && view.isHardwareAccelerated() && Build.VERSION.SDK_INT >= 31);
                composer.k0(rememberedSupport);
            }
            boolean glassSupported = ((Boolean) rememberedSupport).booleanValue();
            // A Boolean state starting at false and a float state starting at 0.0 are created once
            // for this call site and both handed to ScopeBlock.
            Object rememberedState = composer.O();
            if (rememberedState == empty) {
                rememberedState = t0.b_2.u(Boolean.FALSE);
                composer.k0(rememberedState);
            }
            t0.w0_2 mutableState = (t0.w0_2) rememberedState;
            Object rememberedFloat = composer.O();
            if (rememberedFloat == empty) {
                rememberedFloat = new t0.a1_2(0.0f);
                composer.k0(rememberedFloat);
            }
            t0.a1_2 floatState = (t0.a1_2) rememberedFloat;
            // ScopeBlock is rebuilt when glassSupported or context changes, and t0.b_2.d gets the
            // same two values as keys, so the block and its keys stay in step.
            boolean effectKeysChanged = composer.g(glassSupported) | composer.h(context);
            Object rememberedEffect = composer.O();
            if (effectKeysChanged || rememberedEffect == empty) {
                rememberedEffect = new ScopeBlock(glassSupported, context, mutableState, floatState);
                composer.k0(rememberedEffect);
            }
            t0.b_2.d(context, Boolean.valueOf(glassSupported), (q5.c_2) rememberedEffect, composer);
            // Unsupported glass always gives Solid. Supported glass gives Solid when the Boolean
            // state is true or the float is 0.5 or more; otherwise API 33+ gives Liquid and API 31
            // or 32 gives Frosted. Example: supported on API 32 with the state false and the float
            // at 0.2 gives Frosted.
            t0.b_2.b(new t0.n1_2[]{localSpacing.a(appColors), localElevation.a(buildExtraColors(appColors)), GlassKt.LocalGlassStyle.a(glassSupported ? ((Boolean) mutableState.getValue()).booleanValue() || floatState.g() >= 0.5f ? GlassStyle.Solid : Build.VERSION.SDK_INT >= 33 ? GlassStyle.Liquid : GlassStyle.Frosted : GlassStyle.Solid)}, b1.j_2.d(-278010659, new RenderLambda(appColors, mot, 0), composer), composer, 56);
        } else {
            composer.U();
        }
        // composer.t() can return null, and then nothing is stored; otherwise scope.d gets a
        // ComposeLambda carrying all four arguments, including flag.
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeLambda(themeMode, flag, mot, changed);
        }
    }

    /**
     * Every typography entry in the static block goes through here; x1.c_2.B(0) sits in the fifth
     * value position, the rest are 0L or null, and the mask is 16777087.
     */
    public static final q2.n0_2 withCompactSpacing(q2.n0_2 backdrop) {
        return q2.n0_2.a(backdrop, 0L, 0L, null, null, x1.c_2.B(0), 0L, null, 16777087);
    }

    /**
     * Starts from field j of the given q0.o3_2 and passes 15/24 through x1.c_2.B with mask
     * 16646141, the mask the static block uses for its entries without a weight.
     */
    public static final q2.n0_2 labelStyle(q0.o3_2 sheetState) {
        r5.k_2.f(sheetState, "<this>");
        return q2.n0_2.a(sheetState.j, 0L, x1.c_2.B(15), null, null, 0L, x1.c_2.B(24), null, 16646141);
    }

    /**
     * Starts from field k with 13/21 and u2.p_2.c in the fourth value position, paired with a mask
     * of its own, 16646109.
     */
    public static final q2.n0_2 bodyStyle(q0.o3_2 sheetState) {
        r5.k_2.f(sheetState, "<this>");
        q2.n0_2 backdrop = sheetState.k;
        return q2.n0_2.a(backdrop, 0L, x1.c_2.B(13), null, u2.p_2.c, 0L, x1.c_2.B(21), null, 16646109);
    }

    /**
     * Also starts from field k, with 13/19; it differs from bodyStyle in the second number and in
     * not passing u2.p_2.c.
     */
    public static final q2.n0_2 captionStyle(q0.o3_2 sheetState) {
        r5.k_2.f(sheetState, "<this>");
        return q2.n0_2.a(sheetState.k, 0L, x1.c_2.B(13), null, null, 0L, x1.c_2.B(19), null, 16646141);
    }

    /**
     * Starts from field k and changes only the sixth value position, to 22 through x1.c_2.B, with
     * mask 16646143.
     */
    public static final q2.n0_2 titleLargeStyle(q0.o3_2 sheetState) {
        r5.k_2.f(sheetState, "<this>");
        return q2.n0_2.a(sheetState.k, 0L, 0L, null, null, 0L, x1.c_2.B(22), null, 16646143);
    }

    /**
     * Starts from field h with 17/24 and mask 16646141.
     */
    public static final q2.n0_2 displayStyle(q0.o3_2 sheetState) {
        r5.k_2.f(sheetState, "<this>");
        return q2.n0_2.a(sheetState.h, 0L, x1.c_2.B(17), null, null, 0L, x1.c_2.B(24), null, 16646141);
    }

    /**
     * A palette with isDark set gets the modifier back unchanged. Otherwise one
     * SimpleDropShadowElement per shadow is chained with modifier.d in argument order, so an empty
     * shadows array also returns the input as it was.
     */
    public static final f1.r_2 withDropShadow(f1.r_2 modifier, m1.q0_2 shape, AppColors palette, s1.d_2... shadows) {
        r5.k_2.f(modifier, "<this>");
        r5.k_2.f(shape, "shape");
        r5.k_2.f(palette, "palette");
        if (palette.isDark) {
            return modifier;
        }
        f1.r_2 modifierThen = modifier;
        for (s1.d_2 dropShadow : shadows) {
            modifierThen = modifierThen.d(new SimpleDropShadowElement(shape, dropShadow));
        }
        return modifierThen;
    }

    /**
     * Builds five ColorPairs that PaletteSet takes by position. The first uses m1.u_2.f with
     * textPrimary and accentPrimary, and only the second and third have the trailing flag true.
     * The warning pair repeats warningText in both later positions, and the last pair reuses
     * successBase and successText.
     */
    public static final PaletteSet buildExtraColors(AppColors p) {
        r5.k_2.f(p, "p");
        return new PaletteSet(new ColorPair(m1.u_2.f, p.textPrimary, p.accentPrimary, false), new ColorPair(p.successBase, p.successText, p.successAccent, true), new ColorPair(p.warningBase, p.warningText, p.warningText, true), new ColorPair(p.neutralBase, p.textPrimary, p.neutralAccent, false), new ColorPair(p.successBase, p.successText, p.successText, false));
    }
}
