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
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.actions.ActionTask;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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
                uploadMapper = new ChatMappers(3);
                composer.k0(uploadMapper);
            }
            List uploads = ChatJson.parseList(saved, "uploads", (q5.c_2) uploadMapper);
            Object referenceMapper = composer.O();
            if (referenceMapper == empty) {
                referenceMapper = new ChatMappers(4);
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
                            Session session = controller.session;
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
                                    groupMapper = new ChatMappers(5);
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
                    onMessage = new StateCallback(errorState, 26);
                    composer.k0(onMessage);
                }
                String fileName = isImage ? null : ChatJson.optTrimCoalesce("name", upload);
                boolean removeChanged = composer.h(viewModel) | composer.h(upload);
                Object onRemove = composer.O();
                // Rebuilt when the viewModel or upload check is true; the last constructor
                // argument is 0 for uploads and 1 for references.
                if (removeChanged || onRemove == empty) {
                    onRemove = new RemoveAttachmentAction(viewModel, upload, 0);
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
                    onRemove = new RemoveAttachmentAction(viewModel, reference, 1);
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
                    dismiss = new ClearStateAction(errorState, 0);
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
    public static final void showEffortPicker(PickerScope pickerScope, List levels, String current, boolean enabled,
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
}
