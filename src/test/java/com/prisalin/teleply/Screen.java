/*
 * Reads the Compose screen of an activity the way a person sees it: the texts of the semantics
 * tree of its root view, in order; taps a text and types into a field through the tree's
 * semantics actions. Compose's ui-test is not on Maven Central.
 */
package com.prisalin.teleply;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

public final class Screen {
    private final RootForTest root;

    private Screen(RootForTest root) {
        this.root = root;
    }

    /** The screen in front: a dialog's window while one is open, else the activity's. */
    public static Screen of(Activity activity) {
        ShadowLooper.idleMainLooper();
        RootForTest root = null;
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0 && root == null; i--) {
            root = find(windows.get(i));
        }
        if (root == null) {
            throw new AssertionError("no Compose root in " + activity);
        }
        layOut(root);
        return new Screen(root);
    }

    /**
     * The system back as a person presses it: to the window in front (a dialog's closes it), else
     * to the activity's back dispatcher.
     */
    public static void back(androidx.activity.ComponentActivity activity) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View front = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        if (front == null || front == activity.getWindow().getDecorView()) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * One frame as a phone draws it: the main looper's clock moves on by ms, then the screen is
     * laid out. Compose measures and lays out when its view draws, and Robolectric does not draw:
     * this does it as Compose's own test rule does, so that what is composed while measuring (lazy
     * rows, BoxWithConstraints' content) follows the state.
     */
    public static void frame(Activity activity, long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            RootForTest root = find(window);
            if (root != null) {
                layOut(root);
            }
        }
    }

    private static void layOut(RootForTest root) {
        for (int i = 0; i < 5 && ((ViewRootForTest) root).getHasPendingMeasureOrLayout(); i++) {
            root.measureAndLayoutForTest();
            ShadowLooper.idleMainLooper();
        }
    }

    /** The semantics tree of the activity's own window (not a dialog's), unmerged. */
    static SemanticsNode tree(Activity activity) {
        return find(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** Scrolls the activity's lists to their last row, or their first (ScrollToIndex, as a person's swipe ends there). */
    static void scroll(Activity activity, boolean end) {
        List<SemanticsNode> todo = new ArrayList<>();
        todo.add(tree(activity));
        while (!todo.isEmpty()) {
            SemanticsNode node = todo.remove(0);
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) {
                int last = node.getConfig().get(SemanticsProperties.INSTANCE.getCollectionInfo()).getRowCount() - 1;
                node.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(end ? last : 0);
            }
            todo.addAll(node.getChildren());
        }
        frame(activity, 16);
    }

    private static RootForTest find(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts on the screen, in the order of the semantics tree. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(text.getText());
            }
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText())) {
            out.add(node.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /**
     * Taps the node that shows this text or content description (the first exact match, else the
     * first that contains it): performs the OnClick action of it or of its nearest clickable parent.
     */
    public void tap(String text) {
        // The first match that something clickable holds: a title may repeat a button's word.
        List<SemanticsNode> held = new ArrayList<>();
        for (SemanticsNode node : nodes(false)) {
            if (clickable(node) != null) {
                held.add(node);
            }
        }
        SemanticsNode at = held.isEmpty() ? null : clickable(match(held, text));
        if (at == null) {
            throw new AssertionError("nothing clickable at \"" + text + "\" in " + texts());
        }
        if (at.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
            throw new AssertionError("\"" + text + "\" is disabled");
        }
        at.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    /** Holds (long-presses) the node that shows this text: performs the OnLongClick action of it or of its nearest parent that has one. */
    public void hold(String text) {
        for (SemanticsNode at = match(nodes(false), text); at != null; at = at.getParent()) {
            if (at.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
                at.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("nothing to hold at \"" + text + "\" in " + texts());
    }

    private static SemanticsNode clickable(SemanticsNode node) {
        for (SemanticsNode at = node; at != null; at = at.getParent()) {
            if (at.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                return at;
            }
        }
        return null;
    }

    /**
     * Types into the editable field whose label or placeholder is this text (null: the focused
     * field, else the only one): performs its SetText action.
     */
    public void type(String label, String value) {
        List<SemanticsNode> fields = nodes(true);
        SemanticsNode field = null;
        if (label != null) {
            try {
                field = match(fields, label);
            } catch (AssertionError none) {
                // A field that clears its semantics down to a description: typed as a keyboard does.
                keyboard(match(nodes(false), label), value);
                return;
            }
        } else {
            for (SemanticsNode node : fields) {
                if (Boolean.TRUE.equals(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null))) {
                    field = node;
                }
            }
            if (field == null && fields.size() == 1) {
                field = fields.get(0);
            }
            if (field == null) {
                throw new AssertionError(fields.size() + " fields and none focused: name one by its label");
            }
        }
        field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(value, Collections.emptyList(), Collections.emptyList()));
        // A frame, as between a person's typing and next tap: what the screen passes on by value is new.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Presses a key on the hardware keyboard (down, then up): the focused field (one typed into) gets it. */
    public void press(int keyCode, int meta) {
        long now = SystemClock.uptimeMillis();
        ((View) root).dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, meta));
        ((View) root).dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, keyCode, 0, meta));
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Touches the node to focus it, then commits the text through the input connection a keyboard gets. */
    private void keyboard(SemanticsNode node, String value) {
        View view = (View) root;
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        InputConnection input = view.onCreateInputConnection(new EditorInfo());
        if (input == null) {
            throw new AssertionError("no input connection after touching " + node);
        }
        input.commitText(value, 1);
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** The nodes in tree order, or only the editable ones. */
    private List<SemanticsNode> nodes(boolean editable) {
        List<SemanticsNode> out = new ArrayList<>();
        List<SemanticsNode> todo = new ArrayList<>();
        todo.add(root.getSemanticsOwner().getUnmergedRootSemanticsNode());
        while (!todo.isEmpty()) {
            SemanticsNode node = todo.remove(0);
            if (!editable || node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                out.add(node);
            }
            todo.addAll(0, node.getChildren());
        }
        return out;
    }

    /** The first node one of whose labels equals the text, else the first one of whose labels contains it. */
    private SemanticsNode match(List<SemanticsNode> nodes, String text) {
        for (boolean exact : new boolean[] {true, false}) {
            for (SemanticsNode node : nodes) {
                List<String> labels = new ArrayList<>();
                labels(node, node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()), labels);
                for (String label : labels) {
                    if (exact ? label.equals(text) : label.contains(text)) {
                        return node;
                    }
                }
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + texts());
    }

    /** A node's texts and descriptions, and with deep (a field: its label, placeholder) its children's. */
    private static void labels(SemanticsNode node, boolean deep, List<String> out) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
                out.add(text.getText());
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            out.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            out.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        if (deep) {
            for (SemanticsNode child : node.getChildren()) {
                labels(child, true, out);
            }
        }
    }
}
