/*
 * Packs several unrelated one-argument callbacks into one class. kind selects the branch, which
 * uses up to three captured objects and a boolean flag. The branches add an archive semantics
 * action, start power-save and contrast monitoring for a disposable effect, build the first reader
 * state from preferences, apply a loaded chat page to the reader state, draw an outline path
 * (optionally mirrored), or replay scope entries. Each constructor places its arguments into
 * first, second and third, and invoke casts them back according to kind, so the slots must match
 * the branch or a ClassCastException is thrown.
 */
package app.chat;

import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import canvas.CanvasState;
import canvas.CanvasTransform;
import collections.CollectionUtils;
import app.util.CommonUtils;
import drawing.CanvasScope;
import drawing.DrawHelpers;
import graphics.OutlinePath;
import graphics.PaintStyle;
import handlers.ScopeEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import node.NodeDrawScope;
import runtime.EffectScope;
import runtime.MutableFloatValue;
import runtime.MutableValue;
import runtime.ReadableValue;
import scope.ApplyScope;
import semantics.ActionKeys;
import semantics.LabeledAction;
import semantics.PropertyKey;
import semantics.SemanticsScope;
import semantics.SemanticsUtils;
import text.BlankChecks;
import util.CloseableUtils;

public final class ScopeBlock implements Function1 {
    /**
     * 0 to 4 select specific branches; any other value runs the entry-replay branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Its meaning depends on the branch. It adds the action in kind 0 and enables monitoring in
     * kind 1. It chooses Login over Launch in kind 2, appends instead of replacing in kind 3,
     * mirrors in kind 4, and is passed to every entry in the default branch.
     */
    public final boolean flag;
    public final Object third;
    @Override public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                MutableValue isArchive = (MutableValue) first;
                MutableValue titleDraft = (MutableValue) second;
                MutableValue filterDraft = (MutableValue) third;
                SemanticsScope receiver = (SemanticsScope) p1;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                // Without flag the semantics are left unchanged, so no custom action is offered.
                if (flag) {
                    List actions = CloseableUtils.listOf(new LabeledAction("\u5f52\u6863", new ArchiveAction(isArchive, titleDraft, filterDraft, 0)));
                    KProperty[] properties = SemanticsUtils.$$delegatedProperties;
                    PropertyKey key = ActionKeys.customActions;
                    KProperty property = SemanticsUtils.$$delegatedProperties[28];
                    key.setValue(receiver, actions);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) second;
                MutableValue powerSaveState = (MutableValue) first;
                MutableFloatValue contrastState = (MutableFloatValue) third;
                Intrinsics.checkNotNullParameter((EffectScope) p1, "$this$DisposableEffect");
                Object disposable;
                // When monitoring is off, a SimpleDisposable is still returned, because the effect
                // needs something to dispose.
                if (!flag) {
                    disposable = new SimpleDisposable(0);
                } else {
                    Object listener = null;
                    PowerManager powerManager = context.getSystemService(PowerManager.class);
                    // Seeds the state with the current mode before any broadcast arrives; a
                    // missing PowerManager counts as not in power-save mode.
                    powerSaveState.setValue(powerManager != null && powerManager.isPowerSaveMode());
                    PowerSaveReceiver receiver = new PowerSaveReceiver(powerManager, powerSaveState);
                    IntentFilter filter = new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED");
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 33) {
                        // 4 = Context.RECEIVER_NOT_EXPORTED
                        context.registerReceiver(receiver, filter, null, null, 4);
                    } else {
                        // Below API 33 the receiver is instead guarded by a package-scoped
                        // permission, and the application package name is tried first.
                        String permission = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                        if (CloseableUtils.checkSelfPermission(context, permission) != 0) {
                            boolean granted = false;
                            // On API 29 and up, the op package name is tried as a second
                            // candidate. If neither permission is held, registration stops with a
                            // RuntimeException naming the last permission tried.
                            if (sdk >= 29) {
                                permission = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                                granted = CloseableUtils.checkSelfPermission(context, permission) == 0;
                            }
                            if (!granted) {
                                throw new RuntimeException(CommonUtils.concatThree("Permission ", permission, " is required by your application to receive broadcasts, please add it to your manifest"));
                            }
                        }
                        // Passing the permission means only senders that hold it can deliver this
                        // broadcast.
                        context.registerReceiver(receiver, filter, permission, null);
                    }
                    UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
                    // Contrast tracking needs API 34; otherwise listener stays null and
                    // contrastState keeps its previous value.
                    if (sdk >= 34 && uiModeManager != null) {
                        // The current contrast is written before the listener is added, and
                        // updates are delivered on the main executor.
                        contrastState.setFloatValue(uiModeManager.getContrast());
                        ContrastListener contrastListener = new ContrastListener(contrastState);
                        listener = contrastListener;
                        uiModeManager.addContrastChangeListener(context.getMainExecutor(), contrastListener);
                    }
                    // Gets the context, the receiver, the possibly null contrast listener and the
                    // UiModeManager, which are everything registered above.
                    disposable = new EffectDisposable(context, receiver, listener, uiModeManager, 0);
                }
                return disposable;
            }
            case 2: {
                Preferences preferences = (Preferences) first;
                String lastServerUrl = (String) second;
                String lastAccessKey = (String) third;
                Intrinsics.checkNotNullParameter((ReaderState) p1, "it");
                boolean runScopeEnabled = preferences.runScopeEnabled;
                String language = preferences.language;
                String theme = preferences.theme;
                String dynamicColorMode = preferences.dynamicColorMode;
                boolean useAmoled = preferences.useAmoled;
                // A blank saved server URL always leads to Service. With a URL, flag picks Login
                // and otherwise Launch. Example: URL set and flag false gives Launch.
                AppScreen screen = BlankChecks.isBlank(lastServerUrl) ? AppScreen.Service : flag ? AppScreen.Login : AppScreen.Launch;
                // Only the screen, access key, language, server URL, theme, dynamic color mode,
                // AMOLED flag and run-scope flag come from inputs; the other positions get null or
                // false.
                return new ReaderState(
                    screen,
                    null,
                    lastAccessKey,
                    language,
                    lastServerUrl,
                    theme,
                    null,
                    null,
                    null,
                    dynamicColorMode,
                    useAmoled,
                    null,
                    false,
                    runScopeEnabled,
                    null,
                    null,
                    2080373854,
                    33423358);
            }
            case 3: {
                Computer device = (Computer) first;
                ReaderState currentState = (ReaderState) second;
                Page page = (Page) third;
                ReaderState state = (ReaderState) p1;
                Intrinsics.checkNotNullParameter(state, "it");
                Computer stateDevice = state.device;
                // The page is applied only while the state still shows the same device id and list
                // source. Otherwise the state is returned unchanged and the page is dropped.
                if (Intrinsics.areEqual(stateDevice != null ? stateDevice.id : null, device.id) && Intrinsics.areEqual(state.listSource, currentState.listSource)) {
                    List chats;
                    if (flag) {
                        // Merge with the loaded chats, keeping the first chat for each key.
                        ArrayList merged = new ArrayList(CollectionUtils.plus(state.chats, page.items));
                        HashSet seen = new HashSet<>();
                        ArrayList distinct = new ArrayList<>();
                        chats = distinct;
                        int size = merged.size();
                        int index = 0;
                        while (index < size) {
                            Object item = merged.get(index);
                            index++;
                            // HashSet.add returns false for a key already seen, so a chat already
                            // in state.chats wins over a page item with the same key. Example:
                            // [A1, B] plus page [A2, C] gives [A1, B, C].
                            if (seen.add(AppUtils.chatKey((Chat) item))) {
                                distinct.add(item);
                            }
                        }
                    } else {
                        // Without flag the page replaces the current list outright.
                        chats = page.items;
                    }
                    ArrayList visibleChats = new ArrayList<>();
                    Iterator iterator = chats.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // Chats whose key is in state.hidden are removed from the list in both the
                        // merge and the replace case.
                        if (!state.hidden.contains(AppUtils.chatKey((Chat) item))) {
                            visibleChats.add(item);
                        }
                    }
                    // Stores the visible chats and the page's nextCursor and hasMore. moreKids
                    // keeps its value when appending and resets to DefaultMode.DEFAULT when
                    // replacing.
                    state = ReaderState.copy$default(state, null, null, null, null, null, null, false, null, null, null, null, visibleChats, null,
                            page.cursor, page.hasMore, null, null, null, false, false, null, null, null, false, false, false,
                            null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null,
                            null, null, null, null, null, false, null, false, flag ? state.moreKids : d5.x_2.d, null, null,
                            null, null, -53249, 32505855);
                }
                return state;
            }
            case 4: {
                Function0 visible = (Function0) first;
                OutlinePath path = (OutlinePath) second;
                PaintStyle style = (PaintStyle) third;
                NodeDrawScope scope = (NodeDrawScope) p1;
                // Content is drawn first so the path is painted on top of it.
                scope.drawContent();
                CanvasScope canvasScope = scope.canvasScope;
                // visible is read on every draw, so the outline can appear or vanish without
                // rebuilding this block.
                if ((Boolean) visible.invoke()) {
                    if (flag) {
                        // Draw the path mirrored horizontally around the center.
                        long center = canvasScope.getCenter();
                        CanvasState canvasState = canvasScope.canvasState;
                        // The saved size is passed to CommonUtils.resetAndSeek in the finally
                        // block. That block runs even if drawing throws, which pairs it with the
                        // save below.
                        long savedSize = canvasState.getSize();
                        canvasState.getCanvas().save();
                        try {
                            ((CanvasTransform) canvasState.transform).scale(-1.0f, 1.0f, center);
                            DrawHelpers.drawPath(scope, path, 0L, 0.0f, style, 0, 46);
                        } finally {
                            CommonUtils.resetAndSeek(canvasState, savedSize);
                        }
                    } else {
                        DrawHelpers.drawPath(scope, path, 0L, 0.0f, style, 0, 46);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ReadableValue state = (MutableValue) first;
                ArrayList entries = (ArrayList) second;
                ApplyScope applyScope = (ApplyScope) p1;
                applyScope.applying = true;
                // Entries from the ArrayList run first and then those from the extra list; each
                // one receives flag while applying is true.
                int size = entries.size();
                for (int index = 0; index < size; ++index) {
                    ((ScopeEntry) entries.get(index)).apply(applyScope, flag);
                }
                int extraSize = ((Collection) third).size();
                for (int index = 0; index < extraSize; ++index) {
                    ((ScopeEntry) ((List) third).get(index)).apply(applyScope, flag);
                }
                applyScope.applying = false;
                state.getValue();
                return Unit.INSTANCE;
            }
        }
    }
    /**
     * Kinds 2 and 3 have no dedicated constructor, so they come through here with their arguments
     * in slot order.
     */
    public ScopeBlock(Object p1, Object p2, boolean p3, Object p4, int kind) { this.kind = kind; this.first = p1; this.second = p2; this.flag = p3; this.third = p4; }
    public ScopeBlock(Function0 visible, boolean flag, OutlinePath path, PaintStyle style) { this.kind = 4; this.first = visible; this.flag = flag; this.second = path; this.third = style; }
    public ScopeBlock(MutableValue state, ArrayList entries, List extraEntries, boolean flag) { this.kind = 5; this.first = state; this.second = entries; this.third = extraEntries; this.flag = flag; }
    /**
     * Context goes to second and powerSaveState to first, matching the casts in kind 1.
     */
    public ScopeBlock(boolean flag, Context context, MutableValue powerSaveState, MutableFloatValue contrastState) { this.kind = 1; this.flag = flag; this.second = context; this.first = powerSaveState; this.third = contrastState; }
    public ScopeBlock(boolean flag, MutableValue isArchive, MutableValue titleDraft, MutableValue filterDraft) { this.kind = 0; this.flag = flag; this.first = isArchive; this.second = titleDraft; this.third = filterDraft; }
}
