/*
 * Records how long network requests take, in a bounded list that keeps the newest entry first and
 * is exposed as state flows. startTrace returns a token only while tracing is enabled, and
 * recordEntry turns that token and the outcome into a SpeedRecord. The volatile generation and
 * epoch values are captured at start and compared at record time. A generation change drops
 * pending traces, while an epoch change only flags them.
 */
package app.chat;

import collections.CollectionsKt;
import collections.EmptyList;
import collections.MapsKt;
import flow.MutableStateFlow;
import flow.StateFlowKt;
import flow.StateHolder;
import intrinsics.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import shared.CloseableUtils;
import text.PatternWrapper;

public final class RequestTrace {
   public static final RequestTrace instance = new RequestTrace();
   /**
    * Both startTrace and recordEntry read this switch, so turning it off mid-request drops the
    * pending entry.
    */
   public static final MutableStateFlow enabled = StateFlowKt.create(Boolean.FALSE);
   public static final StateHolder enabledState = new StateHolder(enabled);
   public static final MutableStateFlow entriesFlow = StateFlowKt.create(EmptyList.INSTANCE);
   public static final StateHolder entriesState = new StateHolder(entriesFlow);
   public static volatile int generation;
   public static volatile int epoch;
   public static final Object uploadEndpoints = MapsKt.mapOf(
      new Pair("/api/codex/upload", "\u56fe\u7247\u4e0a\u4f20"),
      new Pair("/api/files/upload", "\u6587\u4ef6\u4e0a\u4f20"),
      new Pair("/api/files/image", "\u7535\u8111\u56fe\u7247\u8bfb\u53d6"),
      new Pair("/api/codex/send", "\u6d88\u606f\u63d0\u4ea4"),
      new Pair("/api/chat/send", "\u6d88\u606f\u63d0\u4ea4"),
      new Pair("/api/claude/steer", "\u8865\u5145\u6307\u4ee4\u63d0\u4ea4"),
      new Pair("/api/deepseek/send", "\u6d88\u606f\u63d0\u4ea4"),
      new Pair("/api/chat/new", "\u65b0\u5bf9\u8bdd\u63d0\u4ea4"),
      new Pair("/api/chat/new/retry", "\u65b0\u5bf9\u8bdd\u91cd\u8bd5"),
      new Pair("/api/file/pdf", "\u6587\u4ef6\u9884\u89c8"));
   /**
    * Accepts paths such as /api/agents/x-ray_1/send, where the agent name is a lowercase letter
    * followed by up to 31 lowercase letters, digits, underscores or hyphens.
    */
   public static final PatternWrapper agentRoutePattern = new PatternWrapper("^/api/agents/[a-z][a-z0-9_-]{0,31}/(send|create|upload)$");
   public static long sequence;

   /**
    * Returns null when tracing is off or url is null, and recordEntry ignores a null trace.
    */
   public static Status startTrace(String url) {
      if ((Boolean)enabled.getValue() && url != null) {
         long startNanos = System.nanoTime();
         int currentGeneration = generation;
         int currentEpoch = epoch;
         return new Status(currentGeneration, currentEpoch, startNanos, url);
      } else {
         return null;
      }
   }

   public static void recordEntry(Status trace, long resultCode, String result, Long errorMessage, int flags) {
      RequestTrace lock = instance;
      boolean chat = (flags & 8) != 0;
      // Bit 16 of flags forces the error to null, and bit 8 sets the chat flag.
      Long error = (flags & 16) != 0 ? null : errorMessage;
      // This check runs before the trace checks, so a null result fails even when nothing is
      // recorded.
      Intrinsics.checkNotNullParameter(result, "result");
      if (trace != null && trace.offset == generation && (Boolean)enabled.getValue()) {
         // Nanoseconds become whole milliseconds by truncation, so 1,999,999 ns gives 1.
         long elapsedMs = (System.nanoTime() - trace.timeUs) / 1000000L;
         SpeedRecord record;
         synchronized (lock) {
            long seq = sequence += 1L;
            String time = new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date());
            Intrinsics.checkNotNullExpressionValue(time, "format(...)");
            String url = (String)trace.url;
            // A changed epoch does not drop the entry; the entry is kept with this flag set.
            boolean stale = trace.tolerance != epoch;
            record = new SpeedRecord(seq, time, url, elapsedMs, resultCode, result, stale, chat, error);
         }

         synchronized (lock) {
            MutableStateFlow entries = entriesFlow;
            // Prepends the record and keeps ten entries, so with ten present the oldest falls off.
            // Holding the lock stops concurrent recordEntry calls from losing each other's
            // entries.
            List list = CollectionsKt.take(CollectionsKt.plus(CloseableUtils.listOf(record), (Iterable)entries.getValue()), 10);
            entries.updateState(null, list);
         }
      }
   }
}
