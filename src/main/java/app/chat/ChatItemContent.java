/*
 * Emits one chat message inside a list item scope and picks one of three layouts from the message:
 * a thinking bubble, a text bubble, or a tool card when z5.g_2.A returns true for the text. Each
 * branch builds its click handler once and keeps it through the composer's O/k0 pair. It rebuilds
 * the handler only when f or h reports that a captured input changed, or when O returns the
 * sentinel t0.n_2.a. All inputs are fixed at construction, so a changed item, chat or selection
 * needs a new instance.
 */
package app.chat;

public final class ChatItemContent implements q5.f_2 {
    public final ChatMessage item;
    public final int index;
    public final ChatSession chat;
    /**
     * Only the thinking branch reads this flag, passing it boxed as a Boolean in the argument slot
     * that the text branch fills with null.
     */
    public final boolean timestamp;
    public final q5.c_2 onAction;
    /**
     * Captured by the thinking bubble's ActionLambda and passed as the first argument of
     * ToolViews.card in the tool branch.
     */
    public final String selected;
    public final ChatViewModel viewModel;
    public final Accent accent;

    public ChatItemContent(ChatMessage item, int index, ChatSession chat, boolean timestamp, q5.c_2 onAction, String selected, ChatViewModel vm, Accent accent) {
        this.item = item;
        this.index = index;
        this.chat = chat;
        this.timestamp = timestamp;
        this.onAction = onAction;
        this.selected = selected;
        this.viewModel = vm;
        this.accent = accent;
    }

    @Override
    public final Object e(Object itemScope, Object p1, Object p2) {
        int dirty = (Integer) p2;
        r5.k_2.f((x.c_2) itemScope, "$this$item");
        // When the caller left bits 0x6 clear, f on the scope fills them in: 0x4 if it returns
        // true, 0x2 otherwise.
        if ((dirty & 0x6) == 0) {
            dirty |= ((t0.r_2) p1).f(itemScope) ? 0x4 : 0x2;
        }
        // The body runs only when R accepts bit 0x1 and the test that bits 0x13 are not exactly
        // 0x12; otherwise U is called and nothing is emitted.
        if (((t0.r_2) p1).R(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            f1.r_2 modifier;
            final ChatMessage message = this.item;
            final int index = this.index;
            final ChatSession chat = this.chat;
            final String selected = this.selected;
            // The thinking flag is checked first, so a thinking message takes this layout even
            // when its text is not blank.
            if (message.thinking) {
                ((t0.r_2) p1).a0(-86080927);
                final boolean first = index == 0;
                // This flag means the chat is not idle, not that the item is last in the list.
                final boolean last = !ChatUi.isIdle(chat);
                final Boolean thinking = this.timestamp;
                modifier = x.c_2.a((x.c_2) itemScope);
                final q5.c_2 onAction = this.onAction;
                // Non-short-circuit | makes both f calls run on every pass, whatever the first one
                // returns.
                final boolean invalid = ((t0.r_2) p1).f(onAction) | ((t0.r_2) p1).f(selected);
                Object cached = ((t0.r_2) p1).O();
                // A stored handler is reused unless onAction or selected changed or nothing is
                // stored yet; variant 2 of ActionLambda is the one used here.
                if (invalid || cached == t0.n_2.a) {
                    cached = new ActionLambda(onAction, selected, 2);
                    ((t0.r_2) p1).k0(cached);
                }
                // The trailing 0x8, 0x8 are passed as they stand; the text branch differs only in
                // passing null as the fourth argument and 0x18 as the last.
                MessageViews.bubble(message, first, last, thinking, modifier, (q5.a_2) cached, (t0.r_2) p1, 0x8, 0x8);
                ((t0.r_2) p1).p(false);
            } else if (!z5.g_2.A(message.text)) {
                ((t0.r_2) p1).a0(-86073123);
                final boolean first = index == 0;
                final boolean generating = !ChatUi.isIdle(chat);
                modifier = x.c_2.a((x.c_2) itemScope);
                final ChatViewModel viewModel = this.viewModel;
                // This handler depends on viewModel and message, compared with h, unlike the
                // thinking branch, which compares onAction and selected with f.
                final boolean invalid = ((t0.r_2) p1).h(viewModel) | ((t0.r_2) p1).h(message);
                Object cached = ((t0.r_2) p1).O();
                if (invalid || cached == t0.n_2.a) {
                    // Variant 1 of MessageActionLambda; the tool card's open handler uses variant
                    // 2 with the same inputs.
                    cached = new MessageActionLambda(viewModel, message, 1);
                    ((t0.r_2) p1).k0(cached);
                }
                MessageViews.bubble(message, first, generating, null, modifier, (q5.a_2) cached, (t0.r_2) p1, 0x8, 0x18);
                ((t0.r_2) p1).p(false);
            } else {
                ((t0.r_2) p1).a0(-86068182);
                final ChatViewModel viewModel = this.viewModel;
                final f1.r_2 openable = x.c_2.a((x.c_2) itemScope);
                // The measure policy comes from v.l_2.d(f1.c_2.d, false); together with the
                // locals, key hash and modifier, it is passed to B in a fixed order before the
                // card is emitted.
                final d2.q0_2 measurePolicy = v.l_2.d(f1.c_2.d, false);
                final int keyHash = Long.hashCode(((t0.r_2) p1).T);
                final t0.j1_2 locals = ((t0.r_2) p1).l();
                final f1.r_2 materialized = f1.a_2.c(openable, (t0.r_2) p1);
                f2.l_2.b.getClass();
                final f2.j_2 b = f2.k_2.b;
                ((t0.r_2) p1).d0();
                // When S is set, k receives the factory b; otherwise n0 is called.
                if (((t0.r_2) p1).S) {
                    ((t0.r_2) p1).k(b);
                } else {
                    ((t0.r_2) p1).n0();
                }
                t0.b_2.B(measurePolicy, f2.k_2.f, (t0.r_2) p1);
                t0.b_2.B(locals, f2.k_2.e, (t0.r_2) p1);
                final f2.i_2 setHash = f2.k_2.g;
                // The key hash is written only when S is set or the stored value differs from it.
                if (((t0.r_2) p1).S || !r5.k_2.b(((t0.r_2) p1).O(), keyHash)) {
                    a1.c_2.s(keyHash, (t0.r_2) p1, keyHash, setHash);
                }
                t0.b_2.B(materialized, f2.k_2.d, (t0.r_2) p1);
                // Running is an exact match on the literal status "running".
                final boolean running = r5.k_2.b(message.status, "running");
                boolean expanded;
                // Expansion state is looked up only while the chat is busy; an idle chat always
                // gives expanded = false.
                if (!ChatUi.isIdle(chat)) {
                    ((t0.r_2) p1).a0(994772376);
                    final ExpansionState expansion = chat.expansion;
                    final String id = message.id;
                    Object mapper = ((t0.r_2) p1).O();
                    // The mapper captures no inputs, so it is built once, the first time O returns
                    // the sentinel, and reused on every later pass.
                    if (mapper == t0.n_2.a) {
                        mapper = new MappingLambda(11);
                        ((t0.r_2) p1).k0(mapper);
                    }
                    expanded = expansion.lookup(id, (q5.c_2) mapper);
                    ((t0.r_2) p1).p(false);
                } else {
                    ((t0.r_2) p1).a0(773173821);
                    ((t0.r_2) p1).p(false);
                    expanded = false;
                }
                final boolean changed3 = ((t0.r_2) p1).h(viewModel) | ((t0.r_2) p1).h(message);
                Object onOpen = ((t0.r_2) p1).O();
                if (changed3 || onOpen == t0.n_2.a) {
                    onOpen = new MessageActionLambda(viewModel, message, 2);
                    ((t0.r_2) p1).k0(onOpen);
                }
                final q5.a_2 openAction = (q5.a_2) onOpen;
                // The edit handler depends only on viewModel, so a new message alone does not
                // rebuild it.
                final boolean changed4 = ((t0.r_2) p1).h(viewModel);
                Object onEdit = ((t0.r_2) p1).O();
                if (changed4 || onEdit == t0.n_2.a) {
                    onEdit = new ChatActionRunner(viewModel, 12);
                    ((t0.r_2) p1).k0(onEdit);
                }
                final q5.a_2 editAction = (q5.a_2) onEdit;
                // The card body is wrapped under the fixed key 2076549153 and captures message,
                // index, chat and viewModel.
                final b1.d_2 body = b1.j_2.d(2076549153, new ComposeLambdaWrapper3(message, index, chat, viewModel), (t0.r_2) p1);
                ToolViews.card(selected, this.accent, running, expanded, openAction, editAction, body, (t0.r_2) p1, 1572864);
                ((t0.r_2) p1).p(true);
                ((t0.r_2) p1).p(false);
            }
        } else {
            ((t0.r_2) p1).U();
        }
        return c5.o_2.a;
    }

}
