/*
 * Builds three kinds of content blocks, picked by the constructor used: a section, a model-list
 * menu, or an action row. Each constructor stores its arguments in the same generic fields, so a
 * field holds different things in different modes. Only mode 1 reads the invoke arguments beyond
 * the composer. The other two modes forward their stored values to ArchivedChatComposables.renderSwipeItem or
 * RowsKt.ActionRow.
 */
package app.chat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public final class ModelListLambda2 implements q5.Function2 {
    /**
     * In mode 1, this enables the refresh menu item, but only while no refresh is running.
     */
    public final boolean allowFallback;
    public final Object context;
    public final boolean refreshing;
    public final Object stateHolder;
    public final Object json;
    public final int mode;
    public final Object onRefresh;
    public final Object onSelect;

    /**
     * Mode 1: draws the model menu tail with a separator, one status note and the refresh item. It
     * reads the list JSON, the session manager, the target JSON and the menu state in that order.
     */
    public ModelListLambda2(ConfigHolder menu, JSONObject modelList, boolean isRefreshing, ChatSessionManager manager, JSONObject target, boolean enabled, t0.w0_2 menuState) {
        this.mode = 1;
        this.context = menu;
        this.json = modelList;
        this.refreshing = isRefreshing;
        this.onRefresh = manager;
        this.onSelect = target;
        this.allowFallback = enabled;
        this.stateHolder = menuState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0: {
                t0.r_2 composer = (t0.r_2) arg1;
                // Mode 0 does not use the constructor's changed argument; the value passed to
                // renderSwipeItem comes from t0.b_2.E(1572865).
                int changed = t0.b_2.E(1572865);
                ArchivedChatComposables.renderSwipeItem((String) this.context, (StateHolder2) this.json, this.refreshing, this.allowFallback,
                        (q5.Function0) this.onRefresh, (q5.Function0) this.onSelect, (b1.d_2) this.stateHolder, composer, changed);
                break;
            }
            case 1: {
                ConfigHolder menu = (ConfigHolder) this.context;
                JSONObject modelList = (JSONObject) this.json;
                ChatSessionManager manager = (ChatSessionManager) this.onRefresh;
                JSONObject target = (JSONObject) this.onSelect;
                t0.l2_2 menuState = (t0.w0_2) this.stateHolder;
                t0.r_2 composer = (t0.r_2) arg1;
                int changed = (Integer) arg2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    UiComponentsKt.MenuSeparator(menu, composer, 8);
                    // A missing "updated_at" reads as 0, so no timestamp text is built. Positive
                    // values are treated as epoch milliseconds and formatted with a China locale
                    // pattern.
                    long updatedAt = modelList.optLong("updated_at");
                    String updatedText = null;
                    if (updatedAt > 0L) {
                        updatedText = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(new Date(updatedAt));
                    }
                    boolean isRefreshing = this.refreshing;
                    // Only one note is shown, checked in this order: an ongoing refresh, then an
                    // error in the menu state, then the "borrowed" flag, then the timestamp note
                    // if a time is known.
                    if (isRefreshing) {
                        composer.a0(235985517);
                        UiComponentsKt.MenuProgress(menu, "正在电脑上重新读取…", composer, 56);
                        composer.p(false);
                    } else if (((WorkspaceState) menuState.getValue()).choicesError != null) {
                        composer.a0(235987863);
                        String error = ((WorkspaceState) menuState.getValue()).choicesError;
                        // The null check here covers a state value that is read a second time
                        // after the error was already found non-null above.
                        UiComponentsKt.MenuNote(menu, error == null ? "" : error, composer, 8);
                        composer.p(false);
                    } else if (modelList.optBoolean("borrowed")) {
                        composer.a0(235990747);
                        UiComponentsKt.MenuNote(menu, "先用同一模型的列表；这个对话现在的选项点「刷新」核对。", composer, 56);
                        composer.p(false);
                    } else {
                        if (updatedText != null) {
                            composer.a0(235993175);
                            UiComponentsKt.MenuNote(menu, "列表读于 " + updatedText + "；选了以后应用到这个对话。", composer, 8);
                        } else {
                            composer.a0(-1325761010);
                        }
                        composer.p(false);
                    }
                    boolean keysChanged = composer.h(manager) | composer.h(target);
                    Object action = composer.O();
                    if (keysChanged || action == t0.n_2.a) {
                        // Code 4 selects the refresh behaviour of ToolCallAction. The action is
                        // rebuilt only when the manager or the target reports a change, or no
                        // action is stored yet.
                        action = new ToolCallAction(manager, target, 4);
                        composer.k0(action);
                    }
                    // The item is enabled only when allowFallback is true and no refresh is
                    // running. For example, allowFallback true with refreshing true disables it.
                    UiComponentsKt.MenuItem(menu, "刷新电脑上的列表", (q5.Function0) action, null,
                            "会在电脑上打开 Claude 的模型菜单读一遍", null, 0, false, this.allowFallback && !isRefreshing, false,
                            composer, 805331000, 116);
                } else {
                    composer.U();
                }
                return c5.Unit.a;
            }
            default: {
                t0.r_2 composer = (t0.r_2) arg1;
                // Mode 2 also ignores the stored changed value and passes t0.b_2.E(1) to
                // ActionRow.
                int changed = t0.b_2.E(1);
                RowsKt.ActionRow((String) this.context, this.refreshing, this.allowFallback, (f1.Modifier) this.json,
                        (q5.Function0) this.onRefresh, (String) this.stateHolder, (q5.Function0) this.onSelect, composer, changed);
                break;
            }
        }
        return c5.Unit.a;
    }

    /**
     * Mode 0: the section's content lambda is stored in stateHolder, and both actions are stored
     * in onRefresh and onSelect.
     */
    public ModelListLambda2(String title, StateHolder2 sectionState, boolean isRefreshing, boolean enabled, q5.Function0 refreshAction, q5.Function0 selectAction, b1.d_2 content, int changed) {
        this.mode = 0;
        this.context = title;
        this.json = sectionState;
        this.refreshing = isRefreshing;
        this.allowFallback = enabled;
        this.onRefresh = refreshAction;
        this.onSelect = selectAction;
        this.stateHolder = content;
    }

    /**
     * Mode 2: the modifier is stored in json and the subtitle in stateHolder, matching the casts
     * made in the default branch.
     */
    public ModelListLambda2(String title, boolean isRefreshing, boolean enabled, f1.Modifier modifier, q5.Function0 refreshAction, String subtitle, q5.Function0 selectAction, int changed) {
        this.mode = 2;
        this.context = title;
        this.refreshing = isRefreshing;
        this.allowFallback = enabled;
        this.json = modifier;
        this.onRefresh = refreshAction;
        this.stateHolder = subtitle;
        this.onSelect = selectAction;
    }
}
