/*
 * Draws three kinds of sheet content and picks one from kind, which the constructor used sets to
 * 0, 1 or 2. Kind 0 is a list item: it offers a new conversation, either in the named folder or
 * outside any project. Kind 1 is a card that lists suggested voice terms, each with an add button
 * and an ignore button. Kind 2 is a sheet with a multi-line input field, then the b1.d_2 content,
 * then a save button. Every branch reuses its action objects through c.O() and only builds a new
 * one with k0 when a key check reports a change or no object is stored yet.
 */
package app.chat;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * The fields are shared by all three kinds, and what each one holds depends on kind. The
 * constructor that sets kind also fixes the runtime type of every Object field, and e casts each
 * field to that type. Reading a field with another kind's cast would throw ClassCastException.
 */
public final class ChatSheetLambda implements q5.f_2 {
    public final int kind;
    public final Object folderName;
    public final boolean inProject;
    public final boolean canRemove;
    public final Object title;
    public final Object projectName;
    public final t0.w0_2 onAction;
    public final Object folderRef;
    public final Object json;
    public final Object callback;
    public final Object config;
    public final Object context;

    /**
     * Kind 0 stores Strings in folderName, title and projectName, and puts the ReaderState into
     * folderRef. The JSONObject, callback, view model and Context go into json, callback, config
     * and context.
     */
    public ChatSheetLambda(String folderName, boolean inProject, boolean canRemove,
                    ReaderState folderRef, String title, JSONObject json,
                    q5.a_2 callback, ChatViewModel config, Context context,
                    String projectName, t0.w0_2 onAction) {
        this.kind = 0;
        this.folderName = folderName;
        this.inProject = inProject;
        this.canRemove = canRemove;
        this.folderRef = folderRef;
        this.title = title;
        this.json = json;
        this.callback = callback;
        this.config = config;
        this.context = context;
        this.projectName = projectName;
        this.onAction = onAction;
    }

    /**
     * Kind 2 stores a b1.d_2 in folderName, a b6.w_2 in title and a q5.f_2 in projectName.
     * folderRef, json, callback, config and context each hold a t0.w0_2.
     */
    public ChatSheetLambda(b1.d_2 folderName, boolean inProject,
                    b6.w_2 scope, q5.f_2 projectCallback,
                    boolean canRemove, t0.w0_2 onAction,
                    t0.w0_2 folderRef, t0.w0_2 json,
                    t0.w0_2 callback, t0.w0_2 config,
                    t0.w0_2 context) {
        this.kind = 2;
        this.folderName = folderName;
        this.inProject = inProject;
        this.title = scope;
        this.projectName = projectCallback;
        this.canRemove = canRemove;
        this.onAction = onAction;
        this.folderRef = folderRef;
        this.json = json;
        this.callback = callback;
        this.config = config;
        this.context = context;
    }

    /**
     * Kind 1 uses the same layout as kind 2, except that folderName holds the VoiceDictionary
     * whose suggest and learned lists drive the card.
     */
    public ChatSheetLambda(VoiceDictionary folderName, boolean inProject,
                    boolean canRemove, b6.w_2 scope,
                    q5.f_2 projectCallback, t0.w0_2 onAction,
                    t0.w0_2 folderRef, t0.w0_2 json,
                    t0.w0_2 callback, t0.w0_2 config,
                    t0.w0_2 context) {
        this.kind = 1;
        this.folderName = folderName;
        this.inProject = inProject;
        this.canRemove = canRemove;
        this.title = scope;
        this.projectName = projectCallback;
        this.onAction = onAction;
        this.folderRef = folderRef;
        this.json = json;
        this.callback = callback;
        this.config = config;
        this.context = context;
    }

    @Override
    public final Object e(Object obj, Object p1, Object p2) {
        // Any kind other than 0 or 1 falls to the default branch. Only the kind 2 constructor
        // produces such a value.
        switch (this.kind) {
            case 0:
                x.c_2 items = (x.c_2) obj;
                t0.r_2 c = (t0.r_2) p1;
                int changed = (Integer) p2;
                r5.k_2.f(items, "$this$item");
                // If bits 1 and 2 of changed are both clear, the branch folds in a flag that
                // depends on c.f(items): 4 when it returns true, 2 when it returns false. For
                // example, changed 0 becomes 4 when c.f(items) is true.
                if ((changed & 6) == 0) {
                    changed |= c.f(items) ? 4 : 2;
                }
                // The second argument is true unless the masked bits equal 18 exactly. For changed
                // 4, 4 & 0x13 gives 0, which is not 18, so the item body runs. For changed 18 the
                // result is 18, so the else branch calls c.U() instead.
                if (c.R(changed & 1, (changed & 0x13) != 18)) {
                    String name1 = (String) this.folderName;
                    r5.k_2.c(name1);
                    f1.r_2 m0 = UiComponents.animateItemPlacement(items);
                    ReaderState state0 = (ReaderState) this.folderRef;
                    AgentCatalogSnapshot a = state0.catalog;
                    String code1 = (String) this.title;
                    r5.k_2.c(code1);
                    t0.s0_2 f = t0.n_2.a;
                    // Because this dispatcher takes no keys, it is created and stored only on the
                    // first pass, when c.O() returns the sentinel t0.n_2.a. Every later pass
                    // reuses the stored object.
                    Object obj0 = c.O();
                    if (obj0 == f) {
                        obj0 = new JsonLambdaDispatcher(19);
                        c.k0(obj0);
                    }
                    boolean enabled0 = a.checkCapability(code1, (q5.c_2) obj0);
                    JSONObject json2 = (JSONObject) this.json;
                    boolean project0 = this.inProject;
                    q5.a_2 a2 = null;
                    // a2 stays null unless two things hold: the catalog reports the capability,
                    // and either the JSON "folder" flag parses false or the sheet is inProject.
                    // For example, a true capability with folder true and inProject false leaves
                    // a2 null. Both branches call a0 and then p(false), so each path is paired the
                    // same way.
                    if (enabled0 && (!CommonUtils.parseBoolean("folder", json2, "string(...)") || project0)) {
                        c.a0(-754432070);
                        q5.a_2 cb = (q5.a_2) this.callback;
                        String c2 = (String) this.title;
                        ChatViewModel vm = (ChatViewModel) this.config;
                        boolean in = this.inProject;
                        // The checks are joined with the non-short-circuit | so that every check
                        // runs on every pass. A change in any of the five captured values rebuilds
                        // the ActionBlock.
                        boolean v2 = c.f(cb) | c.h(vm) | c.f(c2) | c.g(in) | c.h(json2);
                        Object obj1 = c.O();
                        if (v2 || obj1 == f) {
                            ActionBlock block0 = new ActionBlock(cb, vm, c2, in, json2);
                            c.k0(block0);
                            obj1 = block0;
                        }
                        a2 = (q5.a_2) obj1;
                        c.p(false);
                    } else {
                        c.a0(-754246257);
                        c.p(false);
                    }
                    // Inside a project, the label reads as a new conversation outside any project
                    // and uses the catalog label for the title code. Otherwise it reads as a new
                    // conversation inside the folder name, written between 「」 quotes.
                    String a3 = project0 ? CommonUtils.concat3("新建不在项目里的", AppUtils.catalogLabel(a, code1), "对话") : CommonUtils.concat3("在「", name1, "」新建对话");
                    // The OpenChatAction is rebuilt when the context or projectName changes.
                    // onAction is captured too but is not checked, so the stored action keeps the
                    // first onAction it was built with.
                    boolean changed2 = c.h(this.context) | c.f(this.projectName);
                    Object obj2 = c.O();
                    if (changed2 || obj2 == f) {
                        obj2 = new OpenChatAction((String) this.projectName,
                                (Context) this.context,
                                this.onAction, 0);
                        c.k0(obj2);
                    }
                    // menuItem can receive a null a2, which happens when the capability or folder
                    // condition above fails.
                    UiComponents.menuItem(name1, project0, this.canRemove, m0, a2, a3, (q5.a_2) obj2, c, 0);
                } else {
                    c.U();
                }
                return c5.o_2.a;
            case 1:
                v.t_2 card0 = (v.t_2) obj;
                t0.r_2 c0 = (t0.r_2) p1;
                int changed0 = (Integer) p2;
                r5.k_2.f(card0, "$this$CardSection");
                // This uses the same skip test as kind 0 but with mask 0x11 and value 16. For
                // example, changed 16 gives 16 & 0x11 = 16, so the card body is skipped.
                if (c0.R(changed0 & 1, (changed0 & 0x11) != 16)) {
                    VoiceDictionary data0 = (VoiceDictionary) this.folderName;
                    b6.w_2 scope0 = (b6.w_2) this.title;
                    q5.f_2 projectCallback0 = (q5.f_2) this.projectName;
                    t0.w0_2 snackbar0 = (t0.w0_2) this.folderRef;
                    t0.w0_2 request0 = (t0.w0_2) this.json;
                    t0.w0_2 requestBody0 = (t0.w0_2) this.callback;
                    t0.w0_2 data1 = (t0.w0_2) this.config;
                    t0.w0_2 sheet0 = (t0.w0_2) this.context;
                    // The loop walks suggest by index and emits one row per SuggestedTerm. An
                    // empty list draws nothing.
                    ArrayList items0 = data0.suggest;
                    int i = 0;
                    int n = items0.size();
                    while (i < n) {
                        SuggestedTerm term0 = (SuggestedTerm) items0.get(i++);
                        f1.r_2 m1 = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f), 12, 0.0f, 2);
                        f1.i_2 at0 = f1.c_2.n;
                        v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, at0, c0, 48);
                        // i2 is derived from c0.T. When c0.S is true, or when the value stored at
                        // c0.O() differs from i2, writeIntAndPayload stores it again.
                        int i2 = Long.hashCode(c0.T);
                        t0.j1_2 h = c0.l();
                        f1.r_2 m2 = f1.a_2.c(m1, c0);

                        f2.l_2.b.getClass();
                        f2.j_2 nodeFactory = f2.k_2.b;
                        c0.d0();
                        // c0.S chooses between k(nodeFactory) and n0(). The row policy, h and m2
                        // are then written with t0.b_2.B, in that order.
                        if (c0.S) c0.k(nodeFactory);
                        else c0.n0();
                        t0.b_2.B(rowPolicy, f2.k_2.f, c0);
                        t0.b_2.B(h, f2.k_2.e, c0);
                        f2.i_2 o = f2.k_2.g;
                        if (c0.S || !r5.k_2.b(c0.O(), i2)) {
                            CommonUtils.recordAndBind(i2, c0, i2, o);
                        }
                        t0.b_2.B(m2, f2.k_2.d, c0);

                        // For a term with word "hi" and count 3, the text is "hi · 你改过 3 次".
                        String text0 = term0.word + " · 你改过 " + term0.count + " 次";
                        if (!(1.0F > 0.0)) {
                            w.a_2.a("invalid weight; must be greater than zero");
                        }
                        q0.l3_2.b(text0, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c0, 0, 0, 262140);

                        boolean snackbar1 = c0.f(term0);
                        Object request1 = c0.O();
                        t0.s0_2 f0 = t0.n_2.a;
                        if (snackbar1 || request1 == f0) {
                            // The add action is keyed only on term0. onAction, snackbar0 and
                            // request0 are captured the first time and are not compared on later
                            // passes.
                            request1 = new ActionRunner(term0, this.onAction, snackbar0, request0, 16);
                            c0.k0(request1);
                        }
                        // The add button is enabled by the inProject field, which this kind uses
                        // for the constructor's second boolean.
                        UiComponentsKt.LabelButton("添加", (q5.a_2) request1, null, ButtonStyle.Text, this.inProject, null, 0.0f, null, c0, 3078, 228);

                        ArrayList data3 = data0.learned;
                        String word0 = term0.word;
                        // dst collects every learned entry whose word equals the suggested word,
                        // using case-sensitive String.equals.
                        ArrayList dst = new ArrayList();
                        ArrayList items2 = data3;
                        int i2a = 0;
                        int n2 = items2.size();
                        while (i2a < n2) {
                            LearnedTerm word1 = (LearnedTerm) items2.get(i2a++);
                            if (word1.word.equals(word0)) dst.add(word1);
                        }
                        b6.w_2 scope1 = scope0;
                        LearnedTerm record0 = null;
                        // This picks the newest matching entry by updatedAt. The strict < keeps
                        // the first entry on ties; for example, timestamps 5, 9, 9 select the
                        // second entry. If nothing matches, record0 stays null.
                        Iterator opt0 = dst.iterator();
                        if (opt0.hasNext()) {
                            LearnedTerm best0 = (LearnedTerm) opt0.next();
                            if (opt0.hasNext()) {
                                long t0a = best0.updatedAt;
                                do {
                                    LearnedTerm candidate0 = (LearnedTerm) opt0.next();
                                    long t1 = candidate0.updatedAt;
                                    if (t0a < t1) {
                                        best0 = candidate0;
                                        t0a = t1;
                                    }
                                } while (opt0.hasNext());
                            }
                            record0 = best0;
                        }
                        // The ignore action is rebuilt when the chosen record, canRemove, the
                        // scope or projectCallback0 changes. requestBody0, data1, onAction and
                        // sheet0 keep their first values.
                        boolean changed1 = c0.f(record0) | c0.g(this.canRemove) | c0.h(scope1) | c0.h(projectCallback0);
                        Object obj0 = c0.O();
                        if (changed1 || obj0 == f0) {
                            b6.w_2 scope2 = scope1;
                            obj0 = new SendAction(record0, projectCallback0, requestBody0, this.canRemove, scope2, data1, this.onAction, sheet0);
                            c0.k0(obj0);
                        }
                        // The ignore button needs inProject and also an existing learned record.
                        // With a null record it stays disabled, even though its action is still
                        // built.
                        UiComponentsKt.LabelButton("忽略", (q5.a_2) obj0, null, ButtonStyle.Text, this.inProject && record0 != null, null, 0.0f, null, c0, 3078, 228);
                        // p(true) runs once per row and pairs with the d0() call made at the top
                        // of the same iteration.
                        c0.p(true);
                    }
                } else {
                    c0.U();
                }
                return c5.o_2.a;
            default:
                b1.d_2 ch;
                v.t_2 sheet1 = (v.t_2) obj;
                t0.r_2 e = (t0.r_2) p1;
                int changed1 = (Integer) p2;
                r5.k_2.f(sheet1, "$this$TeleplySheet");
                // This branch uses the same 0x11/16 skip test as kind 1.
                if (e.R(changed1 & 1, (changed1 & 0x11) != 16)) {
                    ch = (b1.d_2) this.folderName;
                    b6.w_2 snackbar2 = (b6.w_2) this.title;
                    q5.f_2 request2 = (q5.f_2) this.projectName;
                    t0.w0_2 requestBody1 = (t0.w0_2) this.folderRef;
                    t0.w0_2 data4 = (t0.w0_2) this.json;
                    t0.w0_2 data5 = (t0.w0_2) this.callback;
                    t0.w0_2 sheet2 = (t0.w0_2) this.config;
                    t0.w0_2 word2 = (t0.w0_2) this.context;
                    // The field's text comes from onAction's value, and a null value shows as an
                    // empty string.
                    String entry3 = (String) this.onAction.getValue();
                    if (entry3 == null) entry3 = "";
                    Object entry4 = e.O();
                    t0.s0_2 f3 = t0.n_2.a;
                    // The change handler is created once with no keys, so it keeps writing into
                    // the onAction captured on the first pass.
                    if (entry4 == f3) {
                        entry4 = new StateUpdateLambda(this.onAction, 7);
                        e.k0(entry4);
                    }
                    // The boolean passed before the trailing arguments is the negation of
                    // AppUtils.isFlagSet(requestBody1), so it flips whenever that flag is set.
                    UiComponentsKt.OutlinedInputField(entry3, (q5.c_2) entry4, "每行一个词", null, null, false, 8, 16, !AppUtils.isFlagSet(requestBody1), 0, null, null, e, 14352816, 3608);
                    // The b1.d_2 held in folderName is invoked with e and 6, between the input
                    // field and the save button.
                    ch.f(e, 6);
                    boolean data6 = e.g(this.inProject) | e.h(snackbar2) | e.h(request2);
                    Object request3 = e.O();
                    // SubmitAction is rebuilt only when inProject, the scope or the request
                    // callback changes. The state holders it captures keep their first values.
                    if (data6 || request3 == f3) {
                        request3 = new SubmitAction(request2, this.onAction, data4, data5, sheet2, this.inProject, snackbar2, requestBody1, word2);
                        e.k0(request3);
                    }
                    // The save button fills the width, and its enabled flag is canRemove.
                    UiComponentsKt.LabelButton("保存", (q5.a_2) request3, androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f), ButtonStyle.Primary, this.canRemove, null, 0.0f, null, e, 3462, 224);
                } else {
                    e.U();
                }
                return c5.o_2.a;
        }
    }
}
