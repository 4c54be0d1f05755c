/*
 * Adapts one ChatViewModel into six composable content lambdas, selected by $r8$classId. Each
 * takes a receiver, the Composer and a changed-flags int. Ids 0, 1, 2, 4 and 5 forward a
 * ConfigHolder receiver and the view model to ContextStatusSection, modelPicker, filterBar,
 * newChoiceRow and newChoiceRowAlt. Id 3 draws a labelled list item whose click runs the view
 * model's developer action. Every branch either emits its content or calls skipCurrentGroup.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import q5.Function3;
import r5.FunctionBase;
import r5.Intrinsics;
import t0.Composer;
import t0.ComposerCompanion;
import v.ColumnScope;

public final class ComposableSectionRenderer implements Function3 {
    public final int $r8$classId;
    public final ChatViewModel f$0;

    public ComposableSectionRenderer(ChatViewModel chatViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewModel;
    }

    @Override // q5.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                ConfigHolder MenuRequest = (ConfigHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Intrinsics.f(MenuRequest, "$this$MenuRequest");
                // When bits 2 and 4 are both clear, the composer is asked whether the receiver
                // changed: changedInstance if bit 8 is set, changed otherwise. The answer adds 4
                // for changed or 2 for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(MenuRequest) : composer.changedInstance(MenuRequest)) ? 4 : 2;
                }
                // Worked example: flags 16 with an unchanged receiver become 18, and 18 & 19 == 18
                // makes the second argument false. A changed receiver gives 20, and 20 & 19 == 16,
                // so the argument is true.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Bits 2, 4 and 8 of the flags are kept, and bit 8 is always set before the
                    // flags go to the callee.
                    ApprovalContent.ContextStatusSection(MenuRequest, this.f$0, composer, (intValue & 14) | 8);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.a;
            case 1:
                ConfigHolder MenuRequest2 = (ConfigHolder) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Intrinsics.f(MenuRequest2, "$this$MenuRequest");
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composer2.changed(MenuRequest2) : composer2.changedInstance(MenuRequest2)) ? 4 : 2;
                }
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    Dialogs.modelPicker(MenuRequest2, this.f$0, composer2, (intValue2 & 14) | 8);
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.a;
            case 2:
                ConfigHolder MenuRequest3 = (ConfigHolder) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                Intrinsics.f(MenuRequest3, "$this$MenuRequest");
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((intValue3 & 8) == 0 ? composer3.changed(MenuRequest3) : composer3.changedInstance(MenuRequest3)) ? 4 : 2;
                }
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    ChatUi.filterBar(MenuRequest3, this.f$0, composer3, (intValue3 & 14) | 8);
                } else {
                    composer3.skipCurrentGroup();
                }
                return Unit.a;
            case 3:
                ColumnScope CardSection = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Intrinsics.f(CardSection, "$this$CardSection");
                // This receiver is never checked for changes, so only the mask 17 against 16
                // decides the second argument.
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    ChatViewModel chatViewModel = this.f$0;
                    boolean changedInstance = composer4.changedInstance(chatViewModel);
                    Object rememberedValue = composer4.rememberedValue();
                    // The click handler is rebuilt only when the view model instance changes or
                    // the remembered value is ComposerCompanion.a. Otherwise the stored handler is
                    // reused, so recomposition does not allocate a new one.
                    if (changedInstance || rememberedValue == ComposerCompanion.a) {
                        // ActionRunner2 wraps the view model's developer() method as the Function0
                        // the list item calls on click.
                        rememberedValue = new ActionRunner2(0, chatViewModel, ChatViewModel.class, "developer", "developer()V", 0, 0, 27);
                        composer4.updateRememberedValue(rememberedValue);
                    }
                    UiComponentsKt.LabeledListItem("开发者选项", (Function0) ((FunctionBase) rememberedValue), null, null, true, null, false, false, composer4, 24582, 236);
                } else {
                    composer4.skipCurrentGroup();
                }
                return Unit.a;
            case 4:
                ConfigHolder NewChoiceRow = (ConfigHolder) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                Intrinsics.f(NewChoiceRow, "$this$NewChoiceRow");
                if ((intValue5 & 6) == 0) {
                    intValue5 |= ((intValue5 & 8) == 0 ? composer5.changed(NewChoiceRow) : composer5.changedInstance(NewChoiceRow)) ? 4 : 2;
                }
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 19) != 18)) {
                    AppUtils.newChoiceRow(NewChoiceRow, this.f$0, composer5, (intValue5 & 14) | 8);
                } else {
                    composer5.skipCurrentGroup();
                }
                return Unit.a;
            default:
                ConfigHolder NewChoiceRow2 = (ConfigHolder) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                Intrinsics.f(NewChoiceRow2, "$this$NewChoiceRow");
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((intValue6 & 8) == 0 ? composer6.changed(NewChoiceRow2) : composer6.changedInstance(NewChoiceRow2)) ? 4 : 2;
                }
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 19) != 18)) {
                    AppUtils.newChoiceRowAlt(NewChoiceRow2, this.f$0, composer6, (intValue6 & 14) | 8);
                } else {
                    composer6.skipCurrentGroup();
                }
                return Unit.a;
        }
    }
}
