/*
 * Renders the voice-term sheet body. e unpacks a receiver, the composer and the change flags,
 * rebuilds the change callback only when its inputs change and keeps a single play callback. It
 * then hands both callbacks to AppUtils.VoiceTermSheetBody along with the session, the current
 * text, the store, the enabled flag and the theme.
 */
package app.chat;

public final class SheetContent implements q5.f_2 {
    public final VoiceTerm session;
    public final VoiceDictionary store;
    public final boolean enabled;
    public final b1.d_2 theme;
    public final boolean dark;
    public final b6.w_2 colors;
    public final q5.f_2 onAction;
    public final t0.w0_2 text;
    public final t0.w0_2 structured;
    public final t0.w0_2 categories;
    public final t0.w0_2 entries;
    public final t0.w0_2 learned;
    public final t0.w0_2 suggest;
    public final t0.w0_2 busy;
    public final t0.w0_2 playing;

    public SheetContent(VoiceTerm session, VoiceDictionary store, boolean enabled, b1.d_2 theme, boolean dark, b6.w_2 colors,
                        q5.f_2 onAction, t0.w0_2 text, t0.w0_2 structured, t0.w0_2 categories, t0.w0_2 entries, t0.w0_2 learned,
                        t0.w0_2 suggest, t0.w0_2 busy, t0.w0_2 playing) {
        this.session = session;
        this.store = store;
        this.enabled = enabled;
        this.theme = theme;
        this.dark = dark;
        this.colors = colors;
        this.onAction = onAction;
        this.text = text;
        this.structured = structured;
        this.categories = categories;
        this.entries = entries;
        this.learned = learned;
        this.suggest = suggest;
        this.busy = busy;
        this.playing = playing;
    }

    @Override
    public final Object e(Object value0, Object value1, Object value2) {
        v.t_2 $this$TeleplySheet = (v.t_2) value0;
        t0.r_2 $composer = (t0.r_2) value1;
        // value2 must be an Integer; unboxing a null here throws NullPointerException.
        int $changed = (Integer) value2;
        r5.k_2.f($this$TeleplySheet, "$this$TeleplySheet");
        // When R returns false, U is called and nothing else happens in this pass.
        if ($composer.R($changed & 1, ($changed & 0x11) != 16)) {
            t0.w0_2 text = this.text;
            // text is read on every pass, so the body gets its current value even when the cached
            // callbacks are reused.
            String value = (String) text.getValue();
            boolean dark = this.dark;
            boolean changedDark = $composer.g(dark);
            b6.w_2 colors = this.colors;
            boolean changed = changedDark | $composer.h(colors);
            q5.f_2 onAction = this.onAction;
            changed |= $composer.h(onAction);
            Object scheduledAction = $composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // A new ScheduledAction is built when dark, colors or onAction changed, or when the
            // slot read by O still holds the t0.n_2.a marker; otherwise the stored one is reused.
            if (changed || scheduledAction == empty) {
                ScheduledAction action = new ScheduledAction(onAction, text, this.structured, this.categories, this.entries, this.learned, dark, colors, this.suggest, this.busy);
                $composer.k0(action);
                scheduledAction = action;
            }
            q5.c_2 onChange = (q5.c_2) scheduledAction;

            Object playerAction = $composer.O();
            // Unlike the callback above, PlayerAction is built only while the slot is empty, so
            // later changes to text or playing never replace it.
            if (playerAction == empty) {
                playerAction = new PlayerAction(text, this.playing, 4);
                $composer.k0(playerAction);
            }
            q5.a_2 onPlay = (q5.a_2) playerAction;

            AppUtils.VoiceTermSheetBody(this.session, value, this.store, this.enabled, this.theme, onChange, onPlay, $composer, 1597960);
        } else {
            $composer.U();
        }

        return c5.o_2.a;
    }
}
