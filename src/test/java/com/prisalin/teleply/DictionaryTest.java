/*
 * Issue 18, job 58 (the voice dictionary): settings → 语音输入 shows the tidy switch (teleply_ui
 * voice_tidy) and the computer's dictionary (GET voice/terms): its terms by category, the words the
 * user corrected but has not added (建议添加), 编辑原文. A term's sheet saves through
 * voice/terms/entry (old: the word it had), removes through voice/terms/remove; 忽略 forgets a
 * learned correction (voice/terms/learn, dismiss); the original's sheet saves through voice/terms.
 */
package com.prisalin.teleply;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** RelayStart's stand-in with 书房电脑's dictionary (terms). */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
            terms(account.computers.get(0));
        }
    }

    /** 林晓 (人名, 常错 林小) and 普瑞萨林 (公司, 常错 普瑞撒林); learned: 发飘 → 发票 twice (not in the dictionary: suggested), 林笑 → 林晓. */
    static void terms(RelayStandIn.Computer computer) throws Exception {
        computer.voiceTerms.add(term("林晓", "人名", "", "林小"));
        computer.voiceTerms.add(term("普瑞萨林", "公司", "公司名", "普瑞撒林"));
        computer.voiceLearned.add(new JSONObject().put("word", "发票").put("heard", "发飘").put("updated_at", 1000));
        computer.voiceLearned.add(new JSONObject().put("word", "发票").put("heard", "发漂").put("updated_at", 2000));
        computer.voiceLearned.add(new JSONObject().put("word", "林晓").put("heard", "林笑").put("updated_at", 3000));
    }

    private static JSONObject term(String word, String category, String note, String... wrong) throws Exception {
        return new JSONObject().put("word", word).put("category", category).put("note", note).put("wrong", new JSONArray(List.of(wrong))).put("reading", "");
    }
}
