/*
 * Builds three Compose pieces for the chat screen from JSON and view-model state: a settings
 * picker listing options and their effort variants, a one-row banner for the first pending card,
 * and an attachment menu whose entries depend on agent capabilities. Each function folds
 * per-argument checks into a flag word and runs its body only when composer.R accepts a test built
 * from that word; otherwise composer.U runs instead. Click handlers are cached and rebuilt only
 * when a captured input changes. Every exit path, including the pending card's early return,
 * stores an object holding the original arguments and flags.
 */
package chat;

import app.chat.*;

import app.actions.ActionTask;
import app.chat.ChatSessionManager;
import androidx.compose.foundation.layout.LayoutWeightElement;
import java.util.List;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import app.util.CommonUtils;
import app.util.JsonArrayFilter;

/**
 * Holds only static members and tables, so the class serves as a namespace and never needs an
 * instance.
 */
public abstract class Dialogs {
    // Display labels keyed by reasoning effort level.
    public static final Object reasoningEffortLevels = d5.c0_2.W(new Pair("none", "\u65e0"), new Pair("minimal", "\u6700\u4f4e"),
            new Pair("low", "\u4f4e"), new Pair("medium", "\u4e2d"), new Pair("high", "\u9ad8"),
            new Pair("xhigh", "\u6781\u9ad8"), new Pair("max", "\u6700\u9ad8"), new Pair("ultra", "Ultra"));
    // Display labels keyed by permission mode.
    public static final Object permissionModes = d5.c0_2.W(new Pair("auto", "Auto"), new Pair("default", "Manual"),
            new Pair("acceptEdits", "Accept edits"));
    /**
     * Unlike the tables above, most keys equal their labels; the key "extra" is paired with the
     * label "xhigh", and there are no entries for none, minimal or ultra.
     */
    public static final Object codexEffortLevels = d5.c0_2.W(new Pair("low", "low"), new Pair("medium", "medium"),
            new Pair("high", "high"), new Pair("extra", "xhigh"), new Pair("max", "max"));

    /**
     * Lists the choices in jSONObject for the setting named by str inside card. A "permission"
     * setting shows one item per option; any other shows one item per option or, when the option
     * has an "efforts" list, one item per effort. An item's check state comes from comparing its
     * id, and its effort, with the "current" and "effort" fields. Only the permission handler is
     * given function1.
     */
    public static final void renderSettingsPicker(ConfigHolder card, String str, JSONObject jSONObject, ChatSessionManager chatViewModel2, Function1 function1, t0.r_2 composer, int i) {
        composer.b0(-1198507538);
        // Collect which parameters changed since the last composition.
        int i2;
        // Each argument owns a group of bits in the flag word. When the caller already filled that
        // group in i, the check is skipped and the caller's bits are kept. For card the result is
        // 4 or 2, for str 32 or 16, then 256/128, 2048/1024 and 16384/8192 for the remaining
        // arguments.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.f(card) : composer.h(card)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.f(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(jSONObject) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.h(chatViewModel2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.h(function1) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 and the lower bit of each argument's pair, and 9362 is that mask minus
        // bit 0. The test is therefore false only when bit 0 is clear and all five checks produced
        // their lower values (2, 16, 128, 1024, 8192).
        if (composer.R(i2 & 1, (i2 & 9363) != 9362)) {
            String strI = JsonFields.string("current", jSONObject);
            // If JsonFields.string yields null for "current", this throws instead of treating the
            // setting as having no selection.
            Intrinsics.checkNotNull(strI);
            boolean currentBlank = z5.g_2.A(strI);
            t0.s0_2 empty = t0.n_2.a;
            // The fixed first entry, wired to ActionTask code 9 with an empty value, appears only when
            // z5.g_2.A returns false for the current value.
            if (!currentBlank) {
                composer.a0(-714498261);
                // (i2 & 112) == 32 holds only when str's check produced 32. Together with the
                // view-model check, it decides whether the cached handler must be rebuilt; the
                // empty sentinel covers the first pass.
                boolean zO = composer.h(chatViewModel2) | (i2 & 112) == 32;
                Object objO2 = composer.O();
                if (zO || objO2 == empty) {
                    objO2 = new ActionTask(chatViewModel2, str, "", 9);
                    composer.k0(objO2);
                }
                // 56 sets bits 3–5 and i2 & 14 copies card's bits 1–3. The label here is a
                // literal, while later items with computed labels pass 8 instead.
                UiComponentsKt.SelectableItemRow(card, "\u8ddf\u7535\u8111\u8bbe\u7f6e", (Function0) objO2, null, null, null, 0, false, false, false, composer,
                        56 | i2 & 14, 508);
            } else {
                composer.a0(-711737100);
            }
            // Both branches above start with an a0 call under their own key, and this single
            // p(false) follows whichever one ran.
            composer.p(false);
            // The option mapper captures nothing, so it is built once, when the sentinel is read
            // back, and reused afterwards.
            Object optionsMapper = composer.O();
            if (optionsMapper == empty) {
                optionsMapper = new JsonArrayFilter(30);
                composer.k0(optionsMapper);
            }
            // Each entry of "options" is turned into a JSONObject by JsonArrayFilter(30). An empty
            // list adds no items beyond the optional first entry.
            for (JSONObject jSONObject2 : (List<JSONObject>) JsonFields.list(jSONObject, "options", (Function1) optionsMapper)) {
                boolean isPermission = Intrinsics.areEqual(str, "permission");
                TrailingIndicator unchecked = TrailingIndicator.None;
                TrailingIndicator checked = TrailingIndicator.Checked;
                if (isPermission) {
                    composer.a0(-674453865);
                    String strI2 = JsonFields.string("value", jSONObject2);
                    String strI3 = JsonFields.string("name", jSONObject2);
                    Intrinsics.checkNotNullExpressionValue(strI3, "string(...)");
                    // 57344 masks bits 13–15, so (i2 & 57344) == 16384 means function1's check
                    // produced 16384. The handler is also rebuilt when the option object, view
                    // model, str or the option's value changes.
                    boolean zO2 = composer.h(jSONObject2) | (i2 & 57344) == 16384 | composer.h(chatViewModel2) | (i2 & 112) == 32 | composer.f(strI2);
                    Object objO3 = composer.O();
                    if (zO2 || objO3 == empty) {
                        // ChatTaskRunnable is the only handler given function1, together with the
                        // option, view model, setting key and value.
                        objO3 = new ChatTaskRunnable(jSONObject2, function1, chatViewModel2, str, strI2);
                        composer.k0(objO3);
                    }
                    // The option's "description" goes into the fifth argument. The state is
                    // Checked only when "current" equals this option's "value", and None
                    // otherwise.
                    UiComponentsKt.SelectableItemRow(card, strI3, (Function0) objO3, null, JsonFields.string("description", jSONObject2), strI.equals(strI2) ? checked : unchecked, 0, false,
                            false, false, composer, 8 | i2 & 14, 484);
                    composer.p(false);
                    continue;
                }
                composer.a0(-674090793);
                String strI4 = JsonFields.string("id", jSONObject2);
                String strI5 = JsonFields.string("label", jSONObject2);
                // When z5.g_2.A returns true for the label, the id is used in its place, so the
                // option is still listed by its id.
                if (z5.g_2.A(strI5)) {
                    strI5 = strI4;
                }
                Object effortsMapper = composer.O();
                if (effortsMapper == empty) {
                    effortsMapper = new JsonArrayFilter(31);
                    composer.k0(effortsMapper);
                }
                List listH3 = JsonFields.list(jSONObject2, "efforts", (Function1) effortsMapper);
                // An option with no efforts becomes one item keyed by its id. With efforts, only
                // the per-effort items below are added, and this branch emits nothing but an empty
                // a0/p pair.
                if (listH3.isEmpty()) {
                    composer.a0(-714475804);
                    Intrinsics.checkNotNull(strI5);
                    boolean zO3 = composer.h(chatViewModel2) | (i2 & 112) == 32 | composer.f(strI4);
                    Object objO4 = composer.O();
                    if (zO3 || objO4 == empty) {
                        // ActionTask receives the view model, setting key, option id and code 9.
                        objO4 = new ActionTask(chatViewModel2, str, strI4, 9);
                        composer.k0(objO4);
                    }
                    UiComponentsKt.SelectableItemRow(card, strI5, (Function0) objO4, null, null, strI.equals(strI4) ? checked : unchecked, 0, false, false, false, composer,
                            8 | i2 & 14, 492);
                    composer.p(false);
                } else {
                    composer.a0(-711737100);
                    composer.p(false);
                }
                // Skipped when the efforts list is empty, so an option never yields both a plain
                // item and effort items.
                for (JSONObject jSONObject3 : (List<JSONObject>) listH3) {
                    String strI6 = JsonFields.string("id", jSONObject3);
                    // The item label joins the option label, or its id fallback, and the effort's
                    // own "label" with the separator string.
                    String str3 = CommonUtils.joinWith(strI5, " \u00b7 ", JsonFields.string("label", jSONObject3));
                    // ActionRunner with code 6 carries both the option id and the effort id, and
                    // is rebuilt when either id, str or the view model changes.
                    boolean zO4 = composer.h(chatViewModel2) | (i2 & 112) == 32 | composer.f(strI4) | composer.f(strI6);
                    Object objO5 = composer.O();
                    if (zO4 || objO5 == empty) {
                        objO5 = new ActionRunner(chatViewModel2, str, strI4, strI6, 6);
                        composer.k0(objO5);
                    }
                    // Both tests must pass. With current "m1" and "effort" "high", only the m1
                    // item whose effort id is "high" is checked; the other m1 efforts stay
                    // unchecked.
                    UiComponentsKt.SelectableItemRow(card, str3, (Function0) objO5, null, null,
                            strI.equals(strI4) && Intrinsics.areEqual(JsonFields.string("effort", jSONObject), strI6) ? checked : unchecked, 0, false, false, false,
                            composer, 8 | i2 & 14, 492);
                }
                composer.p(false);
            }
        } else {
            composer.U();
        }
        t0.o1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // The KindedInvoker keeps every argument and the caller's original i, not the derived
            // i2.
            recomposeScope.d = new KindedInvoker(card, str, jSONObject, chatViewModel2, function1, i);
        }
    }

    /**
     * Renders one clickable row for the pending card taken from list by d5.n_2.m0, or nothing when
     * that returns null. The title, action text and click handler come from a Triple chosen by the
     * agent's layout, the card's kind and the pending_action object in jSONObject; most choices
     * hand clicks to function0. A dot with a halo leads the row, and the weighted title takes the
     * width the action text leaves.
     */
    public static final void renderPendingActionCard(String str, AllowList agentCatalogSnapshot, List list, JSONObject jSONObject, ComposerState appState, ChatViewModel chatViewModel, Function0 function0, t0.r_2 composer,
            int i) {
        composer.b0(1361272710);
        // Here the caller's bits are consulted only for the list group (384) and the view-model
        // group (196608). The other checks always run and are OR'ed over i.
        int i2 = (composer.f(str) ? 4 : 2) | i | (composer.f(agentCatalogSnapshot) ? 32 : 16);
        int i3 = ((i & 384) == 0 ? i2 | (composer.h(list) ? 256 : 128) : i2) | (composer.h(jSONObject) ? 2048 : 1024);
        int i4 = ((196608 & i) == 0 ? i3 | (composer.h(chatViewModel) ? 131072 : 65536) : i3) | (composer.h(function0) ? 1048576 : 524288);
        t0.o1_2 recomposeScope;
        ScreenContentRenderer renderer;
        // 590995 covers bit 0 and the lower bit of the str, snapshot, list, jSONObject, view-model
        // and function0 groups (1+2+16+128+1024+65536+524288). The appState group is not part of
        // the test.
        if (composer.R(i4 & 1, (590995 & i4) != 590994)) {
            AppColors appColors = (AppColors) composer.j(ChatTheme.LocalColors);
            PendingCard pendingCard = (PendingCard) d5.n_2.m0(list);
            // With no card, nothing is drawn, and the ScreenContentRenderer is stored with variant
            // 0 before returning early.
            if (pendingCard == null) {
                recomposeScope = composer.t();
                if (recomposeScope != null) {
                    renderer = new ScreenContentRenderer(str, agentCatalogSnapshot, list, jSONObject, appState, chatViewModel, function0, i, 0);
                    recomposeScope.d = renderer;
                    return;
                }
                return;
            }
            String str2 = pendingCard.progress;
            String str3 = pendingCard.kind;
            String str4 = pendingCard.summary;
            // The tip appears only for approval cards, with fixed text and the key "approval".
            if (str3.equals("approval")) {
                composer.a0(-1781942100);
                PairingScreensKt.showTipOnce("approval", "\u770b\u6e05\u52a9\u624b\u8981\u505a\u7684\u4e8b\uff0c\u518d\u70b9\u6279\u51c6\u3002",
                        composer, 54);
            } else {
                composer.a0(580886300);
            }
            composer.p(false);
            // The layout string returned here is compared with "codex.v1", "deepseek.v1" and
            // "claude.v1" to pick the title and action text.
            String strE = agentCatalogSnapshot.label(str);
            boolean isCodex = Intrinsics.areEqual(strE, "codex.v1");
            t0.s0_2 empty = t0.n_2.a;
            JSONObject pendingAction;
            Triple triple;
            // A Codex card is overridden only when pending_action exists, its "route" is
            // "codex/answer" and its "status" is "done". In that case the row shows a fixed
            // message, and clicking runs ChatActionRunner code 9 instead of function0.
            if (isCodex && (pendingAction = jSONObject.optJSONObject("pending_action")) != null
                    && Intrinsics.areEqual(JsonFields.string("route", pendingAction), "codex/answer") && Intrinsics.areEqual(JsonFields.string("status", pendingAction), "done")) {
                composer.a0(-1781932181);
                boolean zO = composer.h(chatViewModel);
                Object objO = composer.O();
                if (zO || objO == empty) {
                    objO = new ChatActionRunner(chatViewModel, 9);
                    composer.k0(objO);
                }
                Function0 refresh = (Function0) objO;
                triple = new Triple("\u7b54\u6848\u5df2\u63d0\u4ea4\uff0c\u7b49 Codex \u63a5\u7740\u505a",
                        "\u5237\u65b0 \u203a", refresh);
                composer.p(false);
            } else {
                boolean isDeepseek = Intrinsics.areEqual(strE, "deepseek.v1");
                // The empty string is the suffix used when there is nothing to append.
                String noSuffix = "";
                if (isDeepseek) {
                    composer.a0(-1781928799);
                    composer.p(false);
                    int count = pendingCard.count;
                    // The count suffix is added only for more than one item. A count of 3 appends
                    // what r5.i_2.b builds from 3 and the two fixed pieces, while a count of 1
                    // leaves the title unchanged.
                    triple = new Triple(CommonUtils.concat(str4, count > 1 ? r5.i_2.b(count, "\uff08\u5171 ", " \u9879\uff09") : noSuffix),
                            "\u53bb\u5904\u7406 \u203a", function0);
                } else if (Intrinsics.areEqual(strE, "claude.v1")) {
                    composer.a0(-1781924788);
                    composer.p(false);
                    // The detail is wrapped in the two fixed strings and appended only when
                    // z5.g_2.A returns false for it.
                    triple = new Triple(CommonUtils.concat(str4, !z5.g_2.A(str2) ? CommonUtils.wrap("\uff08", str2, "\uff09") : noSuffix),
                            "\u53bb\u9009\u62e9 \u203a", function0);
                } else if (str3.equals("approval")) {
                    composer.a0(-1781920405);
                    composer.p(false);
                    // For other layouts, approval cards use the same action text as the deepseek
                    // case, and every other kind uses the same text as the claude case.
                    triple = new Triple(str4, "\u53bb\u5904\u7406 \u203a", function0);
                } else {
                    composer.a0(-1781918677);
                    composer.p(false);
                    triple = new Triple(str4, "\u53bb\u9009\u62e9 \u203a", function0);
                }
            }
            // From here all cases share one row; only these three values differ.
            String str5 = (String) triple.getFirst();
            String str6 = (String) triple.getSecond();
            Function0 function02 = (Function0) triple.getThird();
            f1.o_2 modifierCompanion = f1.o_2.a;
            f1.r_2 modifierB = androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0F);
            float f = 8;
            // The card shape from AppTheme, the cardBackground colour and the chosen handler
            // function02 are chained onto the full-width base before the semantics step.
            f1.r_2 modifierJ = t5.a_2.j(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.p(modifierB,
                    0.0F, 0.0F, 0.0F, f, 7), 44, 0.0F, 2), AppTheme.cardShape);
            long j = appColors.cardBackground;
            long j2 = appColors.accent;
            m1.l0_2 rectangle = m1.m0_2.a;
            f1.r_2 modifierD = androidx.compose.foundation.a_2.d(androidx.compose.foundation.a_2.b(modifierJ, j, rectangle), false, null,
                    new n2.i_2(0), function02, 11);
            // LabelledAction is built from the title and action text and rebuilt whenever either
            // changes; n2.n_2.a then attaches it to the clickable modifier.
            boolean zO2 = composer.f(str5) | composer.f(str6);
            Object objO2 = composer.O();
            if (zO2 || objO2 == empty) {
                objO2 = new LabelledAction(0, str5, str6);
                composer.k0(objO2);
            }
            f1.r_2 modifierA = n2.n_2.a(modifierD, true, (Function1) objO2);
            float f3 = 14;
            f1.r_2 modifierN2 = androidx.compose.foundation.layout.a_2.n(modifierA, f3, 0.0F, 2);
            f1.i_2 verticalAlignment = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            t0.j1_2 localMap = composer.l();
            f1.r_2 modifierC = f1.a_2.c(modifierN2, composer);
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            // The row goes through the same sequence the halo box repeats below. Node setup
            // branches on composer.S, then measure policy, local map, key hash and modifier are
            // applied through t0.b_2.B with the shared setter objects.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(rowPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocalMap = f2.k_2.e;
            t0.b_2.B(localMap, setLocalMap, composer);
            f2.i_2 setKeyHash = f2.k_2.g;
            // The key hash is written only when composer.S is set or the stored value differs from
            // keyHash.
            if (composer.S || !Intrinsics.areEqual(composer.O(), keyHash)) {
                CommonUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(modifierC, setModifier, composer);
            // Dot with a translucent halo in front of the title.
            f1.r_2 modifierI = androidx.compose.foundation.layout.d_2.i(modifierCompanion, 16);
            d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.h, false);
            int keyHash2 = Long.hashCode(composer.T);
            t0.j1_2 localMap2 = composer.l();
            f1.r_2 modifierC2 = f1.a_2.c(modifierI, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(boxPolicy, setMeasurePolicy, composer);
            t0.b_2.B(localMap2, setLocalMap, composer);
            if (composer.S || !Intrinsics.areEqual(composer.O(), keyHash2)) {
                CommonUtils.updateCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash);
            }
            t0.b_2.B(modifierC2, setModifier, composer);
            // The halo is the 14-unit circle filled with the accent passed through m1.u_2.b with
            // 0.22. The 8-unit circle in full accent follows it, and both sit in the 16-unit box
            // aligned by f1.c_2.h.
            f1.r_2 haloModifier = androidx.compose.foundation.layout.d_2.i(modifierCompanion, f3);
            c0.d_2 circle = c0.e_2.a;
            v.l_2.a(androidx.compose.foundation.a_2.b(t5.a_2.j(haloModifier, circle), m1.u_2.b(0.22F, j2), rectangle), composer, 0);
            v.l_2.a(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.i(modifierCompanion, f), circle), j2,
                    rectangle), composer, 0);
            composer.p(true);
            v.b_2.d(androidx.compose.foundation.layout.d_2.m(modifierCompanion, 10), composer);
            t0.m2_2 localTypography = q0.p3_2.a;
            q2.n0_2 titleStyle = ChatTheme.bodyStyle((q0.o3_2) composer.j(localTypography));
            long j3 = appColors.text;
            // The weight is the constant 1.0, so this guard never fires. LayoutWeightElement with
            // fill set gives the title the width left after the action text.
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            q0.l3_2.b(str5, new LayoutWeightElement(1.0F, true), j3, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle,
                    composer, 0, 24960, 110584);
            // The action text uses the body style changed only by u2.k_2.h, and is coloured with
            // actionText instead of text.
            q2.n0_2 actionStyle = q2.n0_2.a(ChatTheme.bodyStyle((q0.o3_2) composer.j(localTypography)), 0L, 0L, u2.k_2.h, null, 0L, 0L, null, 16777211);
            long j4 = appColors.actionText;
            q0.l3_2.b(str6, androidx.compose.foundation.layout.a_2.p(modifierCompanion, f, 0.0F, 0.0F, 0.0F, 14), j4, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, actionStyle, composer, 48, 0, 131064);
            composer.p(true);
        } else {
            composer.U();
        }
        // Reaching here stores the renderer with variant 1, unlike the empty-list path, which uses
        // variant 0.
        recomposeScope = composer.t();
        if (recomposeScope == null) {
            return;
        }
        renderer = new ScreenContentRenderer(str, agentCatalogSnapshot, list, jSONObject, appState, chatViewModel, function0, i, 1);
        recomposeScope.d = renderer;
    }

    /**
     * Fills card with attachment entries and, when allowed, a skills entry; each entry receives z
     * in the same argument position. The attachment entries depend on the catalog's fixed
     * capabilities for app str. The skills entry depends on capabilities resolved against the
     * stored settings and on the layout.
     */
    public static final void renderAttachmentMenu(ConfigHolder card, String str, boolean z, InputHandlers inputHandlers, ChatViewModel chatViewModel, AgentCatalogSnapshot agentCatalogSnapshot, t0.r_2 composer, int i) {
        // Kotlin's checkNotNullParameter throws on a null card, app, pickers or view model;
        // agentCatalogSnapshot is not checked.
        Intrinsics.checkNotNullParameter(card, "<this>");
        Intrinsics.checkNotNullParameter(str, "app");
        Intrinsics.checkNotNullParameter(inputHandlers, "pickers");
        Intrinsics.checkNotNullParameter(chatViewModel, "vm");
        composer.b0(1224698773);
        int i2;
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.f(card) : composer.h(card)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.f(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.g(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.f(inputHandlers) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.h(chatViewModel) ? 16384 : 8192;
        }
        // 196608 is the catalog snapshot's group, whose check sets 131072 or 65536. With the other
        // groups it forms the 74899 mask below (1+2+16+128+1024+8192+65536).
        int i3 = (196608 & i) == 0 ? i2 | (composer.f(agentCatalogSnapshot) ? 131072 : 65536) : i2;
        boolean z3 = true;
        if (composer.R(i3 & 1, (74899 & i3) != 74898)) {
            composer.W();
            if ((i & 1) != 0 && !composer.A()) {
                composer.U();
            }
            composer.q();
            // agentCapabilitiesG comes from the catalog entry alone and decides the attachment
            // items. agentCapabilitiesD, resolved below, also sees the settings and decides only
            // the skills item.
            AgentCapabilities agentCapabilitiesG = agentCatalogSnapshot.findAgent(str).caps;
            String strE = agentCatalogSnapshot.label(str);
            Object settings;
            try {
                // settings is typed Object because it holds either the parsed JSONObject or what
                // t6.d_2.u returns for the caught Throwable.
                settings = new JSONObject(((WorkspaceState) chatViewModel.deviceController.stateView.getValue()).saved);
            } catch (Throwable th) {
                settings = t6.d_2.u(th);
            }
            JSONObject emptySettings = new JSONObject();
            // Fall back to empty settings when the stored JSON cannot be parsed.
            AgentCapabilities agentCapabilitiesD = agentCatalogSnapshot.capabilitiesNow(str, (JSONObject) (settings instanceof c5.i_2 ? emptySettings : settings));
            boolean supportsAttachments = agentCapabilitiesG.attachments;
            t0.s0_2 empty = t0.n_2.a;
            if (supportsAttachments) {
                composer.a0(-745557194);
                PairingScreensKt.showTipOnce("image", "\u70b9\u624b\u673a\u7167\u7247\u5c31\u80fd\u52a0\u56fe\u7247\u3002", composer, 54);
                // 7168 masks the pickers group. Each picker handler is rebuilt only when that
                // group equals 2048, the higher value of its check, or on the first pass.
                int pickersChanged = i3 & 7168;
                boolean cameraChanged = pickersChanged == 2048;
                Object objO = composer.O();
                if (cameraChanged || objO == empty) {
                    // Each picker handler pairs inputHandlers with InputHandlers.class, a method
                    // name and its signature, such as "camera" and "camera()V", plus a distinct
                    // trailing number: 5, 6 or 7.
                    objO = new ActionRunner2(0, inputHandlers, InputHandlers.class, "camera", "camera()V", 0, 0, 5);
                    composer.k0(objO);
                }
                Function0 function0 = (Function0) (r5.h_2) objO;
                t1.f_2 cameraIcon = (t1.f_2) AppIcons.camera.getValue();
                // i3 << 18 moves z's bits 7–9 up to bits 25–27, which 234881024 keeps. If z's
                // check set 256, the shifted value is 67108864. 56 and i3 & 14 fill the label and
                // card bits as in the settings picker.
                int flags = 56 | i3 & 14 | i3 << 18 & 234881024;
                UiComponentsKt.SelectableItemRow(card, "\u62cd\u7167", function0, cameraIcon, null, null, 0, false, z, false, composer, flags, 376);
                boolean photoChanged = pickersChanged == 2048;
                Object objO3 = composer.O();
                if (photoChanged || objO3 == empty) {
                    objO3 = new ActionRunner2(0, inputHandlers, InputHandlers.class, "photo", "photo()V", 0, 0, 6);
                    composer.k0(objO3);
                }
                UiComponentsKt.SelectableItemRow(card, "\u624b\u673a\u7167\u7247", (Function0) (r5.h_2) objO3, (t1.f_2) AppIcons.photo.getValue(), null, null, 0,
                        false, z, false, composer, flags, 376);
                boolean fileChanged = pickersChanged == 2048;
                Object objO4 = composer.O();
                if (fileChanged || objO4 == empty) {
                    objO4 = new ActionRunner2(0, inputHandlers, InputHandlers.class, "file", "file()V", 0, 0, 7);
                    composer.k0(objO4);
                }
                UiComponentsKt.SelectableItemRow(card, "\u624b\u673a\u6587\u4ef6", (Function0) (r5.h_2) objO4, (t1.f_2) AppIcons.file.getValue(), null, null, 0,
                        false, z, false, composer, flags, 376);
                // The desktop-file and quote entries need only the view model. They use
                // ChatActionRunner codes 6 and 7 and are rebuilt only when the view model changes.
                boolean zO4 = composer.h(chatViewModel);
                Object objO5 = composer.O();
                if (zO4 || objO5 == empty) {
                    objO5 = new ChatActionRunner(chatViewModel, 6);
                    composer.k0(objO5);
                }
                UiComponentsKt.SelectableItemRow(card, "\u4ece\u7535\u8111\u9009\u62e9\u6587\u4ef6", (Function0) objO5, (t1.f_2) AppIcons.desktopFile.getValue(), null,
                        null, 0, false, z, false, composer, flags, 376);
                boolean zO5 = composer.h(chatViewModel);
                Object objO6 = composer.O();
                if (zO5 || objO6 == empty) {
                    objO6 = new ChatActionRunner(chatViewModel, 7);
                    composer.k0(objO6);
                }
                UiComponentsKt.SelectableItemRow(card, "\u5f15\u7528\u5bf9\u8bdd", (Function0) objO6, (t1.f_2) AppIcons.quoteConversation.getValue(), null, null, 0, false, z,
                        false, composer, flags, 376);
                composer.p(false);
            } else {
                composer.a0(-806419091);
                composer.p(false);
            }
            // Throws if label returned null, so the deepseek comparison below always sees a
            // string.
            Intrinsics.checkNotNullParameter(strE, "layout");
            // A non-null skills override decides alone, even for "deepseek.v1" or an agent without
            // slashCommands. Otherwise the entry stays on unless skills are unsupported or the
            // layout is "deepseek.v1". Worked cases: null override, slashCommands true and
            // "claude.v1" shows it; the same with "deepseek.v1" hides it.
            Boolean skillsOverride = agentCapabilitiesD.skills;
            if (skillsOverride != null) {
                z3 = skillsOverride;
            } else if (!agentCapabilitiesD.slashCommands || strE.equals("deepseek.v1")) {
                z3 = false;
            }
            if (z3) {
                composer.a0(114514065);
                boolean zO6 = composer.h(chatViewModel);
                Object objO7 = composer.O();
                if (zO6 || objO7 == empty) {
                    // Code 8 here is the skills entry's handler; code 9 of the same runner serves
                    // the pending card's Codex refresh.
                    objO7 = new ChatActionRunner(chatViewModel, 8);
                    composer.k0(objO7);
                }
                // The flag word is recomputed with the same expression as the attachment items,
                // because flags exists only inside that branch.
                UiComponentsKt.SelectableItemRow(card, "\u5f15\u7528\u6280\u80fd", (Function0) objO7, (t1.f_2) AppIcons.skill.getValue(), null, null, 0, false, z,
                        false, composer, 56 | i3 & 14 | i3 << 18 & 234881024, 376);
            } else {
                composer.a0(-806419091);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        t0.o1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // Variant 0 of ChoiceLambda keeps every argument and the caller's original i.
            recomposeScope.d = new ChoiceLambda(card, str, z, inputHandlers, chatViewModel, agentCatalogSnapshot, i, 0);
        }
    }
}
