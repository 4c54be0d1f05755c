/*
 * Bridges for kotlinx.coroutines members whose shape R8 changed, or that the app's files reach
 * although they are private (see stubs/r8map.txt). Each does the real member's work.
 */
package r8;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.sync.MutexImpl;

public final class Coroutines {
    private Coroutines() {
    }

    /** launch$default with R8's trimmed arguments: a null context is the empty one. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
    }

    public static Job.Key jobKey() {
        return Job.Key;
    }

    /** launch's StandaloneCoroutine, a private class of kotlinx.coroutines. */
    public static AbstractCoroutine standaloneCoroutine(CoroutineContext context, boolean active) {
        return (AbstractCoroutine) Fields.construct(Fields.owner("kotlinx.coroutines.StandaloneCoroutine"),
                new Class<?>[] {CoroutineContext.class, boolean.class}, context, active);
    }

    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** StateFlowImpl.updateState: with no expected value it sets the value unconditionally. */
    public static boolean updateState(MutableStateFlow flow, Object expect, Object update) {
        if (expect == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expect, update);
    }

    /** ReadonlyStateFlow's delegate: the read-only flow reads the same value. */
    public static StateFlow source(StateFlow flow) {
        return flow;
    }

    public static MutexImpl mutex() {
        return new MutexImpl(false);
    }

    public static boolean tryLock(MutexImpl mutex) {
        return mutex.tryLock(null);
    }

    public static AtomicReferenceFieldUpdater parentHandleUpdater() {
        return (AtomicReferenceFieldUpdater) Fields.getStatic(JobSupport.class.getName(), "_parentHandle$volatile$FU");
    }

    public static Handler handler(HandlerContext context) {
        return (Handler) Fields.get(context, HandlerContext.class.getName(), "handler");
    }
}
