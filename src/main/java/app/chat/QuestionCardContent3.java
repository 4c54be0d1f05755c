/*
 * Renders the body of a question card: a title, an optional detail text that collapses after 12
 * lines, and then, for each question in the JSON list, an optional header, the question text and
 * its answer controls. After the questions come an optional submit button and optional status,
 * hint and error lines. The constructor captures everything the render call needs. e reads each
 * question's answers from selectedTab by id through ApprovalContent.readStringList and passes
 * them, with actionSet, to the click and change handlers it builds. Every input is enabled only
 * while secondaryState is not submitting and z5.g_2.A returns true for secondaryText.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.util.CommonUtils;

/**
 * Implements q5.f_2 through e, which takes the scope, the composer and the change mask as untyped
 * arguments and casts them itself.
 */
public final class QuestionCardContent3 implements q5.f_2 {
   public final String title;
   /**
    * JSON source of the card's detail text, read under the key detail.
    */
   public final JSONObject nestedStyle;
   /**
    * Supplies the colors drawn below: textColor, secondaryTextColor and errorColor.
    */
   public final PairingNavigator primaryStyle;
   /**
    * Holds a Boolean; while it is true the detail text has no line cap and the expand button is
    * hidden.
    */
   public final t0.w0_2 promptExpanded;
   /**
    * Typed Object, but the constructor always stores a List here; e casts it to Iterable and to
    * Collection and casts each element to JSONObject.
    */
   public final Object questions;
   /**
    * When true, each question's options become a row of buttons, and the submit button is left
    * out.
    */
   public final boolean primaryFlag;
   /**
    * Captured by every toggle handler; when true, the submit button is left out even if
    * primaryFlag is false.
    */
   public final boolean secondaryFlag;
   /**
    * Its submitting flag disables inputs and switches the submit label; its statusText and
    * errorText feed the bottom lines.
    */
   public final WorkspaceState secondaryState;
   /**
    * Shown as a caption below the questions when z5.g_2.A returns false for it, which is the same
    * case that disables every input.
    */
   public final String secondaryText;
   public final q5.a_2 actionSet;
   public final boolean autoResumeFlag;
   /**
    * Holds the answers; ApprovalContent.readStringList reads the string list stored here for a
    * question id.
    */
   public final t0.w0_2 selectedTab;

   public QuestionCardContent3(String title, JSONObject nestedStyle, PairingNavigator primaryStyle,
                        t0.w0_2 promptExpanded, List questions, boolean primaryFlag, boolean secondaryFlag, WorkspaceState secondaryState,
                        String secondaryText, q5.a_2 actionSet, boolean autoResumeFlag, t0.w0_2 selectedTab) {
      this.title = title;
      this.nestedStyle = nestedStyle;
      this.primaryStyle = primaryStyle;
      this.promptExpanded = promptExpanded;
      this.questions = questions;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
      this.secondaryState = secondaryState;
      this.secondaryText = secondaryText;
      this.actionSet = actionSet;
      this.autoResumeFlag = autoResumeFlag;
      this.selectedTab = selectedTab;
   }

   @Override
   public final Object e(Object obj, Object obj2, Object obj3) {
      v.t_2 scope = (v.t_2)obj;
      t0.r_2 composer = (t0.r_2)obj2;
      int changed = (Integer)obj3;
      r5.k_2.f(scope, "$this$QuestionCard");
      // Nothing is drawn unless composer.R returns true; otherwise composer.U is called. Example:
      // changed 16 gives (16 & 17) == 16, so the second argument passed to R is false.
      if (composer.R(changed & 1, (changed & 17) != 16)) {
         ApprovalContent.showTitleWithSubtitle(this.title, null, composer, 0, 2);
         String detail = ChatJson.optTrimmedString("detail", this.nestedStyle);
         r5.k_2.c(detail);
         boolean detailBlank = z5.g_2.A(detail);
         PairingNavigator sheetState = this.primaryStyle;
         t0.w0_2 mutableState = this.promptExpanded;
         t0.s0_2 empty = t0.n_2.a;
         // The detail block is drawn only when z5.g_2.A returns false for the trimmed detail
         // string.
         if (!detailBlank) {
            composer.a0(-964636664);
            List lines = z5.g_2.E(detail);
            int size = lines.size();
            q2.n0_2 detailStyle = AppThemeKt.titleLargeStyle((q0.o3_2)composer.j(q0.p3_2.a));
            long textColor = sheetState.textColor;
            // While collapsed, the text stops at 12 lines; once expanded, the cap becomes
            // Integer.MAX_VALUE and the whole text shows.
            int maxLines = (Boolean)mutableState.getValue() ? Integer.MAX_VALUE : 12;
            q0.l3_2.b(detail, null, textColor, 0L, null, u2.p_2.c, 0L, null, 0L, 2, false, maxLines, 0, detailStyle, composer, 0, 384, 110458);
            // The expand button appears only when z5.g_2.E yields more lines than the 12-line cap
            // and the text is still collapsed. Example: 20 lines while collapsed show 12 lines and
            // the label 展开全部 20 行; once promptExpanded holds true, the button disappears.
            if (size > 12 && !(Boolean)mutableState.getValue()) {
               composer.a0(1908555682);
               String expandLabel = "展开全部 " + size + " 行";
               boolean stateChanged = composer.f(mutableState);
               Object object = composer.O();
               // The click handler is stored and reused; a new one is built only when composer.f
               // reports promptExpanded as changed or the stored value equals empty.
               if (stateChanged || object == empty) {
                  object = new FlagToggleTask(mutableState, 19);
                  composer.k0(object);
               }
               UiComponentsKt.LabelButton(expandLabel, (q5.a_2)object, null, ButtonStyle.Text, false, null, 36, null, composer, 1575936, 180);
               composer.p(false);
            } else {
               composer.a0(-1034962117);
               composer.p(false);
            }
         } else {
            composer.a0(-1034962117);
         }

         // Closes the a0 call made on whichever detail path ran, so both paths leave the same
         // number of a0 and p calls.
         composer.p(false);
         composer.a0(1908562485);
         // Paired with the p(false) right after the question loop.
         Object questionList = this.questions;
         Iterator iterator = ((Iterable)questionList).iterator();
         ButtonStyle buttonStyle = ButtonStyle.Primary;
         f1.o_2 fillElementOwner = f1.o_2.a;
         boolean primaryFlag = this.primaryFlag;
         boolean secondaryFlag = this.secondaryFlag;
         WorkspaceState secondaryState = this.secondaryState;
         String secondaryText = this.secondaryText;
         q5.a_2 action = this.actionSet;
         t0.w0_2 mutableState2 = this.selectedTab;

         while (iterator.hasNext()) {
            // Each question is a JSONObject whose trimmed id selects its stored answers and is
            // captured by its handlers.
            JSONObject element = (JSONObject)iterator.next();
            String question = ChatJson.optTrimmedString("id", element);
            Object questionType = composer.O();
            // The mapper given to parseList captures nothing, so it is built on the first pass and
            // reused on every later one.
            if (questionType == empty) {
               questionType = new MappingFunction(27);
               composer.k0(questionType);
            }

            List options = ChatJson.parseList(element, "options", (q5.c_2)questionType);
            // The header is skipped when CommonUtils.parseBoolean returns true for header, or when
            // the header text equals the question text or the card title, so the same words are
            // not drawn twice.
            if (CommonUtils.parseBoolean("header", element, "string(...)")
                    || r5.k_2.b(ChatJson.optTrimmedString("header", element), ChatJson.optTrimmedString("question", element))
                    || r5.k_2.b(ChatJson.optTrimmedString("header", element), this.title)) {
               composer.a0(-1790146751);
               composer.p(false);
            } else {
               composer.a0(-1719137903);
               String header = ChatJson.optTrimmedString("header", element);
               r5.k_2.e(header, "string(...)");
               q2.n0_2 headerStyle = AppThemeKt.captionStyle((q0.o3_2)composer.j(q0.p3_2.a));
               q0.l3_2.b(header, null, sheetState.secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 0, 0, 131066);
               composer.p(false);
            }

            // The question text is skipped when CommonUtils.parseBoolean returns true for
            // question.
            if (CommonUtils.parseBoolean("question", element, "string(...)")) {
               composer.a0(-1790146751);
               composer.p(false);
            } else {
               composer.a0(-1718992048);
               String questionText = ChatJson.optTrimmedString("question", element);
               r5.k_2.e(questionText, "string(...)");
               q2.n0_2 questionStyle = AppThemeKt.labelStyle((q0.o3_2)composer.j(q0.p3_2.a));
               q0.l3_2.b(questionText, null, sheetState.textColor, 0L, u2.k_2.g, null, 0L, null, 0L, 0, false, 0, 0, questionStyle, composer, 1572864, 0, 131002);
               composer.p(false);
            }

            r5.k_2.c(question);
            // This question's current answers; they decide which toggles are checked and what the
            // free-text field shows.
            List list = ApprovalContent.readStringList(mutableState2, question);
            // Button mode: one button per kept option, placed in a row with 8 units between items.
            if (primaryFlag) {
               composer.a0(-1718798050);
               v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(8), f1.c_2.m, composer, 6);
               int hash = Long.hashCode(composer.T);
               t0.j1_2 localMap = composer.l();
               f1.r_2 modifier = f1.a_2.c(fillElementOwner, composer);
               f2.l_2.b.getClass();
               f2.j_2 factory = f2.k_2.b;
               composer.d0();
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.n0();
               }

               t0.b_2.B(rowPolicy, f2.k_2.f, composer);
               t0.b_2.B(localMap, f2.k_2.e, composer);
               f2.i_2 setHash = f2.k_2.g;
               // The hash is passed to writeIntAndPayload only when composer.S is true or the
               // stored value differs from it.
               if (composer.S || !r5.k_2.b(composer.O(), hash)) {
                  CommonUtils.recordAndBind(hash, composer, hash, setHash);
               }

               t0.b_2.B(modifier, f2.k_2.d, composer);
               composer.a0(1139681480);
               // Options for which parseBoolean returns true on label are dropped and get no
               // button.
               List labeledOptions = new ArrayList();
               Iterator optionIterator = options.iterator();

               while (optionIterator.hasNext()) {
                  Object option = optionIterator.next();
                  if (!CommonUtils.parseBoolean("label", (JSONObject)option, "string(...)")) {
                     labeledOptions.add(option);
                  }
               }

               Iterable iterable = (Iterable)labeledOptions;
               Iterator labelIterator = iterable.iterator();
               int index = 0;

               while (labelIterator.hasNext()) {
                  int nextIndex = index + 1;
                  if (index < 0) {
                     t6.l_2.X();
                     throw null;
                  }

                  String label = ChatJson.optTrimmedString("label", (JSONObject)labelIterator.next());
                  r5.k_2.c(label);
                  // The first button uses the Primary style and the rest use Secondary. Example:
                  // options A, B and C give A as primary and B and C as secondary.
                  ButtonStyle buttonStyle2 = index == 0 ? buttonStyle : ButtonStyle.Secondary;
                  boolean enabled = !secondaryState.busy && z5.g_2.A(secondaryText);
                  // Every button gets weight 1, so the row splits its width equally among them;
                  // because the weight is fixed, the check below always passes.
                  float weight = 1.0F;
                  if (!(weight > 0.0)) {
                     w.a_2.a("invalid weight; must be greater than zero");
                  }

                  LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
                  // A new click handler is built when the answers state, the id, the label or the
                  // action reports a change, so a reused handler does not keep an earlier id or
                  // label.
                  boolean invalid = composer.f(mutableState2) | composer.f(question) | composer.f(label) | composer.f(action);
                  Object onClick = composer.O();
                  if (invalid || onClick == empty) {
                     onClick = new ActionRunner(question, label, action, mutableState2, 5);
                     composer.k0(onClick);
                  }

                  UiComponentsKt.LabelButton(label, (q5.a_2)onClick, weightElement, buttonStyle2, enabled, null, 0.0F, null, composer, 0, 224);
                  index = nextIndex;
               }

               composer.p(false);
               composer.p(true);
               composer.p(false);
            } else {
               // Toggle mode: one row per kept option, followed by an optional free-text field.
               composer.a0(-1718087840);
               composer.a0(-1717988905);
               List labeledOptions = new ArrayList();
               Iterator optionIterator = options.iterator();

               while (optionIterator.hasNext()) {
                  Object option = optionIterator.next();
                  if (!CommonUtils.parseBoolean("label", (JSONObject)option, "string(...)")) {
                     labeledOptions.add(option);
                  }
               }

               Iterable labeledIterable = (Iterable)labeledOptions;
               Iterator labelIterator = labeledIterable.iterator();

               while (labelIterator.hasNext()) {
                  JSONObject option = (JSONObject)labelIterator.next();
                  String label = ChatJson.optTrimmedString("label", option);
                  r5.k_2.c(label);
                  String description = ChatJson.optTrimmedString("description", option);
                  // A toggle is checked when its label is among the stored answers for this
                  // question.
                  boolean checked = list.contains(label);
                  boolean enabled = !secondaryState.busy && z5.g_2.A(secondaryText);
                  // JSONObject.optBoolean gives false when isMultiple is missing.
                  boolean multiple = element.optBoolean("isMultiple");
                  String contentDescription = "选择" + label;
                  // The toggle handler also captures secondaryFlag and the whole question element,
                  // so a change to either of them builds a new handler.
                  boolean invalid = composer.g(secondaryFlag) | composer.f(mutableState2) | composer.f(question) | composer.f(label) | composer.f(action) | composer.h(element);
                  Object onToggle = composer.O();
                  if (invalid || onToggle == empty) {
                     onToggle = new ChatActionHandler(secondaryFlag, question, label, action, element, mutableState2);
                     composer.k0(onToggle);
                  }

                  q5.c_2 onCheckedChange = (q5.c_2)onToggle;
                  UiComponentsKt.ToggleSwitchRow(label, description, checked, enabled, multiple, contentDescription, onCheckedChange, composer, 0, 64);
               }

               Iterable selectedItems = (Iterable)list;
               composer.p(false);
               // The free-text field appears only for questions marked isOther or isSecret; both
               // keys default to false when missing.
               if (!element.optBoolean("isOther") && !element.optBoolean("isSecret")) {
                  composer.a0(-1790146751);
                  composer.p(false);
               } else {
                  composer.a0(-1717130157);
                  boolean secret = element.optBoolean("isSecret");
                  List customAnswers = new ArrayList();
                  Iterator selectedIterator = selectedItems.iterator();

                  // keep only selected values that match none of the option labels
                  while (selectedIterator.hasNext()) {
                     Object item = selectedIterator.next();
                     String value = (String)item;
                     boolean matched = false;
                     // Matching runs over all parsed options, including those dropped above for
                     // their label flag, so such a label still counts as matched.
                     if (!options.isEmpty()) {
                        Iterator matchIterator = options.iterator();

                        while (matchIterator.hasNext()) {
                           JSONObject candidate = (JSONObject)matchIterator.next();
                           if (r5.k_2.b(ChatJson.optTrimmedString("label", candidate), value)) {
                              matched = true;
                              break;
                           }
                        }
                     }

                     if (!matched) {
                        customAnswers.add(item);
                     }
                  }

                  // Unmatched answers are joined with newlines. Example: with option labels A and
                  // B and answers A, foo and bar, the field shows foo and bar on two lines.
                  String customText = d5.n_2.q0(customAnswers, "\n", null, null, null, 62);
                  boolean invalid = composer.f(mutableState2) | composer.f(question);
                  Object onValueChange = composer.O();
                  if (invalid || onValueChange == empty) {
                     // The change handler captures only the answers state and the question id, so
                     // only those two force a new one.
                     onValueChange = new DispatchingLambda(6, question, mutableState2);
                     composer.k0(onValueChange);
                  }

                  // isSecret selects v2.q_2 in place of v2.d0_2.d for the field; the field uses
                  // the same enable rule as the other inputs.
                  UiComponentsKt.OutlinedInputField(customText, (q5.c_2)onValueChange, "自行填写", null, null, false, 1, 4, !secondaryState.busy && z5.g_2.A(secondaryText), 0, (secret ? new v2.q_2() : v2.d0_2.d), null, composer, 14352768, 2584);
                  composer.p(false);
               }

               composer.p(false);
            }
         }

         composer.p(false);
         // The submit button appears only when neither primaryFlag nor secondaryFlag is set.
         if (!primaryFlag && !secondaryFlag) {
            composer.a0(-961124271);
            // true only when there is at least one question and every question has an answer
            boolean allAnswered;
            label101: {
               if (((Collection)questionList).isEmpty()) {
                  allAnswered = false;
               } else {
                  Iterator questionIterator = ((Iterable)questionList).iterator();

                  while (true) {
                     if (!questionIterator.hasNext()) {
                        allAnswered = true;
                        break label101;
                     }

                     JSONObject entry = (JSONObject)questionIterator.next();
                     String id = ChatJson.optTrimmedString("id", entry);
                     r5.k_2.e(id, "string(...)");
                     // The first question with no stored answers ends the scan. Example: with two
                     // questions where only the first has answers, allAnswered is false and submit
                     // stays disabled.
                     if (ApprovalContent.readStringList(mutableState2, id).isEmpty()) {
                        allAnswered = false;
                        break;
                     }
                  }
               }
            }

            boolean submitting = secondaryState.busy;
            // While submitting, the label switches to 提交中… and the button is disabled.
            String submitLabel = submitting ? "提交中…" : "提交";
            boolean submitEnabled = !submitting && z5.g_2.A(secondaryText) && allAnswered;

            // Makes the submit button span the full width.
            f1.r_2 fillModifier = androidx.compose.foundation.layout.d_2.b(fillElementOwner, 1.0F);
            boolean actionChanged = composer.f(action);
            Object onSubmit = composer.O();
            if (actionChanged || onSubmit == empty) {
               // The submit handler captures only action, so a new one is built only when action
               // reports a change.
               onSubmit = new ClampedProgressSource(0, action);
               composer.k0(onSubmit);
            }

            UiComponentsKt.LabelButton(submitLabel, (q5.a_2)onSubmit, fillModifier, buttonStyle, submitEnabled, null, 0.0F, null, composer, 3456, 224);
         } else {
            composer.a0(-1034962117);
         }

         composer.p(false);
         // The status line shows only when autoResumeFlag is set and z5.g_2.A returns false for
         // statusText.
         if (autoResumeFlag && !z5.g_2.A(secondaryState.result)) {
            composer.a0(1908671324);
            ApprovalContent.showLabel(secondaryState.result, composer, 0);
            composer.p(false);
         } else {
            composer.a0(-1034962117);
            composer.p(false);
         }

         // Shown under the same condition that disables every input above.
         if (!z5.g_2.A(secondaryText)) {
            composer.a0(-960678150);
            q2.n0_2 hintStyle = AppThemeKt.captionStyle((q0.o3_2)composer.j(q0.p3_2.a));
            q0.l3_2.b(secondaryText, null, sheetState.secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
            composer.p(false);
         } else {
            composer.a0(-1034962117);
            composer.p(false);
         }

         String errorText = secondaryState.error;
         // A null errorText draws nothing; any other value is drawn in the caption style with
         // errorColor.
         if (errorText == null) {
            composer.a0(-960594606);
            composer.p(false);
         } else {
            composer.a0(-960594605);
            q2.n0_2 errorStyle = AppThemeKt.captionStyle((q0.o3_2)composer.j(q0.p3_2.a));
            q0.l3_2.b(errorText, null, sheetState.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131066);
            composer.p(false);
         }
      } else {
         composer.U();
      }

      // Returns c5.o_2.a on every path, whether or not anything was drawn.
      return c5.o_2.a;
   }
}
