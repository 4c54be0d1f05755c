/*
 * Packs six two-argument callbacks into one class: the kind chosen at construction selects which
 * body f runs. The captured objects sit in six untyped slots, and f casts them back according to
 * the kind. Kinds 0 and 3 first check R on the composer passed as obj1, and call U when that check
 * fails. Kinds 1, 2 and 4 forward straight to an ApprovalContent or AgentSupport render call, and
 * any other kind reads fields from a ProtoReader. Each constructor fills the slots in its own
 * order, so a kind works only when it is built through a constructor whose slot layout matches its
 * casts in f.
 */
package app.chat;

import java.util.List;

import org.json.JSONObject;

public final class ContentLambda3 implements q5.e_2 {
    /**
     * Picks the branch in f. Values other than 0 to 4 fall to the ProtoReader field reader, which
     * returns a Boolean instead of c5.o_2.a.
     */
    public final int kind;
    public final Object state;
    public final Object session;
    public final Object config;
    public final Object scope;
    public final Object element;
    public final Object owner;


    /**
     * This slot layout matches the casts of kinds 2 and 4: state, session and config get the
     * reader, view model and composer state, and the last three Object parameters go to scope,
     * element and owner. i is ignored and kind is stored as given.
     */
    public ContentLambda3(ReaderState state, ChatViewModel session, ComposerState config, Object selectedDeviceId,
                          Object explicitMode, Object pickedValue, int i, int kind) {
        this.kind = kind;
        this.state = state;
        this.session = session;
        this.config = config;
        this.scope = selectedDeviceId;
        this.element = explicitMode;
        this.owner = pickedValue;
    }

    /**
     * obj1 is cast to a t0.r_2 for kinds 0 to 4 and to a ProtoReader otherwise, and obj2 to an
     * Integer or a Long, so an argument of the wrong type fails with ClassCastException.
     */
    @Override
    public final Object f(Object obj1, Object obj2) {

        switch (kind) {

            case 0: {
                // Kind 0 draws one device card. config holds the Computer, scope the selected id,
                // and element and owner two more t0.w0_2 values that go into the card's extra
                // callbacks.
                Computer it = (Computer) config;
                String str = it.id;
                ReaderState state = (ReaderState) this.state;
                ChatViewModel componentFunction = (ChatViewModel) this.session;
                t0.w0_2 selected = (t0.w0_2) scope;
                t0.w0_2 first = (t0.w0_2) element;
                t0.w0_2 second = (t0.w0_2) owner;
                t0.r_2 comp = (t0.r_2) obj1;
                int changed = (Integer) obj2;
                boolean z = false;

                // R receives bit 0 of changed and a test on its low two bits. For example, changed
                // = 2 gives R(0, false) and changed = 3 gives R(1, true). When R returns false
                // nothing is built and only U runs.
                if (comp.R(changed & 1, (changed & 3) != 2)) {
                    Computer computer = state.device;
                    // The state's device id is null when no device is set, and boolean8 comes from
                    // comparing that id with this card's id.
                    String str2 = computer != null ? computer.id : null;
                    boolean boolean8 = r5.k_2.b(str, str2);
                    // z becomes true only when the selected id matches this card's id and
                    // state.busy holds, so a busy state for another card leaves z false.
                    if (r5.k_2.b((String) selected.getValue(), str) && state.busy) {
                        z = true;
                    }
                    // The | operator, unlike ||, makes both checks run on every pass. A new
                    // DeviceSelectAction is built and passed to k0 when either check returns true
                    // or O() gives t0.n_2.a; otherwise the object from O() is reused.
                    boolean boolean6 = comp.f(it) | comp.h(componentFunction);
                    Object invoked = comp.O();
                    t0.s0_2 sVar = t0.n_2.a;
                    if (boolean6 || invoked == sVar) {
                        invoked = new DeviceSelectAction(it, componentFunction, selected);
                        comp.k0(invoked);
                    }
                    q5.a_2 function0 = (q5.a_2) invoked;
                    // The two InLineLambda callbacks depend only on it. Each is rebuilt when f(it)
                    // returns true or O() gives t0.n_2.a. They differ only in their t0.w0_2 value
                    // and the trailing int.
                    boolean changedFirst = comp.f(it);
                    Object obj5 = comp.O();
                    if (changedFirst || obj5 == sVar) {
                        obj5 = new InLineLambda(it, first, 0);
                        comp.k0(obj5);
                    }
                    q5.a_2 function01 = (q5.a_2) obj5;
                    boolean targetBool = comp.f(it);
                    Object obj4 = comp.O();
                    if (targetBool || obj4 == sVar) {
                        obj4 = new InLineLambda(it, second, 1);
                        comp.k0(obj4);
                    }
                    AppComposables.ComputerCard(it, boolean8, z, function0, function01, (q5.a_2) obj4, comp, 0);
                } else {
                    comp.U();
                }
                return c5.o_2.a;
            }

            case 1: {
                String app = (String) config;
                AgentCatalogSnapshot catalog = (AgentCatalogSnapshot) state;
                JSONObject capabilities = (JSONObject) scope;
                JSONObject config = (JSONObject) element;
                ChatViewModel viewModel = (ChatViewModel) session;
                WorkspaceState workspace = (WorkspaceState) owner;
                // obj2 is only cast to Integer and its value is dropped. t0.b_2.E(1) is passed in
                // its place, so the caller's change bits never reach renderProvider.
                t0.r_2 $composer = (t0.r_2) obj1;
                ((Integer) obj2).getClass();

                ApprovalContent.renderProvider(app, catalog, capabilities, config, viewModel, workspace,
                        $composer, t0.b_2.E(1));
            }
            break;

            case 2: {
                ReaderState readerState = (ReaderState) state;
                ChatViewModel chatViewModel = (ChatViewModel) session;
                ComposerState settings = (ComposerState) config;
                JSONObject json = (JSONObject) scope;
                q5.a_2 callback = (q5.a_2) element;
                ViewModelState viewModel = (ViewModelState) owner;
                t0.r_2 composer = (t0.r_2) obj1;
                ((Integer) obj2).getClass();
                // As in kind 1, the incoming Integer is ignored and t0.b_2.E(1) is passed instead.
                int flag = t0.b_2.E(1);

                ApprovalContent.renderToolbar(
                        readerState,
                        chatViewModel,
                        settings,
                        json,
                        callback,
                        viewModel,
                        composer,
                        flag
                );
            }
            break;

            case 3: {
                // Kind 3 comes from the List constructor. That constructor puts the list in
                // config, the t0.w0_2 state in scope and the two JSON objects in element and
                // owner.
                List list = (List) this.config;
                ReaderState readerState = (ReaderState) this.state;
                JSONObject args = (JSONObject) this.element;
                JSONObject config = (JSONObject) this.owner;
                ChatViewModel viewModelA = (ChatViewModel) session;
                t0.l2_2 stateFlow = (t0.w0_2) scope;

                t0.r_2 composer = (t0.r_2) obj1;
                int changed = (Integer) obj2;

                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Top padding is 16 when the list has entries and 0 when it is empty. The
                    // other three paddings are 0, and the trailing 13 is passed to p unchanged.
                    f1.r_2 mod = androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F),
                            0.0F,
                            list.isEmpty() ? (float) 0 : (float) 16,
                            0.0F,
                            0.0F,
                            13);

                    v.s_2 layout = v.r_2.a(v.h_2.g(12), f1.c_2.p, composer, 6);
                    // The hash of composer.T is taken here. It is stored through a1.c_2.s only
                    // when composer.S is set or O() returns a different value, so an unchanged
                    // hash on a later pass skips the store.
                    int i = Long.hashCode(composer.T);
                    t0.j1_2 local = composer.l();

                    f1.r_2 node = f1.a_2.c(mod, composer);
                    f2.l_2.b.getClass();

                    f2.j_2 lambda = f2.k_2.b;
                    // From d0() to p(true), the calls run in a fixed order around renderProvider.
                    // Keep renderProvider between them and keep p(true) last.
                    composer.d0();

                    if (composer.S) {
                        composer.k(lambda);
                    } else {
                        composer.n0();
                    }

                    t0.b_2.B(layout, f2.k_2.f, composer);
                    t0.b_2.B(local, f2.k_2.e, composer);
                    f2.i_2 setComposerValue = f2.k_2.g;
                    if (composer.S || !r5.k_2.b(composer.O(), Integer.valueOf(i))) {
                        a1.c_2.s(i, composer, i, setComposerValue);
                    }

                    t0.b_2.B(node, f2.k_2.d, composer);

                    // The app and catalog are read from readerState at call time, not captured.
                    // The workspace is the current value of the stored t0.w0_2, so each pass sees
                    // its latest value.
                    ApprovalContent.renderProvider(
                            readerState.app,
                            readerState.catalog,
                            args,
                            config,
                            viewModelA,
                            (WorkspaceState) stateFlow.getValue(),
                            composer,
                            0
                    );

                    composer.p(true);
                } else {
                    composer.U();
                }

                return c5.o_2.a;
            }

            case 4: {
                ReaderState state = (ReaderState) this.state;
                ChatViewModel session = (ChatViewModel) this.session;
                ComposerState config = (ComposerState) this.config;
                WorkspaceState scope = (WorkspaceState) this.scope;

                JSONObject one = (JSONObject) this.element;
                JSONObject two = (JSONObject) this.owner;

                t0.r_2 composer = (t0.r_2) obj1;
                ((Integer) obj2).getClass();

                int changed = t0.b_2.E(1);

                AgentSupport.renderComposer(state, session, config, scope, one, two, composer, changed);
            }
            break;

            default: {
                // The default kind fills six holder objects through their d fields. It returns
                // true for the six tag values it handles and false for any other value.
                r5.t_2 intRef = (r5.t_2) config;
                r5.v_2 stringA = (r5.v_2) state;
                r5.t_2 intRefA = (r5.t_2) session;
                r5.v_2 stringB = (r5.v_2) scope;
                r5.r_2 boolB = (r5.r_2) element;
                r5.u_2 longRef = (r5.u_2) owner;

                ProtoReader $this$u = (ProtoReader) obj1;
                long fieldNumber = (Long) obj2;


                r5.k_2.f((Object) $this$u, (String) "$this$fields");

                // Protobuf tags: (field number << 3) | wire type
                if (fieldNumber == 8L) {
                    // Tag 8 is field 1 with wire type 0, so a varint is read. That varint is
                    // narrowed to int, dropping its upper 32 bits.
                    intRef.d = (int) $this$u.readVarint();
                    return true;
                } else if (fieldNumber == 18L) {
                    // Tag 18 is 2<<3 | 2, a length-delimited field, so it is read as a string. Tag
                    // 34 (4<<3 | 2) below is read the same way.
                    stringA.d = $this$u.readString();
                    return true;
                } else if (fieldNumber == 24L) {
                    intRefA.d = (int) $this$u.readVarint();
                    return true;
                } else if (fieldNumber == 34L) {
                    stringB.d = $this$u.readString();
                    return true;
                } else if (fieldNumber == 64L) {
                    // Tag 64 is field 8 as a varint, and any nonzero value becomes true.
                    boolB.d = $this$u.readVarint() != 0L;
                    return true;
                } else if (fieldNumber != 72L) return false;

                // Only tag 72, field 9 as a varint, reaches this line. It is kept as a full long,
                // unlike the two int fields.
                longRef.d = $this$u.readVarint();
                return true;
            }
        }
        // Kinds 1, 2 and 4 break to this shared return of c5.o_2.a.
        return c5.o_2.a;
    }

    /**
     * This slot layout matches the casts of kind 0 and the default kind. config, state and session
     * take the first three arguments, and scope, element and owner take the last three. config
     * comes first here, unlike in the other constructors.
     */
    public ContentLambda3(Object config, Object scope, Object session, Object query, Object onSelect, Object element, int i) {
        this.kind = i;
        this.config = config;
        this.state = scope;
        this.session = session;
        this.scope = query;
        this.element = onSelect;
        this.owner = element;
    }

    /**
     * Always builds kind 1, and k is ignored.
     */
    public ContentLambda3(String app, AgentCatalogSnapshot catalog, JSONObject one, JSONObject two, ChatViewModel sessionManager, WorkspaceState workspaceState, int k) {
        this.kind = 1;
        this.config = app;
        this.state = catalog;
        this.scope = one;
        this.element = two;
        this.session = sessionManager;
        this.owner = workspaceState;
    }

    /**
     * Always builds kind 3, with the t0.w0_2 state stored in scope.
     */
    public ContentLambda3(List list, ReaderState state, JSONObject argument, JSONObject extra, ChatViewModel session, t0.w0_2 intState) {
        this.kind = 3;
        this.config = list;
        this.state = state;
        this.element = argument;
        this.owner = extra;
        this.session = session;
        this.scope = intState;
    }


}
