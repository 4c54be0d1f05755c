/*
 * Bundles many small single-argument callbacks into one class: the constructor fixes a string and
 * a kind, and invoke switches on kind to decide how the argument is cast and what is done with the
 * string. Most kinds pass the string, sometimes decorated, to n2.w_2 calls on an n2.l_2 receiver.
 * Other kinds act as a predicate over Computer ids, a sort key over Chat timestamps, ReaderState
 * updaters, or a diff that pairs misheard voice fragments with the expected text. The argument
 * must match the type the chosen kind casts to, or invoke throws ClassCastException.
 */
package app.chat;

import app.util.CommonUtils;
import c5.Unit;
import java.util.ArrayList;
import q5.Function1;
import r5.Intrinsics;

/**
 * Instances hold no mutable state, so one can be reused for many invoke calls. Any kind value
 * outside 0 to 17 falls through to the string-merging default branch.
 */
public final class MessageActions implements Function1 {
    public final int kind;
    public final String text;

    public MessageActions(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                n2.l_2 semantics = (n2.l_2) obj;
                Intrinsics.f(semantics, "$this$semantics");
                // Kind 0 appends a fixed suffix to the string before passing it on, unlike kinds
                // 1, 2, 4 and 5, which pass it unchanged.
                n2.w_2.c(semantics, this.text + "，请稍候");
                return Unit.a;
            case 1:
                n2.l_2 semantics2 = (n2.l_2) obj;
                Intrinsics.f(semantics2, "$this$semantics");
                n2.w_2.c(semantics2, this.text);
                return Unit.a;
            case 2:
                n2.l_2 semantics3 = (n2.l_2) obj;
                Intrinsics.f(semantics3, "$this$semantics");
                n2.w_2.c(semantics3, this.text);
                return Unit.a;
            case 3:
                n2.l_2 semantics4 = (n2.l_2) obj;
                Intrinsics.f(semantics4, "$this$semantics");
                String label = this.text;
                // Kind 3 is the only semantics kind that tolerates a null string; with null the
                // receiver is left untouched.
                if (label != null) {
                    n2.w_2.c(semantics4, label);
                }
                return Unit.a;
            case 4:
                n2.l_2 semantics5 = (n2.l_2) obj;
                Intrinsics.f(semantics5, "$this$semantics");
                n2.w_2.c(semantics5, this.text);
                return Unit.a;
            case 5:
                n2.l_2 semantics6 = (n2.l_2) obj;
                Intrinsics.f(semantics6, "$this$semantics");
                n2.w_2.c(semantics6, this.text);
                return Unit.a;
            case 6:
                Computer it = (Computer) obj;
                Intrinsics.f(it, "it");
                // Used as a predicate: true when the Computer's id matches the held string under
                // Intrinsics.b.
                return Boolean.valueOf(Intrinsics.b(it.id, this.text));
            case 7:
                q2.d_2 linkTo = (q2.d_2) obj;
                Intrinsics.f(linkTo, "$this$linkTo");
                // Kinds 7 and 8 are identical: the string is wrapped in a fixed bracketed prefix
                // and a closing bracket before it is handed to linkTo.a.
                linkTo.a("[图片：" + this.text + "]");
                return Unit.a;
            case 8:
                q2.d_2 linkTo2 = (q2.d_2) obj;
                Intrinsics.f(linkTo2, "$this$linkTo");
                linkTo2.a("[图片：" + this.text + "]");
                return Unit.a;
            case 9:
                Chat it2 = (Chat) obj;
                Intrinsics.f(it2, "it");
                // Acts as a sort key. The held string picks created when it equals "created" and
                // updated for any other value, and the timestamp is negated so an ascending sort
                // puts the newest first; for example, updated values 100 and 200 become -100 and
                // -200, which puts 200 ahead.
                return Long.valueOf(-(Intrinsics.b(this.text, "created") ? it2.created : it2.updated));
            case 10:
                // Each cleared bit in the first mask marks a position whose passed value replaces
                // the copied state's value. -33 clears only bit 5, so only the sixth value, the
                // string run through z5.g_2.U, changes, and every other field is kept.
                return ReaderState.copy$default((ReaderState) obj, null, null, null, null, null, z5.g_2.U(this.text).toString(), false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -33, 33554431);
            case 11:
                return ReaderState.copy$default((ReaderState) obj, null, null, null, null, null, null, false, null, null, null, null, d5.w_2.d, this.text, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -61441, 33554431);
            case 12:
                return ReaderState.copy$default((ReaderState) obj, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, false, false, this.text, d5.w_2.d, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, -65011713, 33554431);
            case 13:
                VoiceSpan it3 = (VoiceSpan) obj;
                Intrinsics.f(it3, "it");
                // Keeps a span only if it starts at or after 0 and ends within the held text,
                // which keeps the substring in kind 14 within bounds.
                return Boolean.valueOf(it3.start >= 0 && it3.end <= this.text.length());
            case 14:
                VoiceSpan span = (VoiceSpan) obj;
                Intrinsics.f(span, "it");
                String heard = span.heard;
                int start = span.start;
                int end = span.end;
                // The held text is the reference transcript; each span's heard string is compared
                // with the slice of it that the span covers.
                String expected = this.text.substring(start, end);
                Intrinsics.e(expected, "substring(...)");
                Intrinsics.f(heard, "heard");
                // Skips straight to returning d5.w_2.d when the two strings are equal or when
                // z5.g_2.A holds for either one.
                if (!heard.equals(expected) && !z5.g_2.A(heard) && !z5.g_2.A(expected)) {
                    // Works on code points rather than chars, so a surrogate pair counts as one
                    // position in every length and index below.
                    CodePoints heardPoints = new CodePoints(heard);
                    int heardLength = heardPoints.size;
                    CodePoints expectedPoints = new CodePoints(expected);
                    int expectedLength = expectedPoints.size;
                    // Skip the common prefix and suffix, only the middle parts differ
                    int prefix = 0;
                    while (prefix < Math.min(heardLength, expectedLength) && heardPoints.at(prefix) == expectedPoints.at(prefix)) {
                        prefix++;
                    }
                    int heardEnd = heardLength;
                    int expectedEnd = expectedLength;
                    // The suffix scan stops at prefix so the two trims never overlap. For heard
                    // abXd and expected abYd, prefix is 2 and both ends drop to 3, leaving the
                    // one-point middles X and Y.
                    while (heardEnd > prefix && expectedEnd > prefix && heardPoints.at(heardEnd - 1) == expectedPoints.at(expectedEnd - 1)) {
                        heardEnd--;
                        expectedEnd--;
                    }
                    int heardMid = heardEnd - prefix;
                    int expectedMid = expectedEnd - prefix;
                    // The table needs (heardMid + 1) * (expectedMid + 1) ints, so the product and
                    // side limits cap its size, and the long cast keeps the product from
                    // overflowing before the comparison. An empty middle on either side, meaning a
                    // pure insertion or deletion, yields no corrections.
                    if (heardMid != 0 && expectedMid != 0 && (long) heardMid * expectedMid <= 250000L && Math.max(heardMid, expectedMid) <= 4096) {
                        // Longest common subsequence table over the differing middle parts
                        int[][] lcs = new int[heardMid + 1][];
                        for (int row = 0; row < heardMid + 1; row++) {
                            lcs[row] = new int[expectedMid + 1];
                        }
                        // Filled backwards, so lcs[row][col] is the longest common subsequence
                        // length of the heard middle from row and the expected middle from col,
                        // and lcs[0][0] covers both whole middles.
                        for (int row = heardMid - 1; -1 < row; row--) {
                            for (int col = expectedMid - 1; -1 < col; col--) {
                                lcs[row][col] = heardPoints.at(prefix + row) == expectedPoints.at(prefix + col) ? lcs[row + 1][col + 1] + 1 : Math.max(lcs[row + 1][col], lcs[row][col + 1]);
                            }
                        }
                        // Counts shared code points over the whole strings: the middle subsequence
                        // plus the trimmed prefix and suffix. In the abXd and abYd example this is
                        // 0 + 2 + 1 = 3.
                        int common = lcs[0][0] + prefix + (heardLength - heardEnd);
                        // Rejects pairs that share less than a third of the longer string; the
                        // example passes because 3 * 3 = 9 is not below 4.
                        if (common == 0 || common * 3 < Math.max(heardLength, expectedLength)) {
                            return d5.w_2.d;
                        }
                        ArrayList corrections = new ArrayList();
                        int heardPos = 0;
                        int expectedPos = 0;
                        // Walks both middles in step. Matching code points advance together, and
                        // each mismatch starts a run that grows until the two strings line up
                        // again.
                        while (heardPos < heardMid || expectedPos < expectedMid) {
                            if (heardPos >= heardMid || expectedPos >= expectedMid || heardPoints.at(prefix + heardPos) != expectedPoints.at(prefix + expectedPos)) {
                                int expectedStop = expectedPos;
                                int heardStop = heardPos;
                                while (true) {
                                    if (heardStop >= heardMid && expectedStop >= expectedMid) {
                                        break;
                                    }
                                    if (heardStop >= heardMid || expectedStop >= expectedMid || heardPoints.at(prefix + heardStop) != expectedPoints.at(prefix + expectedStop)) {
                                        // Follows the table's direction: advance the heard side
                                        // when expected is used up, or when skipping a heard point
                                        // keeps at least as much common subsequence; otherwise
                                        // advance expected. In the example, from 0,0 both
                                        // neighbours are 0, so heard moves to 1; then heard is
                                        // used up, so expected moves to 1 and the run ends.
                                        if (expectedStop == expectedMid || (heardStop < heardMid && lcs[heardStop + 1][expectedStop] >= lcs[heardStop][expectedStop + 1])) {
                                            heardStop++;
                                        } else {
                                            expectedStop++;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                // Only runs that consumed points on both sides become corrections.
                                // A run that only dropped or only added text is skipped, as is any
                                // run with a side longer than 12 code points.
                                if (heardStop > heardPos && expectedStop > expectedPos) {
                                    String heardPart = heardPoints.slice(prefix + heardPos, prefix + heardStop);
                                    String expectedPart = expectedPoints.slice(prefix + expectedPos, prefix + expectedStop);
                                    if (Math.max(EntityJson.codePointLength(heardPart), EntityJson.codePointLength(expectedPart)) <= 12) {
                                        corrections.add(new VoiceCorrection(heardPart, expectedPart));
                                    }
                                }
                                // Checked after every run, so at most three corrections are
                                // returned and the rest of the walk is abandoned.
                                if (corrections.size() == 3) {
                                    return corrections;
                                }
                                heardPos = heardStop;
                                expectedPos = expectedStop;
                            } else {
                                heardPos++;
                                expectedPos++;
                            }
                        }
                        return corrections;
                    }
                }
                return d5.w_2.d;
            case 15:
                n2.l_2 semantics7 = (n2.l_2) obj;
                n2.w_2.c(semantics7, this.text);
                // Kinds 15 and 17 are identical: besides passing the string, they call n2.w_2.f
                // with 5 on the same receiver.
                n2.w_2.f(semantics7, 5);
                return Unit.a;
            case 16:
                String description = this.text;
                // Kind 16 is the only one that hands the string to n2.w_2.e instead of n2.w_2.c.
                n2.w_2.e((n2.l_2) obj, description);
                return Unit.a;
            case 17:
                n2.l_2 semantics8 = (n2.l_2) obj;
                n2.w_2.c(semantics8, this.text);
                n2.w_2.f(semantics8, 5);
                return Unit.a;
            default:
                String it4 = (String) obj;
                Intrinsics.f(it4, "it");
                // The default kind merges the held string with the argument. When z5.g_2.A holds
                // for the argument, the longer of the two wins, with ties going to the argument;
                // otherwise both go to CommonUtils.join with the held string first.
                return z5.g_2.A(it4) ? it4.length() < this.text.length() ? this.text : it4 : CommonUtils.join(this.text, it4);
        }
    }
}
