/*
 * Kotlin's copy of a ReaderState: named arguments, each defaulting to this state's value, build a
 * new state through the full constructor (Kotlin callers cannot reach copy$default's masks).
 */
package app.chat

fun ReaderState.copy(
    screen: AppScreen = this.screen,
    settingsReturn: AppScreen? = this.settingsReturn,
    serviceReturn: AppScreen? = this.serviceReturn,
    emailSignup: ConnectionState = this.emailSignup,
    lastHttpStatus: Int? = this.lastHttpStatus,
    rememberedLogin: String = this.rememberedLogin,
    emailSignupReading: Boolean = this.emailSignupReading,
    app: String = this.app,
    origin: String = this.origin,
    scope: String = this.scope,
    device: Computer? = this.device,
    account: Account? = this.account,
    chats: List<*>? = this.chats,
    query: String? = this.query,
    listCursor: String? = this.listCursor,
    listMore: Boolean = this.listMore,
    chat: Chat? = this.chat,
    messages: List<*>? = this.messages,
    cursor: String? = this.cursor,
    older: Boolean = this.older,
    newer: Boolean = this.newer,
    searchQuery: String? = this.searchQuery,
    hits: List<*>? = this.hits,
    hitCursor: String? = this.hitCursor,
    hitMore: Boolean = this.hitMore,
    searched: Boolean = this.searched,
    busy: Boolean = this.busy,
    error: String? = this.error,
    errorDetail: String? = this.errorDetail,
    expired: Boolean = this.expired,
    accountNote: String? = this.accountNote,
    theme: String = this.theme,
    dynamic: Boolean = this.dynamic,
    serverVersion: String = this.serverVersion,
    anchor: ReadingPosition? = this.anchor,
    scrollRevision: Int = this.scrollRevision,
    fixture: Boolean = this.fixture,
    listSource: String? = this.listSource,
    listSort: String? = this.listSort,
    listStatus: String? = this.listStatus,
    listGroup: String? = this.listGroup,
    listRefreshing: Boolean = this.listRefreshing,
    runtime: String? = this.runtime,
    tree: String? = this.tree,
    treeError: String? = this.treeError,
    pendingNew: NewTarget? = this.pendingNew,
    hidden: Set<*>? = this.hidden,
    undo: ArchiveUndo? = this.undo,
    notice: String? = this.notice,
    groupDelegated: Boolean = this.groupDelegated,
    delegationInfer: Boolean? = this.delegationInfer,
    delegationInferBusy: Boolean = this.delegationInferBusy,
    moreKids: Map<*, *>? = this.moreKids,
    handoff: NewHandoff? = this.handoff,
    jobSheet: String? = this.jobSheet,
    sources: SourceInfo = this.sources,
    catalog: AgentCatalogSnapshot = this.catalog,
): ReaderState = ReaderState(
        screen,
        settingsReturn,
        serviceReturn,
        emailSignup,
        lastHttpStatus,
        rememberedLogin,
        emailSignupReading,
        app,
        origin,
        scope,
        device,
        account,
        chats,
        query,
        listCursor,
        listMore,
        chat,
        messages,
        cursor,
        older,
        newer,
        searchQuery,
        hits,
        hitCursor,
        hitMore,
        searched,
        busy,
        error,
        errorDetail,
        expired,
        accountNote,
        theme,
        dynamic,
        serverVersion,
        anchor,
        scrollRevision,
        fixture,
        listSource,
        listSort,
        listStatus,
        listGroup,
        listRefreshing,
        runtime,
        tree,
        treeError,
        pendingNew,
        hidden,
        undo,
        notice,
        groupDelegated,
        delegationInfer,
        delegationInferBusy,
        moreKids,
        handoff,
        jobSheet,
        sources,
        catalog
)

/**
 * ChatViewModel.kt's name for the screen state: the same ReaderState the Java screens read.
 */
typealias AppState = ReaderState

/**
 * A starting screen state through ReaderState's short constructor, under the view model's
 * argument names: Launch on no server, the given sign-in and display values, not busy, and no
 * device apps or catalog yet (their built-in defaults). errorDetail, the login screen's message,
 * has no short-constructor parameter and is set on the result.
 */
fun AppState(
    screen: AppScreen = AppScreen.Launch,
    emailSignup: ConnectionState = ConnectionState.Unknown,
    rememberedLogin: String = "",
    app: String = "codex",
    origin: String = "",
    scope: String = "",
    accountNote: String? = null,
    theme: String = "system",
    dynamic: Boolean = false,
    fixture: Boolean = false,
    groupDelegated: Boolean = false,
    errorDetail: String? = null,
): AppState = ReaderState(
    screen, emailSignup, rememberedLogin, app, origin, scope, null, null, accountNote, theme, dynamic, "",
    fixture, groupDelegated, null, null,
    // mask bit 26 keeps busy false (the short constructor sets it while that bit is clear); mask2
    // bits 23 and 24 give the default SourceInfo and AgentCatalogSnapshot.EMPTY.
    67108864, 8388608 or 16777216,
).copy(errorDetail = errorDetail)

/**
 * A restore is running while the Launch screen is still up: restoreSession keeps the screen and
 * connect leaves Launch for Devices (or Login), so nothing acts on a half-restored device.
 */
val ReaderState.restoring: Boolean
    get() = screen == AppScreen.Launch

/** The apps of the selected computer (sources.apps), null while they are not known. */
@Suppress("UNCHECKED_CAST")
fun ReaderState.supportedApps(): List<String>? = sources.apps as List<String>?

/** The agents the computer reported itself (a catalog from the server), else null. */
@Suppress("UNCHECKED_CAST")
fun ReaderState.enabledApps(): List<String>? = if (catalog.fromServer) catalog.agentIds as List<String> else null

/**
 * The open chat's first page of child chats, kept in moreKids under the chat's key (app:id), where
 * the chat list's rows look their children up.
 */
fun ReaderState.withChildChats(page: Page): ReaderState {
    val parent = chat ?: return this
    return copy(moreKids = moreKids.orEmpty() + (chatKey(parent) to page.items))
}
