/*
 * Draws one question card: the question line, the answer text, and three buttons for insert, edit
 * and delete. Each button's callback is kept across calls and rebuilt only when the values it
 * depends on change. Insert is an ActionTask over the handler, answer and onSubmit. Edit is a
 * StateUpdater over the index, question, answer and three state holders. Delete is a
 * ValueUpdateTask over the index and onDelete.
 */
package app.chat;

import app.actions.ActionTask;
import c5.Unit;
import f1.Modifier;
import q5.Function0;
import q5.Function3;
import r5.Intrinsics;

public final class QuestionCard implements Function3 {
    public final PairingNavigator colors;
    public final String question;
    public final String answer;
    public final ChatViewModel handler;
    public final Function0 onSubmit;
    public final int index;
    public final t0.w0_2 onEdit;
    public final t0.w0_2 expanded;
    public final t0.w0_2 visible;
    public final t0.w0_2 onDelete;

    public QuestionCard(PairingNavigator pairingNavigator, String str, String str2, ChatViewModel chatViewModel, Function0 function0, int i, t0.w0_2 mutableState, t0.w0_2 mutableState2, t0.w0_2 mutableState3, t0.w0_2 mutableState4) {
        this.colors = pairingNavigator;
        this.question = str;
        this.answer = str2;
        this.handler = chatViewModel;
        this.onSubmit = function0;
        this.index = i;
        this.onEdit = mutableState;
        this.expanded = mutableState2;
        this.visible = mutableState3;
        this.onDelete = mutableState4;
    }

    @Override // q5.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.t_2 columnScope = (v.t_2) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int intValue = (Integer) obj3;
        Intrinsics.f(columnScope, "$this$QuestionCard");
        // The second argument is false only when bit 4 of intValue is set and bit 0 is clear, for
        // example 16. When composer.R returns false, only composer.U() runs.
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            t0.m2_2 typographyKey = q0.p3_2.a;
            q2.n0_2 titleStyle = ((q0.o3_2) composer.j(typographyKey)).i;
            long j = this.colors.h;
            String str = this.question;
            // The question uses style i in colors.h. The answer below uses style k in colors.i,
            // with the extra integer limits 2 and 3 the text call receives.
            q0.l3_2.b(str, null, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            q2.n0_2 answerStyle = ((q0.o3_2) composer.j(typographyKey)).k;
            q0.l3_2.b(this.answer, null, this.colors.i, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, answerStyle, composer, 0, 24960, 110586);
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(8), f1.c_2.m, composer, 6);
            int key = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            Modifier rowModifier = f1.a_2.c(f1.o_2.a, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            // composer.S selects composer.k(nodeFactory) or composer.n0() before the policy,
            // locals, key and modifier are applied, as in the other sheets.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setKey = f2.k_2.g;
            if (composer.S || !Intrinsics.b(composer.O(), key)) {
                a1.c_2.s(key, composer, key, setKey);
            }
            t0.b_2.B(rowModifier, f2.k_2.d, composer);
            // The insert callback is rebuilt when the handler, answer or onSubmit differ from last
            // time, or when the slot holds t0.n_2.a. Otherwise the stored ActionTask (kind 3) is
            // reused, and it still holds the values it was built with.
            boolean f = composer.h(this.handler) | composer.f(this.answer) | composer.f(this.onSubmit);
            Object insertAction = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (f || insertAction == empty) {
                insertAction = new ActionTask(this.handler, this.answer, this.onSubmit, 3);
                composer.k0(insertAction);
            }
            UiComponentsKt.LabelButton("插入", (Function0) insertAction, null, ButtonStyle.Primary, false, null, 0.0f, null, composer, 3078, 244);
            int i = this.index;
            // The edit callback is keyed on index, question and answer only. The onEdit, expanded
            // and visible holders it also receives are not checked, so a new holder alone does not
            // rebuild it.
            boolean f2 = composer.d(i) | composer.f(this.question) | composer.f(this.answer);
            Object editAction = composer.O();
            if (f2 || editAction == empty) {
                editAction = new StateUpdater(i, this.question, this.answer, this.onEdit, this.expanded, this.visible);
                composer.k0(editAction);
            }
            UiComponentsKt.LabelButton("编辑", (Function0) editAction, null, null, false, null, 0.0f, null, composer, 6, 252);
            // The delete callback depends only on the index. Moving a card to a new index builds a
            // fresh ValueUpdateTask for that index.
            boolean d = composer.d(i);
            Object deleteAction = composer.O();
            if (d || deleteAction == empty) {
                deleteAction = new ValueUpdateTask(i, this.onDelete);
                composer.k0(deleteAction);
            }
            UiComponentsKt.LabelButton("删除", (Function0) deleteAction, null, ButtonStyle.Text, false, null, 0.0f, null, composer, 3078, 244);
            composer.p(true);
        } else {
            composer.U();
        }
        return Unit.a;
    }
}
