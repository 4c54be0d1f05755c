/*
 * Fills a LazyColumn scope with the chat screen's items, in a fixed order: history tools, an
 * optional new-first item, an optional handoff item, one row per reader message, the interactions
 * item, an optional latest item and an optional outbox. Each keyed item wraps its content lambda
 * in b1.d_2. The message rows are built by ItemRenderer, which receives most of the constructor's
 * fields. The other fields feed only the single items.
 */
package app.chat;

import c5.Unit;
import x.f_2;
import x.h_2;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import q5.Function0;
import q5.Function1;
import r5.Intrinsics;
import t0.MutableState;

public final class ChatListContent implements Function1 {
    public final boolean newFirst;
    public final ListEntry composer;
    public final ReaderState readerState;
    /**
     * Filled from the constructor's messages argument. invoke adds the outbox item when this list
     * is not empty.
     */
    public final List draft;
    public final Function0 onHistory;
    public final PairingNavigator pairingNavigator;
    public final JobItem jobItem;
    public final ChatViewModel viewModel;
    public final List host;
    public final Map items;
    public final boolean job;
    public final boolean virtualize;
    public final List paths;
    public final JSONObject push;
    public final Map query;
    public final String renderOptions;
    public final d1.w_2 runtime;
    public final ViewModelState state;
    public final ThreeStateHolder status;
    public final JSONObject tools;
    public final JSONObject source;
    public final MutableState visibility;
    public final MutableState updater;

    public ChatListContent(
            boolean newFirst,
            ListEntry composer,
            ReaderState readerState,
            List messages,
            Function0 onHistory,
            PairingNavigator pairingNavigator,
            JobItem jobItem,
            ChatViewModel viewModel,
            List host,
            Map items,
            boolean job,
            boolean virtualize,
            List paths,
            JSONObject push,
            Map query,
            String renderOptions,
            d1.w_2 runtime,
            ViewModelState state,
            ThreeStateHolder status,
            JSONObject tools,
            JSONObject source,
            MutableState visibility,
            MutableState updater
    ) {
        this.newFirst = newFirst;
        this.composer = composer;
        this.readerState = readerState;
        this.draft = messages;
        this.onHistory = onHistory;
        this.pairingNavigator = pairingNavigator;
        this.jobItem = jobItem;
        this.viewModel = viewModel;
        this.host = host;
        this.items = items;
        this.job = job;
        this.virtualize = virtualize;
        this.paths = paths;
        this.push = push;
        this.query = query;
        this.renderOptions = renderOptions;
        this.runtime = runtime;
        this.state = state;
        this.status = status;
        this.tools = tools;
        this.source = source;
        this.visibility = visibility;
        this.updater = updater;
    }

    @Override
    public final Object invoke(Object arg) {
        h_2 scope = (h_2) arg;
        // The argument must be the non-null LazyColumn scope, or this check throws.
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        // This item is always first. It gets the newFirst flag and the composer, which may be
        // null.
        h_2.k(scope, "history-tools", new b1.d_2(124552621, new QuestionComposables(this.readerState, this.onHistory, this.newFirst, this.composer, (AppColors) this.pairingNavigator), true));
        // The new-first item is added only when newFirst is true. It comes right after the history
        // tools and before the messages.
        if (this.newFirst) {
            h_2.k(scope, "new-first", new b1.d_2(-54856526, new ComposeScreenContent(3, this.jobItem, this.viewModel, false), true));
        }
        // The handoff item exists only when a draft composer is present.
        if (this.composer != null) {
            h_2.k(scope, "handoff", new b1.d_2(-952987621, new ComposeLambda2(2, this.composer), true));
        }
        // The message rows come from readerState.messages, not from the draft list.
        List chatMessages = this.readerState.messages;
        ScreenActionHandler keyFactory = new ScreenActionHandler(4);
        int size = chatMessages.size();
        TaggedAction keys = new TaggedAction(0, keyFactory, chatMessages);
        ItemLookupLambda contentTypes = new ItemLookupLambda(0, chatMessages);
        ItemRenderer itemRenderer = new ItemRenderer(chatMessages, this.host, this.readerState, this.items, this.job, this.virtualize, this.paths, this.push, this.query, this.renderOptions, this.viewModel, this.runtime, this.state, this.status);
        // Adds size rows with keys from TaggedAction, content types from ItemLookupLambda and
        // bodies from ItemRenderer. An empty message list adds no rows, but the items around it
        // are still added.
        scope.c.a(size, new f_2(keys, contentTypes, new b1.d_2(2039820996, itemRenderer, true)));
        // The interactions item always follows the messages. It receives the paths, tools, source
        // and visibility state.
        h_2.k(scope, "interactions", new b1.d_2(-339489194, new SettingsSheetLambda(this.paths, this.readerState, this.tools, this.source, this.viewModel, this.visibility), true));
        // The latest item is added only when the reader reports newer content, and it gets the
        // updater state.
        if (this.readerState.newer) {
            h_2.k(scope, "latest", new b1.d_2(-359498950, new AccountSection(this.updater, this.viewModel, this.readerState), true));
        }
        Collection outbox = this.draft;
        // The outbox goes last and is skipped when the draft list is empty.
        if (!outbox.isEmpty()) {
            h_2.k(scope, "outbox", new b1.d_2(233989721, new ComposeScreenContent(4, outbox, this.readerState), true));
        }
        return Unit.INSTANCE;
    }
}
