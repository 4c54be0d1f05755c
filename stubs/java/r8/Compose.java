/*
 * Bridges for Compose runtime members whose shape R8 changed in the app's files (see
 * stubs/r8map.txt): arguments reordered or dropped, private members of ComposerImpl, internal
 * fields. Each does the real member's work through the public runtime API.
 */
package r8;

import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ThreadMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Compose {
    private Compose() {
    }

    /** ComposerImpl.end(isNode), private: a node ends with endNode, a group with endReplaceGroup. */
    public static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** shouldExecute with R8's argument order: flags, then whether parameters changed. */
    public static boolean shouldExecute(Composer composer, int flags, boolean parametersChanged) {
        return composer.shouldExecute(parametersChanged, flags);
    }

    /** endRestartGroup, typed as the scope that the runtime returns. */
    public static RecomposeScopeImpl endRestartGroup(Composer composer) {
        return (RecomposeScopeImpl) composer.endRestartGroup();
    }

    public static Object empty() {
        return Composer.Companion.getEmpty();
    }

    /** The app sets RecomposeScopeImpl's private block field: updateScope does that. */
    public static void updateScope(RecomposeScopeImpl scope, Function2 block) {
        if (block != null) {
            scope.updateScope(block);
        }
    }

    /** RecomposeScopeOwner.invalidate as Kotlin reaches it: its result type is internal to the runtime. */
    public static Object invalidate(androidx.compose.runtime.RecomposeScopeOwner owner, RecomposeScopeImpl scope, Object instance) {
        return owner.invalidate(scope, instance);
    }

    /** ComposableLambdaImpl with R8's argument order: key, block, tracked. */
    public static ComposableLambdaImpl composableLambda(int key, Object block, boolean tracked) {
        return new ComposableLambdaImpl(key, tracked, block);
    }

    /** rememberComposableLambda as R8 trimmed it: tracked, with no changed flags. */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /**
     * new SaveableStateHolderImpl(savedStates): the holder rememberSaveableStateHolder keeps (the
     * class is not public).
     */
    public static androidx.compose.runtime.saveable.SaveableStateHolder saveableStateHolder(java.util.Map savedStates) {
        try {
            Class<?> type = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl");
            return (androidx.compose.runtime.saveable.SaveableStateHolder) Fields.construct(type, new Class<?>[] {java.util.Map.class}, savedStates);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static ProvidableCompositionLocal staticCompositionLocal(Function0 defaultFactory) {
        return androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    /**
     * Updater.set with R8's argument order: value, block, composer. Java cannot name set-impl, so
     * this does its work: a new or changed value is remembered and applied to the node.
     */
    public static void set(Object value, Function2 block, Composer composer) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** SnapshotStateObserver's private drainChanges: true when changes were sent on. */
    public static boolean drainChanges(SnapshotStateObserver observer) {
        return (Boolean) Fields.call(observer, "drainChanges");
    }

    /** RecordingInputConnection's private addEditCommandWithBatch(command), inside one batch edit. */
    public static void addEditCommandWithBatch(RecordingInputConnection connection, androidx.compose.ui.text.input.EditCommand command) {
        Fields.invoke(connection.getClass(), "addEditCommandWithBatch",
                new Class<?>[] {androidx.compose.ui.text.input.EditCommand.class}, connection, command);
    }

    /** SnapshotStateObserver's private ObservedScopeMap's private recordRead(value, token, scope, reads). */
    public static void recordRead(Object map, Object value, int token, Object scope, androidx.collection.MutableObjectIntMap reads) {
        Fields.invoke(map.getClass(), "recordRead", new Class<?>[] {Object.class, int.class, Object.class,
                androidx.collection.MutableObjectIntMap.class}, map, value, token, scope, reads);
    }

    /** TextContextMenuHelperApi28's IconBox(drawable), through its static access$IconBox. */
    public static void iconBox(Object helper, android.graphics.drawable.Drawable drawable, androidx.compose.runtime.Composer composer, int changed) {
        Fields.invoke(helper.getClass(), "access$IconBox", new Class<?>[] {helper.getClass(),
                android.graphics.drawable.Drawable.class, androidx.compose.runtime.Composer.class, int.class}, null,
                helper, drawable, composer, changed);
    }

    /** SaveableHolder's private register(): registers its value provider with the registry. */
    public static void register(SaverScope holder) {
        Fields.call(holder, "register");
    }

    /** ComposerKt's private removeData(writer, group, data): the group's slot holding data is cleared. */
    public static void removeData(SlotWriter writer, int group, Object data) {
        Fields.invoke(ComposerKt.class, "removeData", new Class<?>[] {SlotWriter.class, int.class, Object.class},
                null, writer, group, data);
    }

    /** ThreadMap's private find(id): the id's index, negative when the map has no entry for it. */
    public static int find(ThreadMap map, long id) {
        return (Integer) Fields.invoke(ThreadMap.class, "find", new Class<?>[] {long.class}, map, id);
    }

    /** SlotReader's private objectKey(groups, group): the group's object key. */
    public static Object objectKey(SlotReader reader, int[] groups, int group) {
        return reader.groupObjectKey(group);
    }

    /** Composer.apply as CommonUtils.recordAndBind calls it, with an int value. */
    public static void apply(Composer composer, int value, Function2 block) {
        composer.apply(value, block);
    }

    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static long currentCompositeKeyHashCode(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
    }

    /** rememberUpdatedState: the state it remembers is a MutableState, as R8 typed it. */
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        return (MutableState) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** produceState: the state it remembers is a MutableState, as R8 typed it. */
    public static MutableState produceState(Object initialValue, Object key, Function2 producer, Composer composer,
            int changed) {
        return (MutableState) SnapshotStateKt.produceState(initialValue, key, producer, composer, changed);
    }

    /** DisposableEffect of three keys, with no changed flags. */
    public static void disposableEffect(Object key1, Object key2, Object key3, kotlin.jvm.functions.Function1 effect,
            Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, key3, effect, composer, 0);
    }

    public static ProvidableCompositionLocal compositionLocal(Function0 defaultFactory) {
        return androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(
                SnapshotStateKt.structuralEqualityPolicy(), defaultFactory);
    }

    public static void sideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** rememberCoroutineScope's scope, which the callers remember themselves. */
    public static kotlinx.coroutines.CoroutineScope compositionCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }

    public static Snapshot currentThreadSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    public static Snapshot makeCurrentNonObservable(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    public static void restoreNonObservable(Snapshot previous, Snapshot nonObservable,
            kotlin.jvm.functions.Function1 observer) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, observer);
    }

    public static androidx.compose.runtime.saveable.SaveableStateHolder rememberSaveableStateHolder(Composer composer) {
        return androidx.compose.runtime.saveable.SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }

    /**
     * R8's merged lambda class a0.a_2 (kind, captured): kind 23 is SnapshotStateObserver's
     * applyObserver follow-up { sendNotifications() }, handed to its onChangedExecutor.
     */
    public static final class ObserverLambda implements Function0<Unit> {
        private final SnapshotStateObserver observer;

        public ObserverLambda(int kind, Object captured) {
            Input.kind("a0.a_2", kind, 23);
            this.observer = (SnapshotStateObserver) captured;
        }

        @Override
        public Unit invoke() {
            Fields.call(observer, "sendNotifications");
            return Unit.INSTANCE;
        }
    }
}
