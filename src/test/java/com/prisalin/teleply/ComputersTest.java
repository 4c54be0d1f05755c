package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import app.chat.ChatViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relay.RelayStandIn;

/** Jobs 19-22: rename and remove a computer, its status and agents, its delegation setting. */
@RunWith(RobolectricTestRunner.class)
public class ComputersTest {
    private static final String ID = "0123456789abcdef0123456789abcdef";
    private RelayStandIn relay;
    private RelayStandIn.Account account;
    private RelayStandIn.Computer computer;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** The stand-in with ada's 书房电脑 (Codex, one chat), the app signed in there and on its chat list (its only computer opens by itself, job 3). */
    private void start() throws Exception {
        relay = new RelayStandIn().start();
        account = RelayStart.ada(relay);
        computer = account.computers.get(0);
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, account);
        activity = Runs.start().get();
        // The start's requests end first: a later one would take over a request the test makes.
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("整理发票") && !state(Runs.viewModel(activity)).busy));
    }

    /** To the computer list: the header's 书房电脑 opens the computer switcher, its 账号与电脑 the list (its requests ended). */
    private void computers() throws InterruptedException {
        Screen.of(activity).tap("书房电脑");
        Runs.tap(activity, "账号与电脑");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("选择要连接的电脑") && !state(Runs.viewModel(activity)).busy));
    }

    private List<String> texts() {
        return Screen.of(activity).texts();
    }

    private boolean shows(String text) throws InterruptedException {
        return Runs.settle(() -> texts().contains(text));
    }

    /** Job 19: the card's menu, 重命名, a new name, 保存: the relay renames it and the list shows the new name. */
    @Test
    public void renameFromTheCardsMenu() throws Exception {
        start();
        computers();
        rename("客厅电脑");
        assertTrue(texts().toString(), shows("客厅电脑"));
        assertEquals("客厅电脑", computer.label);
        assertTrue(relay.log.toString(), relay.log.contains("POST /account/rename 200"));
    }

    /** A rename the relay refuses (the computer was removed elsewhere) shows its reason; the name stays. */
    @Test
    public void refusedRenameShowsTheReasonAndKeepsTheName() throws Exception {
        start();
        computers();
        rename("客厅电脑", () -> account.computers.remove(computer));
        assertTrue(texts().toString(), Runs.settle(() -> texts().toString().contains("no_device · 没有这台电脑")));
        assertTrue(texts().toString(), !texts().toString().contains("客厅电脑") && computer.label.equals("书房电脑"));
    }

    /** Job 20: the card's menu, 移除, the confirmation's 移除: the relay drops the computer, and so does the list. */
    @Test
    public void removeFromTheCardsMenu() throws Exception {
        start();
        computers();
        Screen.of(activity).tap("管理电脑");
        assertTrue(texts().toString(), shows("移除"));
        Screen.of(activity).tap("移除");
        assertTrue(texts().toString(), shows("“书房电脑”会从列表中移除。这台电脑再次登录后会重新出现。"));
        Screen.of(activity).tap("移除");
        assertTrue(texts().toString(), Runs.settle(() -> !texts().contains("书房电脑")));
        assertTrue(account.computers.isEmpty());
        assertTrue(relay.log.toString(), relay.log.contains("POST /account/revoke 200"));
    }

    private void rename(String name) throws InterruptedException {
        rename(name, () -> { });
    }

    /** Renames from the card's menu; before the save, the relay's state may change. */
    private void rename(String name, Runnable beforeSave) throws InterruptedException {
        Screen.of(activity).tap("管理电脑");
        assertTrue(texts().toString(), shows("重命名"));
        Screen.of(activity).tap("重命名");
        assertTrue(texts().toString(), shows("电脑名称"));
        Screen.of(activity).type("电脑名称", name);
        beforeSave.run();
        Screen.of(activity).tap("保存");
    }

    /**
     * Job 22: in the settings, the inference switch shows the computer's value and turning it on
     * sets it there; the folding switch is kept on the phone (group_delegated).
     */
    @Test
    public void delegationSwitchesInTheSettings() throws Exception {
        start();
        Screen.of(activity).tap("设置");
        assertTrue(texts().toString(), shows("自动识别外部工具发起的子对话"));
        ChatViewModel viewModel = Runs.viewModel(activity);
        assertTrue(Runs.settle(() -> Boolean.FALSE.equals(state(viewModel).delegationInfer) && !state(viewModel).delegationInferBusy));
        Screen.of(activity).tap("自动识别外部工具发起的子对话");
        // The stand-in sets the value before it logs the answer: wait for both.
        assertTrue(relay.log.toString(), Runs.settle(() -> computer.delegationInfer && relay.log.contains("POST /d/" + ID + "/api/settings/delegation 200")));
        Screen.of(activity).tap("将跨助手子对话折叠到主对话下");
        assertTrue(Runs.settle(() -> state(viewModel).groupDelegated
                && relay.log.get(relay.log.size() - 1).startsWith("GET /d/" + ID + "/api/chats ")));
        assertTrue(texts().toString(), state(viewModel).device != null && texts().contains("子对话"));
    }

    /** The inference switch rolls back to the computer's value when setting it fails (the computer went offline). */
    @Test
    public void inferenceSwitchRollsBackWhenTheCallFails() throws Exception {
        start();
        Screen.of(activity).tap("设置");
        ChatViewModel viewModel = Runs.viewModel(activity);
        assertTrue(Runs.settle(() -> Boolean.FALSE.equals(state(viewModel).delegationInfer) && !state(viewModel).delegationInferBusy));
        computer.online = false;
        Screen.of(activity).tap("自动识别外部工具发起的子对话");
        assertTrue(Runs.settle(() -> relay.log.contains("POST /d/" + ID + "/api/settings/delegation 503")
                && !state(viewModel).delegationInferBusy && Boolean.FALSE.equals(state(viewModel).delegationInfer)));
        assertTrue(!computer.delegationInfer);
    }

    /**
     * Job 21: the restored computer's agent catalog is read and the sidebar shows it connected; when
     * the computer stops answering (offline at the relay), entering it shows the trouble.
     */
    @Test
    public void deviceStatusFollowsTheComputer() throws Exception {
        start();
        assertTrue(texts().toString(), shows("书房电脑 · 已连接"));
        assertTrue(relay.log.toString(), relay.log.contains("GET /d/" + ID + "/api/agents 200"));
        computers();
        computer.online = false;
        Screen.of(activity).tap("连接");
        assertTrue(texts().toString(), shows("书房电脑 · 连接有问题"));
        assertTrue(relay.log.toString(), relay.log.toString().contains(" 503"));
        // Its agents (the check and the sidebar's tree) fail with the 503 and leave no crash record.
        ChatViewModel viewModel = Runs.viewModel(activity);
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.stream().filter(line -> line.endsWith("/api/agents 503")).count() >= 2
                && viewModel.getDeviceCheckJob().isCompleted() && viewModel.getDeviceInfoJob().isCompleted()));
        assertFalse(new File(activity.getFilesDir(), "crash/last-java.txt").exists());
    }

    private static app.chat.ReaderState state(ChatViewModel viewModel) {
        return (app.chat.ReaderState) viewModel.state.getValue();
    }

    /**
     * Job 21's version check: the connection test (开发者选项, 测一下连接) reads the computer's
     * status; once the computer reports another version, its agent catalog is read again.
     */
    @Test
    public void newComputerVersionRereadsTheAgentCatalog() throws Exception {
        // The developer options unlocked before (the version row's five taps, DeveloperTest).
        RuntimeEnvironment.getApplication().getSharedPreferences("teleply_ui", 0).edit().putBoolean("developer_unlocked", true).commit();
        start();
        Screen.of(activity).tap("设置");
        assertTrue(texts().toString(), shows("开发者选项"));
        Screen.of(activity).tap("开发者选项");
        assertTrue(texts().toString(), shows("测一下连接"));
        Screen.of(activity).tap("显示操作耗时");
        String status = "GET /d/" + ID + "/api/status 200";
        String agents = "GET /d/" + ID + "/api/agents 200";
        Screen.of(activity).tap("测一下连接");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains(status)));
        Runs.settle(() -> false); // ten seconds: the first version seen reads nothing more
        assertTrue(relay.log.toString(), relay.log.get(relay.log.size() - 1).equals(status));
        computer.version = "1.1";
        Screen.of(activity).tap("测一下连接");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.get(relay.log.size() - 1).equals(agents)
                && relay.log.get(relay.log.size() - 2).equals(status)));
    }
}
