/*
 * Jetpack Compose helpers for the chat agent screen. renderWaitingStep draws a card for the latest
 * steer submission: a status line with the agent label and the seconds waited, an optional kill
 * button that opens a confirmation dialog, and an optional status note. renderLabeledItem draws
 * one list row: an image preview, a file badge or an icon, then a text column and a trailing icon
 * button. Both read AppColors from AppThemeKt.localColors and build their layout nodes with the
 * same sequence of composer calls. checkState and isFallbackApp are plain helpers with no composer
 * state.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;
import lambdas.ItemLambda;
import org.json.JSONObject;
import app.util.CommonUtils;

public abstract class AgentSupport {

    // Permission mode keys mapped to their display labels.
    public static final Object permissionModes = d5.c0_2.W(new c5.g_2("auto", "Auto"), new c5.g_2("default", "Manual"), new c5.g_2("acceptEdits", "Accept edits"));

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
            final Submission steer = SubmissionUtils.findLatestSteer(composerState.submissions, composerState.options.steerOnly);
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
            Long stored = (Long) composerState.steerStartTimes.get(reqId);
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
            // composerState.killing is true. Its handler is StateUpdater2 over expanded with code
            // 3. viewModel is reached only through the dialog content further down.
            if (SubmissionUtils.isKillable(raw)) {
                composer.a0(-2106653916);
                float logo = 36;
                boolean killEnabled = !composerState.killing;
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
            if (!z5.g_2.A(composerState.statusNote)) {
                composer.a0(444704095);
                String note = composerState.statusNote;
                q2.n0_2 noteStyle = AppThemeKt.captionStyle((q0.o3_2) composer.j(typographyLocal));
                long noteColor;
                if (composerState.statusNoteHighlighted) {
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
                bitmapProducer = new ValueLambda(valueKey2, null, 1);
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
                FileTypes.drawFileBadge(18, (arrow >> 21) & 14 | 48, null, badge3, composer);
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
        // The ItemLambda is built from the resolved valueKey2, onValueChange2 and badge3, not the
        // raw arguments, together with the original changed and changed1.
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ItemLambda(session, title, subtitle, selected, value, valueKey2, onValueChange2, badge3, onArrow, changed, changed1);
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

}
