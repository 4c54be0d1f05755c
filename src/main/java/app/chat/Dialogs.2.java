/*
 * Renders a model and reasoning-effort picker for the chat that the workspace state currently
 * points at, plus a small titled dialog. modelPicker reads three state holders from the view model
 * and parses the control, settings and catalog JSON strings into JSONObjects that are cached
 * between calls. It starts a load task and a launcher keyed on the chat, then branches on the
 * provider id found for that chat. Each of the codex.v1, deepseek.v1 and claude.v1 branches builds
 * (value, label) pairs and a selected value and hands them to showEffortPicker with a selection
 * callback and a footer. Every exit path registers an UpdateWrapper with the composer's scope so
 * that the same card, view model and flags can be replayed. saveModelSettings builds and sends a
 * deepseek/model settings command.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/**
 * Serves only as a holder for static functions; it declares no instance state.
 */
public abstract class Dialogs {

    /**
     * Draws the picker for the card's current chat. The branch is chosen from the provider id that
     * the reader state maps the chat id to. Each early return and the normal end set an
     * UpdateWrapper on the scope, using the tags 2, 3, 5 and 4 respectively.
     */
    public static final void modelPicker(ConfigHolder card, ChatViewModel viewModel, t0.r_2 composer, int changed) {
        try {
            composer.b0(1292018046);
            int i5;
            // Bits 1 to 3 of changed describe card and bits 4 to 5 describe viewModel. When the
            // caller left a slot at zero, it is filled here with 4 or 32 on a positive check and
            // with 2 or 16 otherwise; bit 8 picks which of the two checks is used for card.
            if ((changed & 6) == 0) {
                i5 = changed | (((changed & 8) == 0 ? composer.f(card) : composer.h(card)) ? 4 : 2);
            } else {
                i5 = changed;
            }
            if ((changed & 48) == 0) {
                i5 |= composer.h(viewModel) ? 32 : 16;
            }
            // Worked example: with changed = 0 and both checks negative, i5 = 2 | 16 = 18, so (i5
            // & 19) == 18 and the second argument is false. Any positive check, or bit 0 of
            // changed being set, makes it true.
            if (composer.R(i5 & 1, (i5 & 19) != 18)) {
                // The three holders are the chat controller flow, the device controller view and
                // the view model's own state. Every getValue below reads the current snapshot from
                // one of them.
                t0.l2_2 worldState = j4.v_2.o(viewModel.chatController.stateFlow, composer);
                t0.w0_2 deviceState = j4.v_2.o(viewModel.deviceController.stateView, composer);
                t0.l2_2 readerState = j4.v_2.o(viewModel.state, composer);
                ChatKey chatKey = ((WorkspaceState) deviceState.getValue()).key;
                String chatId = chatKey != null ? chatKey.id : null;
                // Without a key id there is no chat to look up, so nothing is drawn. The restart
                // hook still receives tag 2 so the call can be repeated once a key appears.
                if (chatId == null) {
                    t0.o1_2 scope = composer.t();
                    if (scope != null) {
                        scope.d = new UpdateWrapper(card, viewModel, changed, 2);
                    }
                    return;
                }
                String providerId = ((ReaderState) readerState.getValue()).lookup.find(chatId);
                ChatSessionManager sessionManager = viewModel.deviceController;
                // Each of the three JSON blobs follows the same caching pattern. The parsed object
                // is rebuilt only when the flag for its source string is true or when nothing has
                // been stored yet, so an unchanged string is not parsed again on every pass.
                boolean modelChanged = composer.f(((ComposerState) worldState.getValue()).control.json);
                Object rememberedModel = composer.O();
                t0.s0_2 empty = t0.n_2.a;
                if (modelChanged || rememberedModel == empty) {
                    rememberedModel = parseJsonOrEmpty(((ComposerState) worldState.getValue()).control.json);
                    composer.k0(rememberedModel);
                }
                JSONObject dcModel = (JSONObject) rememberedModel;
                // The workspace settingsJson becomes arguments, which only the codex.v1 branch
                // reads. The catalogJson cached next becomes available, which the deepseek.v1 and
                // claude.v1 branches read.
                boolean argumentsChanged = composer.f(((WorkspaceState) deviceState.getValue()).settingsJson);
                Object rememberedArguments = composer.O();
                if (argumentsChanged || rememberedArguments == empty) {
                    rememberedArguments = parseJsonOrEmpty(((WorkspaceState) deviceState.getValue()).settingsJson);
                    composer.k0(rememberedArguments);
                }
                JSONObject arguments = (JSONObject) rememberedArguments;
                boolean availableChanged = composer.f(((WorkspaceState) deviceState.getValue()).catalogJson);
                Object rememberedAvailable = composer.O();
                if (availableChanged || rememberedAvailable == empty) {
                    rememberedAvailable = parseJsonOrEmpty(((WorkspaceState) deviceState.getValue()).catalogJson);
                    composer.k0(rememberedAvailable);
                }
                JSONObject available = (JSONObject) rememberedAvailable;
                JSONObject modelSettings = dcModel.optJSONObject("settings");
                // Falls back to an empty object when the control JSON has no "settings", so the
                // later getString calls on selector always receive a non-null object.
                JSONObject selector = modelSettings == null ? new JSONObject() : modelSettings;
                ChatKey currentKey = ((WorkspaceState) deviceState.getValue()).key;
                // The load task is recreated whenever the session manager or the selector object
                // changes. It then runs keyed on the chat id and the current key, which ties it to
                // the chat being shown.
                boolean taskInvalid = composer.h(sessionManager) | composer.h(selector);
                Object loadTask = composer.O();
                if (taskInvalid || loadTask == empty) {
                    loadTask = new TaskContinuation(sessionManager, selector, null, 1);
                    composer.k0(loadTask);
                }
                t0.b_2.h(chatId, currentKey, (Function2) loadTask, composer);
                ChatKey providerKey = ((WorkspaceState) deviceState.getValue()).key;
                // The launcher is rebuilt when the provider id or the session manager changes. It
                // is registered with chatId, providerKey and providerId as keys.
                boolean launcherInvalid = composer.f(providerId) | composer.h(sessionManager);
                Object launcher = composer.O();
                if (launcherInvalid || launcher == empty) {
                    launcher = new ChoiceLauncher(providerId, sessionManager);
                    composer.k0(launcher);
                }
                t0.b_2.c(chatId, providerKey, providerId, (Function1) launcher, composer);
                // Selection is enabled only while the workspace is not busy. The same flag is
                // passed on to every picker and footer below.
                boolean canLazySend = !((WorkspaceState) deviceState.getValue()).busy;
                // efforts starts as the shared default list from d5.w_2.d. Each branch may replace
                // it with provider data, and otherwise this default is used as-is.
                List efforts = d5.w_2.d;
                // The hash only narrows the candidates; the equals check inside each case confirms
                // the id. An id that merely shares a hash falls through to the "暂无可选模型" subtitle,
                // the same one the default case shows.
                switch (providerId.hashCode()) {
                    case -866961634:
                        if (providerId.equals("codex.v1")) {
                            composer.a0(-986338356);
                            // Prefers the workspace-level settings and otherwise uses the model
                            // control's settings. The chosen object supplies the selected "model"
                            // and "effort".
                            JSONObject codexSettings = arguments.optJSONObject("settings");
                            if (codexSettings == null) {
                                codexSettings = selector;
                            }
                            JSONObject modelCatalog = dcModel.optJSONObject("catalog");
                            List models;
                            // A missing "catalog" leaves models null, and the check below then
                            // swaps in the default efforts list so the search still has a list to
                            // iterate.
                            if (modelCatalog == null) {
                                composer.a0(-986244210);
                                composer.p(false);
                                models = null;
                            } else {
                                composer.a0(383827667);
                                Object modelMapper = composer.O();
                                if (modelMapper == empty) {
                                    modelMapper = new JsonItemMapper(23);
                                    composer.k0(modelMapper);
                                }
                                models = ChatJson.mapArray(modelCatalog, "models", (Function1) modelMapper);
                                composer.p(false);
                            }
                            if (models == null) {
                                models = efforts;
                            }
                            // Linear search for the first model whose "id" equals the settings'
                            // "model". If nothing matches, found ends as null and the default
                            // efforts list is kept.
                            Iterator iterator = models.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!Intrinsics.areEqual(ChatJson.getString("id", (JSONObject) found),
                                    ChatJson.getString("model", codexSettings)));
                            JSONObject selectedModel = (JSONObject) found;
                            List effortIds;
                            if (selectedModel != null) {
                                effortIds = JsonLists.stringList("efforts", selectedModel);
                            } else {
                                effortIds = null;
                            }
                            // A model's own "efforts" list replaces the default only when the
                            // selected model was found and the list could be read.
                            if (effortIds != null) {
                                efforts = effortIds;
                            }
                            // Each effort id is paired with its display label from effortLabels,
                            // falling back to the id itself. For example, ["low","high"] with a
                            // label only for "low" yields ("low", its label) and ("high","high").
                            ArrayList options = new ArrayList<>(d5.o_2.d0(efforts));
                            for (String effortId : (List<String>) efforts) {
                                String label = (String) ((Map) effortLabels).get(effortId);
                                if (label == null) {
                                    label = effortId;
                                }
                                options.add(new Pair(effortId, label));
                            }
                            String selectedEffort = ChatJson.getString("effort", codexSettings);
                            // The callback captures codexSettings and selector, so it is rebuilt
                            // when either of them or the session manager changes, which keeps an
                            // edit from being written against a stale settings object.
                            boolean selectInvalid = composer.h(sessionManager) | composer.h(codexSettings)
                                    | composer.h(selector);
                            Object onSelect = composer.O();
                            if (selectInvalid || onSelect == empty) {
                                onSelect = new ConversationUpdate(sessionManager, codexSettings, selector, 1);
                                composer.k0(onSelect);
                            }
                            // The codex.v1 picker has no header, so null is passed for it. The low
                            // bits taken from i5 forward the card's change state to the callee.
                            showEffortPicker(card, options, selectedEffort, canLazySend, (Function1) onSelect, null,
                                    b1.j_2.d(930071015,
                                            new CodexFooter(models, card, codexSettings, sessionManager, selector,
                                                    canLazySend),
                                            composer),
                                    composer, 0x180008 | i5 & 14, 16);
                            composer.p(false);
                        } else {
                            composer.a0(384004144);
                            StatusRows.ReceiverSubtitle(card, "暂无可选模型", composer, (i5 & 14) | 56);
                            composer.p(false);
                        }
                        break;
                    case -245785787:
                        if (providerId.equals("deepseek.v1")) {
                            composer.a0(-982955016);
                            // The deepseek.v1 catalog lives under "source_catalog" in the cached
                            // catalogJson, which is not the control JSON the codex.v1 branch
                            // reads.
                            JSONObject catalog = available.optJSONObject("source_catalog");
                            if (catalog == null) {
                                composer.a0(-982920854);
                                String error = ((WorkspaceState) deviceState.getValue()).catalogError;
                                Unit shown = Unit.INSTANCE;
                                // When no catalog is present, a catalog error is shown if one
                                // exists and a loading row is shown otherwise. The shown sentinel
                                // records which of the two was drawn.
                                if (error == null) {
                                    composer.a0(-982889297);
                                    composer.p(false);
                                    shown = null;
                                } else {
                                    composer.a0(-982889296);
                                    StatusRows.ReceiverSubtitle(card, error, composer, (i5 & 14) | 8);
                                    composer.p(false);
                                }
                                if (shown == null) {
                                    composer.a0(383936664);
                                    StatusRows.ReceiverLabeledRow(card, "正在读取电脑上的模型…", composer, (i5 & 14) | 56);
                                } else {
                                    composer.a0(383935393);
                                }
                                // These three calls close the groups opened for the error choice,
                                // the missing-catalog case and the provider branch before the
                                // early return. Tag 3 is then registered so the picker is retried
                                // once the catalog arrives.
                                composer.p(false);
                                composer.p(false);
                                composer.p(false);
                                t0.o1_2 scope = composer.t();
                                if (scope != null) {
                                    scope.d = new UpdateWrapper(card, viewModel, changed, 3);
                                }
                                return;
                            }
                            composer.a0(-1035862716);
                            composer.p(false);
                            Object groupMapper = composer.O();
                            if (groupMapper == empty) {
                                groupMapper = new JsonItemMapper(22);
                                composer.k0(groupMapper);
                            }
                            // Groups are mapped first, and then each group's "models" array is
                            // mapped with a reducer that captures that group, appending every
                            // result into one flat models list.
                            List groups = ChatJson.mapArray(catalog, "groups", (Function1) groupMapper);
                            composer.a0(383941518);
                            ArrayList models = new ArrayList<>();
                            for (JSONObject group : (List<JSONObject>) groups) {
                                boolean groupChanged = composer.h(group);
                                Object modelMapper = composer.O();
                                // The per-group mapper is cached against its own group object, so
                                // a changed group rebuilds only its own mapper.
                                if (groupChanged || modelMapper == empty) {
                                    modelMapper = new JsonStateReducer(group, 1);
                                    composer.k0(modelMapper);
                                }
                                d5.t_2.f0(ChatJson.mapArray(group, "models", (Function1) modelMapper), models);
                            }
                            composer.p(false);
                            int size = models.size();
                            int index = 0;
                            Object found;
                            // Index-based search for the first model whose json "id" equals the
                            // selector's "model". selectedModel stays null when none matches, and
                            // that null is also what the select callback receives.
                            do {
                                if (index >= size) {
                                    found = null;
                                    break;
                                }
                                found = models.get(index);
                                index++;
                            } while (!Intrinsics.areEqual(ChatJson.getString("id", ((ScopedModel) found).json),
                                    ChatJson.getString("model", selector)));
                            ScopedModel selectedModel = (ScopedModel) found;
                            ArrayList effortOptions;
                            if (selectedModel != null) {
                                // Efforts come from the selected model's reasoning.efforts when
                                // present and from the default list otherwise. Each one becomes a
                                // pair of its "id" and its "name".
                                JSONObject reasoning = selectedModel.json.optJSONObject("reasoning");
                                Iterable effortItems;
                                if (reasoning != null) {
                                    effortItems = ChatJson.mapArray(reasoning, "efforts", new JsonItemMapper(27));
                                } else {
                                    effortItems = null;
                                }
                                if (effortItems == null) {
                                    effortItems = efforts;
                                }
                                effortOptions = new ArrayList<>(d5.o_2.d0(effortItems));
                                for (JSONObject effort : (Iterable<JSONObject>) effortItems) {
                                    String effortId = ChatJson.getString("id", effort);
                                    String name = ChatJson.getString("name", effort);
                                    // A name that passes the z5.g_2.A test is replaced by the
                                    // effort's id, so the label falls back to the raw id.
                                    if (z5.g_2.A(name)) {
                                        name = ChatJson.getString("id", effort);
                                    }
                                    effortOptions.add(new Pair(effortId, name));
                                }
                            } else {
                                effortOptions = null;
                            }
                            if (effortOptions != null) {
                                efforts = effortOptions;
                            }
                            // The refreshing indicator needs both the catalog's "refreshing" flag
                            // and a live connection. A refresh flag left over while disconnected
                            // therefore shows nothing.
                            boolean refreshing = available.optBoolean("refreshing")
                                    && ((WorkspaceState) deviceState.getValue()).connected;
                            b1.d_2 header = b1.j_2.d(-437019949,
                                    new ModelListRenderer(card, refreshing, sessionManager, canLazySend, deviceState),
                                    composer);
                            // The preselected effort is read from the selector's "reasoningEffort"
                            // key, while the codex.v1 branch reads "effort".
                            String selectedEffort = ChatJson.getString("reasoningEffort", selector);
                            boolean selectInvalid = composer.h(selectedModel) | composer.h(sessionManager);
                            Object onSelect = composer.O();
                            if (selectInvalid || onSelect == empty) {
                                // The callback closes over the model that was found, so it is
                                // rebuilt whenever that model or the session manager changes.
                                onSelect = new DispatchingLambda(9, selectedModel, sessionManager);
                                composer.k0(onSelect);
                            }
                            showEffortPicker(card, efforts, selectedEffort, canLazySend, (Function1) onSelect, header,
                                    b1.j_2.d(1597683183,
                                            new DeepseekFooter(models, groups, card, selectedModel, sessionManager,
                                                    selector, canLazySend),
                                            composer),
                                    composer, 0x1b0008 | i5 & 14, 0);
                            composer.p(false);
                        } else {
                            composer.a0(384004144);
                            StatusRows.ReceiverSubtitle(card, "暂无可选模型", composer, (i5 & 14) | 56);
                            composer.p(false);
                        }
                        break;
                    case 34153163:
                        if (providerId.equals("claude.v1")) {
                            composer.a0(-985296477);
                            // claude.v1 reads the same "source_catalog" object and handles a
                            // missing catalog the same way, showing its own loading text and
                            // registering restart tag 5.
                            JSONObject catalog = available.optJSONObject("source_catalog");
                            if (catalog == null) {
                                composer.a0(-985261509);
                                String error = ((WorkspaceState) deviceState.getValue()).catalogError;
                                Unit shown = Unit.INSTANCE;
                                if (error == null) {
                                    composer.a0(-985125265);
                                    composer.p(false);
                                    shown = null;
                                } else {
                                    composer.a0(-985125264);
                                    StatusRows.ReceiverSubtitle(card, error, composer, (i5 & 14) | 8);
                                    composer.p(false);
                                }
                                if (shown == null) {
                                    composer.a0(383864538);
                                    StatusRows.ReceiverLabeledRow(card, "首次读取电脑上的模型列表…", composer, (i5 & 14) | 56);
                                } else {
                                    composer.a0(383863267);
                                }
                                composer.p(false);
                                composer.p(false);
                                composer.p(false);
                                t0.o1_2 scope = composer.t();
                                if (scope != null) {
                                    scope.d = new UpdateWrapper(card, viewModel, changed, 5);
                                }
                                return;
                            }
                            composer.a0(-1035862716);
                            composer.p(false);
                            // The catalog's "model_id" is captured by both the select callback and
                            // the footer, so both act on the model the catalog was read for.
                            String modelId = ChatJson.getString("model_id", catalog);
                            boolean refreshing = available.optBoolean("refreshing")
                                    && ((WorkspaceState) deviceState.getValue()).connected;
                            b1.d_2 header = b1.j_2.d(496334388,
                                    new ModelListLambda2(card, catalog, refreshing, sessionManager, selector,
                                            canLazySend, deviceState),
                                    composer);
                            Object effortMapper = composer.O();
                            if (effortMapper == empty) {
                                effortMapper = new JsonItemMapper(24);
                                composer.k0(effortMapper);
                            }
                            // Effort entries come from the catalog's "effort" array. The single
                            // item chosen by d5.n_2.y0 decides between a numeric range and a list
                            // of named levels.
                            List effortItems = ChatJson.mapArray(catalog, "effort", (Function1) effortMapper);
                            JSONObject rangeItem = (JSONObject) d5.n_2.y0(effortItems);
                            a4.y_2 choices;
                            resolve: {
                                if (rangeItem != null) {
                                    // The numeric path is taken only when that item has a "range"
                                    // object; otherwise the named-levels path below runs.
                                    if (rangeItem.optJSONObject("range") == null) {
                                        rangeItem = null;
                                    }
                                    if (rangeItem != null) {
                                        // Numeric range: up to 20 steps from min, kept while not above max.
                                        JSONObject range = rangeItem.getJSONObject("range");
                                        double min = range.optDouble("min", 0.0);
                                        // With no "max" the value is NaN, and every step <= NaN
                                        // comparison is false, so the filtered list ends up empty.
                                        double max = range.optDouble("max", Double.NaN);
                                        double step = range.optDouble("step", 0.0);
                                        Object rawValue = range.opt("value");
                                        Number number;
                                        // Only a numeric "value" counts as the current level. A
                                        // string or a missing value leaves current null, and then
                                        // no level is preselected.
                                        if (rawValue instanceof Number) {
                                            number = (Number) rawValue;
                                        } else {
                                            number = null;
                                        }
                                        Double current;
                                        if (number != null) {
                                            current = number.doubleValue();
                                        } else {
                                            current = null;
                                        }
                                        // The step must be positive, and both step and min must be
                                        // finite, because NaN and infinities fail the <= MAX_VALUE
                                        // checks. If any check fails, the default efforts list is
                                        // kept.
                                        if (step > 0.0 && Math.abs(step) <= Double.MAX_VALUE
                                                && Math.abs(min) <= Double.MAX_VALUE) {
                                            w5.b_2 stepIndices = a.a_2.W(0, 20);
                                            ArrayList steps = new ArrayList<>(d5.o_2.d0(stepIndices));
                                            Iterator stepIndexIterator = stepIndices.iterator();
                                            while (true) {
                                                w5.c_2 stepIterator = (w5.c_2) stepIndexIterator;
                                                if (!stepIterator.f) {
                                                    break;
                                                }
                                                steps.add(Double.valueOf(stepIterator.nextInt() * step + min));
                                            }
                                            ArrayList inRange = new ArrayList<>();
                                            int stepCount = steps.size();
                                            int stepIndex = 0;
                                            while (stepIndex < stepCount) {
                                                Object stepValue = steps.get(stepIndex);
                                                stepIndex++;
                                                // Example: min 1, step 1, max 3 keeps 1.0, 2.0 and
                                                // 3.0 and drops every later step.
                                                if (((Number) stepValue).doubleValue() <= max) {
                                                    inRange.add(stepValue);
                                                }
                                            }
                                            efforts = inRange;
                                        }
                                        // Each level is turned into a pair whose value is its
                                        // decimal text and whose label comes from "labels", the
                                        // range "label", or an ordinal built from the level's
                                        // position.
                                        ArrayList levels = new ArrayList<>(d5.o_2.d0(efforts));
                                        Iterator levelIterator = efforts.iterator();
                                        int position = 0;
                                        while (levelIterator.hasNext()) {
                                            Object level = levelIterator.next();
                                            int next = position + 1;
                                            if (position < 0) {
                                                t6.l_2.X();
                                                throw null;
                                            }
                                            double doubleValue = ((Number) level).doubleValue();
                                            JSONObject labels = range.optJSONObject("labels");
                                            String label;
                                            if (labels != null) {
                                                // The labels object is keyed by the level truncated
                                                // to an integer, so 2.0 looks up "2", and 2.5 also
                                                // looks up "2".
                                                label = ChatJson.getString(String.valueOf((int) doubleValue), labels);
                                            } else {
                                                label = null;
                                            }
                                            String fallback = "";
                                            if (label == null) {
                                                label = "";
                                            }
                                            // When no per-level label is usable, the range-wide
                                            // "label" is applied only to the level that equals the
                                            // current value; every other level gets an empty
                                            // label.
                                            if (z5.g_2.A(label)) {
                                                String rangeLabel = ChatJson.getString("label", range);
                                                if (current == null || doubleValue != current.doubleValue()) {
                                                    rangeLabel = null;
                                                }
                                                if (rangeLabel != null) {
                                                    fallback = rangeLabel;
                                                }
                                                label = fallback;
                                            }
                                            // Values and the current selection are both formatted
                                            // through String.valueOf(double), so a current value
                                            // of 2 and a level of 2.0 both become "2.0" and match.
                                            String value = String.valueOf(doubleValue);
                                            // An unusable label falls back to text built from the
                                            // 1-based position next and the two fixed fragments,
                                            // for example position 3 for the third level.
                                            String text = !z5.g_2.A(label) ? displayLabel(label)
                                                    : r5.i_2.b(next, "第 ", " 档");
                                            levels.add(new Pair(value, text));
                                            position = next;
                                        }
                                        // Bundles the levels, the current value's text and the
                                        // range item. These are read back below as options,
                                        // selectedValue and rangeSpec.
                                        choices = new a4.y_2(levels,
                                                current != null ? String.valueOf(current.doubleValue()) : null,
                                                rangeItem);
                                        break resolve;
                                    }
                                }
                                // Named-levels path: items are reduced to their "name", names that
                                // pass the A test are dropped, and each remaining name is paired
                                // with its displayLabel text.
                                ArrayList names = new ArrayList<>(d5.o_2.d0(effortItems));
                                Iterator itemIterator = effortItems.iterator();
                                while (itemIterator.hasNext()) {
                                    names.add(ChatJson.getString("name", (JSONObject) itemIterator.next()));
                                }
                                ArrayList nonBlank = new ArrayList<>();
                                int nameCount = names.size();
                                int nameIndex = 0;
                                while (nameIndex < nameCount) {
                                    Object entry = names.get(nameIndex);
                                    nameIndex++;
                                    String name = (String) entry;
                                    if (!z5.g_2.A(name)) {
                                        nonBlank.add(entry);
                                    }
                                }
                                ArrayList options = new ArrayList<>(d5.o_2.d0(nonBlank));
                                int optionCount = nonBlank.size();
                                int optionIndex = 0;
                                while (optionIndex < optionCount) {
                                    Object entry = nonBlank.get(optionIndex);
                                    optionIndex++;
                                    String name = (String) entry;
                                    String text = displayLabel(name);
                                    options.add(new Pair(name, text));
                                }
                                // The preselected level is the first item flagged "selected". If
                                // none is flagged, selectedName is null. rangeSpec is null on this
                                // path, which the select callback receives as well.
                                Iterator selectedIterator = effortItems.iterator();
                                Object selectedEntry;
                                do {
                                    if (!selectedIterator.hasNext()) {
                                        selectedEntry = null;
                                        break;
                                    }
                                    selectedEntry = selectedIterator.next();
                                } while (!((JSONObject) selectedEntry).optBoolean("selected"));
                                JSONObject selectedItem = (JSONObject) selectedEntry;
                                String selectedName = selectedItem != null ? ChatJson.getString("name", selectedItem) : null;
                                choices = new a4.y_2(options, selectedName, null);
                            }
                            JSONObject rangeSpec = (JSONObject) choices.f;
                            ArrayList options = (ArrayList) choices.d;
                            String selectedValue = (String) choices.e;
                            // The callback is rebuilt when the range spec, the session manager or
                            // the model id changes, because it captures all three.
                            boolean selectInvalid = composer.h(rangeSpec) | composer.h(sessionManager)
                                    | composer.f(modelId);
                            Object onSelect = composer.O();
                            if (selectInvalid || onSelect == empty) {
                                onSelect = new ClaudeEffortSelect(rangeSpec, sessionManager, modelId);
                                composer.k0(onSelect);
                            }
                            showEffortPicker(card, options, selectedValue, canLazySend, (Function1) onSelect, header,
                                    b1.j_2.d(-1763929776,
                                            new ModelListLambda(catalog, card, sessionManager, modelId, canLazySend),
                                            composer),
                                    composer, 0x1b0008 | i5 & 14, 0);
                            composer.p(false);
                        } else {
                            composer.a0(384004144);
                            StatusRows.ReceiverSubtitle(card, "暂无可选模型", composer, (i5 & 14) | 56);
                            composer.p(false);
                        }
                        break;
                    // An unknown provider id shows the same "暂无可选模型" subtitle that the hash
                    // collisions fall back to.
                    default:
                        composer.a0(384004144);
                        StatusRows.ReceiverSubtitle(card, "暂无可选模型", composer, (i5 & 14) | 56);
                        composer.p(false);
                }
            } else {
                // Reached when the flag check above returns false; none of the state is read on
                // this pass.
                composer.U();
            }
            t0.o1_2 endRestartGroup = composer.t();
            if (endRestartGroup == null) {
                return;
            }
            // Tag 4 marks the normal end of the function, as opposed to the early returns, which
            // use tags 2, 3 and 5.
            endRestartGroup.d = new UpdateWrapper(card, viewModel, changed, 4);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Builds {"settings":{"provider":..., "model":<json id>}} from the model's provider and its
     * json "id", adds "reasoningEffort" when one is given, and sends the object as a
     * deepseek/model command.
     */
    public static final void saveModelSettings(ChatSessionManager sessionManager, ScopedModel modelLabel, String effortValue) {
        try {
            JSONObject message = new JSONObject();
            JSONObject put = new JSONObject().put("provider", modelLabel.provider)
                    .put("model", ChatJson.getString("id", modelLabel.json));
            // A null effort, or one that passes the A test, leaves the key out entirely instead of
            // sending it with an empty value.
            if (effortValue != null && !z5.g_2.A(effortValue)) {
                put.put("reasoningEffort", effortValue);
            }
            JSONObject settings = message.put("settings", put);
            ChatSessionManager.sendMessage(sessionManager, "deepseek/model", settings, null, 12);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Shows a dialog whose content depends on text loaded for the title. onClose is used for
     * dismissal and is also handed to the content slot.
     */
    public static final void modelDialog(String title, Function0 onClose, t0.r_2 composer, int changed) {
        composer.b0(1233316499);
        int i$iv = changed | (composer.f(title) ? 4 : 2);
        if (composer.R(i$iv & 1, (i$iv & 19) != 18)) {
            // True only when bits 1 to 3 equal exactly 4. That happens when the title check
            // returned true and changed contributed no other bits there, and it forces a new
            // loader for the new title.
            boolean titleChanged = (i$iv & 14) == 4;
            Object it$iv = composer.O();
            if (titleChanged || it$iv == t0.n_2.a) {
                it$iv = new DialogTextLoader(title, null, 0);
                composer.k0(it$iv);
            }
            // (i$iv << 3) & 112 moves the title's bits up into the next slot; for example 4
            // becomes 32. The low 6 is combined with it in the flags passed along.
            t0.w0_2 mutableState = t0.b_2.v(null, title, (Function2) it$iv, composer, i$iv << 3 & 112 | 6);

            // The content slot captures onClose and the loaded state, so the dialog body can both
            // read the loaded text and close itself.
            t6.l_2.b(onClose, new g3.r_2(3),
                    b1.j_2.d(233420188, new ComposeSlotLambda(7, onClose, mutableState), composer), composer, 438);
        } else {
            composer.U();
        }
        t0.o1_2 recomposeScope = composer.t();
        if (recomposeScope == null) {
            return;
        }
        // The restart hook keeps the original changed value with title and onClose, so a repeated
        // call rebuilds the same flags.
        recomposeScope.d = new ComposeSlotLambda(changed, 8, title, onClose);
    }
}
