/*
 * Bundles many unrelated roles behind three untyped slots, primary, secondary and tertiary. The
 * constructor that built an instance fixes what those slots hold, and every method casts them to
 * the type it expects. A Context-built instance reads flags from the settings DataStore. A
 * Repository/AppSession/NativeApplication instance serves as the ViewModel factory. A
 * continuation/AccountClient/path instance is the HTTP callback that yields a JSONObject or an
 * ApiException. Instances from the integer constructor hold per-device AllowList entries with
 * their versions, thread-keyed values, scheduling queues or locale caches. Calling a method on an
 * instance built for another role fails with a ClassCastException, so callers must pair each
 * constructor with its methods.
 */
package app.api

import app.chat.AccountClient
import app.chat.AllowList
import app.chat.AllowLists
import app.chat.ApiClient2
import app.chat.ApiException
import app.chat.AppCallback
import app.chat.AppSession
import app.chat.ChatViewModel
import app.chat.EmojiRepository
import app.chat.JsonFields
import app.chat.KeyHasher
import app.chat.Repository
import app.chat.SettingsStore
import app.chat.settings
import app.chat.StartAgentService
import app.chat.TokenStore

import android.content.Context
import android.os.LocaleList

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.prisalin.teleply.NativeApplication

import java.io.IOException
import java.nio.ByteBuffer
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.first

import org.json.JSONObject

class ApiSession : ViewModelProvider.Factory, l6.d_2, c1.d_2, s.k_2 {

    /**
     * Settings-flag role: secondary wraps the DataStore's data flow in an ErrorCallback of kind 3,
     * and tertiary is the key that pingService reads, so pingService on this instance reports the
     * old_sends_cleared flag.
     */
    constructor(context: Context) : this() {
        primary = context
        secondary = ErrorCallback(3, context.settings.data)
        tertiary = booleanPreferencesKey("old_sends_cleared")
    }

    constructor(primary: u2.s_2<*>, secondary: ApiSession) : this() {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = primary.value
    }
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * Takes the first settings snapshot and returns the value stored under the hashed last_login_
     * key for this account, or an empty string when no value is stored.
     */
    suspend fun readLastLogin(account: String): String {
        return (primary as Context).settings.data.first()[setStatusOrDefault(account)] ?: ""
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }


    /**
     * True only when service_moved is stored as true; an absent key counts as false.
     */
    suspend fun checkServiceMoved(): Boolean = (primary as Context).settings.data.first()[booleanPreferencesKey("service_moved")] == true

    /**
     * Thread-keyed store built by kind 7. When the id from b1.j_2.b() equals b1.m_2.a, the value
     * goes straight into tertiary without locking. Any other id updates or inserts an entry in the
     * map held by primary's AtomicReference, under the lock object in secondary.
     */
    fun putScopedValue(value: Any?) {
        val threadId = b1.j_2.b()
        if (threadId == b1.m_2.a) {
            this.tertiary = value
            return
        }
        synchronized(secondary!!) {
            val map = (this.primary as AtomicReference<b1.l_2>).get()
            // a returns the slot index for the id, negative when the id is absent; a present id is
            // overwritten in place in the value array c.
            val index = map.a(threadId)
            if (index >= 0) {
                map.c[index] = value
                return
            }
            (this.primary as AtomicReference<b1.l_2>).set(map.b(threadId, value))
        }
    }

    /**
     * Ignores modelClass and always builds a ChatViewModel from the repository, session and
     * application in the three slots. The unchecked cast to T therefore holds only when a
     * ChatViewModel, or one of its supertypes, is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = primary as Repository
        val session = secondary as AppSession
        val app = tertiary as NativeApplication
        val viewModel = ChatViewModel(repository, SettingsStore(repository, session, app), TokenStore(app, 0), AppCallback(8, session))
        viewModel.serviceStarter = StartAgentService(app, 0)
        return viewModel as T
    }

    /**
     * These setters and the getters further down all reach through tertiary's d object, so they
     * require tertiary to hold an o1.b_2.
     */
    fun setPrimaryState(value: m1.s_2) {
        (this.tertiary as o1.b_2).d.c = value
    }

    fun setSecondaryState(value: c3.c_2) {
        (this.tertiary as o1.b_2).d.a = value
    }

    fun setTertiaryState(value: c3.m_2) {
        (this.tertiary as o1.b_2).d.b = value
    }

    fun setUpdatedAt(value: Long) {
        (this.tertiary as o1.b_2).d.d = value
    }

    /**
     * Transport failure: resumes the waiting coroutine with the IOException, but only while the
     * continuation is still active, so a cancelled or already resumed continuation is never
     * resumed twice.
     */
    override fun onFailure(call: okhttp3.Call, error: IOException) {
        val continuation = primary as CancellableContinuation<JSONObject>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    /**
     * Reads the body, turns a non-success status into an ApiException, refreshes the stored
     * account cookie, then resumes with the parsed JSON. Anything thrown along the way, the
     * ApiException included, is caught at the end and delivered as a failure.
     */
    override fun onResponse(call: okhttp3.Call, response: l6.v_2) {
        try {
            val continuation = primary as CancellableContinuation<JSONObject>
            val client = secondary as AccountClient
            val path = tertiary as String
            response.use {
                val body = response.j
                // A missing body fails with an IOException instead of resuming with empty JSON.
                val source = body?.g() ?: throw IOException("服务未返回内容")
                // When v(8_388_609) returns true, the body is rejected as too large before H reads
                // it into a string.
                if (source.v(8_388_609L)) throw IOException("内容过大，请缩小读取范围")
                val text = source.H()
                if (continuation.isActive) {
                    // Non-success branch: a 401 first clears this account's stored cookie, then
                    // the body fields are packed into an ApiException; an unparsable body falls
                    // back to an empty JSONObject, so every field takes its default.
                    if (!response.f()) {
                        if (response.g == 401) client.cookieStore.write(client.accountKey, null)
                        val json = runCatching { JSONObject(text) }.getOrDefault(JSONObject())
                        val status = response.g
                        val code = JsonFields.string("code", json)
                        val error = JsonFields.string("error", json)
                        val notSubmitted = json.optBoolean("not_submitted")
                        val draft = JsonFields.string("draft", json)
                        // Retry-After is parsed as an integer and clamped to 0..900, with a
                        // missing or non-numeric header giving 0; for example "1200" becomes 900
                        // and "-5" becomes 0.
                        val retryAfter = l6.v_2.b("Retry-After", response)?.toIntOrNull()?.coerceIn(0, 900) ?: 0
                        val imageModels = json.optJSONArray("image_models")
                        throw ApiException(status, code, error, notSubmitted, draft, retryAfter, imageModels)
                    }
                    // Logout, password change and account deletion skip cookie handling entirely.
                    if (path !in setOf("/account/logout", "/account/password", "/account/delete")) {
                        val cookies = okhttp3.Cookie.parseAll(client.baseUrl, response.i)
                        // Accepts only a __Host-ar_account cookie whose flags f, g and i are all
                        // set, whose path is the root, whose value is non-blank and whose expiry c
                        // is still in the future.
                        val accountCookie = cookies.find {
                            it.a == "__Host-ar_account" && it.f && it.g && it.i && it.e == "/" && it.b.isNotBlank() && it.c > System.currentTimeMillis()
                        }
                        if (accountCookie != null) {
                            // Holding the cookie store's lock makes the comparison of sent and
                            // stored cookie plus the write a single step, so two concurrent
                            // responses cannot interleave them.
                            synchronized(client.cookieStore) {
                                val sentCookie = (call as p6.i_2).e.c.a("Cookie")
                                val stored = client.cookieStore.read(client.accountKey)
                                val storedCookie = if (stored != null) {
                                    okhttp3.Cookie.parse(client.baseUrl, stored)
                                } else null
                                // Only replace the stored credential if the request was made with it, or on a login flow
                                if (sentCookie == (storedCookie?.let { "${it.a}=${it.b}" }) || path in setOf("/account/login", "/account/verify", "/account/reset")) {
                                    // Example: if the request carried name=value equal to the
                                    // stored cookie, the new cookie replaces it; if the request
                                    // carried an older cookie, the newer stored one stays.
                                    client.cookieStore.write(client.accountKey, accountCookie.toString())
                                }
                            }
                        } else if (path in setOf("/account/login", "/account/verify", "/account/reset")) {
                            throw IOException("登录响应缺少有效的账号凭据")
                        }
                    }
                    // isActive is checked again because cancellation may have happened during the
                    // cookie work; the text is parsed a second time here, and a parse error lands
                    // in the catch below.
                    if (continuation.isActive) continuation.resumeWith(Result.success(JSONObject(text)))
                }
            }
        } catch (error: Exception) {
            val continuation = primary as CancellableContinuation<JSONObject>
            if (continuation.isActive) continuation.resumeWith(Result.failure(error))
        }
    }

    /**
     * Always returns zero, whatever its arguments.
     */
    override fun calculateApproachOffset(first: Float, second: Float): Float = 0f

    /**
     * Passes state.b(), the current offset e(), the delta and the helpers in secondary and
     * tertiary to a_2.b, applies the resulting target through c on state.b(), and returns that
     * result minus the old offset.
     */
    override fun calculateSnapOffset(delta: Float): Float {
        val state = primary as r.n_2<*>
        val offset = state.e()
        val target = androidx.compose.foundation.gestures.a_2.b(state.b(), offset, delta, secondary as (Float) -> Float, tertiary as () -> Float)
        return state.b().c(target) - offset
    }
    /**
     * Read side of putScopedValue: the matching thread id returns tertiary, other ids look up the
     * current map without taking the lock, and an unknown id yields null.
     */
    fun getCurrentValue(): Any? {
        val threadId = b1.j_2.b()
        if (threadId == b1.m_2.a) return tertiary
        val map = (this.primary as AtomicReference<b1.l_2>).get()
        val index = map.a(threadId)
        if (index >= 0) return map.c[index]
        return null
    }

    /**
     * Removes the listener held in tertiary from the list under key; the list is written back with
     * m only when it is still non-empty afterwards.
     */
    override fun unregister() {
        val listeners = primary as k.n0_2<Any?, Any?>
        val key = secondary as String
        val list = listeners.k(key) as MutableList<Any?>?
        list?.remove(tertiary as q5.a_2<*>)
        if (list != null && !list.isEmpty()) listeners.m(key, list)
    }

    fun getPrimaryState(): m1.s_2 = (this.tertiary as o1.b_2).d.c

    fun getSecondaryState(): c3.c_2 = (this.tertiary as o1.b_2).d.a

    fun getTertiaryState(): c3.m_2 = (this.tertiary as o1.b_2).d.b

    fun getUpdatedAt(): Long = (this.tertiary as o1.b_2).d.d

    /**
     * True when the settings snapshot holds no keys at all.
     */
    suspend fun hasNoEntries(): Boolean = (primary as Context).settings.data.first().asMap().isEmpty()

    /**
     * A 401 clears the account cookie. The error handed to n0 is an ApiException built from the
     * response status when a response exists, otherwise the given exception, and an IOException
     * when both are null.
     */
    fun handleFailure(source: u2.r_2, error: Exception?, response: l6.v_2?) {
        if (response?.g == 401) {
            val client = tertiary as AccountClient
            client.cookieStore.write(client.accountKey, null)
        }
        (secondary as d6.s_2<*>).n0(when {
            response != null -> ApiException(response.g)
            error != null -> error
            else -> IOException("实时连接中断")
        })
    }

    // The no-argument form is the device status cache that ApiClient and its callers build as
    // their catalog (the default role's slots, as the integer constructor's default kind).
    constructor() : this(LinkedHashMap<Any?, Any?>(), LinkedHashMap<Any?, Any?>(), LinkedHashSet<Any?>())

    /**
     * Each kind fills the slots for one role. Kind 7 serves the thread-keyed value, 9 the three
     * scheduling queues, 14 the locale cache and 17 weak maps. Any unlisted kind builds the device
     * status cache used by the AllowList methods.
     */
    constructor(kind: Int) : this() {
        when (kind) {
            7 -> {
                this.primary = AtomicReference(b1.j_2.b)
                this.tertiary = null
                // A fresh object used only as the lock in putScopedValue.
                this.secondary = Any()
            }
            9 -> {
                this.primary = ErrorCallback(9)
                this.secondary = ErrorCallback(9)
                this.tertiary = ErrorCallback(9)
            }
            11 -> {
                this.primary = k.t_2<Any, Any>(8)
            }
            14 -> {
                this.secondary = null
                this.tertiary = j3.g_2()
            }
            15 -> {
                this.primary = k.n0_2<Any?, Any?>()
            }
            17 -> {
                this.primary = WeakHashMap<Any?, Any?>()
                this.secondary = WeakHashMap<Any?, Any?>()
                this.tertiary = WeakHashMap<Any?, Any?>()
            }
            else -> {
                // Default role: primary maps device to AllowList, secondary maps device to
                // version, and tertiary is a set of devices that is only ever removed from here.
                this.primary = LinkedHashMap<Any?, Any?>()
                this.secondary = LinkedHashMap<Any?, Any?>()
                this.tertiary = LinkedHashSet<Any?>()
            }
        }
    }

    /**
     * Returns the x2.b_2 built from LocaleList.getDefault(), with primary remembering the last
     * list and secondary its result. Check and rebuild run under the lock in tertiary, so
     * concurrent callers with the same list instance never build two results.
     */
    fun getLocales(): x2.b_2 {
        val locales = LocaleList.getDefault()
        synchronized(this.tertiary as j3.g_2) {
            val cached = this.secondary as x2.b_2?
            // Rebuild only when the system locale list instance has changed
            if (cached == null || locales !== this.primary) {
                val size = locales.size()
                val list = ArrayList<x2.a_2>(size)
                for (i in 0 until size) {
                    list.add(x2.a_2(locales[i]))
                }
                val result = x2.b_2(list)
                this.primary = locales
                this.secondary = result
                return result
            }
            return cached
        }
    }

    /**
     * Reports whether the paint in tertiary's PaintGlyphChecker can draw the code units in
     * sequence[start, end). The answer is cached in metadata.flags, so each metadata item costs at
     * most one paint lookup.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // The low two flag bits cache the check: 0 = unknown, 1 = missing, 2 = present
        if ((metadata.flags and 3) == 0) {
            val checker = this.tertiary as GlyphChecker
            val item = metadata.metadataItem()
            val offset = item.a(8)
            if (offset != 0) {
                (item.g as ByteBuffer).getShort(offset + item.d)
            }
            val paintChecker = checker as PaintGlyphChecker
            // The builder is created lazily, then cleared and refilled, so repeated checks reuse
            // one StringBuilder.
            val builderHolder = PaintGlyphChecker.BUILDER as ThreadLocal<StringBuilder>
            if (builderHolder.get() == null) {
                builderHolder.set(StringBuilder())
            }
            val builder = builderHolder.get() as StringBuilder
            builder.setLength(0)
            for (index in start until end) {
                builder.append(sequence[index])
            }
            val hasGlyph = paintChecker.paint.hasGlyph(builder.toString())
            // Bit 4 is kept while the two low bits are replaced; for example, flags 4 with a found
            // glyph become 6, which the return line reads as present.
            val keptFlags = metadata.flags and 4
            metadata.flags = if (hasGlyph) keptFlags or 2 else keptFlags or 1
        }
        return (metadata.flags and 3) == 2
    }
    @Synchronized
    fun updateStatusVersion(device: String, version: String): Boolean {
        if (version.isBlank()) return false
        val map = this.secondary as LinkedHashMap<String, String>
        var str = map[device]
        if (str == null) str = ""
        if (str.isBlank()) {
            map[device] = version
            val mappedStatus = (this.primary as LinkedHashMap<String, AllowList>)[device]
            if (mappedStatus != null) {
                (this.primary as LinkedHashMap<String, AllowList>)[device] = AllowList.copyWith(mappedStatus, null, version, 11)
            }
            return false
        }
        if (str == version) return false
        (this.secondary as LinkedHashMap<String, String>)[device] = version
        (this.tertiary as LinkedHashSet<String>).remove(device)
        (this.primary as LinkedHashMap<String, AllowList>).remove(device)
        return true
    }

    /**
     * True while any of the three queues built by kind 9 still holds a node.
     */
    fun isAnyPending(): Boolean = !(((this.primary as ErrorCallback).nodes as f2.d2_2).isEmpty() && ((this.tertiary as ErrorCallback).nodes as f2.d2_2).isEmpty() && ((this.secondary as ErrorCallback).nodes as f2.d2_2).isEmpty())

    /**
     * A node counts as in flight only when its j is set and it sits in the first or second queue;
     * membership in the third queue alone does not count.
     */
    fun isInFlight(node: f2.l0_2): Boolean {
        val missing = if (node.j == null) 1 else 0
        val queued = if (((this.primary as ErrorCallback).nodes as f2.d2_2).contains(node) || ((this.secondary as ErrorCallback).nodes as f2.d2_2).contains(node)) 1 else 0
        return missing == 0 && queued != 0
    }

    /**
     * Reads the Boolean flag whose key sits in tertiary, so only Context-built instances fit; an
     * absent key means false.
     */
    suspend fun pingService(): Boolean = (primary as Context).settings.data.first()[tertiary as Preferences.Key<Boolean>] == true

    /**
     * Sets the flag pingService reads (old_sends_cleared), inside a settings edit, once
     * ChatRepository.resetStaleSubmissions has relabelled the stale submissions.
     */
    fun markSubmissionsReset(prefs: MutablePreferences) {
        prefs[tertiary as Preferences.Key<Boolean>] = true
    }

    @Synchronized
    fun getStatusOrDefault(device: String?): AllowList {
        if (device != null && !device.isBlank()) {
            val status = (this.primary as LinkedHashMap<String, AllowList>)[device]
            if (status != null) return status
        }
        return AllowList.EMPTY
    }

    @Synchronized
    fun getStatus(device: String): AllowList? {
        return (this.primary as LinkedHashMap<String, AllowList>)[device]
    }

    /**
     * Returns false only when primary's value is still the same object as tertiary and every
     * ancestor reached through secondary also returns false; a mismatch at any level gives true.
     */
    fun hasUnresolvedParent(): Boolean {
        if ((this.primary as t0.l2_2<*>).value === this.tertiary) {
            val parent = this.secondary as ApiSession?
            if (parent == null || !parent.hasUnresolvedParent()) return false
        }
        return true
    }

    @Throws(ApiException::class)
    suspend fun resolveStatus(device: String, client: ApiClient2, statusVersion: String, force: Boolean): AllowList {
        if (!force) {
            val status = getStatus(device)
            if (status != null) {
                // A refetch is needed when the device is unknown or a different version is already recorded
                val needsFetch: Boolean
                synchronized(this) {
                    // status was non-null a moment ago, so containsKey fails only if another
                    // thread removed the device in between, for example through
                    // updateStatusVersion.
                    needsFetch = if (!(this.primary as LinkedHashMap<String, AllowList>).containsKey(device)) {
                        true
                    } else {
                        val known = (this.secondary as LinkedHashMap<String, String>)[device] ?: ""
                        // Example: a recorded "v1" with a requested "v2" refetches, while a blank
                        // value on either side keeps the cached entry.
                        !statusVersion.isBlank() && !known.isBlank() && known != statusVersion
                    }
                }
                if (!needsFetch) {
                    // A non-blank requested version is recorded when none was, and the re-read
                    // returns the stamped copy; if the entry vanished meanwhile, the earlier
                    // status is returned.
                    if (!statusVersion.isBlank()) {
                        synchronized(this) {
                            val known = (this.secondary as LinkedHashMap<String, String>)[device]
                            if (known == null || known.isBlank()) {
                                (this.secondary as LinkedHashMap<String, String>)[device] = statusVersion
                                (this.primary as LinkedHashMap<String, AllowList>)[device] = AllowList.copyWith(status, null, statusVersion, 11)
                            }
                        }
                        val updated = getStatus(device)
                        if (updated != null) return updated
                    }
                    return status
                }
            }
        }
        // A null response stores an empty entry stamped with the version; otherwise its entries
        // and complete flag are passed on.
        val response = client.fetchStatus(device)
        return storeStatus(device, statusVersion, response?.agents, response != null && response.multiList)
    }

    /**
     * Sorts a node into the kind-9 queues by the ordinal of kind. Ordinals 0 and 1 add it to the
     * first or second queue and also to the third. Ordinals 2 and 3 pick the third queue when the
     * node's j is set, and the first or second otherwise.
     */
    fun schedule(node: f2.l0_2, kind: f2.x_2) {
        val first = primary as ErrorCallback
        val second = secondary as ErrorCallback
        val third = tertiary as ErrorCallback
        when (kind.ordinal) {
            0 -> { first.add(node); third.add(node) }
            1 -> { second.add(node); third.add(node) }
            2 -> { if (node.j != null) third.add(node) else first.add(node) }
            3 -> { if (node.j != null) third.add(node) else second.add(node) }
            else -> throw b6.q_2()
        }
    }

    /**
     * Walks the text through an EmojiStateMachine rooted at the EmojiRepository trie and reports
     * each complete sequence to onMatch. It stops at end, at maxEmojiCount matches or when onMatch
     * returns false. Unless processAll is set, sequences the font already draws are skipped and
     * not counted.
     */
    fun splitEmojiSequences(sequence: CharSequence, start: Int, end: Int, maxEmojiCount: Int, processAll: Boolean, callback: EmojiCallback<*>): Any? {
        val machine = EmojiStateMachine((this.secondary as EmojiRepository).root as EmojiNode, false, null)
        var index = start
        // start must lie before the end of the sequence, because codePointAt runs before the loop
        // checks index < end.
        var codePoint = Character.codePointAt(sequence, index)
        var count = 0
        var shouldContinue = true
        var sequenceStart = index

        // Actions: 1 = no match, restart after the sequence start; 2 = keep reading; 3 = a complete emoji was found
        while (index < end && count < maxEmojiCount && shouldContinue) {
            val children = machine.currentNode.children
            val next = if (children == null) null else children.get(codePoint) as EmojiNode?

            val action: Int
            // Outside state 2 a code point either opens a path in the trie or is skipped.
            if (machine.state != 2) {
                if (next == null) {
                    machine.reset()
                    action = 1
                } else {
                    machine.state = 2
                    machine.currentNode = next
                    machine.matchCount = 1
                    action = 2
                }
            } else if (next != null) {
                machine.currentNode = next
                machine.matchCount++
                action = 2
            } else if (codePoint == 65038) {
                machine.reset()
                action = 1
            } else if (codePoint != 65039) {
                val current = machine.currentNode
                if (current.metadata != null) {
                    // A single-code-point match counts only when isEmojiPresentation() holds;
                    // longer matches count whenever the node has metadata.
                    if (machine.matchCount == 1) {
                        if (!machine.isEmojiPresentation()) {
                            machine.reset()
                            action = 1
                        } else {
                            machine.flushNode = machine.currentNode
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.flushNode = current
                        machine.reset()
                        action = 3
                    }
                } else {
                    machine.reset()
                    action = 1
                }
            } else {
                action = 2
            }

            machine.lastCodepoint = codePoint
            when (action) {
                1 -> {
                    // Restarts one code point after sequenceStart, not at index, so a failed
                    // attempt is rescanned from its second code point; an attempt begun at 0 on a
                    // BMP character resumes at 1.
                    index = Character.charCount(Character.codePointAt(sequence, sequenceStart)) + sequenceStart
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    sequenceStart = index
                }
                2 -> {
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                }
                // index is not advanced: the code point that ended the match is read again from
                // the reset state and can start the next sequence.
                3 -> {
                    if (processAll || !hasGlyph(sequence, sequenceStart, index, machine.flushNode.metadata)) {
                        shouldContinue = callback.onMatch(sequence, sequenceStart, index, machine.flushNode.metadata)
                        count++
                    }
                    sequenceStart = index
                }
            }
        }

        // A match still open at end is flushed under the same rules as inside the loop, since no
        // following code point arrived to close it.
        if (machine.state == 2 && machine.currentNode.metadata != null && (machine.matchCount > 1 || machine.isEmojiPresentation())
            && count < maxEmojiCount && shouldContinue
            && (processAll || !hasGlyph(sequence, sequenceStart, index, machine.currentNode.metadata))) {
            callback.onMatch(sequence, sequenceStart, index, machine.currentNode.metadata)
        }
        return callback.result()
    }

    @Synchronized
    fun storeStatus(device: String, version: String, list: List<Any?>?, z: Boolean): AllowList {
        val resolved = if (version.isBlank()) {
            val versionMap = this.secondary as LinkedHashMap<String, String>
            versionMap[device] ?: ""
        } else version

        if (!resolved.isBlank()) {
            (this.secondary as LinkedHashMap<String, String>)[device] = resolved
        }
        (this.tertiary as LinkedHashSet<String>).remove(device)

        val result = if (list != null) {
            AllowLists.create(resolved, list, z)
        } else {
            AllowList.copyWith(AllowList.EMPTY, null, resolved, 3)
        }

        (this.primary as LinkedHashMap<String, AllowList>)[device] = result
        return result
    }

    companion object {
        @JvmStatic
        fun setStatusOrDefault(device: String): Preferences.Key<String> {
            return stringPreferencesKey("last_login_" + KeyHasher.hash(device))
        }
    }
}
