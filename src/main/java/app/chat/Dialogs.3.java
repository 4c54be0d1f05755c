/*
 * Turns an agent session's JSON into the labels shown for its model, effort and mode, normalizes
 * effort strings, parses JSON leniently, and builds the input handlers for a chat screen.
 * describeSettings picks a branch from catalog.capabilityNote(app) and fills a Triple of model
 * text, mode text and a plan flag, using the permissionModes and reasoningEffortLevels lookups.
 * normalizeEffort passes a value through codexEffortLevels and then reasoningEffortLevels.
 * rememberInputHandlers keeps one pending image draft and one mode value in composer slots and
 * shares them among three pick launchers and the returned InputHandlers.
 */
package app.chat;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public abstract class Dialogs {

    /**
     * Keyed by stored mode value, this gives the label used in the claude.v1 branch when no usable
     * mode_label is present. A key not in it yields null there, which falls back to the
     * normal-execution label "普通执行".
     */
    public static final Object permissionModes = d5.c0_2.W(
            new Pair<>("auto", "Auto"),
            new Pair<>("default", "Manual"),
            new Pair<>("acceptEdits", "Accept edits")
    );

    /**
     * Read only by normalizeEffort, where keys are lower-cased inputs and values are looked up
     * again in reasoningEffortLevels. Only "extra" differs from its value, becoming "xhigh".
     */
    public static final Object codexEffortLevels = d5.c0_2.W(
            new Pair<>("low", "low"),
            new Pair<>("medium", "medium"),
            new Pair<>("high", "high"),
            new Pair<>("extra", "xhigh"),
            new Pair<>("max", "max")
    );

    /**
     * Returns (model text, mode text, plan flag). Every branch returns a Triple, falling back to
     * placeholder labels such as "模型" (model) when the JSON lacks a value.
     */
    public static final Triple<String, String, Boolean> describeSettings(String app, JSONObject raw, JSONObject saved, AgentCatalogSnapshot catalog) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(raw, "raw");
        Intrinsics.checkNotNullParameter(saved, "saved");
        Intrinsics.checkNotNullParameter(catalog, "catalog");
        // These base settings come from raw, not saved; only the codex.v1 branch consults saved. A
        // missing object becomes an empty one so the later lookups still run.
        JSONObject savedSettings = raw.optJSONObject("settings");
        if (savedSettings == null) {
            savedSettings = new JSONObject();
        }
        // Any value other than the three listed cases takes the generic default branch.
        String agentId = catalog.capabilityNote(app);
        switch (agentId) {
            case "claude.v1": {
                String modelLabel = JsonFields.optTrimmedString("model_label", raw);
                String recordedLabel = JsonFields.optTrimmedString("recorded_label", raw);
                String savedModel = JsonFields.optTrimmedString("model", savedSettings);
                // First non-blank of the candidate model labels.
                String model = null;
                Iterator iterator = t6.l_2.G(new String[]{modelLabel, recordedLabel, savedModel}).iterator();
                while (iterator.hasNext()) {
                    String candidate = (String) iterator.next();
                    Intrinsics.checkNotNull(candidate);
                    if (!z5.g_2.A(candidate)) {
                        model = candidate;
                        break;
                    }
                }
                // A stored effort key is replaced by its reasoningEffortLevels label when one
                // exists, else kept as is. When the stored effort fails the z5.g_2.A check, raw's
                // effort_label is used instead.
                String effort = JsonFields.optTrimmedString("effort", savedSettings);
                Intrinsics.checkNotNull(effort);
                if (!z5.g_2.A(effort)) {
                    String effortLabel = (String) ((Map) reasoningEffortLevels).get(effort);
                    if (effortLabel != null) {
                        effort = effortLabel;
                    }
                } else {
                    effort = JsonFields.optTrimmedString("effort_label", raw);
                }
                String modeName = JsonFields.optTrimmedString("mode_label", raw);
                Intrinsics.checkNotNull(modeName);
                // The plan flag prefers raw's mode_label. It falls back to an exact "plan" match
                // on the stored mode only when that label fails the check.
                boolean planMode;
                if (!z5.g_2.A(modeName)) {
                    planMode = z5.n_2.m(modeName, "plan", true);
                } else {
                    planMode = Intrinsics.areEqual(JsonFields.optTrimmedString("mode", savedSettings), "plan");
                }
                // Plan mode overrides any label with "计划模式". Otherwise a usable mode_label is
                // kept, and only a rejected one is looked up in permissionModes: stored
                // "acceptEdits" gives "Accept edits", and an unmapped value gives "普通执行".
                if (planMode) {
                    modeName = "计划模式";
                } else if (z5.g_2.A(modeName)) {
                    String planned = (String) ((Map) permissionModes).get(JsonFields.optTrimmedString("mode", savedSettings));
                    modeName = planned == null ? "普通执行" : planned;
                }
                // With no model found, the text is the bare placeholder and the effort is dropped.
                // With a model, an effort that fails the check shows as "默认", e.g. "m1 · 默认".
                String modelText = model != null
                        ? model + " · " + (z5.g_2.A(effort) ? "默认" : effort)
                        : "模型";
                return new Triple<>(modelText, modeName, planMode);
            }
            // Unlike the other branches, this one reads the effort under "reasoningEffort" and
            // never reports plan mode. Its mode text comes only from raw's permission_name,
            // defaulting to "权限".
            case "deepseek.v1": {
                String model = JsonFields.optTrimmedString("model", savedSettings);
                if (z5.g_2.A(model)) {
                    model = "模型";
                }
                String effort = JsonFields.optTrimmedString("reasoningEffort", savedSettings);
                Intrinsics.checkNotNullExpressionValue(effort, "string(...)");
                String effortLabel = (String) ((Map) reasoningEffortLevels).get(effort);
                if (effortLabel != null) {
                    effort = effortLabel;
                }
                String modelText = !z5.g_2.A(effort) ? a1.c_2.j(model, " · ", effort) : model;
                String permissionName = JsonFields.optTrimmedString("permission_name", raw);
                String modeName = z5.g_2.A(permissionName) ? "权限" : permissionName;
                return new Triple<>(modelText, modeName, Boolean.FALSE);
            }
            case "codex.v1": {
                // Saved settings take precedence over the raw ones when present.
                JSONObject codexSettings = saved.optJSONObject("settings");
                if (codexSettings != null) {
                    savedSettings = codexSettings;
                }
                String savedModel = JsonFields.optTrimmedString("model", savedSettings);
                // The display name comes from the catalog entry whose trimmed id equals the stored
                // model. With no catalog, no match, or a missing or rejected name, the stored
                // model id is shown instead, or "模型" when that also fails the check.
                JSONObject catalogData = raw.optJSONObject("catalog");
                String displayName;
                if (catalogData != null) {
                    List<JSONObject> models = JsonFields.parseList(catalogData, "models", new ItemLambdas(21));
                    JSONObject selected = null;
                    // The first match wins, so duplicate ids in the catalog resolve to the earlier
                    // entry.
                    for (Object candidate : models) {
                        if (Intrinsics.areEqual(JsonFields.optTrimmedString("id", (JSONObject) candidate), savedModel)) {
                            selected = (JSONObject) candidate;
                            break;
                        }
                    }
                    JSONObject selectedModel = selected;
                    if (selectedModel != null) {
                        String name = JsonFields.optTrimmedString("name", selectedModel);
                        if (name != null) {
                            displayName = z5.g_2.A(name) ? null : name;
                            if (displayName == null) {
                                displayName = z5.g_2.A(savedModel) ? "模型" : savedModel;
                            }
                        } else {
                            displayName = z5.g_2.A(savedModel) ? "模型" : savedModel;
                        }
                    } else {
                        String fallback = z5.g_2.A(savedModel) ? "模型" : savedModel;
                        displayName = fallback;
                    }
                } else {
                    String fallback = z5.g_2.A(savedModel) ? "模型" : savedModel;
                    displayName = fallback;
                }
                String effort = JsonFields.optTrimmedString("effort", savedSettings);
                Intrinsics.checkNotNullExpressionValue(effort, "string(...)");
                String effortLabel = (String) ((Map) reasoningEffortLevels).get(effort);
                if (effortLabel != null) {
                    effort = effortLabel;
                }
                // Plan mode here depends only on an exact "plan" in the chosen settings. The mode
                // text is the shorter "计划" rather than the claude.v1 label.
                boolean planMode = Intrinsics.areEqual(JsonFields.optTrimmedString("mode", savedSettings), "plan");
                String modelText = !z5.g_2.A(effort) ? a1.c_2.j(displayName, " · ", effort) : displayName;
                return new Triple<>(modelText, planMode ? "计划" : "普通执行", planMode);
            }
            // The model comes from raw's model_label, then the stored model. The mode comes from
            // mode_label, permission_name, then the stored mode. Each takes the first candidate
            // that passes the check, and the plan flag is always false.
            default: {
                String model = null;
                Iterator iterator = t6.l_2.G(new String[]{JsonFields.optTrimmedString("model_label", raw), JsonFields.optTrimmedString("model", savedSettings)}).iterator();
                while (iterator.hasNext()) {
                    String candidate = (String) iterator.next();
                    Intrinsics.checkNotNull(candidate);
                    if (!z5.g_2.A(candidate)) {
                        model = candidate;
                        break;
                    }
                }
                if (model == null) {
                    model = "模型";
                }
                String modeName = null;
                Iterator modeIterator = t6.l_2.G(new String[]{JsonFields.optTrimmedString("mode_label", raw), JsonFields.optTrimmedString("permission_name", raw), JsonFields.optTrimmedString("mode", savedSettings)}).iterator();
                while (modeIterator.hasNext()) {
                    String candidate = (String) modeIterator.next();
                    Intrinsics.checkNotNull(candidate);
                    if (!z5.g_2.A(candidate)) {
                        modeName = candidate;
                        break;
                    }
                }
                if (modeName == null) {
                    modeName = "模式";
                }
                return new Triple<>(model, modeName, Boolean.FALSE);
            }
        }
    }

    /**
     * Lower-cases with Locale.ROOT so lookups do not vary with the device locale. A
     * codexEffortLevels key is translated twice: "Extra" becomes "extra", then "xhigh", then its
     * reasoningEffortLevels label if it has one, otherwise "xhigh" itself. Any other value is
     * returned with its original case.
     */
    public static final String normalizeEffort(String value) {
        String cleaned = z5.g_2.R(z5.g_2.U(value).toString(), ' ');
        String lower = cleaned.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        String codexAlias = (String) ((Map) codexEffortLevels).get(lower);
        if (codexAlias != null) {
            String mapped = (String) ((Map) reasoningEffortLevels).get(codexAlias);
            return mapped != null ? mapped : codexAlias;
        }
        return cleaned;
    }

    /**
     * Any Throwable from the JSONObject constructor, including one caused by malformed text, is
     * caught and passed to t6.d_2.u. A Result.Failure result is swapped for a new empty
     * JSONObject, so parse errors do not reach callers.
     */
    public static final JSONObject parseJsonOrEmpty(String text) {
        Object result;
        try {
            result = new JSONObject(text);
        } catch (Throwable th) {
            result = t6.d_2.u(th);
        }
        JSONObject fallback = new JSONObject();
        return (JSONObject) (result instanceof Result.Failure ? fallback : result);
    }

    /**
     * Each value below is first read from composer. It is rebuilt and stored via k0 only when the
     * read equals t0.n_2.a or one of its inputs is reported changed; otherwise the read value is
     * reused.
     */
    public static final InputHandlers rememberInputHandlers(ChatViewModel vm, q5.c_2 onNote, t0.r_2 composer) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        Intrinsics.checkNotNullParameter(onNote, "onNote");
        Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
        Object draftSlot = composer.O();
        t0.s0_2 empty = t0.n_2.a;
        if (draftSlot == empty) {
            draftSlot = t0.b_2.u(null);
            composer.k0(draftSlot);
        }
        // This draft holder is shared by both UriPickHandler callbacks, the ActionLambda6 callback
        // and the AuthActionHandler, so all of them work on one pending draft.
        final t0.w0_2 pendingImageDraft$delegate = (t0.w0_2) draftSlot;
        Object[] inputs = new Object[0];
        Object modeFactory = composer.O();
        if (modeFactory == empty) {
            modeFactory = new DefaultValueFactory(21);
            composer.k0(modeFactory);
        }
        final t0.w0_2 pendingImageMode$delegate = (t0.w0_2) c1.j_2.e(inputs, (q5.a_2) modeFactory, composer, 48);

        g.a_2 imageContract = new g.a_2(2);
        // The non-short-circuit | makes every composer.h call run on each pass, even when an
        // earlier one already returned true.
        boolean imageChanged = composer.h(vm) | composer.h(context);
        Object rememberTarget = composer.O();
        if (imageChanged || rememberTarget == empty) {
            rememberTarget = new UriPickHandler(vm, context, pendingImageDraft$delegate, 0);
            composer.k0(rememberTarget);
        }
        d.g_2 imageLauncher = x1.c_2.O(imageContract, (q5.c_2) rememberTarget, composer);

        g.a_2 secondContract = new g.a_2(1);
        boolean secondChanged = composer.h(vm) | composer.h(context);
        Object rememberTarget2 = composer.O();
        if (secondChanged || rememberTarget2 == empty) {
            rememberTarget2 = new UriPickHandler(vm, context, pendingImageDraft$delegate, 1);
            composer.k0(rememberTarget2);
        }
        d.g_2 secondLauncher = x1.c_2.O(secondContract, (q5.c_2) rememberTarget2, composer);

        g.a_2 thirdContract = new g.a_2(5);
        // The third callback also depends on the pending mode holder. It is therefore rebuilt when
        // composer.f reports that holder changed, as well as when vm or context change.
        boolean thirdChanged = composer.f(pendingImageMode$delegate) | composer.h(vm) | composer.h(context);
        Object rememberTarget3 = composer.O();
        if (thirdChanged || rememberTarget3 == empty) {
            rememberTarget3 = new ActionLambda6(vm, context, pendingImageMode$delegate, pendingImageDraft$delegate, 3);
            composer.k0(rememberTarget3);
        }
        d.g_2 launcher3 = x1.c_2.O(thirdContract, (q5.c_2) rememberTarget3, composer);

        // The handler bundle is rebuilt whenever vm or any of the three launchers is reported
        // changed, so its PickLauncher and ActionRunner wrap the launchers built on this pass.
        boolean handlersChanged = composer.f(vm) | composer.f(imageLauncher) | composer.f(secondLauncher) | composer.f(launcher3);
        Object handlers = composer.O();
        if (handlersChanged || handlers == empty) {
            InputHandlers created = new InputHandlers(
                    new AuthActionHandler(vm, pendingImageDraft$delegate, 5),
                    new PickLauncher(imageLauncher, 0),
                    new PickLauncher(secondLauncher, 1),
                    new ActionRunner(context, launcher3, pendingImageMode$delegate, onNote, 8)
            );
            composer.k0(created);
            handlers = created;
        }
        return (InputHandlers) handlers;
    }

}
