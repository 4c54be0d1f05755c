package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import app.chat.ChatSendController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import relay.RelayStandIn;

/** Job 57: a message dictated into the open chat's composer (the voice button, the computer's recognizer). */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** The start command's stand-in for dictation: ada says 让扣德克斯整理发票 quietly, and her computer's dictionary spells 扣德克斯 as Codex. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
            codex(relay.find("ada").computers.get(0));
            microphone(speech(1500, "让", "扣德克斯", "整理", "发票"));
        }
    }

    /** The dictionary entry Codex, heard as 扣德克斯. */
    static void codex(RelayStandIn.Computer computer) throws Exception {
        computer.voiceTerms.add(new JSONObject().put("word", "Codex").put("category", "产品").put("note", "").put("wrong", new JSONArray().put("扣德克斯")).put("reading", ""));
    }

    /** ada's 书房电脑 (RelayStart.ada: 整理发票, 修复登录页), the app signed in there and 整理发票 open, its composer ready. */
    private ActivityController<MainActivity> open(boolean voice) throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        account.computers.get(0).voice = voice;
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, account);
        ActivityController<MainActivity> run = Runs.start();
        Runs.tap(run.get(), "整理发票");
        ChatSendController controller = Runs.viewModel(run.get()).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && controller.state.getValue().ready));
        return run;
    }

    private boolean logged(String route) {
        return relay.log.stream().anyMatch(line -> line.matches("(GET|POST) /d/\\w+/api/" + route));
    }

    /** 语音输入 records while the computer streams back what it heard; 结束录音 puts the transcript into the draft. */
    @Test
    public void dictationGoesIntoTheDraft() throws Exception {
        RelayStart.microphone(RelayStart.speech(8000, "把", "发票", "按", "月份", "整理"));
        MainActivity activity = open(true).get();
        Runs.tap(activity, "语音输入");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("把发票按月份整理") && Screen.of(activity).texts().contains("0:03  点麦克风结束")));
        Runs.tap(activity, "结束录音");
        ChatSendController controller = Runs.viewModel(activity).chatController;
        assertTrue(relay.log.toString(), Runs.settle(() -> "把发票按月份整理".equals(controller.state.getValue().draft)));
        assertTrue(relay.log.toString(), logged("voice/stream/start 200") && logged("voice/stream/chunk 200") && logged("voice/stream/end 200"));
    }

    /** Stopped under half a second: nothing is transcribed, and the stream opened on the computer is cancelled. */
    @Test
    public void tooShortARecordingIsDropped() throws Exception {
        RelayStart.microphone(RelayStart.speech(8000, "好"));
        MainActivity activity = open(true).get();
        Runs.tap(activity, "语音输入");
        Runs.tap(activity, "结束录音");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("太短了，没听到")));
        assertTrue(relay.log.toString(), Runs.settle(() -> logged("voice/stream/cancel 200")));
        assertFalse(relay.log.toString(), logged("voice/stream/end 200") || logged("voice 200"));
    }

    /** Speech too quiet for the computer's recognizer: 换云端识别 sends the recording whole, the cloud's tidied text goes in, 用原话 puts back the words as heard. */
    @Test
    public void aBlankStreamRetriesInTheCloudAndRawTextComesBack() throws Exception {
        RelayStart.microphone(RelayStart.speech(1500, "让", "扣德克斯", "整理", "发票"));
        MainActivity activity = open(true).get();
        codex(relay.find("ada").computers.get(0));
        ChatSendController controller = Runs.viewModel(activity).chatController;
        Runs.tap(activity, "语音输入");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("0:03  点麦克风结束")));
        Runs.tap(activity, "结束录音");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("没听清")));
        Runs.tap(activity, "换云端识别");
        assertTrue(relay.log.toString(), Runs.settle(() -> "让Codex整理发票".equals(controller.state.getValue().draft) && Screen.of(activity).texts().contains("已整理文字")));
        assertTrue(logged("voice 200"));
        Runs.tap(activity, "用原话");
        assertTrue(Runs.settle(() -> "让扣德克斯整理发票".equals(controller.state.getValue().draft)));
    }

    /** The microphone is asked for at the first press; once the user allows it, that press's recording starts. */
    @Test
    public void theMicrophoneIsAskedForFirst() throws Exception {
        MainActivity activity = open(true).get();
        Runs.tap(activity, "语音输入");
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().stream().anyMatch(text -> text.endsWith("点麦克风结束"))));
    }

    /** A computer without a recognizer (voice/status 404): the voice button is disabled. */
    @Test
    public void noRecognizerDisablesTheButton() throws Exception {
        MainActivity activity = open(false).get();
        assertTrue(relay.log.toString(), Runs.settle(() -> logged("voice/status 404")));
        int[] frames = {0};
        Runs.settle(() -> ++frames[0] > 5);
        AssertionError refused = assertThrows(AssertionError.class, () -> Screen.of(activity).tap("语音输入"));
        assertTrue(refused.getMessage(), refused.getMessage().endsWith("is disabled"));
    }

    /** The app going to the background (ON_STOP) ends the recording, and its text still reaches the draft. */
    @Test
    public void theBackgroundEndsTheRecording() throws Exception {
        RelayStart.microphone(RelayStart.speech(8000, "看看", "发票"));
        ActivityController<MainActivity> run = open(true);
        Runs.tap(run.get(), "语音输入");
        assertTrue(Runs.settle(() -> Screen.of(run.get()).texts().contains("看看发票")));
        run.pause().stop();
        ChatSendController controller = Runs.viewModel(run.get()).chatController;
        assertTrue(relay.log.toString(), Runs.settle(() -> "看看发票".equals(controller.state.getValue().draft)));
        run.start().resume();
    }

    /** A transcript for a chat no longer shown stays out of the draft: 换云端识别 after the drawer opened 修复登录页. */
    @Test
    public void anotherChatGetsNoText() throws Exception {
        RelayStart.microphone(RelayStart.speech(1500, "看看", "发票"));
        MainActivity activity = open(true).get();
        Runs.tap(activity, "语音输入");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("0:01  点麦克风结束")));
        Runs.tap(activity, "结束录音");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("换云端识别")));
        Runs.tap(activity, "无项目");
        Runs.tap(activity, "修复登录页");
        ChatSendController controller = Runs.viewModel(activity).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && "c2".equals(controller.currentKey.chat)));
        Runs.tap(activity, "换云端识别");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("对话已经换了")));
        assertEquals("", controller.state.getValue().draft);
    }
}
