/*
 * Job 58 (the voice dictionary): settings → 语音输入 shows the tidy switch (teleply_ui
 * voice_tidy) and the computer's dictionary (GET voice/terms): its terms by category, the words the
 * user corrected but has not added (建议添加), 编辑原文. A term's sheet saves through
 * voice/terms/entry (old: the word it had), removes through voice/terms/remove; 忽略 forgets a
 * learned correction (voice/terms/learn, dismiss); the original's sheet saves through voice/terms.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    private static final String DEV = "/d/0123456789abcdef0123456789abcdef/api/";
    private RelayStandIn relay;
    private RelayStandIn.Computer computer;
    /** Whether the computer answers a saved original with {ok} only (RelayStandIn.Computer.voiceTermsBare). */
    private boolean computerTermsBare;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /**
     * Job 58: settings → 语音输入 shows the dictionary (voice/terms); holding a term opens its sheet,
     * where a category is picked and a wrong spelling added; 保存 posts voice/terms/entry with old (the
     * word it had) and the list shows what the computer answers.
     */
    @Test
    public void termIsEditedFromSettings() throws Exception {
        MainActivity activity = voice();
        assertTrue(texts(activity).containsAll(List.of("按词典整理识别的文字", "建议添加", "发票 · 你改过 2 次", "人名", "林晓", "常错：林小", "公司名 · 常错：普瑞撒林", "编辑原文")));
        Screen.of(activity).hold("林晓");
        assertTrue(Runs.settle(() -> texts(activity).contains("编辑词")));
        Screen.of(activity).tap("类别");
        assertTrue(Runs.settle(() -> texts(activity).contains("术语")));
        Screen.of(activity).tap("术语");
        Screen.of(activity).type("常错写法", "林肖");
        Screen.of(activity).tap("加上");
        assertTrue(Runs.settle(() -> texts(activity).contains("林肖 ×")));
        Screen.of(activity).tap("保存");
        assertTrue(texts(activity).toString(), Runs.settle(() -> texts(activity).containsAll(List.of("已保存", "术语", "常错：林小、林肖")) && !texts(activity).contains("编辑词")));
        // old 林晓: the entry was replaced (without it the computer refuses the word it holds).
        assertTrue(relay.log.contains("POST " + DEV + "voice/terms/entry 200"));
        assertEquals(2, computer.voiceTerms.size());
        assertEquals("术语", computer.voiceTerms.get(0).getString("category"));
        assertEquals("[\"林小\",\"林肖\"]", computer.voiceTerms.get(0).getJSONArray("wrong").toString());
    }

    /**
     * A suggestion's 添加 opens a new term's sheet with its word; a word the dictionary holds is
     * refused in the form (VoiceTerm.validate, nothing posted); 保存 posts voice/terms/entry with old
     * "" and the word leaves the suggestions.
     */
    @Test
    public void suggestionIsAddedAfterTheFormsCheck() throws Exception {
        MainActivity activity = voice();
        Screen.of(activity).tap("添加");
        assertTrue(Runs.settle(() -> texts(activity).containsAll(List.of("添加词", "发票"))));
        Screen.of(activity).type("正确写法", "普瑞萨林");
        Screen.of(activity).tap("保存");
        assertTrue(Runs.settle(() -> texts(activity).contains("这个词已经在词典里了")));
        assertFalse(relay.log.toString().contains("voice/terms/entry"));
        Screen.of(activity).type("正确写法", "发票");
        Screen.of(activity).tap("保存");
        assertTrue(texts(activity).toString(), Runs.settle(() -> texts(activity).containsAll(List.of("已保存", "未分类", "发票")) && !texts(activity).contains("建议添加")));
        assertEquals(3, computer.voiceTerms.size());
    }

    /** 忽略 forgets the suggestion's newest correction (voice/terms/learn {heard 发漂, typed 发票, dismiss}), then reads the dictionary again. */
    @Test
    public void ignoreForgetsTheNewestCorrection() throws Exception {
        MainActivity activity = voice();
        Screen.of(activity).tap("忽略");
        assertTrue(relay.log.toString(), Runs.settle(() -> texts(activity).contains("发票 · 你改过 1 次")
                && relay.log.indexOf("POST " + DEV + "voice/terms/learn 200") < relay.log.lastIndexOf("GET " + DEV + "voice/terms 200")));
        assertEquals("发飘", computer.voiceLearned.get(0).getString("heard"));
    }

    /**
     * A row's tap asks before voice/terms/remove {word}; the row goes. A word the computer no longer
     * holds is refused (404): the app's 404 message shows and the list stays as it was read.
     */
    @Test
    public void removalAsksFirstAndShowsARefusal() throws Exception {
        MainActivity activity = voice();
        Screen.of(activity).tap("普瑞萨林");
        assertTrue(Runs.settle(() -> texts(activity).contains("从词典删除「普瑞萨林」？")));
        Screen.of(activity).tap("确定删除");
        assertTrue(Runs.settle(() -> texts(activity).contains("已删除") && !texts(activity).contains("普瑞萨林")));
        assertEquals(1, computer.voiceTerms.size());
        synchronized (relay) {
            computer.voiceTerms.clear();
        }
        Screen.of(activity).tap("林晓");
        Screen.of(activity).tap("确定删除");
        assertTrue(texts(activity).toString(), Runs.settle(() -> texts(activity).contains("记录或电脑已不可用，请刷新列表。") && texts(activity).contains("林晓")));
        assertTrue(relay.log.contains("POST " + DEV + "voice/terms/remove 404"));
    }

    /** 编辑原文's 保存 posts voice/terms {text}; an answer without text (an older desktop's {ok}) makes the saver read voice/terms again. */
    @Test
    public void originalSaveReadsAgainWithoutText() throws Exception {
        computerTermsBare = true;
        MainActivity activity = voice();
        Screen.of(activity).tap("编辑原文");
        assertTrue(Runs.settle(() -> texts(activity).contains("每行一个词")));
        Screen.of(activity).type("每行一个词", "林晓=林小\n新词");
        Screen.of(activity).tap("保存");
        assertTrue(texts(activity).toString(), Runs.settle(() -> texts(activity).containsAll(List.of("已保存", "新词")) && !texts(activity).contains("普瑞萨林")));
        int saved = relay.log.indexOf("POST " + DEV + "voice/terms 200");
        assertTrue(relay.log.toString(), saved > 0 && relay.log.subList(saved, relay.log.size()).contains("GET " + DEV + "voice/terms 200"));
    }

    /** The tidy switch (on by default) is kept in teleply_ui voice_tidy, which dictation reads. */
    @Test
    public void tidySwitchIsKept() throws Exception {
        MainActivity activity = voice();
        assertTrue(app.util.SpeechUtilsKt.isTidyEnabled(activity));
        Screen.of(activity).tap("按词典整理识别的文字");
        assertFalse(activity.getSharedPreferences("teleply_ui", 0).getBoolean("voice_tidy", true));
        assertFalse(app.util.SpeechUtilsKt.isTidyEnabled(activity));
    }

    /** Signed in as ada (terms), the settings' voice section open with the dictionary read. */
    private MainActivity voice() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        computer = account.computers.get(0);
        terms(computer);
        computer.voiceTermsBare = computerTermsBare;
        MainActivity activity = Runs.connect(relay, account, "修复登录页");
        Screen.of(activity).tap("设置");
        Screen.of(activity).tap("语音输入");
        assertTrue(texts(activity).toString(), Runs.settle(() -> texts(activity).contains("编辑原文")));
        return activity;
    }

    private static List<String> texts(MainActivity activity) {
        return Screen.of(activity).texts();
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
