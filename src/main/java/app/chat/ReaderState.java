/*
 * Holds one snapshot of the chat reader's whole state: screen navigation, sign-in data, the chat
 * list with its paging and filters, the open chat and its messages, search results, errors and
 * display flags. Nothing is changed in place, so every update builds a new instance. There are
 * three ways to build one: the full constructor, the shorter constructor that fills in defaults,
 * or copy$default, which keeps any field whose bit is set in its two masks. Both mask-based paths
 * number fields by their position in the full constructor: the first 32 map to bits of mask, the
 * rest to bits of mask2. equals, hashCode and toString each walk every field in that same order,
 * so two snapshots with identical contents compare equal and hash alike.
 */
package app.chat;

import app.util.CommonUtils;
import d5.w_2;
import d5.x_2;
import d5.y_2;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import r5.Hashing;
import r5.k_2;

/**
 * The class is final and has only public final fields. The collection fields hold whatever
 * reference the constructor received, so an instance stays unchanged only as far as those
 * collections do.
 */
public final class ReaderState {
    /**
     * This is the current screen. The short constructor replaces the argument with
     * AppScreen.Launch when bit 1 of mask is set.
     */
    public final AppScreen screen;
    /**
     * The short constructor always sets this field and serviceReturn to AppScreen.Service and
     * AppScreen.Login respectively, whatever the masks say. Only the full constructor or
     * copy$default can give them other values.
     */
    public final AppScreen settingsReturn;
    public final AppScreen serviceReturn;
    public final ConnectionState emailSignup;
    /**
     * This field is nullable and the short constructor starts it at null. When it is null it adds
     * 0 to the hash.
     */
    public final Integer lastHttpStatus;
    public final String rememberedLogin;
    public final boolean emailSignupReading;
    public final String app;
    public final String origin;
    public final String scope;
    public final Computer device;
    public final Account account;
    /**
     * chats, messages and hits are raw Lists. The full constructor accepts them without any check,
     * but copy$default passes each merged value to k_2.f with its name before building.
     */
    public final List chats;
    /**
     * query and searchQuery start as empty strings rather than null in the short constructor, and
     * copy$default passes both to k_2.f.
     */
    public final String query;
    /**
     * listCursor with listMore, cursor with older and newer, and hitCursor with hitMore each pair
     * a nullable cursor String with boolean flags. The short constructor starts every cursor at
     * null and every flag at false.
     */
    public final String listCursor;
    public final boolean listMore;
    public final Chat chat;
    public final List messages;
    public final String cursor;
    public final boolean older;
    public final boolean newer;
    public final String searchQuery;
    public final List hits;
    public final String hitCursor;
    public final boolean hitMore;
    public final boolean searched;
    public final boolean busy;
    /**
     * error and errorDetail are nullable Strings that start at null in the short constructor. In
     * equals and hashCode they are compared and hashed like any other field.
     */
    public final String error;
    public final String errorDetail;
    public final boolean expired;
    public final String accountNote;
    public final String theme;
    public final boolean dynamic;
    public final String serverVersion;
    public final ReadingPosition anchor;
    /**
     * This is the only int field and it starts at 0 in the short constructor. hashCode folds it in
     * through CommonUtils.hashInt.
     */
    public final int scrollRevision;
    /**
     * fixture comes from the argument unless mask2 bit 16 is set, in which case it is false.
     * copy$default never replaces it.
     */
    public final boolean fixture;
    /**
     * The four list settings start as "all", "updated", "all" and "none" in the short constructor,
     * and no mask bit can override them there.
     */
    public final String listSource;
    public final String listSort;
    public final String listStatus;
    public final String listGroup;
    public final boolean listRefreshing;
    /**
     * runtime and tree both start as the text "{}" in the short constructor, while treeError
     * starts at null.
     */
    public final String runtime;
    public final String tree;
    public final String treeError;
    /**
     * pendingNew, undo, notice, handoff and jobSheet all start at null in the short constructor
     * and have no parameters there.
     */
    public final NewTarget pendingNew;
    /**
     * The field is typed as Set, while copy$default takes its replacement as a LinkedHashSet
     * argument.
     */
    public final Set hidden;
    public final ArchiveUndo undo;
    public final String notice;
    public final boolean groupDelegated;
    /**
     * This is a boxed Boolean, so it has three states: null, true and false. The short constructor
     * starts it at null and starts delegationInferBusy at false.
     */
    public final Boolean delegationInfer;
    public final boolean delegationInferBusy;
    public final Map moreKids;
    public final NewHandoff handoff;
    public final String jobSheet;
    /**
     * The full constructor always passes sources and catalog to k_2.f. The short constructor can
     * replace them with new SourceInfo(null, null, false, 31) and AgentCatalogSnapshot.EMPTY.
     */
    public final SourceInfo sources;
    public final AgentCatalogSnapshot catalog;
    /** The open chat's provider and model, read from runtime (null when it names neither). */
    public final ModelConfig modelConfig;

    /**
     * Stores every argument unchanged, in declaration order. Only ten arguments are passed to
     * k_2.f first, so the others may arrive null, including the collections and the two return
     * screens. The parameter order also defines the bit numbering used by the other two builders.
     * Inserting or reordering a parameter therefore shifts every later bit in both of them.
     */
    public ReaderState(AppScreen screen, AppScreen settingsReturn, AppScreen serviceReturn, ConnectionState emailSignup, Integer lastHttpStatus, String rememberedLogin, boolean emailSignupReading, String app, String origin, String scope, Computer device, Account account, List chats, String query, String listCursor, boolean listMore, Chat chat, List messages, String cursor, boolean older, boolean newer, String searchQuery, List hits, String hitCursor, boolean hitMore, boolean searched, boolean busy, String error, String errorDetail, boolean expired, String accountNote, String theme, boolean dynamic, String serverVersion, ReadingPosition anchor, int scrollRevision, boolean fixture, String listSource, String listSort, String listStatus, String listGroup, boolean listRefreshing, String runtime, String tree, String treeError, NewTarget pendingNew, Set hidden, ArchiveUndo undo, String notice, boolean groupDelegated, Boolean delegationInfer, boolean delegationInferBusy, Map moreKids, NewHandoff handoff, String jobSheet, SourceInfo sources, AgentCatalogSnapshot catalog) {
        k_2.f(screen, "screen");
        k_2.f(emailSignup, "emailSignup");
        k_2.f(rememberedLogin, "rememberedLogin");
        k_2.f(app, "app");
        k_2.f(origin, "origin");
        k_2.f(scope, "scope");
        k_2.f(theme, "theme");
        k_2.f(serverVersion, "serverVersion");
        k_2.f(sources, "sources");
        k_2.f(catalog, "catalog");
        this.screen = screen;
        this.settingsReturn = settingsReturn;
        this.serviceReturn = serviceReturn;
        this.emailSignup = emailSignup;
        this.lastHttpStatus = lastHttpStatus;
        this.rememberedLogin = rememberedLogin;
        this.emailSignupReading = emailSignupReading;
        this.app = app;
        this.origin = origin;
        this.scope = scope;
        this.device = device;
        this.account = account;
        this.chats = chats;
        this.query = query;
        this.listCursor = listCursor;
        this.listMore = listMore;
        this.chat = chat;
        this.messages = messages;
        this.cursor = cursor;
        this.older = older;
        this.newer = newer;
        this.searchQuery = searchQuery;
        this.hits = hits;
        this.hitCursor = hitCursor;
        this.hitMore = hitMore;
        this.searched = searched;
        this.busy = busy;
        this.error = error;
        this.errorDetail = errorDetail;
        this.expired = expired;
        this.accountNote = accountNote;
        this.theme = theme;
        this.dynamic = dynamic;
        this.serverVersion = serverVersion;
        this.anchor = anchor;
        this.scrollRevision = scrollRevision;
        this.fixture = fixture;
        this.listSource = listSource;
        this.listSort = listSort;
        this.listStatus = listStatus;
        this.listGroup = listGroup;
        this.listRefreshing = listRefreshing;
        this.runtime = runtime;
        this.tree = tree;
        this.treeError = treeError;
        this.pendingNew = pendingNew;
        this.hidden = hidden;
        this.undo = undo;
        this.notice = notice;
        this.groupDelegated = groupDelegated;
        this.delegationInfer = delegationInfer;
        this.delegationInferBusy = delegationInferBusy;
        this.moreKids = moreKids;
        this.handoff = handoff;
        this.jobSheet = jobSheet;
        this.sources = sources;
        this.catalog = catalog;
        this.modelConfig = ModelConfig.fromRuntime(runtime);
    }

    /**
     * Builds a starting state. For each parameter that has a mask bit, a set bit discards the
     * argument and uses a built-in default instead, and every field with no parameter here gets a
     * fixed starting value. Bit numbers follow positions in the full constructor, so mask2 bit 1
     * is dynamic (position 32) and mask2 bit 16 is fixture (position 36). For example, mask = 1 |
     * 128 with mask2 = 0 gives screen Launch and app "codex" and keeps every other argument.
     */
    public ReaderState(AppScreen screen, ConnectionState emailSignup, String rememberedLogin, String app, String origin, String scope, Computer device, Account account, String accountNote, String theme, boolean dynamic, String serverVersion, boolean fixture, boolean groupDelegated, SourceInfo sources, AgentCatalogSnapshot catalog, int mask, int mask2) {
        // Positions without a parameter receive constants directly. These are null for
        // lastHttpStatus, the cursors, chat, the errors and anchor, empty strings for query and
        // searchQuery, 0 for scrollRevision, and w_2.d for chats, messages and hits.
        // Integer.MIN_VALUE tests bit 31, which maps to theme at position 31.
        this((mask & 1) != 0 ? AppScreen.Launch : screen, AppScreen.Service, AppScreen.Login, (mask & 8) != 0 ? ConnectionState.Unknown : emailSignup, null, (mask & 32) != 0 ? "" : rememberedLogin, false, (mask & 128) != 0 ? "codex" : app, (mask & 256) != 0 ? "" : origin, (mask & 512) != 0 ? "" : scope, (mask & 1024) != 0 ? null : device, (mask & 2048) != 0 ? null : account, w_2.d, "", null, false, null, w_2.d, null, false, false, "", w_2.d, null, false, false, (mask & 67108864) == 0, null, null, false, (mask & 1073741824) != 0 ? null : accountNote, (mask & Integer.MIN_VALUE) != 0 ? "system" : theme, (mask2 & 1) != 0 ? false : dynamic, (mask2 & 2) != 0 ? "" : serverVersion, null, 0, (mask2 & 16) != 0 ? false : fixture, "all", "updated", "all", "none", false, "{}", "{}", null, null, y_2.d, null, null, (mask2 & 131072) != 0 ? false : groupDelegated, null, false, x_2.d, null, null, (mask2 & 8388608) != 0 ? new SourceInfo(null, null, false, 31) : sources, (mask2 & 16777216) != 0 ? AgentCatalogSnapshot.EMPTY : catalog);
    }

    /**
     * Produces a new state from readerState. Each field takes the existing value when its bit is
     * set and the matching argument when the bit is clear, using the same position-to-bit
     * numbering as the short constructor. Callers therefore set every bit except those of the
     * fields they change; with mask = ~(1 << 26) and mask2 = -1, only busy comes from the
     * argument. There is no origin or fixture parameter, so those two always come from
     * readerState, and bit 256 of mask and bit 16 of mask2 are never read.
     */
    public static ReaderState copy$default(ReaderState readerState, AppScreen screen, AppScreen settingsReturn, AppScreen serviceReturn, ConnectionState emailSignup, Integer lastHttpStatus, String rememberedLogin, boolean emailSignupReading, String app, String scope, Computer device, Account account, List chats, String query, String listCursor, boolean listMore, Chat chat, List messages, String cursor, boolean older, boolean newer, String searchQuery, List hits, String hitCursor, boolean hitMore, boolean searched, boolean busy, String error, String errorDetail, boolean expired, String accountNote, String theme, String serverVersion, ReadingPosition anchor, int scrollRevision, String listSource, String listSort, String listStatus, String listGroup, boolean listRefreshing, String runtime, String tree, String treeError, NewTarget pendingNew, LinkedHashSet hidden, ArchiveUndo undo, String notice, boolean groupDelegated, Boolean delegationInfer, boolean delegationInferBusy, Map moreKids, NewHandoff handoff, String jobSheet, SourceInfo sources, AgentCatalogSnapshot catalog, int mask, int mask2) {
        AppScreen newScreen = (mask & 1) != 0 ? readerState.screen : screen;
        AppScreen newSettingsReturn = (mask & 2) != 0 ? readerState.settingsReturn : settingsReturn;
        AppScreen newServiceReturn = (mask & 4) != 0 ? readerState.serviceReturn : serviceReturn;
        ConnectionState newEmailSignup = (mask & 8) != 0 ? readerState.emailSignup : emailSignup;
        Integer newLastHttpStatus = (mask & 16) != 0 ? readerState.lastHttpStatus : lastHttpStatus;
        String newRememberedLogin = (mask & 32) != 0 ? readerState.rememberedLogin : rememberedLogin;
        boolean newEmailSignupReading = (mask & 64) != 0 ? readerState.emailSignupReading : emailSignupReading;
        String newApp = (mask & 128) != 0 ? readerState.app : app;
        // origin is carried over unconditionally. To change it, build through the full
        // constructor.
        String newOrigin = readerState.origin;
        String newScope = (mask & 512) != 0 ? readerState.scope : scope;
        Computer newDevice = (mask & 1024) != 0 ? readerState.device : device;
        Account newAccount = (mask & 2048) != 0 ? readerState.account : account;
        List newChats = (mask & 4096) != 0 ? readerState.chats : chats;
        String newQuery = (mask & 8192) != 0 ? readerState.query : query;
        String newListCursor = (mask & 16384) != 0 ? readerState.listCursor : listCursor;
        boolean newListMore = (mask & 32768) != 0 ? readerState.listMore : listMore;
        Chat newChat = (mask & 65536) != 0 ? readerState.chat : chat;
        List newMessages = (mask & 131072) != 0 ? readerState.messages : messages;
        String newCursor = (mask & 262144) != 0 ? readerState.cursor : cursor;
        boolean newOlder = (mask & 524288) != 0 ? readerState.older : older;
        boolean newNewer = (mask & 1048576) != 0 ? readerState.newer : newer;
        String newSearchQuery = (mask & 2097152) != 0 ? readerState.searchQuery : searchQuery;
        List newHits = (mask & 4194304) != 0 ? readerState.hits : hits;
        String newHitCursor = (mask & 8388608) != 0 ? readerState.hitCursor : hitCursor;
        boolean newHitMore = (mask & 16777216) != 0 ? readerState.hitMore : hitMore;
        boolean newSearched = (mask & 33554432) != 0 ? readerState.searched : searched;
        boolean newBusy = (mask & 67108864) != 0 ? readerState.busy : busy;
        String newError = (mask & 134217728) != 0 ? readerState.error : error;
        String newErrorDetail = (mask & 268435456) != 0 ? readerState.errorDetail : errorDetail;
        boolean newExpired = (mask & 536870912) != 0 ? readerState.expired : expired;
        String newAccountNote = (mask & 1073741824) != 0 ? readerState.accountNote : accountNote;
        // Integer.MIN_VALUE is the sign bit, bit 31, which corresponds to theme, the 32nd field.
        String newTheme = (mask & Integer.MIN_VALUE) != 0 ? readerState.theme : theme;
        boolean newDynamic = (mask2 & 1) != 0 ? readerState.dynamic : false;
        String newServerVersion = (mask2 & 2) != 0 ? readerState.serverVersion : serverVersion;
        ReadingPosition newAnchor = (mask2 & 4) != 0 ? readerState.anchor : anchor;
        int newScrollRevision = (mask2 & 8) != 0 ? readerState.scrollRevision : scrollRevision;
        // fixture keeps the source value whatever mask2 holds.
        boolean newFixture = readerState.fixture;
        String newListSource = (mask2 & 32) != 0 ? readerState.listSource : listSource;
        String newListSort = (mask2 & 64) != 0 ? readerState.listSort : listSort;
        String newListStatus = (mask2 & 128) != 0 ? readerState.listStatus : listStatus;
        String newListGroup = (mask2 & 256) != 0 ? readerState.listGroup : listGroup;
        boolean newListRefreshing = (mask2 & 512) != 0 ? readerState.listRefreshing : listRefreshing;
        String newRuntime = (mask2 & 1024) != 0 ? readerState.runtime : runtime;
        String newTree = (mask2 & 2048) != 0 ? readerState.tree : tree;
        String newTreeError = (mask2 & 4096) != 0 ? readerState.treeError : treeError;
        NewTarget newPendingNew = (mask2 & 8192) != 0 ? readerState.pendingNew : pendingNew;
        Set newHidden = (mask2 & 16384) != 0 ? readerState.hidden : hidden;
        ArchiveUndo newUndo = (mask2 & 32768) != 0 ? readerState.undo : undo;
        String newNotice = (mask2 & 65536) != 0 ? readerState.notice : notice;
        boolean newGroupDelegated = (mask2 & 131072) != 0 ? readerState.groupDelegated : groupDelegated;
        Boolean newDelegationInfer = (mask2 & 262144) != 0 ? readerState.delegationInfer : delegationInfer;
        boolean newDelegationInferBusy = (mask2 & 524288) != 0 ? readerState.delegationInferBusy : delegationInferBusy;
        Map newMoreKids = (mask2 & 1048576) != 0 ? readerState.moreKids : moreKids;
        NewHandoff newHandoff = (mask2 & 2097152) != 0 ? readerState.handoff : handoff;
        String newJobSheet = (mask2 & 4194304) != 0 ? readerState.jobSheet : jobSheet;
        SourceInfo newSources = (mask2 & 8388608) != 0 ? readerState.sources : sources;
        AgentCatalogSnapshot newCatalog = (mask2 & 16777216) != 0 ? readerState.catalog : catalog;
        // The merged values go through k_2.f before the full constructor runs. This list is longer
        // than the constructor's own: it also covers the two return screens, chats, query,
        // messages, searchQuery, hits, the four list settings, runtime, tree, hidden and moreKids.
        k_2.f(newScreen, "screen");
        k_2.f(newSettingsReturn, "settingsReturn");
        k_2.f(newServiceReturn, "serviceReturn");
        k_2.f(newEmailSignup, "emailSignup");
        k_2.f(newRememberedLogin, "rememberedLogin");
        k_2.f(newApp, "app");
        k_2.f(newOrigin, "origin");
        k_2.f(newScope, "scope");
        k_2.f(newChats, "chats");
        k_2.f(newQuery, "query");
        k_2.f(newMessages, "messages");
        k_2.f(newSearchQuery, "searchQuery");
        k_2.f(newHits, "hits");
        k_2.f(newTheme, "theme");
        k_2.f(newServerVersion, "serverVersion");
        k_2.f(newListSource, "listSource");
        k_2.f(newListSort, "listSort");
        k_2.f(newListStatus, "listStatus");
        k_2.f(newListGroup, "listGroup");
        k_2.f(newRuntime, "runtime");
        k_2.f(newTree, "tree");
        k_2.f(newHidden, "hidden");
        k_2.f(newMoreKids, "moreKids");
        k_2.f(newSources, "sources");
        k_2.f(newCatalog, "catalog");
        // Arguments are passed in full-constructor order. Swapping two neighbours of the same
        // type, such as older and newer or listSource and listSort, would still compile but would
        // silently mix up the fields.
        return new ReaderState(newScreen, newSettingsReturn, newServiceReturn, newEmailSignup, newLastHttpStatus, newRememberedLogin, newEmailSignupReading, newApp, newOrigin, newScope, newDevice, newAccount, newChats, newQuery, newListCursor, newListMore, newChat, newMessages, newCursor, newOlder, newNewer, newSearchQuery, newHits, newHitCursor, newHitMore, newSearched, newBusy, newError, newErrorDetail, newExpired, newAccountNote, newTheme, newDynamic, newServerVersion, newAnchor, newScrollRevision, newFixture, newListSource, newListSort, newListStatus, newListGroup, newListRefreshing, newRuntime, newTree, newTreeError, newPendingNew, newHidden, newUndo, newNotice, newGroupDelegated, newDelegationInfer, newDelegationInferBusy, newMoreKids, newHandoff, newJobSheet, newSources, newCatalog);
    }

    /**
     * These are plain accessors for app, catalog and chat. The fields are public as well, so the
     * accessors add no checks.
     */
    public final String getApp() {
        return this.app;
    }

    public final AgentCatalogSnapshot getCatalog() {
        return this.catalog;
    }

    public final Chat getChat() {
        return this.chat;
    }

    /**
     * Compares every field in declaration order and returns false at the first difference. The
     * four screen and sign-up fields, the booleans and the int are compared with ==/!=, and every
     * other field, nullable ones included, goes through k_2.b.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a ReaderState, including null, is unequal. Because the class is
        // final, no subclass can make the comparison lopsided.
        if (!(obj instanceof ReaderState)) {
            return false;
        }
        ReaderState readerState = (ReaderState) obj;
        if (this.screen != readerState.screen) {
            return false;
        }
        if (this.settingsReturn != readerState.settingsReturn) {
            return false;
        }
        if (this.serviceReturn != readerState.serviceReturn) {
            return false;
        }
        if (this.emailSignup != readerState.emailSignup) {
            return false;
        }
        if (!k_2.b(this.lastHttpStatus, readerState.lastHttpStatus)) {
            return false;
        }
        if (!k_2.b(this.rememberedLogin, readerState.rememberedLogin)) {
            return false;
        }
        if (this.emailSignupReading != readerState.emailSignupReading) {
            return false;
        }
        if (!k_2.b(this.app, readerState.app)) {
            return false;
        }
        if (!k_2.b(this.origin, readerState.origin)) {
            return false;
        }
        if (!k_2.b(this.scope, readerState.scope)) {
            return false;
        }
        if (!k_2.b(this.device, readerState.device)) {
            return false;
        }
        if (!k_2.b(this.account, readerState.account)) {
            return false;
        }
        if (!k_2.b(this.chats, readerState.chats)) {
            return false;
        }
        if (!k_2.b(this.query, readerState.query)) {
            return false;
        }
        if (!k_2.b(this.listCursor, readerState.listCursor)) {
            return false;
        }
        if (this.listMore != readerState.listMore) {
            return false;
        }
        if (!k_2.b(this.chat, readerState.chat)) {
            return false;
        }
        if (!k_2.b(this.messages, readerState.messages)) {
            return false;
        }
        if (!k_2.b(this.cursor, readerState.cursor)) {
            return false;
        }
        if (this.older != readerState.older) {
            return false;
        }
        if (this.newer != readerState.newer) {
            return false;
        }
        if (!k_2.b(this.searchQuery, readerState.searchQuery)) {
            return false;
        }
        if (!k_2.b(this.hits, readerState.hits)) {
            return false;
        }
        if (!k_2.b(this.hitCursor, readerState.hitCursor)) {
            return false;
        }
        if (this.hitMore != readerState.hitMore) {
            return false;
        }
        if (this.searched != readerState.searched) {
            return false;
        }
        if (this.busy != readerState.busy) {
            return false;
        }
        if (!k_2.b(this.error, readerState.error)) {
            return false;
        }
        if (!k_2.b(this.errorDetail, readerState.errorDetail)) {
            return false;
        }
        if (this.expired != readerState.expired) {
            return false;
        }
        if (!k_2.b(this.accountNote, readerState.accountNote)) {
            return false;
        }
        if (!k_2.b(this.theme, readerState.theme)) {
            return false;
        }
        if (this.dynamic != readerState.dynamic) {
            return false;
        }
        if (!k_2.b(this.serverVersion, readerState.serverVersion)) {
            return false;
        }
        if (!k_2.b(this.anchor, readerState.anchor)) {
            return false;
        }
        // scrollRevision is compared as an int, so two states that differ only by a bumped
        // revision are unequal.
        if (this.scrollRevision != readerState.scrollRevision) {
            return false;
        }
        if (this.fixture != readerState.fixture) {
            return false;
        }
        if (!k_2.b(this.listSource, readerState.listSource)) {
            return false;
        }
        if (!k_2.b(this.listSort, readerState.listSort)) {
            return false;
        }
        if (!k_2.b(this.listStatus, readerState.listStatus)) {
            return false;
        }
        if (!k_2.b(this.listGroup, readerState.listGroup)) {
            return false;
        }
        if (this.listRefreshing != readerState.listRefreshing) {
            return false;
        }
        if (!k_2.b(this.runtime, readerState.runtime)) {
            return false;
        }
        if (!k_2.b(this.tree, readerState.tree)) {
            return false;
        }
        if (!k_2.b(this.treeError, readerState.treeError)) {
            return false;
        }
        if (!k_2.b(this.pendingNew, readerState.pendingNew)) {
            return false;
        }
        if (!k_2.b(this.hidden, readerState.hidden)) {
            return false;
        }
        if (!k_2.b(this.undo, readerState.undo)) {
            return false;
        }
        if (!k_2.b(this.notice, readerState.notice)) {
            return false;
        }
        if (this.groupDelegated != readerState.groupDelegated) {
            return false;
        }
        if (!k_2.b(this.delegationInfer, readerState.delegationInfer)) {
            return false;
        }
        if (this.delegationInferBusy != readerState.delegationInferBusy) {
            return false;
        }
        if (!k_2.b(this.moreKids, readerState.moreKids)) {
            return false;
        }
        if (!k_2.b(this.handoff, readerState.handoff)) {
            return false;
        }
        if (!k_2.b(this.jobSheet, readerState.jobSheet)) {
            return false;
        }
        if (!k_2.b(this.sources, readerState.sources)) {
            return false;
        }
        if (!k_2.b(this.catalog, readerState.catalog)) {
            return false;
        }
        return true;
    }

    /**
     * Folds every field into one running int in the same order as equals, multiplying by 31
     * between steps, so states that are equal under equals hash alike. A field added to equals
     * must be added here too, and nullable fields contribute 0 when null. The CommonUtils helpers
     * take the running value, the multiplier 31 and the next field. Nested calls read inside out,
     * so the innermost call handles the earliest field.
     */
    @Override
    public final int hashCode() {
        // The chain starts from screen alone: result = screen.hashCode() * 31. Each following step
        // adds the next field's hash and multiplies again, as in (settingsReturn.hashCode() +
        // result) * 31.
        int result = this.screen.hashCode() * 31;
        int result1 = (this.settingsReturn.hashCode() + result) * 31;
        int result2 = (this.serviceReturn.hashCode() + result1) * 31;
        int result3 = (this.emailSignup.hashCode() + result2) * 31;
        Integer lastHttpStatus = this.lastHttpStatus;
        // Reading from the innermost call outward, this nesting folds in lastHttpStatus,
        // rememberedLogin, emailSignupReading, app, origin and scope, in that order.
        int hash = CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashBoolean(CommonUtils.hashString((result3 + (lastHttpStatus == null ? 0 : lastHttpStatus.hashCode())) * 31, 31, this.rememberedLogin), 31, this.emailSignupReading), 31, this.app), 31, this.origin), 31, this.scope);
        Computer device = this.device;
        int result4 = (hash + (device == null ? 0 : device.hashCode())) * 31;
        Account account = this.account;
        int result5 = (result4 + (account == null ? 0 : account.hashCode())) * 31;
        // Hashing.hashList takes the list first and the running value second, the reverse of the
        // CommonUtils helpers. chats is folded in before query.
        int hash1 = CommonUtils.hashString(Hashing.hashList(this.chats, result5, 31), 31, this.query);
        String listCursor = this.listCursor;
        int hash2 = CommonUtils.hashBoolean((hash1 + (listCursor == null ? 0 : listCursor.hashCode())) * 31, 31, this.listMore);
        Chat chat = this.chat;
        int result6 = (hash2 + (chat == null ? 0 : chat.hashCode())) * 31;
        int hash3 = Hashing.hashList(this.messages, result6, 31);
        String cursor = this.cursor;
        // Reading from the innermost call outward: cursor, older, newer, then searchQuery.
        int hash4 = CommonUtils.hashString(CommonUtils.hashBoolean(CommonUtils.hashBoolean((hash3 + (cursor == null ? 0 : cursor.hashCode())) * 31, 31, this.older), 31, this.newer), 31, this.searchQuery);
        int hash5 = Hashing.hashList(this.hits, hash4, 31);
        String hitCursor = this.hitCursor;
        // hitCursor is added first, then hitMore, searched and busy are folded in from inside out.
        int hash6 = CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean((hash5 + (hitCursor == null ? 0 : hitCursor.hashCode())) * 31, 31, this.hitMore), 31, this.searched), 31, this.busy);
        String error = this.error;
        int result7 = (hash6 + (error == null ? 0 : error.hashCode())) * 31;
        String errorDetail = this.errorDetail;
        int hash7 = CommonUtils.hashBoolean((result7 + (errorDetail == null ? 0 : errorDetail.hashCode())) * 31, 31, this.expired);
        String accountNote = this.accountNote;
        int hash8 = CommonUtils.hashString(CommonUtils.hashBoolean(CommonUtils.hashString((hash7 + (accountNote == null ? 0 : accountNote.hashCode())) * 31, 31, this.theme), 31, this.dynamic), 31, this.serverVersion);
        ReadingPosition anchor = this.anchor;
        int result8 = (hash8 + (anchor == null ? 0 : anchor.hashCode())) * 31;
        // Starting from CommonUtils.hashInt for scrollRevision, this nesting folds in fixture,
        // listSource, listSort, listStatus, listGroup, listRefreshing, runtime and tree.
        int hash9 = CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashBoolean(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashBoolean(CommonUtils.hashInt(this.scrollRevision, result8, 31), 31, this.fixture), 31, this.listSource), 31, this.listSort), 31, this.listStatus), 31, this.listGroup), 31, this.listRefreshing), 31, this.runtime), 31, this.tree);
        String treeError = this.treeError;
        int result9 = (hash9 + (treeError == null ? 0 : treeError.hashCode())) * 31;
        NewTarget pendingNew = this.pendingNew;
        int result10 = (result9 + (pendingNew == null ? 0 : pendingNew.hashCode())) * 31;
        int result11 = (this.hidden.hashCode() + result10) * 31;
        ArchiveUndo undo = this.undo;
        int result12 = (result11 + (undo == null ? 0 : undo.hashCode())) * 31;
        String notice = this.notice;
        int hash10 = CommonUtils.hashBoolean((result12 + (notice == null ? 0 : notice.hashCode())) * 31, 31, this.groupDelegated);
        Boolean delegationInfer = this.delegationInfer;
        int hash11 = CommonUtils.hashBoolean((hash10 + (delegationInfer == null ? 0 : delegationInfer.hashCode())) * 31, 31, this.delegationInferBusy);
        int result13 = (this.moreKids.hashCode() + hash11) * 31;
        NewHandoff handoff = this.handoff;
        int result14 = (result13 + (handoff == null ? 0 : handoff.hashCode())) * 31;
        String jobSheet = this.jobSheet;
        int result15 = (result14 + (jobSheet == null ? 0 : jobSheet.hashCode())) * 31;
        int result16 = (this.sources.hashCode() + result15) * 31;
        // catalog is the last field, so its hash is added without a final multiplication by 31.
        return this.catalog.hashCode() + result16;
    }

    /**
     * Renders ReaderState(name=value, ...) with every field in declaration order. StringBuilder
     * prints null fields as "null".
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ReaderState(screen=");
        stringBuilder.append(this.screen);
        stringBuilder.append(", settingsReturn=");
        stringBuilder.append(this.settingsReturn);
        stringBuilder.append(", serviceReturn=");
        stringBuilder.append(this.serviceReturn);
        stringBuilder.append(", emailSignup=");
        stringBuilder.append(this.emailSignup);
        stringBuilder.append(", lastHttpStatus=");
        stringBuilder.append(this.lastHttpStatus);
        stringBuilder.append(", rememberedLogin=");
        stringBuilder.append(this.rememberedLogin);
        stringBuilder.append(", emailSignupReading=");
        stringBuilder.append(this.emailSignupReading);
        stringBuilder.append(", app=");
        stringBuilder.append(this.app);
        stringBuilder.append(", origin=");
        // Takes the place of appending origin, ", scope=", scope and ", device=" in turn, which is
        // why the next line appends device directly.
        CommonUtils.appendFields(stringBuilder, this.origin, ", scope=", this.scope, ", device=");
        stringBuilder.append(this.device);
        stringBuilder.append(", account=");
        stringBuilder.append(this.account);
        stringBuilder.append(", chats=");
        stringBuilder.append(this.chats);
        stringBuilder.append(", query=");
        stringBuilder.append(this.query);
        stringBuilder.append(", listCursor=");
        stringBuilder.append(this.listCursor);
        stringBuilder.append(", listMore=");
        stringBuilder.append(this.listMore);
        stringBuilder.append(", chat=");
        stringBuilder.append(this.chat);
        stringBuilder.append(", messages=");
        stringBuilder.append(this.messages);
        stringBuilder.append(", cursor=");
        stringBuilder.append(this.cursor);
        stringBuilder.append(", older=");
        stringBuilder.append(this.older);
        stringBuilder.append(", newer=");
        stringBuilder.append(this.newer);
        stringBuilder.append(", searchQuery=");
        stringBuilder.append(this.searchQuery);
        stringBuilder.append(", hits=");
        stringBuilder.append(this.hits);
        stringBuilder.append(", hitCursor=");
        stringBuilder.append(this.hitCursor);
        stringBuilder.append(", hitMore=");
        stringBuilder.append(this.hitMore);
        stringBuilder.append(", searched=");
        stringBuilder.append(this.searched);
        stringBuilder.append(", busy=");
        stringBuilder.append(this.busy);
        stringBuilder.append(", error=");
        stringBuilder.append(this.error);
        stringBuilder.append(", errorDetail=");
        stringBuilder.append(this.errorDetail);
        stringBuilder.append(", expired=");
        stringBuilder.append(this.expired);
        stringBuilder.append(", accountNote=");
        // This call writes accountNote, the theme label, theme and the dynamic label in one step.
        CommonUtils.appendFields(stringBuilder, this.accountNote, ", theme=", this.theme, ", dynamic=");
        stringBuilder.append(this.dynamic);
        stringBuilder.append(", serverVersion=");
        stringBuilder.append(this.serverVersion);
        stringBuilder.append(", anchor=");
        stringBuilder.append(this.anchor);
        stringBuilder.append(", scrollRevision=");
        stringBuilder.append(this.scrollRevision);
        stringBuilder.append(", fixture=");
        stringBuilder.append(this.fixture);
        stringBuilder.append(", listSource=");
        stringBuilder.append(this.listSource);
        stringBuilder.append(", listSort=");
        // This call writes listSort, the listStatus label and value, then the listGroup label.
        CommonUtils.appendFields(stringBuilder, this.listSort, ", listStatus=", this.listStatus, ", listGroup=");
        stringBuilder.append(this.listGroup);
        stringBuilder.append(", listRefreshing=");
        stringBuilder.append(this.listRefreshing);
        stringBuilder.append(", runtime=");
        // This call writes runtime, the tree label and value, then the treeError label.
        CommonUtils.appendFields(stringBuilder, this.runtime, ", tree=", this.tree, ", treeError=");
        stringBuilder.append(this.treeError);
        stringBuilder.append(", pendingNew=");
        stringBuilder.append(this.pendingNew);
        stringBuilder.append(", hidden=");
        stringBuilder.append(this.hidden);
        stringBuilder.append(", undo=");
        stringBuilder.append(this.undo);
        stringBuilder.append(", notice=");
        stringBuilder.append(this.notice);
        stringBuilder.append(", groupDelegated=");
        stringBuilder.append(this.groupDelegated);
        stringBuilder.append(", delegationInfer=");
        stringBuilder.append(this.delegationInfer);
        stringBuilder.append(", delegationInferBusy=");
        stringBuilder.append(this.delegationInferBusy);
        stringBuilder.append(", moreKids=");
        stringBuilder.append(this.moreKids);
        stringBuilder.append(", handoff=");
        stringBuilder.append(this.handoff);
        stringBuilder.append(", jobSheet=");
        stringBuilder.append(this.jobSheet);
        stringBuilder.append(", sources=");
        stringBuilder.append(this.sources);
        stringBuilder.append(", catalog=");
        stringBuilder.append(this.catalog);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
