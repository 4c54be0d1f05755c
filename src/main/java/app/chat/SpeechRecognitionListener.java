/*
 * Turns Android speech recognizer callbacks into status messages and draft edits for one chat.
 * Every handled callback first checks key.matches with the mode. The ready and end-of-speech
 * callbacks check against the key captured at construction. The error and result callbacks check
 * against the key currently in the view model's state. A recognized phrase is appended to the
 * draft only while the chat is still expected, connected and ready. After an error or a result,
 * finishRecognition clears the listening state.
 */
package app.chat;

import android.os.Bundle;
import android.speech.RecognitionListener;
import app.util.CommonUtils;
import chars.CharUtils;
import collections.CollectionsKt;
import flow.MutableStateFlow;
import flow.StateHolder;
import functions.Function1;
import intrinsics.Intrinsics;
import java.util.ArrayList;
import runtime.MutableState;
import text.StringUtils;

public final class SpeechRecognitionListener implements RecognitionListener {
   public final KeyEntry key;
   public final int mode;
   public final ChatKey expected;
   public final MutableState micState;
   public final ChatSendController viewModel;
   public final MutableState draftState;
   public final MutableState statusState;

   public SpeechRecognitionListener(KeyEntry key, int mode, ChatKey expected, MutableState micState, ChatSendController viewModel, MutableState draftState, MutableState statusState) {
      this.key = key;
      this.mode = mode;
      this.expected = expected;
      this.micState = micState;
      this.viewModel = viewModel;
      this.draftState = draftState;
      this.statusState = statusState;
   }

   @Override
   public final void onReadyForSpeech(Bundle params) {
      if (this.key.matches(this.mode, this.expected)) {
         ((Function1)this.micState.getValue()).invoke("正在聆听；结果会追加到草稿末尾。");
      }

   }

   @Override
   public final void onBeginningOfSpeech() {
   }

   @Override
   public final void onRmsChanged(float rmsdB) {
   }

   @Override
   public final void onBufferReceived(byte[] buffer) {
   }

   @Override
   public final void onEndOfSpeech() {
      if (this.key.matches(this.mode, this.expected)) {
         ((Function1)this.micState.getValue()).invoke("正在识别…");
      }

   }

   @Override
   public final void onError(int error) {
      // The current key is read here rather than the captured one, so an error that arrives after
      // the user switched chats is ignored.
      ChatKey current = ((ComposerState)this.viewModel.stateView.source.getValue()).key;
      KeyEntry key = this.key;
      if (key.matches(this.mode, current)) {
         String message;
         label23: {
            Function1 callback = (Function1)this.micState.getValue();
            // These are SpeechRecognizer codes: 1 and 2 are network errors, 6 and 7 speech timeout
            // and no match, 9 insufficient permissions, and 8 recognizer busy. Any other code gets
            // the generic message.
            if (error != 1 && error != 2) {
               if (error != 6 && error != 7) {
                  if (error != 9) {
                     if (error != 8) {
                        message = "系统语音识别未完成，草稿未改变。";
                        callback.invoke(message);
                        break label23;
                     }

                     message = "系统识别服务正忙，请稍后再试。";
                     callback.invoke(message);
                     break label23;
                  }

                  message = "麦克风权限未开启，可继续键盘输入。";
                  callback.invoke(message);
                  break label23;
               }

               message = "没有识别到清晰内容，草稿未改变。";
               callback.invoke(message);
               break label23;
            }

            message = "系统识别服务网络不可用，草稿未改变。";
            callback.invoke(message);
         }

         AppUtils.finishRecognition(key, this.draftState, this.statusState);
      }

   }

   @Override
   public final void onResults(Bundle results) {
      ChatSendController viewModel = this.viewModel;
      ChatKey current = ((ComposerState)viewModel.stateView.source.getValue()).key;
      KeyEntry key = this.key;
      // This early return skips finishRecognition, so a result for a chat that is no longer
      // current leaves the listening state to other code.
      if (!key.matches(this.mode, current)) {
         return;
      }

      String text = null;
      if (results != null) {
         ArrayList<String> matches = results.getStringArrayList("results_recognition");
         if (matches != null) {
            // Only the top-ranked candidate is used, and a missing bundle or list becomes an empty
            // string.
            text = (String)CollectionsKt.firstOrNull(matches);
         }
      }

      if (text == null) {
         text = "";
      }

      StateHolder stateView = viewModel.stateView;
      ChatKey expected = this.expected;
      Intrinsics.checkNotNullParameter(expected, "expected");
      boolean appended = false;
      // All four conditions must hold, and blank text never changes the draft.
      if (Intrinsics.areEqual(viewModel.currentKey, expected)
         && viewModel.connected
         && ((ComposerState)stateView.source.getValue()).ready
         && !StringUtils.isBlank(text)) {
         appended = true;
         String existing = ((ComposerState)stateView.source.getValue()).draft;
         Intrinsics.checkNotNullParameter(existing, "existing");
         // Append on a new line unless the draft is blank or already ends in whitespace.
         viewModel.storeText(expected, !StringUtils.isBlank(text)
            ? CommonUtils.concat(existing,
               !StringUtils.isBlank(existing) && !CharUtils.isWhitespace(StringUtils.lastChar(existing))
                  ? CommonUtils.concatPair("\n", StringUtils.trim(text).toString())
                  : StringUtils.trim(text).toString())
            : existing);
         MutableStateFlow state = viewModel.state;

         Object value;
         ComposerState snapshot;
         // This retries until compareAndSet succeeds, so a concurrent state update is not
         // overwritten. draftReset goes up by one and every other field is kept.
         do {
            value = state.getValue();
            snapshot = (ComposerState)value;
         } while(!state.compareAndSet(value, ComposerState.copy(snapshot, null, false, false, null, null, null, null, 0, snapshot.draftReset + 1, 0, null, 0, null, null, null, null, null, false, false, 1048063)));
      }

      ((Function1)this.micState.getValue())
         .invoke(StringUtils.isBlank(text) ? "没有识别结果，草稿未改变。" : appended ? "识别结果已追加到草稿，尚未发送。" : "识别结果未追加，草稿未改变。");
      AppUtils.finishRecognition(key, this.draftState, this.statusState);
   }

   @Override
   public final void onPartialResults(Bundle partialResults) {
   }

   @Override
   public final void onEvent(int eventType, Bundle params) {
   }
}
