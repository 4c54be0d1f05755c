/*
 * Runs one of many suspending tasks, chosen by an integer case index, with its captured inputs
 * carried in up to five untyped slots and an optional per-call argument passed to invoke. invoke
 * casts the slots to the types that case expects and hands them to one private method, so a slot
 * holding the wrong type fails with a ClassCastException at the cast. The tasks cover downloading
 * an update, scrolling the chat list, loading images and documents, submitting queued jobs,
 * opening a server event stream, voice and connection checks, and coroutine plumbing for mutexes,
 * lifecycles, shared flows, sessions, Room transactions, pointer input and scroll capture. No
 * state is kept between calls; each task reads and writes only the objects passed to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaPlayer
import android.view.ScrollCaptureSession
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.SessionMutex
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import app.actions.CacheWriteJob
import com.prisalin.teleply.MainActivity
import com.prisalin.teleply.NativeApplication
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * caseIndex picks the task in invoke; the slots default to null, so a case must only read the
 * slots it was built with.
 */
internal class BackgroundJob(
    private val caseIndex: Int,
    private val slot1: Any? = null,
    private val slot2: Any? = null,
    private val slot3: Any? = null,
    private val slot4: Any? = null,
    private val slot5: Any? = null,
) : suspend (Any?) -> Unit {
    /** The forms the Java callers build it in: the slots, R8's unused completion, then the case. */
    constructor(slot1: Any?, slot2: Any?, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, slot1, slot2)
    constructor(slot1: Any?, slot2: Any?, slot3: Any?, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, slot1, slot2, slot3)
    constructor(slot1: Any?, slot2: Any?, slot3: Any?, slot4: Any?, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, slot1, slot2, slot3, slot4)

    /**
     * value is used only by the cases that need a receiver or an incoming element (3, 7, 13, 17,
     * 20, 22 to 24, 26 to 28); the other cases ignore it. What the chosen
     * method returns is dropped, as launch and dispatch drop it.
     */
    override suspend fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> downloadUpdate(slot2 as ReleaseInfo, slot1 as AppUpdater)
            1 -> refreshSettings(slot1 as ReaderState, slot2 as LazyListState, slot3 as State<Boolean>, slot4 as State<ReadingFollowState>)
            2 -> syncSubscriptions(slot1 as LazyListState, slot2 as Density, slot3 as MutableState<Any?>, slot4 as MutableState<Any?>)
            // A null loader is allowed and leaves the produced bitmap null.
            3 -> loadCoverImage(value as ProduceStateScope<Bitmap?>, slot1 as (suspend (FileItem, Int) -> Bitmap?)?, slot2 as FileItem)
            4 -> runGuarded(slot1 as suspend (Caption, Boolean) -> String?, slot2 as Caption, slot3 as (String) -> Unit, slot4 as MutableState<Boolean>)
            5 -> runChatRestart(slot1 as NativeApplication, slot2 as ReaderState, slot3 as ChatKey)
            6 -> resumeWatch(slot1 as MainActivity, slot2 as NativeApplication, slot3 as State<ReaderState>, slot4 as ChatViewModel)
            7 -> collectText(value as ProduceStateScope<Any?>, slot1 as suspend (String) -> Any?, slot2 as String)
            8 -> playbackLoop(slot1 as State<MediaPlayer?>, slot2 as State<Boolean>, slot3 as MutableIntState)
            9 -> submitJob(slot1 as DeskClient, slot2 as ChatKey, slot3 as NewJob, slot4 as SubmissionQueue)
            10 -> waitForStore(slot1 as NativeApplication, slot2 as MutableState<Boolean>, slot3 as MutableState<String?>, slot4 as MutableState<Boolean>)
            11 -> cancelVoice(slot1 as DeskClient, slot2 as ChatKey, slot3 as String)
            12 -> sendMessage(slot1 as ChatViewModel, slot2 as String, slot3 as String, slot4 as () -> Unit)
            13 -> ChatFlow(slot1 as String, slot2 as ApiClient, slot3 as String).invoke(value as ProducerScope<Any?>)
            14 -> checkConnection(slot1 as ChatViewModel, slot2 as MutableState<Boolean>)
            15 -> checkVoiceReady(slot1 as suspend () -> Unit, slot2 as MutableState<Boolean>, slot3 as MutableState<String?>, slot4 as MutableState<Boolean>)
            16 -> cachedFile(slot1 as ThumbnailCache, slot2 as ChatKey, slot3 as FileItem, slot4 as String, slot5 as Int)
            17 -> streamFile(value as OutputStream, slot1 as DeskClient, slot2 as ChatKey, slot3 as FileItem)
            18 -> saveCaptionPdf(slot1 as File, slot2 as ChatKey, slot3 as FileItem, slot4 as ByteArray)
            19 -> fetchBitmapJob(slot1 as File, slot2 as MutableState<Boolean>, slot3 as MutableState<PdfPageRenderer?>)
            20 -> fetchAnswer(value as ProduceStateScope<Any?>, slot1 as File, slot2 as MutableState<Boolean>)
            21 -> run(slot1 as Mutex, slot2 as suspend CoroutineScope.() -> Unit)
            22 -> startWatch(value as CoroutineScope, slot1 as Lifecycle, slot2 as Lifecycle.State, slot3 as suspend CoroutineScope.() -> Unit)
            23 -> mutate(value as ChannelResult<Any?>, slot1 as Ref.ObjectRef<Any?>, slot2 as FlowCollector<Any?>)
            // slot3 is passed without a cast because the initial value may be the NO_VALUE marker
            // rather than a real element.
            24 -> waitUpdate(value as SharingCommand, slot1 as Flow<Any?>, slot2 as MutableStateFlow<Any?>, slot3)
            25 -> shareUpstream(slot1 as SharingStarted, slot2 as Flow<Any?>, slot3 as MutableStateFlow<Any?>, slot4)
            26 -> runSession(value as CoroutineScope, slot1 as (CoroutineScope) -> Any?, slot2 as AtomicReference<SessionMutex.Session<Any?>?>, slot3 as suspend (Any?) -> Any?)
            27 -> runTransaction(value as CoroutineScope, slot1 as RoomDatabase, slot2 as CancellableContinuation<Any?>, slot3 as suspend CoroutineScope.() -> Any?)
            28 -> trackPointer(value as PointerInputScope, slot1, slot2, slot3)
            else -> renderPreview(slot1 as ComposeScrollCaptureCallback, slot2 as ScrollCaptureSession, slot3 as Rect, slot4 as Consumer<Rect>)
        }
    }

    /**
     * Downloads into update.part and lets the updater produce update.apk, both in a cache
     * subfolder that is created when missing. Ready is published only after the download returns.
     */
    private suspend fun downloadUpdate(release: ReleaseInfo, updater: AppUpdater) {
        val dir = File(updater.context.cacheDir, "updates").apply { mkdirs() }
        val part = File(dir, "update.part")
        val apk = File(dir, "update.apk")
        try {
            // The blocking download runs on the IO dispatcher; the state change after it runs back
            // on the caller's context.
            // The first commit's body (CacheWriteJob kind 1): each address in turn, verifyApk on
            // the part, and only then the old apk replaced.
            withContext(Dispatchers.IO, CacheWriteJob(release, updater, part, apk, null, 1) as suspend CoroutineScope.() -> Any?)
            updater.mutableState.value = ReadyRelease(release, apk)
        } catch (e: CancellationException) {
            // The partial file is removed on cancellation too, and the exception is rethrown so
            // cancellation still reaches the caller.
            part.delete()
            throw e
        } catch (_: Exception) {
            // Any other failure is turned into a Failed state with a user-facing message instead
            // of propagating.
            part.delete()
            updater.mutableState.value = FailedState(release, "下载或校验没有完成，原来的版本没有改动。请检查网络后重试。")
        }
    }

    private suspend fun refreshSettings(settings: ReaderState, listState: LazyListState, flag: State<Boolean>, anchor: State<ReadingFollowState>) {
        // All three conditions must hold: the flag is on, the list is anchored at its end, and the
        // chat is not busy. Otherwise nothing scrolls.
        if (flag.value && anchor.value.following && !settings.busy) awaitSettings(listState)
    }

    private suspend fun syncSubscriptions(list: LazyListState, density: Density, first: MutableState<Any?>, second: MutableState<Any?>) {
        // snapshotFlow emits again whenever snapshot state read by the probe changes, and the
        // collection lasts until the calling coroutine is cancelled.
        snapshotFlow(ListScrollProbe(list, 0)).collect(ListScrollHandler(list, density, first, second, 0))
    }

    private suspend fun loadCoverImage(scope: ProduceStateScope<Bitmap?>, loader: (suspend (FileItem, Int) -> Bitmap?)?, file: FileItem) {
        scope.value = loader?.invoke(file, 320)
    }

    /**
     * The busy flag is cleared in finally, so it drops after a result, a null result, an exception
     * or cancellation; onResult runs only for a non-null result.
     */
    private suspend fun runGuarded(action: suspend (Caption, Boolean) -> String?, request: Caption, onResult: (String) -> Unit, busy: MutableState<Boolean>) {
        try {
            val result = action(request, true)
            if (result != null) onResult(result)
        } finally {
            busy.value = false
        }
    }

    private suspend fun runChatRestart(app: NativeApplication, state: ReaderState, key: ChatKey) {
        // Any failure of the start call is swallowed and the result is discarded.
        runCatching { app.watchService().startWatch(key, state.origin) }
    }

    private suspend fun resumeWatch(activity: MainActivity, app: NativeApplication, chat: State<ReaderState>, vm: ChatViewModel) {
        val value = activity.pendingWatchToken.value
        // The pending token is kept untouched while the chat is busy or not signed in, so a later
        // run can still use it.
        if (value == null || chat.value.busy || chat.value.account == null) return
        // The token is cleared from state and from the intent extra before redeeming, so later
        // runs do not find it again. A null redeem result sets no target.
        activity.pendingWatchToken.value = null
        activity.intent.removeExtra("teleply_watch_token")
        app.watchService().getSessionForToken(value)?.let { target ->
            val key = target.key
            vm.setTarget(PushNavigation(SavedSession(target.origin, key.app, key.scope, key.device, key.chat)))
        }
    }

    private suspend fun collectText(scope: ProduceStateScope<Any?>, load: suspend (String) -> Any?, text: String) {
        scope.value = load(text)
    }

    private suspend fun playbackLoop(player: State<MediaPlayer?>, playing: State<Boolean>, progress: MutableIntState) {
        // Polls every 500 ms while a player exists and ends once the player state becomes null; a
        // paused or not-playing player only skips the update.
        while (player.value != null) {
            val current = player.value
            if (current != null && playing.value) {
                // Errors from the player count as not playing, and a failed position read keeps
                // the previous progress value.
                val isPlaying = runCatching { current.isPlaying }.getOrDefault(false)
                if (isPlaying) {
                    progress.intValue = runCatching { current.currentPosition }.getOrDefault(progress.intValue)
                }
            }
            delay(500)
        }
    }

    private suspend fun submitJob(client: DeskClient, key: ChatKey, job: NewJob, queue: SubmissionQueue) {
        val result = try {
            // The job's stored request text is parsed and posted; the response JSON becomes the
            // result.
            client.postJson(key.device, "chat/new", body = JSONObject(job.body))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure a local result is built: state "failed" only for an ApiException marked
            // final, "unconfirmed" for anything else, with the exception message or a default
            // text.
            JSONObject()
                .put("state", if (e is ApiException && !e.resendable) "failed" else "unconfirmed")
                .put("message", e.message ?: "提交结果未确认，请核对")
        }
        // The job id is dropped from the in-memory set before the lookup; if the job is no longer
        // in the queue, nothing more happens.
        queue.jobs.remove(job.request)
        val found = queue.findJob(job.request) ?: return
        // The result JSON is stored in connections and the request is cleared, so the body is not
        // kept after the attempt.
        val updated = NewJob.`copy$default`(found, result.toString(), "", 2048)
        queue.replaceJob(updated)
        // The updated job goes back to the queue unless its state reads "failed".
        if (updated.state != "failed") queue.submit(updated)
    }

    private suspend fun waitForStore(app: NativeApplication, ready: MutableState<Boolean>, error: MutableState<String?>, loading: MutableState<Boolean>) {
        try {
            // ready becomes true only when registration returns; a failure fills the error text
            // instead, and loading is cleared in every case.
            app.services().store.registerServer()
            ready.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = ChatViewModel.describeError(e)
        } finally {
            loading.value = false
        }
    }

    private suspend fun cancelVoice(client: DeskClient, key: ChatKey, session: String) {
        runCatching {
            // Sends the session id under "sid" with an octet-stream content type; any failure is
            // ignored.
            client.send(key.device, "voice/stream/cancel", mapOf("sid" to session), null, "application/octet-stream")
        }
    }

    private suspend fun sendMessage(vm: ChatViewModel, text: String, target: String, onSent: () -> Unit) {
        // A missing repository throws before anything is sent. The text is trimmed first, and
        // onSent runs only when the send returns without throwing.
        val repo = requireNotNull(vm.client)
        repo.handleUnsupported(text.trim(), target)
        onSent()
    }

    private suspend fun checkConnection(vm: ChatViewModel, connected: MutableState<Boolean>) {
        // A failed check leaves the state as connected (true) rather than reporting a failure.
        connected.value = runCatching { vm.checkConnections() }.getOrDefault(true)
    }

    private suspend fun checkVoiceReady(action: suspend () -> Unit, offline: MutableState<Boolean>, error: MutableState<String?>, busy: MutableState<Boolean>) {
        try {
            action()
            // Success clears the offline flag but leaves any earlier error text as it was.
            offline.value = false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Offline means an IOException, or an ApiException with status 503 or error code
            // device_offline; for example a 500 ApiException is not offline and shows its own
            // message.
            offline.value = e is IOException ||
                e is ApiException && (e.statusCode == 503 || e.code == "device_offline")
            error.value = if (offline.value) "电脑未连接，请连接后重试" else e.message ?: "电脑没有回应"
        } finally {
            busy.value = false
        }
    }

    // Returns the cached bytes and refreshes the file's timestamp, or null when nothing usable is cached.
    private fun cachedFile(cache: ThumbnailCache, key: ChatKey, file: FileItem, variant: String, size: Int): ByteArray? {
        // The cache path comes from size, computer, file id and variant; a missing file or a
        // failed read both give null.
        val cached = cache.thumbnailFile(size, key.device, file.id, variant)
        if (cached.isFile) {
            val bytes = runCatching { cached.readBytes() }.getOrNull()
            if (bytes != null) {
                // The modification time is touched only after a successful read.
                cached.setLastModified(System.currentTimeMillis())
                return bytes
            }
        }
        return null
    }

    private suspend fun streamFile(stream: OutputStream, client: DeskClient, key: ChatKey, file: FileItem) {
        client.downloadFile(key.device, key.chat, file.id, stream)
    }

    private suspend fun saveCaptionPdf(dir: File, key: ChatKey, file: FileItem, bytes: ByteArray): Any? {
        val store = ThumbnailCache(File(dir, "answer-files"), 0)
        // Without a known extension for the type, name or path, the file is saved as pdf.
        val extension = FileTypes.getFileExtension(file.name).ifEmpty { FileTypes.getFileExtension(file.path) }.ifEmpty { "pdf" }
        return store.writeToCache(key.device, file.id, extension, "pdf") { it.write(bytes) }
    }

    // Keeps the opened document in state until this coroutine is cancelled, then closes it.
    private suspend fun fetchBitmapJob(file: File, missing: MutableState<Boolean>, document: MutableState<PdfPageRenderer?>) {
        // Opening runs on the IO dispatcher with NonCancellable, so cancellation does not
        // interrupt the open itself.
        val opened = withContext(Dispatchers.IO + NonCancellable, FileRenderTask(file, null, 1) as suspend CoroutineScope.() -> Any?) as PdfPageRenderer?
        if (opened == null) {
            // A file that cannot be opened marks the document as missing and ends the task.
            missing.value = true
            return
        }
        document.value = opened
        try {
            awaitCancellation()
        } finally {
            // The state is cleared before the document is closed, so readers never get a closed
            // document from state.
            document.value = null
            opened.close()
        }
    }

    private suspend fun fetchAnswer(scope: ProduceStateScope<Any?>, file: File, loaded: MutableState<Boolean>) {
        // loaded flips only after the produced value has been set, and stays unset if loading
        // throws.
        scope.value = withContext(Dispatchers.IO, FileRenderTask(file, null, 2) as suspend CoroutineScope.() -> Any?)
        loaded.value = true
    }

    private suspend fun run(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) {
        // The lock is held until the block and every child it launches inside coroutineScope have
        // finished, so two such blocks never overlap.
        mutex.withLock { coroutineScope { block() } }
    }

    private suspend fun startWatch(scope: CoroutineScope, lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        // The lifecycle-bound work starts on the main immediate dispatcher, and this call returns
        // only when that work ends.
        lifecycle.repeatOnLifecycle(state, block)
    }

    private suspend fun mutate(result: ChannelResult<Any?>, lastValue: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        // Success overwrites the held value, so only the latest one is kept; for example 1 then 2
        // followed by a close emits just 2.
        result
            .onSuccess { lastValue.element = it }
            .onFailure { cause ->
                if (cause != null) throw cause
                // On a normal close the pending value is still delivered.
                val pending = lastValue.element
                // The NULL marker stands for a real null element and is mapped back before
                // emitting; DONE then marks the stream as finished.
                if (pending != null) downstream.emit(if (pending !== NULL) pending else null)
                lastValue.element = DONE
            }
    }

    private suspend fun waitUpdate(command: SharingCommand, upstream: Flow<Any?>, shared: MutableStateFlow<Any?>, initialValue: Any?) {
        when (command) {
            // START collects upstream into the shared state until a newer command cancels this
            // collection.
            SharingCommand.START -> upstream.collect(shared)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // A reset with no initial value clears the replay cache; otherwise the initial
                // value is emitted again.
                if (initialValue === NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }
        }
    }

    private suspend fun shareUpstream(started: SharingStarted, upstream: Flow<Any?>, shared: MutableStateFlow<Any?>, initialValue: Any?) {
        when {
            // Eagerly collects at once; Lazily waits for the first subscriber and then keeps
            // collecting even after subscribers leave.
            started === SharingStarted.Eagerly -> upstream.collect(shared)
            started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { waitUpdate(it, upstream, shared, initialValue) }
        }
    }

    // Starts a new session and cancels the one it replaces.
    private suspend fun runSession(
        scope: CoroutineScope,
        initializer: (CoroutineScope) -> Any?,
        holder: AtomicReference<SessionMutex.Session<Any?>?>,
        session: suspend (Any?) -> Any?,
    ): Any? {
        // The new session's value is created before the previous session is stopped.
        val current = SessionMutex.Session(scope.coroutineContext.job, initializer(scope))
        // The replaced session's job is cancelled and awaited, so the new session body starts only
        // after the old one has fully ended.
        holder.getAndSet(current)?.job?.cancelAndJoin()
        try {
            return session(current.value)
        } finally {
            // The holder is cleared only while it still holds this session; if a newer session
            // replaced it, the loop exits and leaves that one in place.
            while (!holder.compareAndSet(current, null) && holder.get() === current) {}
        }
    }

    private suspend fun runTransaction(
        scope: CoroutineScope,
        db: RoomDatabase,
        continuation: CancellableContinuation<Any?>,
        block: suspend CoroutineScope.() -> Any?,
    ) {
        // The scope must carry a dispatcher, or the !! throws; the transaction element records
        // which dispatcher owns the transaction.
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
        val element = TransactionElement(dispatcher)
        val context = dispatcher + element
        // The database's transaction id is added as a thread-local element, so code running in
        // this context sees itself inside the transaction.
        val transactionContext = context + db.suspendingTransactionId.asContextElement(System.identityHashCode(element))
        // The block's result resumes the waiting continuation; if the block throws, the exception
        // leaves this method and the continuation is not resumed here.
        continuation.resume(withContext(transactionContext, block))
    }

    private suspend fun trackPointer(scope: PointerInputScope, onEvent: Any?, first: Any?, second: Any?): Nothing {
        // The pointer tracking scope is not expected to finish normally, so the method returns
        // Nothing.
        coroutineScope(PointerTracking(scope, onEvent, first, second, null, 13))
    }

    private suspend fun renderPreview(callback: ComposeScrollCaptureCallback, session: ScrollCaptureSession, captureArea: Rect, onComplete: Consumer<Rect>) {
        // The Android capture rectangle is copied edge by edge into an IntRect, and the returned
        // area is converted back for the completion consumer.
        val result = callback.onScrollCaptureImageRequest(
            session,
            IntRect(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom),
        )
        onComplete.accept(result.toAndroidRect())
    }
}
