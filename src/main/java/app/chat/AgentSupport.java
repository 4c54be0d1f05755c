/*
 * Builds two parts of the chat screen from JSON data. showAttachments parses the "uploads" and
 * "references" arrays of a saved object. When a deepseek provider has an image upload but the
 * configured model explicitly rejects images, it shows a warning row with an optional model switch
 * button. It then lays out one labeled item per upload and per reference, and an error dialog
 * driven by a held state value. showEffortPicker lays out a full-width column: a weighted area
 * holding caller content, then an effort option list when levels is non-empty, then a footer slot.
 * Both functions keep mappers and callbacks in composer slots, rebuilding them only when the slot
 * holds t0.n_2.a or a tracked input check is true, and end by handing a restarter to the scope
 * from composer.t().
 *
 * Renders the chat composer: it reads the reader, workspace and composer state, the raw capability
 * JSON and the draft, and from them works out the send mode, whether sending is allowed and which
 * blocked or unavailable notice to show. It then lays out one column. The column holds the
 * notices, then either the attachments and text field or a recording panel, then a bottom row with
 * the attach action, selector chips, voice button and send button. Per-chat holders are rebuilt
 * when the chat key changes: the note, the selector dialog and the field value. The callbacks
 * built here close over the sender, so user actions flow back through viewModel.sender. A non-null
 * selector dialog value opens a dialog after the column closes.
 *
 * Renders two status areas of a chat screen. renderMessageStatus draws a bubble for one Submission
 * whose label is one of two delivery states, with hints, an action row and an optional confirm
 * dialog. renderActionStatus picks one status line from composer, workspace, prompt and argument
 * values by a fixed priority, then shows it in a row with at most one action button. Both
 * functions first fold per-parameter change flags into `dirty`, keep derived objects in slots read
 * with composer.O and written with composer.k0, and finally store a restart object on the scope
 * from composer.t so the same arguments can be passed again.
 *
 * Jetpack Compose helpers for the chat agent screen. renderWaitingStep draws a card for the latest
 * steer submission: a status line with the agent label and the seconds waited, an optional kill
 * button that opens a confirmation dialog, and an optional status note. renderLabeledItem draws
 * one list row: an image preview, a file badge or an icon, then a text column and a trailing icon
 * button. Both read AppColors from AppThemeKt.localColors and build their layout nodes with the
 * same sequence of composer calls. checkState and isFallbackApp are plain helpers with no composer
 * state.
 */
package app.chat;

import android.content.res.Configuration;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.ActionTask;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declared abstract and holds only static members; nothing here reads instance state.
 */
public abstract class AgentSupport {
    /**
     * Three entries in display order, each built from a mode key and its label; the key "default"
     * is labeled "Manual".
     */
    public static final Object permissionModes = d5.c0_2.W(new c5.g_2("auto", "Auto"), new c5.g_2("default", "Manual"),
            new c5.g_2("acceptEdits", "Accept edits"));

    /**
     * Reasoning effort keys paired with their display labels, in the order the levels rise (the
     * same table as the effort lookups of the dialogs).
     */
    public static final Object reasoningEffortLevels = d5.c0_2.W(new c5.g_2("none", "\u65e0"),
            new c5.g_2("minimal", "\u6700\u4f4e"), new c5.g_2("low", "\u4f4e"), new c5.g_2("medium", "\u4e2d"),
            new c5.g_2("high", "\u9ad8"), new c5.g_2("xhigh", "\u6781\u9ad8"), new c5.g_2("max", "\u6700\u9ad8"),
            new c5.g_2("ultra", "Ultra"));

    /**
     * The enlarged view of an attachment preview: message is the preview's local image file (the
     * value a tap on a preview stores); a tap or back runs onDismiss.
     */
    public static final void modelDialog(String message, q5.a_2 onDismiss, t0.r_2 composer, int changed) {
        AgentSupportDialogsKt.PreviewImageDialog(message, onDismiss, composer, changed);
    }

    /** Asks before a send whose delivery is not confirmed is removed (移除): onConfirm removes it. */
    public static final void showConfirmDialog(q5.a_2 onConfirm, q5.a_2 onDismiss, t0.r_2 composer, int changed) {
        AgentSupportDialogsKt.RemoveConfirmDialog(onConfirm, onDismiss, composer, changed);
    }

    /**
     * The defaults bits mark omitted parameters: 4 for providerId, 8 for agentConfig and 0x10 for
     * uiState. On the branch that applies defaults, these become "", a new empty JSONObject and
     * null; saved and viewModel have no default bit.
     */
    public static final void showAttachments(JSONObject saved, ChatViewModel viewModel, String providerId,
            JSONObject agentConfig, WorkspaceState uiState, t0.r_2 composer, int changed, int defaults) {
        r5.k_2.f(saved, "saved");
        r5.k_2.f(viewModel, "vm");
        composer.b0(-133642924);
        int dirty;
        // Each parameter owns a three-bit slot in dirty: saved at bits 0-2, viewModel 3-5,
        // provider 6-8, config 9-11, state 12-14. A slot already set in changed is kept as passed;
        // otherwise the check on the argument adds 4<<(3k) when true or 2<<(3k) when false, for
        // example 32 or 16 for viewModel.
        if ((changed & 6) == 0) {
            dirty = (composer.h(saved) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(viewModel) ? 32 : 16;
        }
        int providerDefault = defaults & 4;
        String provider;
        if (providerDefault != 0) {
            // An omitted provider fills its slot with 0x180; against the mask 0x2493 only bit 7
            // (0x80) survives, so it reads like a false check and never forces the body to run by
            // itself.
            dirty |= 0x180;
            provider = providerId;
        } else if ((changed & 0x180) == 0) {
            provider = providerId;
            dirty |= composer.f(providerId) ? 256 : 128;
        } else {
            provider = providerId;
        }
        JSONObject config;
        if ((changed & 0xc00) == 0) {
            int configBits;
            // An omitted config skips the check and always records 1024, the same value a false
            // check gives.
            if ((defaults & 8) == 0) {
                config = agentConfig;
                if (composer.h(agentConfig)) {
                    configBits = 2048;
                } else {
                    configBits = 1024;
                }
            } else {
                config = agentConfig;
                configBits = 1024;
            }
            dirty |= configBits;
        } else {
            config = agentConfig;
        }
        int stateDefault = defaults & 0x10;
        WorkspaceState state;
        if (stateDefault != 0) {
            dirty |= 0x6000;
            state = uiState;
        } else if ((changed & 0x6000) == 0) {
            state = uiState;
            dirty |= composer.h(uiState) ? 16384 : 8192;
        } else {
            state = uiState;
        }
        t0.o1_2 scope;
        AttachmentBarRestarter restarter;
        // The second argument is false only when bit 0 is clear and every slot holds exactly its
        // 2<<(3k) value: 2+16+128+1024+8192 = 9362. Example: if saved's check is true it
        // contributes 4, the masked value becomes 9360, and the argument is true.
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.W();
            // When bit 0 of changed is set and composer.A() is false, the passed values are kept;
            // otherwise each omitted parameter takes its default here, before anything reads it.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
            } else {
                if (providerDefault != 0) {
                    provider = "";
                }
                config = (defaults & 8) != 0 ? new JSONObject() : config;
                if (stateDefault != 0) {
                    state = null;
                }
            }
            composer.q();
            // A mapper is created only when composer.O() returns t0.n_2.a and is then handed to
            // composer.k0; otherwise the object returned by composer.O() is reused as is.
            Object uploadMapper = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (uploadMapper == empty) {
                uploadMapper = new JsonMapper(18);
                composer.k0(uploadMapper);
            }
            List uploads = ChatJson.parseList(saved, "uploads", (q5.c_2) uploadMapper);
            Object referenceMapper = composer.O();
            if (referenceMapper == empty) {
                referenceMapper = new JsonMapper(18);
                composer.k0(referenceMapper);
            }
            List references = ChatJson.parseList(saved, "references", (q5.c_2) referenceMapper);
            // With neither uploads nor references nothing is drawn: the function returns before
            // any layout, giving the scope a restarter whose last argument is 1, while the normal
            // path passes 0.
            if (uploads.isEmpty() && references.isEmpty()) {
                scope = composer.t();
                if (scope != null) {
                    restarter = new AttachmentBarRestarter(saved, viewModel, provider, config, state, changed, defaults, 1);
                    scope.d = restarter;
                    return;
                }
                return;
            }
            // The error holder is created once from t0.b_2.u(null) and never rebuilt; the upload
            // callbacks are built over it, and its value is read after both lists to decide on the
            // dialog.
            Object errorHolder = composer.O();
            if (errorHolder == empty) {
                errorHolder = t0.b_2.u(null);
                composer.k0(errorHolder);
            }
            t0.w0_2 errorState = (t0.w0_2) errorHolder;
            // The warning applies only when provider equals "deepseek"; an omitted provider
            // defaults to "" and never matches.
            boolean isDeepSeek = r5.k_2.b(provider, "deepseek");
            f1.o_2 modifier = f1.o_2.a;
            // Two labeled blocks route control: break checkImages skips the warning and reaches
            // composer.a0(16653934), while a shown warning ends with break imageWarning, jumping
            // past that call; both paths then meet at composer.p(false).
            imageWarning: {
                checkImages: {
                    if (isDeepSeek && !uploads.isEmpty()) {
                        // Scans uploads until one has "image" true, a missing flag reading as
                        // false; if the iterator runs out first, the warning is skipped. Example:
                        // [{image:false},{image:true}] stops at the second item.
                        Iterator iterator = uploads.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break checkImages;
                            }
                        } while (!((JSONObject) iterator.next()).optBoolean("image"));
                        // An image is attached but the configured model does not accept images.
                        if (config.has("images") && !config.isNull("images") && !config.optBoolean("images", true)) {
                            composer.a0(78917713);
                            AppColors colors = (AppColors) composer.j(AppThemeKt.LocalColors);
                            // A missing "settings" object becomes an empty one, so the later reads
                            // of "model" and "reasoningEffort" always have an object to read.
                            JSONObject modelSettings = config.optJSONObject("settings");
                            if (modelSettings == null) {
                                modelSettings = new JSONObject();
                            }
                            String currentModelId = ChatJson.optTrimCoalesce("model", modelSettings);
                            DeviceController controller = viewModel.deviceController;
                            ChatKey session = controller.session;
                            String device;
                            JSONObject catalog;
                            // The catalog is read from controller.catalogCache under
                            // "deepseek-models|" plus the session device, so device "d1" gives
                            // "deepseek-models|d1". Without a session or device, catalog stays
                            // null.
                            if (session != null && (device = session.device) != null) {
                                catalog = (JSONObject) controller.catalogCache.get("deepseek-models|".concat(device));
                            } else {
                                catalog = null;
                            }
                            composer.a0(418195844);
                            Iterable groups;
                            // A null catalog gives null groups, and groupList then falls back to
                            // d5.w_2.d, so the loop below never iterates null.
                            if (catalog == null) {
                                composer.a0(79135704);
                                composer.p(false);
                                groups = null;
                            } else {
                                composer.a0(418194761);
                                Object groupMapper = composer.O();
                                if (groupMapper == empty) {
                                    groupMapper = new JsonMapper(18);
                                    composer.k0(groupMapper);
                                }
                                groups = ChatJson.parseList(catalog, "groups", (q5.c_2) groupMapper);
                                composer.p(false);
                            }
                            Iterable groupList = groups == null ? d5.w_2.d : groups;
                            ArrayList models = new ArrayList<>();
                            // Each group's "models" array is parsed with a GroupModelMapper built
                            // from that group. The mapper is rebuilt when composer.h(group) is
                            // true or the slot holds t0.n_2.a, and the parsed list goes with
                            // models to d5.t_2.f0, the only call that fills models.
                            for (JSONObject group : (Iterable<JSONObject>) groupList) {
                                boolean groupChanged = composer.h(group);
                                Object modelMapper = composer.O();
                                if (groupChanged || modelMapper == empty) {
                                    modelMapper = new GroupModelMapper(group, 2);
                                    composer.k0(modelMapper);
                                }
                                d5.t_2.f0(ChatJson.parseList(group, "models", (q5.c_2) modelMapper), models);
                            }
                            composer.p(false);
                            int modelCount = models.size();
                            int index = 0;
                            Object found;
                            // Linear search for the first model whose trimmed "id" matches
                            // currentModelId under r5.k_2.b; found stays null when nothing matches
                            // or models is empty.
                            do {
                                if (index >= modelCount) {
                                    found = null;
                                    break;
                                }
                                found = models.get(index);
                                index++;
                            } while (!r5.k_2.b(ChatJson.optTrimCoalesce("id", ((Item) found).jsonObject), currentModelId));
                            Item currentModel = (Item) found;
                            // Name precedence: the matched model's "name", unless it is null or
                            // z5.g_2.A holds for it. Then comes currentModelId, then a fixed label
                            // when z5.g_2.A also holds for currentModelId; all four fallback
                            // branches compute the same expression.
                            String currentModelName;
                            if (currentModel != null) {
                                JSONObject currentJson = currentModel.jsonObject;
                                if (currentJson != null) {
                                    currentModelName = ChatJson.optTrimCoalesce("name", currentJson);
                                    if (currentModelName != null) {
                                        if (z5.g_2.A(currentModelName)) {
                                            currentModelName = null;
                                        }
                                        if (currentModelName == null) {
                                            currentModelName = z5.g_2.A(currentModelId) ? "\u5f53\u524d\u6a21\u578b" : currentModelId;
                                        }
                                    } else {
                                        currentModelName = z5.g_2.A(currentModelId) ? "\u5f53\u524d\u6a21\u578b" : currentModelId;
                                    }
                                } else {
                                    currentModelName = z5.g_2.A(currentModelId) ? "\u5f53\u524d\u6a21\u578b" : currentModelId;
                                }
                            } else {
                                currentModelName = z5.g_2.A(currentModelId) ? "\u5f53\u524d\u6a21\u578b" : currentModelId;
                            }
                            int imageSearchCount = models.size();
                            int imageIndex = 0;
                            Object candidate;
                            // Picks the first model in catalog order whose own "images" flag is
                            // true; here a missing flag reads as false, the opposite of the config
                            // check. Example: [A{images:false}, B{}, C{images:true}] picks C; with
                            // no match, no button is shown.
                            do {
                                if (imageIndex >= imageSearchCount) {
                                    candidate = null;
                                    break;
                                }
                                candidate = models.get(imageIndex);
                                imageIndex++;
                            } while (!((Item) candidate).jsonObject.optBoolean("images", false));
                            Item imageModel = (Item) candidate;
                            f1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(modifier,
                                    1.0F), 10, 4, 6, 0.0F, 8);
                            f1.i_2 alignment = f1.c_2.n;
                            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, alignment, composer, 48);
                            int keyHash = Long.hashCode(composer.T);
                            t0.j1_2 locals = composer.l();
                            f1.r_2 materialized = f1.a_2.c(rowModifier, composer);
                            f2.l_2.b.getClass();
                            f2.j_2 constructor = f2.k_2.b;
                            composer.d0();
                            if (composer.S) {
                                composer.k(constructor);
                            } else {
                                composer.n0();
                            }
                            t0.b_2.B(rowPolicy, f2.k_2.f, composer);
                            t0.b_2.B(locals, f2.k_2.e, composer);
                            f2.i_2 setKeyHash = f2.k_2.g;
                            // The key hash is written only when composer.S is true or the value
                            // from composer.O() differs from keyHash. This sequence of policy,
                            // locals, key hash and modifier repeats for every layout node in the
                            // file.
                            if (composer.S || !r5.k_2.b(composer.O(), keyHash)) {
                                CommonUtils.recordAndBind(keyHash, composer, keyHash, setKeyHash);
                            }
                            t0.b_2.B(materialized, f2.k_2.d, composer);
                            // The warning text is currentModelName followed by a fixed suffix,
                            // laid out with LayoutWeightElement(1.0F, false) as the row's only
                            // weighted child.
                            String warning = currentModelName.concat(" \u770b\u4e0d\u4e86\u56fe\u7247");
                            q2.n0_2 captionStyle = AppThemeKt.captionStyle((q0.o3_2) composer.j(q0.p3_2.a));
                            long textColor = colors.onSurface;
                            if (!(1.0F > 0.0)) {
                                w.a_2.a("invalid weight; must be greater than zero");
                            }
                            q0.l3_2.b(warning, new LayoutWeightElement(1.0F, false), textColor, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, captionStyle, composer, 0, 0, 131064);
                            if (imageModel != null) {
                                JSONObject imageModelJson = imageModel.jsonObject;
                                composer.a0(-997419655);
                                String imageModelName = ChatJson.optTrimCoalesce("name", imageModelJson);
                                // The button names the image model by its "name", or by its "id"
                                // when z5.g_2.A holds for the name.
                                String targetModelName = z5.g_2.A(imageModelName) ? ChatJson.optTrimCoalesce("id", imageModelJson) : imageModelName;
                                String reasoningEffort = ChatJson.optTrimCoalesce("reasoningEffort", modelSettings);
                                String label = CommonUtils.concat("\u6362\u6210 ", targetModelName);
                                float buttonSize = 32;
                                // The button is disabled only while a non-null state reports busy;
                                // a null state, the default, leaves it enabled.
                                boolean enabled = !(state != null && state.busy);
                                // The switch action captures viewModel, imageModel and the
                                // reasoningEffort from settings, and is rebuilt when any of the
                                // three checks is true, so a new effort yields a new action.
                                boolean inputsChanged = composer.h(viewModel) | composer.h(imageModel) | composer.f(reasoningEffort);
                                Object switchModel = composer.O();
                                if (inputsChanged || switchModel == empty) {
                                    switchModel = new ActionTask(viewModel, imageModel, reasoningEffort, 10);
                                    composer.k0(switchModel);
                                }
                                UiComponentsKt.LabelButton(label, (q5.a_2) switchModel, null, ButtonStyle.Text, enabled, null, buttonSize, null, composer, 1575936, 164);
                            } else {
                                composer.a0(-1060588200);
                            }
                            composer.p(false);
                            composer.p(true);
                            break imageWarning;
                        }
                    }
                }
                composer.a0(16653934);
            }
            composer.p(false);
            // This row is built whether or not the warning appeared, and holds all uploads first,
            // then all references, each in array order.
            f1.r_2 scrolled = t6.l_2.R(androidx.compose.foundation.layout.d_2.b(modifier, 1.0F), t6.l_2.O(composer), false);
            float spacing = 6;
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.p(scrolled, spacing, 4, spacing, 0.0F, 8);
            v.c1_2 itemsPolicy = v.b1_2.a(v.h_2.g(spacing), f1.c_2.m, composer, 6);
            int itemsKeyHash = Long.hashCode(composer.T);
            t0.j1_2 itemsLocals = composer.l();
            f1.r_2 itemsModifier = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 itemsConstructor = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(itemsConstructor);
            } else {
                composer.n0();
            }
            t0.b_2.B(itemsPolicy, f2.k_2.f, composer);
            t0.b_2.B(itemsLocals, f2.k_2.e, composer);
            f2.i_2 itemsSetKeyHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), itemsKeyHash)) {
                CommonUtils.recordAndBind(itemsKeyHash, composer, itemsKeyHash, itemsSetKeyHash);
            }
            t0.b_2.B(itemsModifier, f2.k_2.d, composer);
            composer.a0(-433666319);
            for (JSONObject upload : (List<JSONObject>) uploads) {
                String status = ChatJson.optTrimCoalesce("status", upload);
                String statusText;
                // The status is matched by hash, then confirmed with equals. "ready" gives no
                // status text, "uploading" and "checking" share one in-progress text, and null or
                // any other value, including a string with a colliding hash, gets the failure
                // text. Example: "error" and a missing status both read as failed.
                if (status != null) {
                    int statusHash = status.hashCode();
                    if (statusHash != 108386723) {
                        if (statusHash != 1239105089 ? statusHash == 1536898522 && status.equals("checking")
                                : status.equals("uploading")) {
                            statusText = "\u4e0a\u4f20\u4e2d";
                        } else {
                            statusText = "\u4e0a\u4f20\u5931\u8d25";
                        }
                    } else if (status.equals("ready")) {
                        statusText = null;
                    } else {
                        statusText = "\u4e0a\u4f20\u5931\u8d25";
                    }
                } else {
                    statusText = "\u4e0a\u4f20\u5931\u8d25";
                }
                boolean isImage = upload.optBoolean("image");
                t1.f_2 icon = isImage ? (t1.f_2) AppIcons.image.getValue() : (t1.f_2) AppIcons.file.getValue();
                String name = ChatJson.optTrimCoalesce("name", upload);
                r5.k_2.e(name, "string(...)");
                // failed is true exactly when the failure text was chosen, so a ready upload (null
                // text) or an in-progress one is never marked failed.
                boolean failed = r5.k_2.b(statusText, "\u4e0a\u4f20\u5931\u8d25");
                String removeLabel = CommonUtils.concat("\u79fb\u9664\u9644\u4ef6 ", ChatJson.optTrimCoalesce("name", upload));
                String preview = ChatJson.optTrimCoalesce("preview", upload);
                // A preview for which z5.g_2.A holds is passed as null; fileName below is given
                // only for non-image uploads.
                if (z5.g_2.A(preview)) {
                    preview = null;
                }
                Object onMessage = composer.O();
                // Created once and never rebuilt, since the errorState it wraps comes from a slot
                // that is also filled only once.
                if (onMessage == empty) {
                    onMessage = new TextStateHandler(errorState, 26);
                    composer.k0(onMessage);
                }
                String fileName = isImage ? null : ChatJson.optTrimCoalesce("name", upload);
                boolean removeChanged = composer.h(viewModel) | composer.h(upload);
                Object onRemove = composer.O();
                // Rebuilt when the viewModel or upload check is true; the last constructor
                // argument is 0 for uploads and 1 for references.
                if (removeChanged || onRemove == empty) {
                    onRemove = new LocalUploadRemover(viewModel, upload, 0);
                    composer.k0(onRemove);
                }
                renderLabeledItem(icon, name, statusText, failed, removeLabel, preview, (q5.c_2) onMessage, fileName, (q5.a_2) onRemove, composer, 1572864, 0);
            }
            composer.p(false);
            composer.a0(-433649878);
            for (JSONObject reference : (List<JSONObject>) references) {
                String referenceName = ChatJson.optTrimCoalesce("name", reference);
                // A reference falls back to "title" when z5.g_2.A holds for "name". The icon
                // follows "kind": "skill", "chat", or the generic reference icon for anything
                // else, including a missing kind.
                if (z5.g_2.A(referenceName)) {
                    referenceName = ChatJson.optTrimCoalesce("title", reference);
                }
                t1.f_2 icon = r5.k_2.b(ChatJson.optTrimCoalesce("kind", reference), "skill") ? (t1.f_2) AppIcons.skill.getValue()
                        : r5.k_2.b(ChatJson.optTrimCoalesce("kind", reference), "chat") ? (t1.f_2) AppIcons.chat.getValue() : (t1.f_2) AppIcons.reference.getValue();
                r5.k_2.c(referenceName);
                String removeLabel = "\u79fb\u9664\u5f15\u7528 ".concat(referenceName);
                boolean removeChanged = composer.h(viewModel) | composer.h(reference);
                Object onRemove = composer.O();
                if (removeChanged || onRemove == empty) {
                    onRemove = new LocalUploadRemover(viewModel, reference, 1);
                    composer.k0(onRemove);
                }
                // References pass null for status, preview, message handler and file name, and
                // false for failed.
                renderLabeledItem(icon, referenceName, null, false, removeLabel, null, null, null, (q5.a_2) onRemove, composer, 3456, 224);
            }
            composer.p(false);
            composer.p(true);
            // The held value decides the dialog: null shows nothing, and any string is shown by
            // modelDialog with a dismiss action built once over the same holder.
            String errorText = (String) errorState.getValue();
            if (errorText == null) {
                composer.a0(81450691);
            } else {
                composer.a0(81450692);
                Object dismiss = composer.O();
                if (dismiss == empty) {
                    dismiss = new FlagToggleTask(errorState, 0);
                    composer.k0(dismiss);
                }
                modelDialog(errorText, (q5.a_2) dismiss, composer, 48);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        // The restarter captures provider, config and state after any defaults were applied,
        // together with the original changed and defaults rather than dirty.
        restarter = new AttachmentBarRestarter(saved, viewModel, provider, config, state, changed, defaults, 0);
        scope.d = restarter;
    }

    /**
     * Slots in dirty: pickerScope at bits 0-2, levels 3-5, current 6-8, enabled 9-11, onEffort
     * 12-14, footer 15-17, content 18-20. Only footer has a default bit (0x10).
     */
    public static final void showEffortPicker(ConfigHolder pickerScope, List levels, String current, boolean enabled,
            q5.c_2 onEffort, q5.e_2 footer, b1.d_2 content, t0.r_2 composer, int changed, int defaults) {
        r5.k_2.f(pickerScope, "<this>");
        r5.k_2.f(onEffort, "onEffort");
        composer.b0(-1156743800);
        int dirty;
        if ((changed & 6) == 0) {
            // For the receiver, bit 3 of changed chooses whether composer.h or composer.f checks
            // pickerScope; either result lands in bits 1-2 as 4 or 2.
            dirty = (((changed & 8) == 0 ? composer.f(pickerScope) : composer.h(pickerScope)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(levels) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(current) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onEffort) ? 16384 : 8192;
        }
        int footerDefault = defaults & 0x10;
        q5.e_2 footerSlot;
        if (footerDefault != 0) {
            dirty |= 0x30000;
            footerSlot = footer;
        } else if ((0x30000 & changed) == 0) {
            footerSlot = footer;
            dirty |= composer.h(footer) ? 131072 : 65536;
        } else {
            footerSlot = footer;
        }
        // content has no default bit; its slot records 1048576 (1<<20) or 524288 (1<<19) when
        // changed leaves it unset.
        int allDirty = (0x180000 & changed) == 0 ? dirty | (composer.h(content) ? 1048576 : 524288) : dirty;
        // The body is skipped only when bit 0 is clear and all seven slots hold the 2<<(3k) value,
        // 0x92492 = 599186. Example: if current's check is true it contributes 256 instead of 128,
        // the masked value changes, and the body runs.
        if (composer.R(allDirty & 1, (0x92493 & allDirty) != 599186)) {
            // An omitted footer becomes DefaultSlots.footer only inside the body; the other branch
            // leaves footerSlot as passed.
            if (footerDefault != 0) {
                footerSlot = DefaultSlots.footer;
            }
            f1.r_2 fillWidth = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F);
            v.c_2 top = v.h_2.c;
            f1.h_2 start = f1.c_2.p;
            v.s_2 columnPolicy = v.r_2.a(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(fillWidth, composer);
            f2.l_2.b.getClass();
            f2.j_2 constructor = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            f2.i_2 setPolicy = f2.k_2.f;
            t0.b_2.B(columnPolicy, setPolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setKeyHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), keyHash)) {
                CommonUtils.recordAndBind(keyHash, composer, keyHash, setKeyHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // Scrollable area taking the remaining height, holding the caller's content.
            f1.r_2 scrollArea = t6.l_2.R(new LayoutWeightElement(1.0F, false), t6.l_2.O(composer), true);
            // The inner column reuses constructor and the policy, locals and modifier setters of
            // the outer column, repeating the same setup sequence.
            v.s_2 innerPolicy = v.r_2.a(top, start, composer, 0);
            int innerKeyHash = Long.hashCode(composer.T);
            t0.j1_2 innerLocals = composer.l();
            f1.r_2 innerModifier = f1.a_2.c(scrollArea, composer);
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            t0.b_2.B(innerPolicy, setPolicy, composer);
            t0.b_2.B(innerLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), innerKeyHash)) {
                CommonUtils.recordAndBind(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            t0.b_2.B(innerModifier, setModifier, composer);
            // content receives its slot bits moved down to bits 1-3: with its slot at 1048576,
            // (allDirty >> 18) & 0xe gives 4, and 524288 gives 2.
            content.f(composer, allDirty >> 18 & 0xe);
            composer.p(true);
            // The divider, title and options appear only when levels is non-empty; otherwise only
            // content and footer are drawn.
            if (!levels.isEmpty()) {
                composer.a0(860629454);
                int scopeBits = allDirty & 0xe;
                int scopeFlags = 8 | scopeBits;
                UiComponentsKt.ReceiverDivider(pickerScope, composer, scopeFlags);
                UiComponentsKt.ReceiverTitle(pickerScope, "\u63a8\u7406\u5f3a\u5ea6", composer, scopeBits | 0x38);
                // OptionList takes levels, current, enabled and onEffort in the same order as
                // here, so their slots pass at unchanged positions through masks 0x70, 0x380,
                // 0x1c00 and 0xe000, plus the receiver bits with 8 set.
                UiComponentsKt.OptionList(pickerScope, levels, current, enabled, onEffort, composer, allDirty & 0x70 | scopeFlags | allDirty & 0x380 | allDirty & 0x1c00 | 0xe000 & allDirty);
            } else {
                composer.a0(812663216);
            }
            composer.p(false);
            // The footer slot at bits 15-17 is moved to bits 1-3 the same way: 131072 >> 15 gives
            // 4.
            footerSlot.f(composer, allDirty >> 15 & 0xe);
            composer.p(true);
        } else {
            composer.U();
        }
        // The restarter receives footerSlot, which is DefaultSlots.footer only if the body ran
        // with the footer omitted, together with the original changed and defaults.
        t0.o1_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new EffortPickerRestarter(pickerScope, levels, current, enabled, onEffort, footerSlot, content, changed, defaults);
        }
    }

    /**
     * Renders the composer. It merges the caller's changed flags with per-argument flags into
     * dirty, and every child call later receives flags derived from dirty.
     */
    public static final void renderComposer(ReaderState reader, ChatViewModel viewModel, ComposerState composerState,
            WorkspaceState workspace, JSONObject raw, JSONObject draft, t0.r_2 composer, int changed) {
        composer.b0(790403470);
        // Each argument owns a three-bit field, and one of two bits in it is set depending on h.
        // For example, reader sets 4 or 2 and viewModel sets 32 or 16. If every h returns false,
        // dirty is changed | 2 | 16 | 128 | 1024 | 8192 | 65536.
        int dirty = changed | (composer.h(reader) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16)
                | (composer.h(composerState) ? 256 : 128) | (composer.h(workspace) ? 2048 : 1024)
                | (composer.h(raw) ? 16384 : 8192) | (composer.h(draft) ? 131072 : 65536);
        // When R returns false, nothing below is rendered and the final else branch calls U
        // instead.
        if (composer.R(dirty & 1, (dirty & 0x12493) != 74898)) {
            AppColors colors = (AppColors) composer.j(AppThemeKt.LocalAppColors);
            ChatSendController sender = viewModel.chatController;
            RequestController popupHost = (RequestController) composer.j(UiComponentsKt.LocalContentAlpha);
            // Four popup anchors are created the first time the read-back slot equals the empty
            // marker: attach, model chip, mode chip and send menu. The same objects are then
            // reused for the attach action, the chips and the send menu.
            Object attachAnchorSlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (attachAnchorSlot == empty) {
                attachAnchorSlot = new LocaleHolder();
                composer.k0(attachAnchorSlot);
            }
            LocaleHolder attachAnchor = (LocaleHolder) attachAnchorSlot;
            Object modelAnchorSlot = composer.O();
            if (modelAnchorSlot == empty) {
                modelAnchorSlot = new LocaleHolder();
                composer.k0(modelAnchorSlot);
            }
            LocaleHolder modelAnchor = (LocaleHolder) modelAnchorSlot;
            Object modeAnchorSlot = composer.O();
            if (modeAnchorSlot == empty) {
                modeAnchorSlot = new LocaleHolder();
                composer.k0(modeAnchorSlot);
            }
            LocaleHolder modeAnchor = (LocaleHolder) modeAnchorSlot;
            Object sendAnchorSlot = composer.O();
            if (sendAnchorSlot == empty) {
                sendAnchorSlot = new LocaleHolder();
                composer.k0(sendAnchorSlot);
            }
            LocaleHolder sendAnchor = (LocaleHolder) sendAnchorSlot;
            // draftKey and chatKey both come from composerState.key, so they always hold the
            // same value.
            ChatKey draftKey = composerState.key;
            boolean editable = composerState.ready;
            String text = composerState.draft;
            ChatKey chatKey = composerState.key;
            boolean draftKeyChanged = composer.f(draftKey);
            Object noteSlot = composer.O();
            // The note holder starts as an empty string. It is rebuilt whenever f reports draftKey
            // as changed, so a note does not outlive its chat key.
            if (draftKeyChanged || noteSlot == empty) {
                noteSlot = t0.b_2.u("");
                composer.k0(noteSlot);
            }
            t0.w0_2 noteText = (t0.w0_2) noteSlot;
            ChatKey workspaceKey = workspace.key;
            boolean selectorsLocked = workspace.choicesBusy;
            String optionsJson = workspace.choices;
            boolean workspaceKeyChanged = composer.f(workspaceKey);
            Object dialogSlot = composer.O();
            // The selector dialog holder starts as null and is rebuilt when the workspace chat key
            // changes. A null value means the dialog at the end is not shown.
            if (workspaceKeyChanged || dialogSlot == empty) {
                dialogSlot = t0.b_2.u(null);
                composer.k0(dialogSlot);
            }
            t0.w0_2 selectorDialog = (t0.w0_2) dialogSlot;
            boolean noteChanged = composer.f(noteText);
            Object onNoteSlot = composer.O();
            if (noteChanged || onNoteSlot == empty) {
                // onNote closes over noteText and is handed to the attachment picker, so the
                // picker can write into the same note that renderNotices displays.
                onNoteSlot = new TextStateHandler(noteText, 27);
                composer.k0(onNoteSlot);
            }
            q5.c_2 onNote = (q5.c_2) onNoteSlot;
            // shifted moves every argument field down by one slot. Masking with 0xe keeps
            // viewModel's bits, so 32 becomes 4 and 16 becomes 2.
            int shifted = dirty >> 3;
            int viewModelFlags = shifted & 0xe;
            InputHandlers attachmentPicker = Dialogs.rememberInputHandlers(viewModel, onNote, composer);
            VoiceInputController voice = ComposerWidgets.rememberVoiceRecorder(viewModel, null, composer, viewModelFlags, 2);
            Object uploadsFilter = composer.O();
            if (uploadsFilter == empty) {
                uploadsFilter = new SimpleLambdas(6);
                composer.k0(uploadsFilter);
            }
            boolean hasAttachments;
            // Uploads are checked first. The references filter is only built and evaluated when
            // the filtered uploads list is empty.
            if (!JsonUtils.filterList(draft, "uploads", (q5.c_2) uploadsFilter).isEmpty()) {
                composer.a0(1899749141);
                composer.p(false);
                hasAttachments = true;
            } else {
                composer.a0(-631452934);
                Object referencesFilter = composer.O();
                if (referencesFilter == empty) {
                    referencesFilter = new SimpleLambdas(7);
                    composer.k0(referencesFilter);
                }
                hasAttachments = !JsonUtils.filterList(draft, "references", (q5.c_2) referencesFilter).isEmpty();
                composer.p(false);
            }
            Chat thread = reader.chat;
            String agentId = reader.app;
            AgentCatalogSnapshot agentCatalog = reader.catalog;
            boolean creating = ComposerWidgets.isCreating(thread);
            boolean chatKeyChanged = composer.f(chatKey);
            Object fieldSlot = composer.O();
            if (chatKeyChanged || fieldSlot == empty) {
                // The field value is seeded from composerState.draft and rebuilt only when chatKey
                // changes. Later edits live in fieldValue until the sync effect or the change
                // lambda updates it.
                fieldSlot = t0.b_2.u(new v2.w_2(text, 0L, 6));
                composer.k0(fieldSlot);
            }
            t0.w0_2 fieldValue = (t0.w0_2) fieldSlot;
            Integer textVersion = composerState.draftReset;
            // The sync effect is rebuilt when the sender, the state or the field holder changes.
            // It is then launched against chatKey and textVersion, so a new text version pushes
            // text into the field.
            boolean syncKeysChanged = composer.h(sender) | composer.h(composerState) | composer.f(fieldValue);
            Object syncSlot = composer.O();
            if (syncKeysChanged || syncSlot == empty) {
                syncSlot = new TextSyncEffect(sender, composerState, fieldValue, null, 1);
                composer.k0(syncSlot);
            }
            t0.b_2.h(chatKey, textVersion, (q5.e_2) syncSlot, composer);
            Object sourceSlot = composer.O();
            t.k_2 interactionSource = (t.k_2) (sourceSlot == empty ? a1.c_2.r(composer) : sourceSlot);
            t0.l2_2 focused = x1.c_2.i(interactionSource, composer, 6);
            Object requesterSlot = composer.O();
            if (requesterSlot == empty) {
                requesterSlot = new k1.p_2();
                composer.k0(requesterSlot);
            }
            k1.p_2 focusRequester = (k1.p_2) requesterSlot;
            g2.n2_2 keyboard = (g2.n2_2) composer.j(g2.q1_2.p);
            Integer focusRequest = composerState.focus;
            // The focus effect captures the focus requester and keyboard, and is run against
            // composerState.focus.
            boolean focusKeysChanged = composer.h(composerState) | composer.f(keyboard);
            Object focusSlot = composer.O();
            if (focusKeysChanged || focusSlot == empty) {
                focusSlot = new ComposerEffect(composerState, focusRequester, keyboard, null, 0);
                composer.k0(focusSlot);
            }
            t0.b_2.i(focusRequest, (q5.e_2) focusSlot, composer);
            // Animates toward 1 while the field is focused and toward 0 otherwise. The solid
            // surface shadow below reads this progress.
            t0.l2_2 focusProgress = n.e_2.b(((Boolean) focused.getValue()).booleanValue() ? 1.0F : 0.0F, null,
                    "composer-focus", composer, 3072, 22);
            AgentInfo agentInfo = agentCatalog.findAgent(agentId);
            AgentCapabilities defaults = agentInfo.caps;
            AgentCapabilities capabilities = agentCatalog.capabilitiesNow(agentId, raw);
            List selectors = capabilities.settings;
            List sendModes = capabilities.sendModes;
            String modelId = agentInfo.agentId;
            ChatSnapshot sendState = composerState.control;
            boolean running = sendState.running;
            // Queueing needs both the agent capability and the per-send queue switch. Having
            // "queue" in sendModes alone is not enough.
            boolean queueAllowed = capabilities.queue && sendState.queueEnabled();
            boolean canSteer = sendModes.contains("steer");
            boolean canSend = sendModes.contains("send");
            boolean canQueue = sendModes.contains("queue") && queueAllowed;
            // While a reply is running, prefer steering, then queueing; a menu is offered when both apply.
            SendButtonSpec sendSpec;
            // When no reply is running, the mode is always plain send without a menu, whatever
            // sendModes holds. When a reply is running and none of the modes apply, it also falls
            // back to plain send. Example: running with modes [steer, queue] and queue allowed
            // gives Steer with a menu, and the same modes with queue disabled give Steer without
            // one.
            if (!running) {
                sendSpec = new SendButtonSpec(SendMode.Send, "\u53d1\u9001", false);
            } else if (canSteer && canQueue) {
                sendSpec = new SendButtonSpec(SendMode.Steer, "\u53d1\u9001\uff08\u63d2\u8bdd\uff09", true);
            } else if (canSteer) {
                sendSpec = new SendButtonSpec(SendMode.Steer, "\u53d1\u9001\uff08\u63d2\u8bdd\uff09", false);
            } else if (canQueue) {
                sendSpec = new SendButtonSpec(SendMode.Queue, "\u53d1\u9001\u5e76\u6392\u961f", false);
            } else if (canSend) {
                sendSpec = new SendButtonSpec(SendMode.Send, "\u53d1\u9001", false);
            } else {
                sendSpec = new SendButtonSpec(SendMode.Send, "\u53d1\u9001", false);
            }
            // Availability is decided by ordinal. Ordinal 0 needs "send" in sendModes, ordinal 1
            // needs "steer" or "send", ordinal 2 is always available, and any other ordinal throws
            // b6.q_2.
            int ordinal = sendSpec.mode.ordinal();
            boolean modeAvailable;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new b6.q_2();
                    }
                    modeAvailable = true;
                } else if (!sendModes.contains("steer") && !sendModes.contains("send")) {
                    modeAvailable = false;
                } else {
                    modeAvailable = true;
                }
            } else {
                modeAvailable = sendModes.contains("send");
            }
            Chat activeThread = reader.chat;
            boolean checkingSideChat;
            // Set only while the active thread's kind is checked against "side_chat". In that case
            // it also needs either a chat key id that differs from the active thread's id, or raw
            // with no keys at all. The second activeThread call is made only after the kind check.
            if (r5.k_2.b(activeThread != null ? activeThread.kind : null, "side_chat")
                    && (!r5.k_2.b(chatKey != null ? chatKey.chat : null, reader.chat.id) || raw.length() == 0)) {
                checkingSideChat = true;
            } else {
                checkingSideChat = false;
            }
            JSONObject capabilitiesNow = raw.optJSONObject("capabilities_now");
            JSONArray liveSendModes;
            boolean readOnly;
            // Read-only only when capabilities_now carries a send_modes array and that array is
            // empty. A missing object or a missing array leaves readOnly false.
            if (capabilitiesNow != null && (liveSendModes = capabilitiesNow.optJSONArray("send_modes")) != null
                    && liveSendModes.length() == 0) {
                readOnly = true;
            } else {
                readOnly = false;
            }
            String sendBlockedReason;
            // Precedence is side-chat check first, then read-only, then an empty sendModes list.
            // In the read-only case, a denied reason for which A holds is replaced by a fixed
            // message. In the empty-modes case it becomes null, so no reason is shown.
            if (checkingSideChat) {
                sendBlockedReason = "\u6b63\u5728\u6838\u5bf9\u4fa7\u8fb9\u5bf9\u8bdd\u7684\u53d1\u9001\u6743\u9650\u2026";
            } else if (readOnly) {
                String app = reader.app;
                sendBlockedReason = AgentCatalogSnapshot.capabilityNote(app, raw, "send");
                if (z5.g_2.A(sendBlockedReason)) {
                    sendBlockedReason = "\u6b64\u5bf9\u8bdd\u53ea\u8bfb";
                }
            } else if (sendModes.isEmpty()) {
                String app = reader.app;
                sendBlockedReason = AgentCatalogSnapshot.capabilityNote(app, raw, "send");
                if (z5.g_2.A(sendBlockedReason)) {
                    sendBlockedReason = null;
                }
            } else {
                sendBlockedReason = null;
            }
            boolean protocolAllowed;
            // With an unrestricted send state, any protocol is allowed. Otherwise only the app
            // whose protocol is checked against "claude.v1" passes.
            if (!composerState.control.enabled) {
                String app = reader.app;
                AgentCatalogSnapshot catalog = reader.catalog;
                if (!r5.k_2.b(catalog.label(app), "claude.v1")) {
                    protocolAllowed = false;
                } else {
                    protocolAllowed = true;
                }
            } else {
                protocolAllowed = true;
            }
            boolean canSubmit;
            // Every condition must hold at once. The text checks use composerState.draft rather
            // than the field value, and the length limit compares U(text) with
            // agentInfo.params.maxText.
            if (editable && !checkingSideChat && modeAvailable && protocolAllowed && !composerState.submitting
                    && ((v2.w_2) fieldValue.getValue()).c == null && (!z5.g_2.A(text) || hasAttachments)
                    && z5.g_2.U(text).toString().length() <= agentInfo.params.maxText) {
                canSubmit = true;
            } else {
                canSubmit = false;
            }
            // onSend captures canSubmit and sendSpec, so it is rebuilt whenever either of them or
            // the sender changes.
            boolean sendKeysChanged = composer.g(canSubmit) | composer.h(sender) | composer.f(sendSpec);
            Object sendSlot = composer.O();
            if (sendKeysChanged || sendSlot == empty) {
                sendSlot = new SendLambdas(6, sender, sendSpec, canSubmit);
                composer.k0(sendSlot);
            }
            q5.a_2 onSend = (q5.a_2) sendSlot;
            t0.a0_2 localConfiguration = AndroidCompositionLocals_androidKt.a;
            boolean compact;
            // Compact chips are used below 370 dp of screen width. A 360 dp phone is compact,
            // while a 400 dp one is not.
            if (((Configuration) composer.j(localConfiguration)).screenWidthDp < 370) {
                compact = true;
            } else {
                compact = false;
            }
            c0.d_2 shape = ComposerShapes.composerShape();
            Object surfaceStyle = composer.j(GlassKt.LocalGlassStyle);
            GlassStyle solid = GlassStyle.Solid;
            f1.o_2 base = f1.o_2.a;
            f1.r_2 surfaceModifier;
            // The solid style draws a base shadow plus a focus shadow, and adds a border only when
            // colors.bordered is set. Other styles use cardSurface clipped to the same shape.
            if (surfaceStyle == solid) {
                composer.a0(1902707327);
                composer.s();
                s1.d_2[] shadows = new s1.d_2[2];
                shadows[0] = ShadowStyles.shadowLow;
                float progress = ((Number) focusProgress.getValue()).floatValue();
                // Focus deepens the second shadow; its offset packs x = 0 and y into one long.
                shadows[1] = new s1.d_2(8 * progress + 24, m1.u_2.b(0.05F * progress + 0.09F, ShadowStyles.shadowColor),
                        (long) Float.floatToRawIntBits(0) << 32 | Float.floatToRawIntBits(4 * progress + 8) & 0xffffffffL);
                surfaceModifier = androidx.compose.foundation.a_2
                        .b(t5.a_2.j(AppThemeKt.withDropShadow(base, shape, colors, shadows), shape), colors.surface, m1.m0_2.a)
                        .d(colors.bordered ? x1.c_2.h(base, 1, colors.border, shape) : base);
            } else {
                composer.a0(1902950739);
                surfaceModifier = t5.a_2.j(GlassKt.glass(base, shape, CardSize.Card, 0L, null, 0L, composer, 390, 28),
                        shape);
                composer.s();
            }
            // The field may grow to 30% of the screen height. On an 800 dp tall screen that is
            // 240.
            float maxFieldHeight = ((Configuration) composer.j(localConfiguration)).screenHeightDp * 0.3F;
            f1.r_2 filled = androidx.compose.foundation.layout.d_2.c(base).d(surfaceModifier);
            float padding = 6;
            float gap = 4;
            // The column gets 6 for the first three edges and the 4 gap for the last.
            f1.r_2 columnModifier = androidx.compose.foundation.layout.a_2.o(filled, padding, padding, padding, gap);
            v.s_2 columnPolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int columnHash = Long.hashCode(t0.b_2.r(composer));
            t0.j1_2 columnLocals = composer.l();
            f1.r_2 columnMaterialized = f1.a_2.c(columnModifier, composer);
            f2.j_2 columnFactory = f2.k_2.a();
            // Each d0 here is matched by a later r: the box's r after the text field, the selector
            // row's r at its end, and the row's then the column's r just before the dialog. Keep
            // these pairs and their order in step.
            composer.d0();
            if (composer.C()) {
                composer.k(columnFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(columnPolicy, f2.k_2.c(), composer);
            t0.b_2.B(columnLocals, f2.k_2.e(), composer);
            f2.i_2 setColumnHash = f2.k_2.b();
            if (composer.C() || !r5.k_2.b(composer.O(), columnHash)) {
                a1.c_2.s(columnHash, composer, columnHash, setColumnHash);
            }
            t0.b_2.B(columnMaterialized, f2.k_2.d(), composer);
            PairingScreensKt.showTipOnce("voice",
                    "\u6309\u4f4f\u9ea6\u514b\u98ce\u8bf4\u8bdd\uff0c\u677e\u624b\u540e\u6587\u5b57\u4f1a\u653e\u8fdb\u8f93\u5165\u6846\u3002",
                    composer, 54);
            String note = (String) noteText.getValue();
            String app = reader.app;
            AgentCatalogSnapshot catalog = reader.catalog;
            String protocol = catalog.label(app);
            // An unavailable reason is only considered when raw says available is false. That also
            // needs either a protocol other than "claude.v1" or an app that needs the desktop.
            boolean hasAvailability = raw.has("available");
            String unavailableReason = null;
            if (hasAvailability && !raw.optBoolean("available")
                    && (!r5.k_2.b(protocol, "claude.v1") || isFallbackApp(app, raw, catalog))) {
                String reason = JsonUtils.optString("reason", raw);
                // When the raw reason is one A holds for, a fixed desktop message is used, but
                // only for non-"deepseek.v1" protocols whose app passes the catalog check.
                // Otherwise no reason is shown.
                if (z5.g_2.A(reason)) {
                    if (!r5.k_2.b(protocol, "deepseek.v1") && catalog.checkCapability(app, new SimpleLambdas(14))) {
                        unavailableReason = "\u7535\u8111\u4e0a\u6ca1\u6709\u6253\u5f00\u8fd9\u4e2a\u5bf9\u8bdd\uff1b\u70b9\u300c\u7535\u8111\u4e0a\u6253\u5f00\u300d\u540e\u518d\u53d1";
                    }
                } else {
                    unavailableReason = reason;
                }
            }
            renderActionStatus(composerState, workspace, draft, note, viewModel, unavailableReason,
                    (Notice) voice.notice.getValue(), defaults.open, sendBlockedReason, reader.catalog,
                    composer, dirty << 9 & 0xe000 | (dirty >> 9 & 0x380 | dirty >> 6 & 0x7e));
            // Attachments are hidden while recording, and the recording panel takes the field's
            // place instead.
            if (!voice.isActive()) {
                composer.a0(-2034014949);
                showAttachments(draft, viewModel, reader.app, raw, workspace, composer,
                        shifted & 0x1c00 | (dirty >> 15 & 0xe | dirty & 0x70) | dirty << 3 & 0xe000, 0);
            } else {
                composer.a0(1339800222);
            }
            composer.s();
            if (voice.isActive()) {
                composer.a0(-2034008501);
                AppUtils.renderVoiceInput(voice, androidx.compose.foundation.layout.a_2.m(base, 10, 8), composer, 48, 0);
                composer.s();
            } else {
                composer.a0(-2034004707);
                f1.r_2 boxModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c(base),
                        10, 8);
                d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.d, false);
                int boxHash = Long.hashCode(t0.b_2.r(composer));
                t0.j1_2 boxLocals = composer.l();
                f1.r_2 boxMaterialized = f1.a_2.c(boxModifier, composer);
                f2.j_2 boxFactory = f2.k_2.a();
                composer.d0();
                if (composer.C()) {
                    composer.k(boxFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(boxPolicy, f2.k_2.c(), composer);
                t0.b_2.B(boxLocals, f2.k_2.e(), composer);
                f2.i_2 setBoxHash = f2.k_2.b();
                if (composer.C() || !r5.k_2.b(composer.O(), boxHash)) {
                    a1.c_2.s(boxHash, composer, boxHash, setBoxHash);
                }
                t0.b_2.B(boxMaterialized, f2.k_2.d(), composer);
                // The placeholder is drawn only while the field text is empty. Creating threads
                // get a fixed prompt, and otherwise composerState.hint is used, falling
                // back to a fixed prompt when A holds.
                if (((v2.w_2) fieldValue.getValue()).a.e.length() == 0) {
                    composer.a0(672009913);
                    String placeholder;
                    if (creating) {
                        placeholder = "\u53ef\u4ee5\u5148\u5199\u4e0b\u4e00\u6761\uff0c\u521b\u5efa\u5b8c\u6210\u540e\u53d1\u9001";
                    } else {
                        placeholder = composerState.hint;
                        if (z5.g_2.A(placeholder)) {
                            placeholder = "\u8f93\u5165\u6d88\u606f\u2026";
                        }
                    }
                    q2.n0_2 placeholderStyle = ((q0.o3_2) composer.j(q0.p3_2.a)).j;
                    q0.l3_2.b(placeholder, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            placeholderStyle, composer, 0, 0, 131066);
                } else {
                    composer.a0(641364925);
                }
                composer.s();
                v2.w_2 currentValue = (v2.w_2) fieldValue.getValue();
                // The field height is bounded by 24 and maxFieldHeight, the field carries the
                // "composer" tag, and it is tied to focusRequester so the focus effect can target
                // it.
                f1.r_2 fieldModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.c(base), 24,
                                maxFieldHeight),
                        "composer"), focusRequester);
                Object semanticsSlot = composer.O();
                if (semanticsSlot == empty) {
                    semanticsSlot = new SimpleLambdas(8);
                    composer.k0(semanticsSlot);
                }
                f1.r_2 semanticModifier = n2.n_2.b(fieldModifier, (q5.c_2) semanticsSlot);
                boolean onSendChanged = composer.f(onSend);
                Object keySlot = composer.O();
                if (onSendChanged || keySlot == empty) {
                    // Routes key events to onSend, so a key press can send with the same canSubmit
                    // check as the button.
                    keySlot = new KeyHandler(0, onSend);
                    composer.k0(keySlot);
                }
                f1.r_2 keyModifier = androidx.compose.ui.input.key.a_2.b(semanticModifier, (q5.c_2) keySlot);
                boolean fieldEnabled;
                // A non-editable state disables the field, and so does a pending side-chat check.
                // A read-only chat disables it only when the active thread is a side chat, so
                // read-only regular chats keep the field enabled.
                if (editable) {
                    Chat current = reader.chat;
                    if ((!r5.k_2.b(current != null ? current.kind : null, "side_chat") || !readOnly) && !checkingSideChat) {
                        fieldEnabled = true;
                    } else {
                        fieldEnabled = false;
                    }
                } else {
                    fieldEnabled = false;
                }
                q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).j, colors.text, 0L, null, null, 0L, 0L,
                        null, 16777214);
                m1.s0_2 cursorBrush = new m1.s0_2(colors.cursor);
                d0.x0_2 keyboardOptions = new d0.x0_2(0, 1, 119);
                boolean changeKeys = composer.f(fieldValue) | composer.h(sender);
                Object changeSlot = composer.O();
                if (changeKeys || changeSlot == empty) {
                    // Edits go through a lambda that holds both the sender and fieldValue, so each
                    // change can update the holder and reach the sender.
                    changeSlot = new ValueChangeLambdas(10, sender, fieldValue);
                    composer.k0(changeSlot);
                }
                d0.n_2.b(currentValue, (q5.c_2) changeSlot, keyModifier, fieldEnabled, textStyle, keyboardOptions, null, 0,
                        0, null, null, interactionSource, cursorBrush, null, composer, 1572864);
                composer.r();
                composer.s();
            }
            f1.r_2 rowModifier = androidx.compose.foundation.layout.d_2.c(base);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(t0.b_2.r(composer));
            t0.j1_2 rowLocals = composer.l();
            f1.r_2 rowMaterialized = f1.a_2.c(rowModifier, composer);
            f2.j_2 rowFactory = f2.k_2.a();
            composer.d0();
            if (composer.C()) {
                composer.k(rowFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, f2.k_2.c(), composer);
            t0.b_2.B(rowLocals, f2.k_2.e(), composer);
            f2.i_2 setRowHash = f2.k_2.b();
            if (composer.C() || !r5.k_2.b(composer.O(), rowHash)) {
                a1.c_2.s(rowHash, composer, rowHash, setRowHash);
            }
            t0.b_2.B(rowMaterialized, f2.k_2.d(), composer);
            boolean recording = voice.isActive();
            v.e1_2 rowScope = v.e1_2.a;
            // The left part of the bottom row is one of three things: the recording indicator
            // while recording, a weighted filler while the thread is being created, or the attach
            // action and selector chips.
            if (recording) {
                composer.a0(-2106488308);
                ComposerWidgets.recordingIndicator(voice, v.d1_2.b(rowScope, 1.0F), composer, 0);
                composer.s();
            } else if (creating) {
                composer.a0(-2106482237);
                v.b_2.d(v.d1_2.b(rowScope, 1.0F), composer);
                composer.s();
            } else {
                composer.a0(-876286424);
                // The attach action appears only when the agent defaults allow attachments or
                // references.
                if (!defaults.attachments && !defaults.slashCommands) {
                    composer.a0(-908409926);
                    composer.s();
                } else {
                    composer.a0(-876310170);
                    t1.f_2 attachIcon = (t1.f_2) AppIcons.attach.getValue();
                    f1.r_2 attachModifier = UiComponentsKt.onAnchorPositioned(base, attachAnchor);
                    long iconTint = colors.secondaryText;
                    // The button is enabled once the workspace (attachments, references) is restored, as the menu's items are.
                    boolean loading = workspace.ready;
                    boolean attachKeys = composer.f(popupHost) | composer.h(reader) | composer.h(workspace)
                            | composer.f(attachmentPicker) | composer.h(viewModel);
                    Object attachSlot = composer.O();
                    if (attachKeys || attachSlot == empty) {
                        attachSlot = new DispatchAction(popupHost, attachAnchor, reader, workspace, attachmentPicker, viewModel);
                        composer.k0(attachSlot);
                    }
                    q5.a_2 onAttach = (q5.a_2) attachSlot;
                    CornerStyle plain = CornerStyle.Plain;
                    UiComponentsKt.IconActionButton(attachIcon, "\u6dfb\u52a0\u9644\u4ef6\u6216\u5f15\u7528", onAttach,
                            attachModifier, plain, loading, iconTint, null, 0L, composer, 24624, 384);
                    composer.s();
                }
                f1.r_2 selectorRowModifier = t6.l_2.R(v.d1_2.b(rowScope, 1.0F), t6.l_2.O(composer), false);
                v.c1_2 selectorPolicy = v.b1_2.a(v.h_2.g(gap), centerVertically, composer, 54);
                int selectorHash = Long.hashCode(t0.b_2.r(composer));
                t0.j1_2 selectorLocals = composer.l();
                f1.r_2 selectorMaterialized = f1.a_2.c(selectorRowModifier, composer);
                f2.j_2 selectorFactory = f2.k_2.a();
                composer.d0();
                if (composer.C()) {
                    composer.k(selectorFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(selectorPolicy, f2.k_2.c(), composer);
                t0.b_2.B(selectorLocals, f2.k_2.e(), composer);
                f2.i_2 setSelectorHash = f2.k_2.b();
                if (composer.C() || !r5.k_2.b(composer.O(), selectorHash)) {
                    a1.c_2.s(selectorHash, composer, selectorHash, setSelectorHash);
                }
                t0.b_2.B(selectorMaterialized, f2.k_2.d(), composer);
                // The built-in (legacy) agents have the app's own fixed model and mode selectors.
                if (!agentInfo.legacy) {
                    composer.a0(610091133);
                    ArrayList visibleSelectors = new ArrayList<>();
                    Iterator iterator = selectors.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        String selectorName = (String) item;
                        // Only "model" and "permission" are kept, in the order capabilities lists
                        // them. Other selector names never get a chip.
                        if (!r5.k_2.b(selectorName, "model") && !r5.k_2.b(selectorName, "permission")) {
                            continue;
                        }
                        visibleSelectors.add(item);
                    }
                    ChatKey selectorsKey = workspace.key;
                    Boolean selectorsLoading = workspace.busy;
                    boolean effectKeys = composer.h(workspace) | composer.h(composerState) | composer.h(visibleSelectors)
                            | composer.h(viewModel);
                    Object effectSlot = composer.O();
                    if (effectKeys || effectSlot == empty) {
                        ComposerEffect effect = new ComposerEffect(workspace, composerState, visibleSelectors, viewModel, null);
                        composer.k0(effect);
                        effectSlot = effect;
                    }
                    // The selector effect is run against the workspace key, its loading flag and
                    // the visible selector list. It reruns when loading finishes or the list
                    // changes.
                    t0.b_2.g(selectorsKey, selectorsLoading, visibleSelectors, (q5.e_2) effectSlot, composer);
                    boolean optionsChanged = composer.f(optionsJson);
                    Object optionsSlot = composer.O();
                    if (optionsChanged || optionsSlot == empty) {
                        // optionsJson is parsed only when it changes, not on every pass.
                        optionsSlot = Dialogs.parseJsonOrEmpty(optionsJson);
                        composer.k0(optionsSlot);
                    }
                    JSONObject options = (JSONObject) optionsSlot;
                    int size = visibleSelectors.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = visibleSelectors.get(index);
                        index++;
                        String selectorName = (String) entry;
                        JSONObject option = options.optJSONObject(selectorName);
                        // Selectors with no entry in the parsed options are skipped. Any other
                        // selector name than "model" is given the permission title and the mode
                        // anchor.
                        if (option != null) {
                            String title;
                            if (r5.k_2.b(selectorName, "model")) {
                                title = "\u6a21\u578b";
                            } else {
                                title = "\u6743\u9650";
                            }
                            String currentLabel = JsonUtils.optString("current_label", option);
                            if (z5.g_2.A(currentLabel)) {
                                currentLabel = title;
                            }
                            LocaleHolder anchor;
                            if (r5.k_2.b(selectorName, "model")) {
                                anchor = modelAnchor;
                            } else {
                                anchor = modeAnchor;
                            }
                            boolean openKeys = composer.f(popupHost) | composer.f(anchor) | composer.f(title)
                                    | composer.f(selectorName) | composer.h(option) | composer.h(viewModel)
                                    | composer.f(selectorDialog);
                            Object openSlot = composer.O();
                            if (openKeys || openSlot == empty) {
                                openSlot = new MenuLambda(popupHost, anchor, title, selectorName, option, viewModel,
                                        selectorDialog);
                                composer.k0(openSlot);
                            }
                            q5.a_2 onOpen = (q5.a_2) openSlot;
                            String description = a1.c_2.j(title, "\uff1a", currentLabel);
                            f1.r_2 chipModifier = UiComponentsKt.onAnchorPositioned(base, anchor);
                            // These chips stay enabled only when the chat is not read-only and the
                            // workspace does not lock selectors.
                            renderSelectorChip(currentLabel, onOpen, compact, false, description, chipModifier, false,
                                    !readOnly && !selectorsLocked, composer, 0, 72);
                        }
                    }
                    composer.s();
                } else if (isFallbackApp(reader.app, raw, reader.catalog)) {
                    composer.a0(611303884);
                    if (defaults.open) {
                        composer.a0(2097937287);
                        ChatSessionManager bridge = viewModel.deviceController;
                        boolean bridgeChanged = composer.h(bridge);
                        Object desktopSlot = composer.O();
                        if (bridgeChanged || desktopSlot == empty) {
                            desktopSlot = new ActionRunner2(bridge);
                            composer.k0(desktopSlot);
                        }
                        renderSelectorChip("\u7535\u8111\u4e0a\u6253\u5f00", (q5.a_2) desktopSlot, compact, false,
                                "\u7535\u8111\u4e0a\u6253\u5f00\u8fd9\u4e2a\u5bf9\u8bdd", null, true, !selectorsLocked,
                                composer, 1597446, 40);
                    } else {
                        composer.a0(577401106);
                    }
                    composer.s();
                    composer.s();
                } else {
                    composer.a0(611722508);
                    // The labels triple is read as model label, mode label and a warning flag for
                    // the mode chip.
                    c5.m_2 labels = Dialogs.describeSettings(reader.app, raw, draft, reader.catalog);
                    String modelLabel = (String) labels.d;
                    String modeLabel = (String) labels.e;
                    boolean modeWarning = (Boolean) labels.f;
                    boolean hasModel = selectors.contains("model");
                    boolean hasMode = SelectorRules.showsModeSelector(capabilities, modelId,
                            raw.optJSONObject("capabilities_now") != null);
                    String modeTitle;
                    // The title is the permission title only when "permission" is present without
                    // "mode", and the mode title otherwise.
                    if (selectors.contains("permission") && !selectors.contains("mode")) {
                        modeTitle = "\u6743\u9650";
                    } else {
                        modeTitle = "\u6a21\u5f0f";
                    }
                    if (hasModel) {
                        composer.a0(612153842);
                        boolean modelKeys = composer.f(popupHost) | composer.h(viewModel);
                        Object modelSlot = composer.O();
                        if (modelKeys || modelSlot == empty) {
                            modelSlot = new SheetOpenAction(popupHost, modelAnchor, viewModel, 0);
                            composer.k0(modelSlot);
                        }
                        renderSelectorChip(modelLabel, (q5.a_2) modelSlot, compact, false,
                                a1.c_2.z("\u6a21\u578b\uff1a", modelLabel), UiComponentsKt.onAnchorPositioned(base, modelAnchor),
                                false, false, composer, 0, 200);
                    } else {
                        composer.a0(577401106);
                    }
                    composer.s();
                    if (hasMode) {
                        composer.a0(612537839);
                        boolean modeKeys = composer.f(popupHost) | composer.f(modeTitle) | composer.h(viewModel)
                                | composer.f(selectorDialog);
                        Object modeSlot = composer.O();
                        if (modeKeys || modeSlot == empty) {
                            ChatTaskRunnable modeClick = new ChatTaskRunnable(popupHost, modeAnchor, modeTitle, viewModel,
                                    selectorDialog);
                            composer.k0(modeClick);
                            modeSlot = modeClick;
                        }
                        renderSelectorChip(modeLabel, (q5.a_2) modeSlot, compact, modeWarning,
                                a1.c_2.j(modeTitle, "\uff1a", modeLabel), UiComponentsKt.onAnchorPositioned(base, modeAnchor),
                                false, false, composer, 0, 192);
                    } else {
                        composer.a0(577401106);
                    }
                    composer.s();
                    composer.s();
                }
                composer.r();
                composer.s();
            }
            boolean fieldChanged = composer.f(fieldValue);
            Object clearSlot = composer.O();
            if (fieldChanged || clearSlot == empty) {
                // The field-reset lambda and the note-writing lambda are both passed to the voice
                // button, so recorded text can change the field and the note.
                clearSlot = new StateResetLambdas(fieldValue, 1);
                composer.k0(clearSlot);
            }
            q5.a_2 clearField = (q5.a_2) clearSlot;
            boolean noteTextChanged = composer.f(noteText);
            Object voiceTextSlot = composer.O();
            if (noteTextChanged || voiceTextSlot == empty) {
                voiceTextSlot = new TextStateHandler(noteText, 28);
                composer.k0(voiceTextSlot);
            }
            AppUtils.VoiceInputSection(viewModel, voice, reader, clearField, null, false, (q5.c_2) voiceTextSlot, composer,
                    viewModelFlags | dirty << 6 & 0x380, 48);
            if (!voice.isActive()) {
                composer.a0(-2106363084);
                boolean sending = composerState.submitting;
                q5.a_2 onSendMenu = null;
                // The send menu callback exists only when the send spec asks for a menu. Otherwise
                // onSendMenu stays null.
                if (sendSpec.hasMenu) {
                    composer.a0(-872624859);
                    boolean menuKeys = composer.f(popupHost) | composer.h(sender);
                    Object menuSlot = composer.O();
                    if (menuKeys || menuSlot == empty) {
                        menuSlot = new ActionTask(popupHost, sendAnchor, sender, 11);
                        composer.k0(menuSlot);
                    }
                    onSendMenu = (q5.a_2) menuSlot;
                    composer.s();
                } else {
                    composer.a0(-872474603);
                    composer.s();
                }
                f1.r_2 sendModifier = UiComponentsKt.onAnchorPositioned(base, sendAnchor);
                renderSendButton(sendSpec.label, canSubmit, sending, onSend, onSendMenu, sendModifier, composer, 0, 0);
            } else {
                composer.a0(-908409926);
            }
            composer.s();
            composer.r();
            composer.r();
            // A non-null selector dialog value opens the dialog with that JSON. The dismiss lambda
            // is rebuilt whenever the holder changes.
            JSONObject openSelector = (JSONObject) selectorDialog.getValue();
            if (openSelector == null) {
                composer.a0(1909252108);
                composer.s();
            } else {
                composer.a0(1909252109);
                boolean dialogChanged = composer.f(selectorDialog);
                Object dismissSlot = composer.O();
                if (dialogChanged || dismissSlot == empty) {
                    dismissSlot = new StateResetLambdas(selectorDialog, 2);
                    composer.k0(dismissSlot);
                }
                q0.b2_2.a((q5.a_2) dismissSlot,
                        b1.j_2.d(684107118, new ScreenLambda2(agentInfo, viewModel, openSelector, selectorDialog),
                                composer),
                        null, b1.j_2.d(-1757350672, new CancelButton(selectorDialog, 0), composer),
                        b1.j_2.d(96158834, new DialogActionSwitch(openSelector, 0), composer),
                        b1.j_2.d(1022913587, new DialogActionSwitch(openSelector, 1), composer), null, 0L, 0L, 0L, 0L, 0.0F,
                        null, composer, 1772592, 16276);
                composer.s();
            }
        } else {
            // Reached only when R returned false, in which case the whole composer body is passed
            // over.
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda receives the original changed flags, not dirty, so a rerun
            // recomputes the argument flags from scratch.
            scope.d = new RestartLambdas(reader, viewModel, composerState, workspace, raw, draft, changed, 4);
        }
    }

    /**
     * A selector chip of the composer's bottom row (AgentSupportSelectors.kt draws it): the defaults
     * bits 8, 0x20, 0x40 and 0x80 leave warning false, modifier plain, action false and enabled true.
     */
    public static final void renderSelectorChip(String label, q5.a_2 onClick, boolean compact, boolean warning, String description,
            f1.r_2 modifier, boolean action, boolean enabled, t0.r_2 composer, int changed, int defaults) {
        AgentSupportSelectorsKt.SelectorChip(label, onClick, compact, warning, description, modifier, action, enabled, composer,
                changed, defaults);
    }

    /**
     * The send button (AgentSupportSelectors.kt draws it), also the new chat's "create and send":
     * the defaults bits 0x10 and 0x20 leave onMenu null and modifier plain.
     */
    public static final void renderSendButton(String label, boolean enabled, boolean sending, q5.a_2 onClick, q5.a_2 onMenu,
            f1.r_2 modifier, t0.r_2 composer, int changed, int defaults) {
        AgentSupportSelectorsKt.SendButton(label, enabled, sending, onClick, onMenu, modifier, composer, changed, defaults);
    }

    /**
     * Draws nothing unless message is non-null and its label is one of the two labels checked
     * below. The receipt JSON, the confirm flag and the semantics setter are kept in composer
     * slots, so they are rebuilt only when their inputs change.
     */
    public static final void renderMessageStatus(Submission message, ComposerState state, ChatViewModel viewModel,
            t0.r_2 composer, int changed) {
        composer.b0(-1731370534);
        int dirty;
        // Each parameter owns a two-bit field in `changed` and `dirty`: message uses mask 6, state
        // 0x30 and viewModel 0x180. A field that is zero in `changed` is filled in here with the
        // higher value (4, 32 or 256) or the lower value (2, 16 or 128), depending on the composer
        // call.
        if ((changed & 6) == 0) {
            dirty = (composer.f(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(viewModel) ? 256 : 128;
        }
        t0.o1_2 scope;
        UsageScreenWrapper restart;
        body: {
            // The second argument is false only when bit 0 is clear and all three fields hold
            // their lower values, 2 + 16 + 128 = 0x92 = 146. In every other case the body runs.
            if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
                AppColors colors = (AppColors) composer.j(ComposeLocals.LocalColors);
                // A null message, or a label outside the two-label list, skips drawing and reaches
                // the restart code at the end of this block with mode 0.
                if (message != null) {
                    String messageId = message.body;
                    String statusPrompt = message.request;
                    String label = message.label;
                    if (t6.l_2.G(new String[]{"\u9001\u8fbe\u72b6\u6001\u5f85\u786e\u8ba4",
                            "\u7535\u8111\u6ca1\u6536\u5230"}).contains(label)) {
                        // notReceived is true only for the second label in the list. It chooses
                        // the error bubble colour, the error text colour, the resend wording and
                        // the restore hint.
                        boolean notReceived = r5.k_2.b(label, "\u7535\u8111\u6ca1\u6536\u5230");
                        // restored compares the request the composer is checking with this message's
                        // request and is passed on to the action row.
                        boolean restored = r5.k_2.b(state.checking, statusPrompt);
                        boolean changedId = composer.f(messageId);
                        Object cachedJson = composer.O();
                        t0.s0_2 empty = t0.n_2.a;
                        // The receipt is parsed again from message.body only when that body
                        // changed or the slot still holds the empty marker t0.n_2.a. Otherwise the
                        // stored JSONObject is reused.
                        if (changedId || cachedJson == empty) {
                            cachedJson = Dialogs.parseJsonOrEmpty(messageId);
                            composer.k0(cachedJson);
                        }
                        JSONObject receipt = (JSONObject) cachedJson;
                        boolean receiptUnknown;
                        // The _receipt_unknown flag is ignored when notReceived is set, so the
                        // extra hint and the restore path never show for both reasons at once.
                        if (!notReceived && receipt.optBoolean("_receipt_unknown")) {
                            receiptUnknown = true;
                        } else {
                            receiptUnknown = false;
                        }
                        // inputBlank comes from the composer's current input text. It is passed to
                        // the action row and controls the hint that asks the user to clear the
                        // input.
                        boolean inputBlank = z5.g_2.A(state.draft);
                        boolean changedRequest = composer.f(statusPrompt);
                        Object cachedState = composer.O();
                        // A fresh false state is created whenever the message's request changes,
                        // so a dialog opened for one message is not left open for the next.
                        if (changedRequest || cachedState == empty) {
                            cachedState = t0.b_2.u(Boolean.FALSE);
                            composer.k0(cachedState);
                        }
                        t0.w0_2 confirmVisible = (t0.w0_2) cachedState;
                        f1.o_2 modifierRoot = f1.o_2.a;
                        f1.r_2 fullWidth = androidx.compose.foundation.layout.d_2.b(modifierRoot, 1.0F);
                        float largePadding = 8;
                        // The bubble fills the width and has bottom padding, a rounded clip using
                        // Dimensions.INNER_CORNER, and a background in errorBubble or bubble
                        // depending on notReceived.
                        f1.r_2 bubbleModifier = androidx.compose.foundation.a_2.b(
                                t5.a_2.j(androidx.compose.foundation.layout.a_2.p(fullWidth, 0.0F, 0.0F, 0.0F,
                                        largePadding, 7), Dimensions.inset12),
                                notReceived ? colors.errorBubble : colors.bubble, m1.m0_2.a);
                        float smallPadding = 4;
                        f1.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.o(bubbleModifier, 14,
                                largePadding, 6, smallPadding);
                        v.s_2 columnPolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        t0.j1_2 locals = composer.l();
                        f1.r_2 materialized = f1.a_2.c(paddedModifier, composer);
                        f2.l_2.b.getClass();
                        f2.j_2 constructor = f2.k_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.n0();
                        }
                        t0.b_2.B(columnPolicy, f2.k_2.f, composer);
                        t0.b_2.B(locals, f2.k_2.e, composer);
                        f2.i_2 setHash = f2.k_2.g;
                        // setCompositeKeyHash runs when composer.S is true or when the stored slot
                        // differs from the current hashCode.
                        if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                            CommonUtils.recordAndBind(hashCode, composer, hashCode, setHash);
                        }
                        t0.b_2.B(materialized, f2.k_2.d, composer);
                        // There are two fixed texts, and notReceived picks one. The semantics
                        // setter below is stored once, because its only rebuild test is the empty
                        // marker.
                        String statusText = notReceived
                                ? "\u7535\u8111\u6ca1\u6536\u5230\u8fd9\u6761\u6d88\u606f\uff0c\u53ef\u4ee5\u91cd\u53d1\u3002"
                                : "\u4e0a\u4e00\u6761\u9001\u8fbe\u72b6\u6001\u5f85\u786e\u8ba4";
                        t0.m2_2 typographyLocal = q0.p3_2.a;
                        q2.n0_2 textStyle = ComposeLocals.sheetTextStyle((q0.o3_2) composer.j(typographyLocal));
                        long textColor = notReceived ? colors.errorText : colors.pendingText;
                        Object cachedSemantics = composer.O();
                        if (cachedSemantics == empty) {
                            cachedSemantics = new JsonMapper(2);
                            composer.k0(cachedSemantics);
                        }
                        q0.l3_2.b(statusText, n2.n_2.a(modifierRoot, false, (q5.c_2) cachedSemantics), textColor, 0L,
                                null, null, 0L, null, 0L, 2, false, 2, 0, textStyle, composer, 0, 24960, 110584);
                        // The extra hint below the status appears only when receiptUnknown is
                        // true. Each branch opens its own keyed group, and the composer.p(false)
                        // after the if-else closes it.
                        if (receiptUnknown) {
                            composer.a0(1859224949);
                            q2.n0_2 hintStyle = ComposeLocals.sheetTextStyle((q0.o3_2) composer.j(typographyLocal));
                            long hintColor = colors.pendingText;
                            q0.l3_2.b("\u7535\u8111\u67e5\u4e0d\u5230\u8fd9\u6761\u7684\u8bb0\u5f55\uff0c\u53ef\u80fd\u6ca1\u6536\u5230\u3002",
                                    androidx.compose.foundation.layout.a_2.p(modifierRoot, 0.0F, 2, 0.0F, 0.0F, 13),
                                    hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 54, 0,
                                    131064);
                        } else {
                            composer.a0(1848574930);
                        }
                        composer.p(false);
                        f1.r_2 rowModifier = androidx.compose.foundation.layout.d_2.b(modifierRoot, 1.0F);
                        float gap = 2;
                        // The action row (CodexActionContent's message actions, as in the chat list)
                        // gets the flags computed above, plus the confirm flag. It can therefore set confirmVisible to true, which
                        // shows the dialog at the end of this function.
                        v.b_2.b(rowModifier, v.h_2.g(gap), null, null, 0, 0,
                                b1.j_2.d(-1981787211, new CodexActionContent(restored, viewModel, message, state,
                                        notReceived, receiptUnknown, confirmVisible), composer),
                                composer, 1572918, 60);
                        // Restoring needs an empty input field
                        if (!inputBlank && (notReceived || receiptUnknown)) {
                            composer.a0(1860685514);
                            q2.n0_2 hintStyle = ComposeLocals.sheetTextStyle((q0.o3_2) composer.j(typographyLocal));
                            long hintColor = colors.accent;
                            q0.l3_2.b("\u8f93\u5165\u6846\u91cc\u6709\u5b57\uff0c\u5148\u6e05\u7a7a\u624d\u80fd\u6062\u590d",
                                    androidx.compose.foundation.layout.a_2.p(modifierRoot, gap, 0.0F, 0.0F, smallPadding, 6),
                                    hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 54, 0,
                                    131064);
                        } else {
                            composer.a0(1848574930);
                        }
                        composer.p(false);
                        // This closes the bubble column. The dialog below is emitted after it,
                        // outside the bubble.
                        composer.p(true);
                        if ((Boolean) confirmVisible.getValue()) {
                            composer.a0(-1694649230);
                            // The confirm action is rebuilt when the state object or viewModel
                            // changed, or when message's field in dirty holds the value 4.
                            boolean changedConfirm = composer.f(confirmVisible) | composer.h(viewModel)
                                    | (dirty & 0xe) == 4;
                            Object cachedConfirm = composer.O();
                            if (changedConfirm || cachedConfirm == empty) {
                                cachedConfirm = new ClearSendingTask(viewModel, message, confirmVisible, 1);
                                composer.k0(cachedConfirm);
                            }
                            q5.a_2 onConfirm = (q5.a_2) cachedConfirm;
                            boolean changedDismiss = composer.f(confirmVisible);
                            Object cachedDismiss = composer.O();
                            if (changedDismiss || cachedDismiss == empty) {
                                // The dismiss action depends only on confirmVisible, so viewModel
                                // and message are not part of its rebuild test.
                                cachedDismiss = new FlagToggleTask(confirmVisible, 29);
                                composer.k0(cachedDismiss);
                            }
                            showConfirmDialog(onConfirm, (q5.a_2) cachedDismiss, composer, 0);
                        } else {
                            composer.a0(-1006800280);
                        }
                        composer.p(false);
                        break body;
                    }
                }
                // This restart is reached only through the early exit for a null or unmatched
                // message, and it records mode 0. The fully drawn path and the skipped path both
                // fall through to the restart at the end with mode 1.
                scope = composer.t();
                if (scope != null) {
                    restart = new UsageScreenWrapper(message, state, viewModel, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new UsageScreenWrapper(message, state, viewModel, changed, 1);
        scope.d = restart;
    }

    /**
     * Shows a notice when `local` is non-null. Otherwise it picks one status line, may turn it
     * into a live elapsed-time line for a submission in progress, and adds a check button or an
     * open button. When no status line is chosen, nothing is drawn.
     */
    public static final void renderActionStatus(ComposerState state, WorkspaceState workspace, JSONObject prompt,
            String onPrompt, ChatViewModel reason, String onSend, Notice local, boolean edited, String onCheck,
            AgentCatalogSnapshot digest, t0.r_2 composer, int changed) {
        composer.b0(209268473);
        // Ten parameters each get a two-bit field three bits apart, from mask 6 for state up to
        // 0x30000000 for digest. This follows the same lower/higher scheme as renderMessageStatus.
        int dirty = (changed & 6) == 0 ? (composer.h(state) ? 4 : 2) | changed : changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(workspace) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(prompt) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(onPrompt) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(reason) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(onSend) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(local) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(edited) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.f(onCheck) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.f(digest) ? 536870912 : 268435456;
        }
        t0.o1_2 scope;
        RenderActionStatusRestart restart;
        // 306783378 is 0x12492492, the sum of all ten lower values: 2, 16, 128, 1024, 8192, 65536,
        // 524288, 4194304, 33554432 and 268435456. The mask adds bit 0, so the test fails only
        // when bit 0 is clear and every field holds its lower value.
        if (composer.R(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.W();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
            }
            composer.q();
            AppColors colors = (AppColors) composer.j(ComposeLocals.LocalColors);
            // A notice replaces the whole status row. The function returns right after showAction,
            // with restart mode 0.
            if (local != null) {
                composer.a0(-1975117672);
                // local's field sits at bits 19 and 20 (mask 0x180000). Shifting right by 18 and
                // masking with 0xe moves it to bits 1 and 2, the first parameter slot of
                // showNotice.
                AppUtils.showNotice(local, composer, dirty >> 18 & 0xe);
                composer.p(false);
                scope = composer.t();
                if (scope != null) {
                    restart = new RenderActionStatusRestart(state, workspace, prompt, onPrompt, reason, onSend, local,
                            edited, onCheck, digest, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            String localText = onPrompt;
            composer.a0(-1995254807);
            composer.p(false);
            Iterable submissions = state.submissions;
            String statusOverride = state.hint;
            // First submission that is not marked as removed
            Iterator iterator = submissions.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (r5.k_2.b(((Submission) found).label, "\u5df2\u79fb\u9664"));
            Submission latest = (Submission) found;
            String latestLabel;
            // latestLabel ends up null when there is no submission, when its label is null, or
            // when its label is the one compared here. In any of these cases it is never used as
            // the status line.
            if (latest == null || (latestLabel = latest.label) == null || latestLabel.equals("\u672a\u63a5\u6536")) {
                latestLabel = null;
            }
            // unknown is true only when prompt has a pending_action object whose trimmed status is
            // "unknown". A missing object counts as not unknown.
            JSONObject pendingAction = prompt.optJSONObject("pending_action");
            boolean unknown = r5.k_2.b(
                    pendingAction != null ? ChatJson.optTrimmedString("status", pendingAction) : null, "unknown");
            String error = workspace.error;
            boolean busy = workspace.busy;
            String pane = workspace.pane;
            boolean hasPane;
            if (pane != null) {
                hasPane = true;
            } else {
                hasPane = false;
            }
            String statusLine = workspace.result;
            String checkNote = state.checkNote;
            // A blank checkNote is treated as absent, so it cannot take priority over the branches
            // after it.
            if (z5.g_2.A(checkNote)) {
                checkNote = null;
            }
            r5.k_2.f(onPrompt, "local");
            r5.k_2.f(statusLine, "result");
            // Pick the status line by priority
            if (statusOverride == null) {
                // An error wins only while no pane is set. With a pane present, the chain goes on
                // to checkNote and onPrompt.
                if (error != null && !hasPane) {
                    statusLine = error;
                } else if (checkNote == null) {
                    if (!z5.g_2.A(onPrompt)) {
                        statusLine = localText;
                    } else if (z5.g_2.A(statusLine) || hasPane || onSend != null) {
                        if (unknown) {
                            statusLine = "\u4e0a\u6b21\u64cd\u4f5c\u7684\u7ed3\u679c\u8fd8\u6ca1\u786e\u8ba4";
                        } else if (onCheck == null) {
                            if (onSend == null) {
                                // Example: result is blank, unknown is false, onCheck and onSend
                                // are null, and the latest label is outside the two-label list, so
                                // that label becomes the line. If the label is in the list, the
                                // line becomes null and nothing is drawn.
                                if (latestLabel != null && !t6.l_2.G(new String[]{"\u9001\u8fbe\u72b6\u6001\u5f85\u786e\u8ba4",
                                        "\u7535\u8111\u6ca1\u6536\u5230"}).contains(latestLabel)) {
                                    statusLine = latestLabel;
                                } else {
                                    statusLine = null;
                                }
                            } else {
                                statusLine = onSend;
                            }
                        } else {
                            statusLine = onCheck;
                        }
                    }
                } else {
                    statusLine = checkNote;
                }
            } else {
                statusLine = statusOverride;
            }
            boolean submitting = r5.k_2.b(statusLine, "\u63d0\u4ea4\u4e2d");
            t0.s0_2 empty = t0.n_2.a;
            // The timer replaces the line only when both the chosen line and the latest
            // submission's own label equal the submitting label. A submitting override with an
            // older submission leaves the text unchanged.
            if (submitting && latest != null) {
                long createdAt = latest.created;
                if (r5.k_2.b(latest.label, "\u63d0\u4ea4\u4e2d")) {
                    composer.a0(-1974606048);
                    Long now = System.currentTimeMillis();
                    Long start = createdAt;
                    Object cachedTicker = composer.O();
                    if (cachedTicker == empty) {
                        cachedTicker = TimestampTicker.clock;
                        composer.k0(cachedTicker);
                    }
                    // The elapsed time is the value derived from now, start and the stored
                    // TimestampTicker, minus latest.created, then divided by 1000 with integer
                    // division. For example, created 10000 and a value of 15500 give 5 seconds.
                    long elapsedSeconds = (((Number) t0.b_2.v(now, start, (q5.e_2) cachedTicker, composer, 0)
                            .getValue()).longValue() - createdAt) / 1000;
                    // A negative elapsed time, when the current value is earlier than the creation
                    // time, is shown as 0 instead.
                    if (elapsedSeconds < 0L) {
                        elapsedSeconds = 0L;
                    }
                    // The agent is looked up in digest by the submission's app, and its name is
                    // localized with the device's default Locale.
                    AgentInfo agent = digest.findAgent(latest.app);
                    Locale locale = Locale.getDefault();
                    r5.k_2.e(locale, "getDefault(...)");
                    String agentName = agent.localizedName(locale);
                    // Under 2 seconds only the agent name and an ellipsis are shown. From 2
                    // seconds on, the whole-second count is appended, for example "…  5" plus the
                    // seconds unit.
                    statusLine = elapsedSeconds < 2L ? CommonUtils.concat3("\u6b63\u5728\u4ea4\u7ed9 ", agentName, "\u2026")
                            : "\u6b63\u5728\u4ea4\u7ed9 " + agentName + "\u2026 " + elapsedSeconds + " \u79d2";
                    composer.p(false);
                } else {
                    composer.a0(-756421248);
                    composer.p(false);
                }
            } else {
                composer.a0(-756421248);
                composer.p(false);
            }
            // When no statusOverride is set and either there is no error or a pane is present, the
            // line uses the accent colour. An override, or an error without a pane, uses
            // mutedText.
            long textColor = statusOverride == null && (workspace.error == null || pane != null)
                    ? colors.accent : colors.mutedText;
            // A null line ends the function without drawing the row, storing restart mode 1.
            if (statusLine == null) {
                scope = composer.t();
                if (scope != null) {
                    restart = new RenderActionStatusRestart(state, workspace, prompt, onPrompt, reason, onSend, local,
                            edited, onCheck, digest, changed, 1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            boolean showOpen;
            // showOpen is true only when the chosen line is exactly onSend and the pending action
            // is not unknown. In that case the text may use 3 lines instead of 2.
            if (!unknown && onSend != null && statusLine.equals(onSend)) {
                showOpen = true;
            } else {
                showOpen = false;
            }
            float verticalPadding = 2;
            f1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F), 10, verticalPadding, verticalPadding,
                    0.0F, 8);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(rowModifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 constructor = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                CommonUtils.recordAndBind(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            q2.n0_2 textStyle = ComposeLocals.sheetTextStyle((q0.o3_2) composer.j(q0.p3_2.a));
            int maxLines = showOpen ? 3 : 2;
            // The weight is the constant 1.0, so this guard never reports.
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // The text takes the remaining row width, so the button after it keeps its own size at
            // the end of the row.
            f1.r_2 weightModifier = androidx.compose.foundation.layout.a_2.n(new LayoutWeightElement(1.0F, true), 0.0F,
                    4, 1);
            Object cachedSemantics = composer.O();
            if (cachedSemantics == empty) {
                cachedSemantics = new JsonMapper(2);
                composer.k0(cachedSemantics);
            }
            q0.l3_2.b(statusLine, n2.n_2.a(weightModifier, false, (q5.c_2) cachedSemantics), textColor, 0L, null, null,
                    0L, null, 0L, 2, false, maxLines, 0, textStyle, composer, 0, 384, 110584);
            ButtonStyle buttonStyle = ButtonStyle.Text;
            // The check button takes precedence, so the open button never appears while the
            // pending action is unknown.
            if (unknown) {
                composer.a0(929515247);
                ChatSessionManager manager = reason.deviceController;
                boolean changedManager = composer.h(manager);
                Object cachedAction = composer.O();
                // The action bound to checkAction is recreated only when reason.sessionManager
                // changes. It is recreated the same way for openOnComputer below.
                if (changedManager || cachedAction == empty) {
                    ActionRunner2 runner = new ActionRunner2(0, manager, ChatSessionManager.class, "checkAction",
                            "checkAction()V", 0, 0, 9);
                    composer.k0(runner);
                    cachedAction = runner;
                }
                r5.h_2 checkReference = (r5.h_2) cachedAction;
                float buttonHeight = 32;
                // Checking is disabled while the workspace is busy or already checking. The open
                // button below is disabled only when busy.
                boolean enabled = !busy && !workspace.checking;
                UiComponentsKt.LabelButton("\u6838\u5bf9\u4e0a\u6b21\u64cd\u4f5c", (q5.a_2) checkReference, null,
                        buttonStyle, enabled, null, buttonHeight, null, composer, 1575942, 164);
                composer.p(false);
            } else {
                // The open button needs both showOpen and the `edited` flag.
                if (showOpen && edited) {
                    composer.a0(929675517);
                    ChatSessionManager manager = reason.deviceController;
                    boolean changedManager = composer.h(manager);
                    Object cachedAction = composer.O();
                    if (changedManager || cachedAction == empty) {
                        ActionRunner2 runner = new ActionRunner2(0, manager, ChatSessionManager.class, "openOnComputer",
                                "openOnComputer()V", 0, 0, 10);
                        composer.k0(runner);
                        cachedAction = runner;
                    }
                    UiComponentsKt.LabelButton("\u7535\u8111\u4e0a\u6253\u5f00", (q5.a_2) (r5.h_2) cachedAction, null,
                            buttonStyle, !busy, null, 32, null, composer, 1575942, 164);
                } else {
                    composer.a0(907737933);
                }
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        // Both the drawn path and the skipped path end here and store restart mode 2 with the
        // original `changed` value.
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new RenderActionStatusRestart(state, workspace, prompt, onPrompt, reason, onSend, local, edited,
                onCheck, digest, changed, 2);
        scope.d = restart;
    }

    // Card shown while a steer message waits for the agent to finish its current step.
    public static final void renderWaitingStep(final ReaderState reader, final ComposerState composerState, final JSONObject raw, final ChatViewModel viewModel, t0.r_2 composer, int changed) {
        composer.b0(-891265274);
        // Each parameter gets a pair of bits chosen by composer.h: reader 4 or 2, composerState 32
        // or 16, raw 256 or 128, viewModel 2048 or 1024. The last three are probed only when the
        // caller's changed leaves those bits clear, so bits the caller supplies pass through
        // unchanged.
        int changed1 = (composer.h(reader) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            changed1 |= composer.h(composerState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed1 |= composer.h(raw) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed1 |= composer.h(viewModel) ? 2048 : 1024;
        }
        // Masking with 1171 keeps bit 0 and the four low bits. The result equals 1170 only when
        // every parameter took its low value (2, 16, 128, 1024) and bit 0 is clear. Any high bit,
        // such as 4 for reader, makes the second argument true.
        if (composer.R(changed1 & 1, (changed1 & 1171) != 1170)) {
            final AppColors colors = (AppColors) composer.j(AppThemeKt.localColors);
            // The card exists only for the Submission returned here from composerState.submissions
            // and options.steerOnly.
            final Submission steer = SubmissionUtils.findLatestSteer(composerState.submissions, composerState.control.running);
            // The early exit still gives the scope a WaitingStepLambda over the same arguments,
            // but with variant 0 instead of the 1 used at the end.
            if (steer == null) {
                t0.o1_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new WaitingStepLambda(reader, composerState, raw, viewModel, changed, 0);
                    return;
                }
                return;
            }
            // Clock state keyed on the request id.
            final String reqId = steer.request;
            String agentLabel = AgentCatalogSnapshot.displayName(reader.catalog, reader.app);
            // A start time stored in steerStartTimes for this id takes precedence over
            // steer.created when the waited seconds are computed.
            Long stored = (Long) composerState.steerSince.get(reqId);
            final boolean reqChanged = composer.f(reqId);
            Object clock = composer.O();
            t0.s0_2 compositionLocal = t0.n_2.a;
            // The slot gets a new t0.c1_2 seeded from System.currentTimeMillis when reqChanged is
            // true or the slot still holds the t0.n_2.a marker. Moving to another steer id
            // therefore restarts the clock.
            if (reqChanged || clock == compositionLocal) {
                clock = new t0.c1_2(System.currentTimeMillis());
                composer.k0(clock);
            }
            boolean clockChanged = composer.f(clock);
            Object tickEffect = composer.O();
            // The TaskCoroutine is rebuilt only when the clock object changes. It goes to t0.b_2.i
            // keyed by reqId, the same key as the clock.
            if (clockChanged || tickEffect == compositionLocal) {
                tickEffect = new TaskCoroutine((t0.c1_2) clock, null, 2);
                composer.k0(tickEffect);
            }
            t0.b_2.i(reqId, (q5.e_2) tickEffect, composer);
            // Whole seconds come from integer division, which truncates: a clock reading 12,900 ms
            // past the start gives 12. A start later than the reading would give a negative value,
            // which is clamped to 0 below.
            long seconds = (((t0.c1_2) clock).g() - (stored != null ? stored.longValue() : steer.created)) / 1000;
            if (seconds < 0) {
                seconds = 0;
            }
            // Whether the kill confirmation dialog is showing.
            boolean expandedKeyChanged = composer.f(reqId);
            Object expandedState = composer.O();
            // The flag starts false and is recreated for every new reqId, so a confirmation left
            // open for one steer does not carry over to the next.
            if (expandedKeyChanged || expandedState == compositionLocal) {
                expandedState = t0.b_2.u(Boolean.FALSE);
                composer.k0(expandedState);
            }
            final t0.w0_2 expanded = (t0.w0_2) expandedState;
            f1.o_2 companion = f1.o_2.a;
            f1.r_2 modifierL = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(companion, 1.0f), 0.0f, 0.0f, 0.0f, 8, 7);
            f1.r_2 modifierB = androidx.compose.foundation.a_2.b(t5.a_2.j(modifierL, Dimensions.inset18), colors.surface, m1.m0_2.a);
            f1.r_2 modifierN = androidx.compose.foundation.layout.a_2.o(modifierB, 14, 8, 6, 4);
            v.s_2 columnPolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            t0.j1_2 localMap = composer.l();
            f1.r_2 modifierC2 = f1.a_2.c(modifierN, composer);
            f2.j_2 nodeFactory = f2.k_2.b;
            // The column node is emitted in a fixed order. Either the k branch with nodeFactory or
            // n0 runs, depending on composer.S. Then the measure policy, locals, key hash and
            // modifier go through the f2.k_2 setters. The key hash is rewritten only when
            // composer.S is true or the stored value differs from keyHash.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(columnPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocalMap = f2.k_2.e;
            t0.b_2.B(localMap, setLocalMap, composer);
            f2.i_2 setKeyHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), keyHash)) {
                CommonUtils.recordAndBind(keyHash, composer, keyHash, setKeyHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(modifierC2, setModifier, composer);
            f1.i_2 centerVertically = f1.c_2.n;
            // The row inside the column repeats the same emission sequence with its own key hash.
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            t0.j1_2 rowLocalMap = composer.l();
            f1.r_2 rowModifier = f1.a_2.c(companion, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, setMeasurePolicy, composer);
            t0.b_2.B(rowLocalMap, setLocalMap, composer);
            if (composer.S || !r5.k_2.b(composer.O(), rowKeyHash)) {
                CommonUtils.recordAndBind(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            t0.b_2.B(rowModifier, setModifier, composer);
            // The text is rebuilt from agentLabel and seconds on every pass, so the count shown
            // changes only when this function runs again.
            String statusText = "等 " + agentLabel + " 做完这一步再插进去" + " · 已等 " + seconds + " 秒";
            t0.m2_2 typographyLocal = q0.p3_2.a;
            q2.n0_2 statusStyle = AppThemeKt.captionStyle((q0.o3_2) composer.j(typographyLocal));
            long primaryColor = colors.textPrimary;
            if (!(1.0f > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set lets the status text take the row width left over beside
            // the kill button.
            f1.r_2 modifierN2 = androidx.compose.foundation.layout.a_2.n(new LayoutWeightElement(1.0f, true), 0.0f, 4, 1);
            // JsonLambdaDispatcher(10) has no keys, so it is created once, when the slot holds the
            // marker, and reused afterwards.
            Object callback = composer.O();
            if (callback == compositionLocal) {
                callback = new JsonLambdaDispatcher(10);
                composer.k0(callback);
            }
            q0.l3_2.b(statusText, n2.n_2.a(modifierN2, false, (q5.c_2) callback), primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131064);
            // The kill button appears only when isKillable(raw) holds, and it is disabled while
            // composerState.killBusy is true. Its handler is StateUpdater2 over expanded with code
            // 3. viewModel is reached only through the dialog content further down.
            if (SubmissionUtils.isKillable(raw)) {
                composer.a0(-2106653916);
                float logo = 36;
                boolean killEnabled = !composerState.killBusy;
                boolean expandedChanged = composer.f(expanded);
                Object onKill = composer.O();
                if (expandedChanged || onKill == compositionLocal) {
                    onKill = new StateUpdater2(expanded, 3);
                    composer.k0(onKill);
                }
                UiComponentsKt.LabelButton("结束这条命令，马上插话", (q5.a_2) onKill, null, ButtonStyle.Text, killEnabled, null, logo, "结束这条命令，马上插话", composer, 14158854, 36);
            } else {
                composer.a0(-2131485598);
            }
            composer.p(false);
            composer.p(true);
            // The note is drawn under the row unless z5.g_2.A accepts statusNote.
            // statusNoteHighlighted switches its color from textPrimary to accent.
            if (!z5.g_2.A(composerState.killNote)) {
                composer.a0(444704095);
                String note = composerState.killNote;
                q2.n0_2 noteStyle = AppThemeKt.captionStyle((q0.o3_2) composer.j(typographyLocal));
                long noteColor;
                if (composerState.killFailed) {
                    noteColor = colors.accent;
                } else {
                    noteColor = colors.textPrimary;
                }
                f1.r_2 noteModifier = androidx.compose.foundation.layout.a_2.p(companion, 2, 0.0f, 0.0f, 4, 6);
                Object noteSemantics = composer.O();
                if (noteSemantics == compositionLocal) {
                    noteSemantics = new JsonLambdaDispatcher(11);
                    composer.k0(noteSemantics);
                }
                q0.l3_2.b(note, n2.n_2.a(noteModifier, false, (q5.c_2) noteSemantics), noteColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131064);
            } else {
                composer.a0(419695558);
            }
            composer.p(false);
            composer.p(true);
            // The dialog is emitted only while expanded holds true. Its dismiss handler is a
            // second StateUpdater2 over the same state with code 4. Its content lambda receives
            // expanded, viewModel, the steer and colors, and its title lambda receives agentLabel.
            if (((Boolean) expanded.getValue())) {
                composer.a0(-1807387165);
                boolean dismissChanged = composer.f(expanded);
                Object onDismiss = composer.O();
                if (dismissChanged || onDismiss == compositionLocal) {
                    onDismiss = new StateUpdater2(expanded, 4);
                    composer.k0(onDismiss);
                }
                q0.b2_2.a((q5.a_2) onDismiss, b1.j_2.d(-1001461991, new ScreenLambda2(expanded, viewModel, steer, colors), composer), null, b1.j_2.d(-1612731049, new ContentLambda5(expanded, 8), composer), ControlParser.defaultIcon, b1.j_2.d(1765332660, new ActionDialog(agentLabel, 1), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 16276);
            } else {
                composer.a0(-219660676);
            }
            composer.p(false);
        } else {
            // When the check fails, nothing is drawn and composer.U runs. The scope update below
            // still happens.
            composer.U();
        }
        // This runs on both the drawn path and the skipped path, but not after the early return,
        // and it always uses variant 1.
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new WaitingStepLambda(reader, composerState, raw, viewModel, changed, 1);
        }
    }

    // List row: a tappable image preview, a file badge or an icon, then a title/subtitle column
    // and a trailing icon button bound to onArrow.
    public static final void renderLabeledItem(final t1.f_2 session, final String title, final String subtitle, final boolean selected, final String value, final String valueKey, q5.c_2 onValueChange, String badge, q5.a_2 onArrow, t0.r_2 composer, int changed, int changed1) {
        composer.b0(1620401138);
        // Bits for each parameter: session 4 or 2, title 32 or 16, subtitle 256 or 128, selected
        // 2048 or 1024, value 16384 or 8192. subtitle and selected are probed only when changed
        // leaves their bits clear.
        int changed3 = (composer.f(session) ? 4 : 2) | changed | (composer.f(title) ? 32 : 16);
        if ((changed & 384) == 0) {
            changed3 |= composer.f(subtitle) ? 256 : 128;
        }
        int changed4 = ((changed & 3072) == 0 ? changed3 | (composer.g(selected) ? 2048 : 1024) : changed3) | (composer.f(value) ? 16384 : 8192);
        String valueKey2 = valueKey;
        // Bits 32, 64 and 128 of changed1 mark valueKey, onValueChange and badge as defaulted.
        // Their slots are then forced to 0x30000, 1572864 and 12582912 instead of being probed.
        // Below, they become null, a shared JsonLambdaDispatcher(13) and null.
        if ((changed1 & 32) != 0) {
            changed4 |= 0x30000;
        } else {
            changed4 |= composer.f(valueKey) ? 131072 : 65536;
        }
        q5.c_2 onValueChange2 = onValueChange;
        if ((changed1 & 64) != 0) {
            changed4 |= 1572864;
        } else if ((1572864 & changed) == 0) {
            changed4 |= composer.h(onValueChange2) ? 1048576 : 524288;
        }
        int badge2 = changed1 & 128;
        String badge3 = badge;
        if (badge2 != 0) {
            changed4 |= 12582912;
        } else {
            changed4 |= composer.f(badge3) ? 8388608 : 4194304;
        }
        int arrow = changed4 | (composer.h(onArrow) ? 67108864 : 33554432);
        if (!composer.R(arrow & 1, (38347923 & arrow) != 38347922)) {
            composer.U();
        } else {
            if ((changed1 & 32) != 0) {
                valueKey2 = null;
            }
            t0.s0_2 compositionLocal = t0.n_2.a;
            if ((changed1 & 64) != 0) {
                Object defaultCallback = composer.O();
                if (defaultCallback == compositionLocal) {
                    defaultCallback = new JsonLambdaDispatcher(13);
                    composer.k0(defaultCallback);
                }
                onValueChange2 = (q5.c_2) defaultCallback;
            }
            if ((changed1 & 128) != 0) {
                badge3 = null;
            }
            AppColors colors = (AppColors) composer.j(AppThemeKt.localColors);
            // Mask 458752 isolates the valueKey bits, which equal 131072 only when
            // composer.f(valueKey) set that bit. A defaulted key (0x30000) or the low value 65536
            // keeps the cached ValueLambda.
            boolean keyChanged = (458752 & arrow) == 131072;
            Object bitmapProducer = composer.O();
            if (keyChanged || bitmapProducer == compositionLocal) {
                bitmapProducer = AgentSupportDialogsKt.previewBitmapProducer(valueKey2);
                composer.k0(bitmapProducer);
            }
            // The image comes from the state t0.b_2.v returns, with null as the initial value and
            // valueKey2 as the key. (arrow >> 12) & 112 moves the valueKey bits 16 to 18 down to 4
            // to 6 for this call. While the value is null, the row uses the badge or icon branch.
            m1.f_2 value3 = (m1.f_2) t0.b_2.v(null, valueKey2, (q5.e_2) bitmapProducer, composer, ((arrow >> 12) & 112) | 6).getValue();
            f1.o_2 fillElement = f1.o_2.a;
            long background = colors.background;
            if (selected) {
                background = colors.selectedBackground;
            }
            f1.r_2 modifierB = t5.a_2.j(androidx.compose.foundation.layout.d_2.n(fillElement, 0.0f, 200, 1), Dimensions.inset16);
            f1.r_2 modifierB2 = androidx.compose.foundation.a_2.b(modifierB, background, m1.m0_2.a);
            // The first padding argument is 4 when an image is present and 10 otherwise.
            f1.r_2 modifierP = androidx.compose.foundation.layout.a_2.p(modifierB2, value3 != null ? 4 : 10, 0.0f, 0.0f, 0.0f, 14);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            t0.j1_2 rowLocalMap = composer.l();
            f1.r_2 modifierC = f1.a_2.c(modifierP, composer);
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(rowPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocalMap = f2.k_2.e;
            t0.b_2.B(rowLocalMap, setLocalMap, composer);
            f2.i_2 setKeyHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), rowKeyHash)) {
                CommonUtils.recordAndBind(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(modifierC, setModifier, composer);
            // An image needs both value3 and valueKey2. Otherwise a non-null badge draws a file
            // badge. Otherwise the session icon is drawn, tinted accent when selected.
            if (value3 != null && valueKey2 != null) {
                composer.a0(-122664545);
                String description = "放大看 ".concat(title);
                f1.r_2 previewModifier = t5.a_2.j(androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.a_2.n(fillElement, 0.0f, 4, 1), 40), c0.e_2.a(8));
                n2.i_2 role = new n2.i_2(0);
                // These test the onValueChange bits (mask 3670016, value 1048576) and the valueKey
                // bits. PreviewClickLambda is rebuilt when either matches. A defaulted callback
                // carries 1572864, which never matches.
                boolean callbackChanged = (3670016 & arrow) == 1048576;
                boolean previewKeyChanged = (458752 & arrow) == 131072;
                Object onPreview = composer.O();
                if ((callbackChanged | previewKeyChanged) || onPreview == compositionLocal) {
                    onPreview = new PreviewClickLambda(onValueChange2, valueKey2, 0);
                    composer.k0(onPreview);
                }
                t6.d_2.b(value3, description, androidx.compose.foundation.a_2.d(previewModifier, false, null, role, (q5.a_2) onPreview, 11), d2.j_2.a, composer, 24576, 232);
                composer.p(false);
            } else if (badge3 != null) {
                composer.a0(-142495661);
                // (arrow >> 21) & 14 moves the badge bits 22 to 24 down to 1 to 3, combined with a
                // fixed 48.
                FileTypes.FileTypeBadge(18, (arrow >> 21) & 14 | 48, null, badge3, composer);
                composer.p(false);
            } else {
                composer.a0(-122352995);
                long color = colors.textPrimary;
                if (selected) {
                    color = colors.accent;
                }
                q0.j0_2.b(session, null, androidx.compose.foundation.layout.d_2.i(fillElement, 16), color, composer, (arrow & 14) | 432);
                composer.p(false);
            }
            // The text column is skipped when an image is shown without a subtitle. With an image
            // and a subtitle, only the subtitle is drawn, because the title appears only in the
            // image-less case.
            if (value3 != null && subtitle == null) {
                composer.a0(-188386932);
                composer.p(false);
            } else {
                composer.a0(-142488840);
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement element = new LayoutWeightElement(1.0f, false);
                float gap = 6;
                f1.r_2 modifierN = androidx.compose.foundation.layout.a_2.p(element, gap, gap, 0.0f, gap, 4);
                v.s_2 measurePolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
                int columnKeyHash = Long.hashCode(composer.T);
                t0.j1_2 columnLocalMap = composer.l();
                f1.r_2 modifierC2 = f1.a_2.c(modifierN, composer);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(measurePolicy, setMeasurePolicy, composer);
                t0.b_2.B(columnLocalMap, setLocalMap, composer);
                if (composer.S || !r5.k_2.b(composer.O(), columnKeyHash)) {
                    CommonUtils.recordAndBind(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                t0.b_2.B(modifierC2, setModifier, composer);
                if (value3 != null) {
                    composer.a0(1088513604);
                    composer.p(false);
                } else {
                    composer.a0(1154830478);
                    q2.n0_2 titleStyle = ((q0.o3_2) composer.j(q0.p3_2.a)).l;
                    long titleColor = colors.hint;
                    // The title uses colors.hint and the l style. (arrow >> 3) & 14 maps the title
                    // bits 4 to 6 down to 1 to 3.
                    q0.l3_2.b(title, null, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, (arrow >> 3) & 14, 24960, 110586);
                    composer.p(false);
                }
                if (subtitle != null) {
                    composer.a0(1154979681);
                    q2.n0_2 subtitleStyle = ((q0.o3_2) composer.j(q0.p3_2.a)).o;
                    long subtitleColor = colors.textPrimary;
                    if (selected) {
                        subtitleColor = colors.accent;
                    }
                    // Selection turns the subtitle accent. (arrow >> 6) & 14 maps the subtitle
                    // bits 7 to 9 down to 1 to 3.
                    q0.l3_2.b(subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, (arrow >> 6) & 14, 0, 131066);
                } else {
                    composer.a0(1088513604);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            }
            // The trailing button always uses ServiceRegistry.getSecondaryService, never session,
            // and passes value and onArrow. Its flags take the value bits through (arrow >> 9) &
            // 112 and the onArrow bits through (arrow >> 18) & 896.
            t1.f_2 session2 = ServiceRegistry.getSecondaryService();
            long arrowTint = colors.textPrimary;
            UiComponentsKt.IconActionButton(session2, value, onArrow, null, CornerStyle.Plain, false, arrowTint, null, 0L, composer, ((arrow >> 9) & 112) | 24576 | ((arrow >> 18) & 896), 424);
            composer.p(true);
        }
        // The LabeledItemRestart is built from the resolved valueKey2, onValueChange2 and badge3, not the
        // raw arguments, together with the original changed and changed1.
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new LabeledItemRestart(session, title, subtitle, selected, value, valueKey2, onValueChange2, badge3, onArrow, changed, changed1);
        }
    }

    /**
     * A selected row maps to Checked and any other row to None.
     */
    public static final TrailingIndicator checkState(boolean selected) {
        if (selected) {
            return TrailingIndicator.Checked;
        }
        return TrailingIndicator.None;
    }

    // True when the record explicitly marks the app unavailable and its protocol falls back:
    // always for codex.v1, for claude.v1 depending on the "model" setting.
    public static final boolean isFallbackApp(String app, JSONObject raw, AgentCatalogSnapshot catalog) {
        // has() guards the key, so a record without "available" never counts as a fallback. Only
        // an explicit false value passes.
        if (raw.has("available") && !raw.optBoolean("available")) {
            String protocolId = catalog.label(app);
            // Protocols other than codex.v1 and claude.v1 fall through to false.
            if (r5.k_2.b(protocolId, "codex.v1")) {
                return true;
            }
            if (r5.k_2.b(protocolId, "claude.v1")) {
                // A missing settings object becomes an empty JSONObject, so parseBoolean never
                // gets null. For example, {"available": false} under claude.v1 reads "model" from
                // {}.
                JSONObject optJSONObject = raw.optJSONObject("settings");
                return CommonUtils.parseBoolean("model", optJSONObject == null ? new JSONObject() : optJSONObject, "string(...)");
            }
        }
        return false;
    }

    // Picks a provider's model (and the reasoning effort it keeps) for the chat: sends
    // {"settings":{"provider","model","reasoningEffort"}} to deepseek/model, leaving the effort out
    // when it is null or blank.
    public static final void applyReasoningEffort(ChatSessionManager manager, ScopedModel scopedModel, String effort) {
        JSONObject body;
        try {
            JSONObject settings = new JSONObject().put("provider", scopedModel.title).put("model", ChatJson.optTrimmedString("id", scopedModel.model));
            if (effort != null && !z5.g_2.A(effort)) {
                settings.put("reasoningEffort", effort);
            }
            body = new JSONObject().put("settings", settings);
        } catch (org.json.JSONException e) {
            // put fails only for a null key or a non-finite number, which these string keys never are
            throw new IllegalStateException(e);
        }
        ChatSessionManager.sendMessage(manager, "deepseek/model", body, null, 12);
    }
}
