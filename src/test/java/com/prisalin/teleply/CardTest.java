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

/** Jobs 48-50: the cards of the agent's requests in the reader (approve / reject, answer, plan and task). */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    private static final String DEV = "/d/0123456789abcdef0123456789abcdef/api/";
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** Codex asks in chat c1 to run npm test (an approval: its decision is answered from the phone). */
    static JSONObject approval(RelayStandIn relay, RelayStandIn.Chat chat) throws Exception {
        JSONObject request = new JSONObject().put("id", "approval-1").put("kind", "approval").put("status", "pending")
                .put("answer_revision", "r1").put("command", "npm test").put("cwd", "D:\\发票").put("reason", "跑一遍测试")
                .put("questions", new JSONArray().put(new JSONObject().put("id", "decision")));
        synchronized (relay) {
            chat.questions.add(request);
        }
        return request;
    }

    /** Codex asks in chat c1 which plan to take (a question with two options). */
    static JSONObject question(RelayStandIn relay, RelayStandIn.Chat chat) throws Exception {
        JSONObject request = new JSONObject().put("id", "question-1").put("kind", "question").put("status", "pending").put("answer_revision", "r1")
                .put("questions", new JSONArray().put(new JSONObject().put("id", "plan").put("question", "用哪个方案？")
                        .put("options", new JSONArray().put(new JSONObject().put("label", "方案A").put("description", "先改接口"))
                                .put(new JSONObject().put("label", "方案B").put("description", "先改界面")))));
        synchronized (relay) {
            chat.questions.add(request);
        }
        return request;
    }

    /** Claude offers the task 整理发布清单 in chat c1 (a message of role task), still offered on the computer's screen. */
    static void task(RelayStandIn relay, RelayStandIn.Chat chat) throws Exception {
        synchronized (relay) {
            chat.messages.add(new JSONObject().put("id", "t1").put("role", "task").put("text", "整理发布清单").put("title", "整理发布清单")
                    .put("brief", "列出新增的测试和受影响的页面。").put("offer", false));
            chat.tasks.add("整理发布清单");
        }
    }

    /** Claude's next-step card in chat c1 (a message of role next, open): what to do next, two actions. */
    static void next(RelayStandIn relay, RelayStandIn.Chat chat) throws Exception {
        synchronized (relay) {
            chat.messages.add(new JSONObject().put("id", "n1").put("role", "next").put("text", "这一轮做完了").put("tool_id", "next-1")
                    .put("ask", "接下来做什么？").put("open", true).put("actions", new JSONArray()
                            .put(new JSONObject().put("label", "接着改说明文档")).put(new JSONObject().put("label", "先停在这里"))));
        }
    }

    /** Codex's plan in chat c1, waiting on the user (the session's plan, ready). */
    static void plan(RelayStandIn relay, RelayStandIn.Chat chat) throws Exception {
        synchronized (relay) {
            chat.plan = new JSONObject().put("id", "plan-1").put("text", "## 修复登录页\n1. 输入框对齐\n2. 小屏上再看一遍").put("ready", true);
        }
    }

    /** Claude (UsageTest's 写周报, k1) asks on the computer's screen which format to use: two choices, 跳过, Other. */
    static RelayStandIn.Chat choices(RelayStandIn relay, RelayStandIn.Computer computer) throws Exception {
        RelayStandIn.Chat chat = UsageTest.claude(relay, computer);
        chat.prompt = new JSONObject().put("title", "发布说明用哪种格式？").put("progress", "1 / 2").put("other", new JSONObject().put("name", "Other"))
                .put("choices", new JSONArray().put(new JSONObject().put("label", "简洁要点").put("description", "每条改动一行").put("token", "t-choice-1"))
                        .put(new JSONObject().put("label", "完整段落").put("description", "按版本分节").put("token", "t-choice-2")))
                .put("nav", new JSONArray().put(new JSONObject().put("name", "Skip").put("label", "跳过").put("token", "t-nav-skip")));
        return chat;
    }

    /** A generic agent 测试助手 (no card layout: generic.v1) with the chat 跑测试 (g1) and its request: an approval when approval, else two questions (one pick, several picks). */
    static RelayStandIn.Chat generic(RelayStandIn relay, RelayStandIn.Computer computer, boolean approval) throws Exception {
        relay.addAgent(computer, "testing", "测试助手");
        computer.agents.get(computer.agents.size() - 1).put("ui", new JSONObject());
        RelayStandIn.Chat chat = relay.addChat(computer, "testing", "g1", "跑测试");
        relay.addMessage(chat, "assistant", "先确认一下");
        JSONArray questions = approval ? new JSONArray().put(new JSONObject().put("id", "decision").put("question", "允许运行这条命令吗？").put("options", options("允许一次", "拒绝")))
                : new JSONArray().put(new JSONObject().put("id", "plan").put("header", "选方案").put("question", "用哪个方案？").put("options", options("方案A", "方案B")))
                        .put(new JSONObject().put("id", "files").put("question", "这次要改哪些文件？").put("isMultiple", true).put("options", options("a.py", "b.py")));
        chat.questions.add(new JSONObject().put("id", "q8").put("kind", approval ? "approval" : "question").put("status", "pending").put("answer_revision", "rev-1")
                .put("title", approval ? "测试助手想运行命令" : "").put("detail", approval ? "npm test" : "").put("questions", questions));
        return chat;
    }

    private static JSONArray options(String... labels) throws Exception {
        JSONArray options = new JSONArray();
        for (String label : labels) options.put(new JSONObject().put("label", label));
        return options;
    }

    /** RelayStart's ada with what add puts in chat c1 first, signed in, 整理发票 opened (as HandoffTest opens it). */
    private MainActivity open(Add add) throws Exception {
        return open("整理发票", (relay, computer) -> add.to(relay, computer.chats.get("c1")));
    }

    /** RelayStart's ada with what setup adds to her computer, signed in, the chat title opened. */
    private MainActivity open(String title, Setup setup) throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        setup.to(relay, account.computers.get(0));
        MainActivity activity = Runs.connect(relay, account, title);
        Screen.of(activity).tap(title);
        return activity;
    }

    interface Add {
        void to(RelayStandIn relay, RelayStandIn.Chat chat) throws Exception;
    }

    interface Setup {
        void to(RelayStandIn relay, RelayStandIn.Computer computer) throws Exception;
    }

    /** Job 48: the approval card shows what Codex wants to run; 允许一次 answers accept, the card leaves and the result shows. */
    @Test
    public void approveOnce() throws Exception {
        JSONObject[] request = new JSONObject[1];
        MainActivity activity = open((relay, chat) -> request[0] = approval(relay, chat));
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("允许一次")));
        String shown = Screen.of(activity).texts().toString();
        assertTrue(shown, shown.contains("Codex 想运行命令, 终端, 跑一遍测试") && shown.contains("npm test") && shown.contains("工作文件夹：D:\\发票"));
        Screen.of(activity).tap("允许一次");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("已允许本次操作")
                && !Screen.of(activity).texts().contains("允许一次")));
        synchronized (relay) {
            assertEquals("answered", request[0].getString("status"));
            assertEquals("accept", request[0].getJSONObject("answers").getJSONArray("decision").getString(0));
        }
        assertTrue(relay.log.toString(), relay.log.toString().contains("POST /d/0123456789abcdef0123456789abcdef/api/agents/codex/answer 200"));
    }

    /** A request answered on the computer meanwhile: the phone's 拒绝 is refused (409), its message shows and the card leaves. */
    @Test
    public void refusedAnswerShowsWhy() throws Exception {
        JSONObject[] request = new JSONObject[1];
        MainActivity activity = open((relay, chat) -> request[0] = approval(relay, chat));
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("拒绝")));
        synchronized (relay) {
            request[0].put("status", "answered");
        }
        Screen.of(activity).tap("拒绝");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("这个请求已经不在了")
                && !Screen.of(activity).texts().contains("拒绝")));
    }

    /** Job 49: Codex's question shows its options; 方案B then 提交回答 sends {plan: [方案B]}, the card leaves and the result shows. */
    @Test
    public void answerQuestion() throws Exception {
        JSONObject[] request = new JSONObject[1];
        MainActivity activity = open((relay, chat) -> request[0] = question(relay, chat));
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("方案B")));
        assertTrue(Screen.of(activity).texts().toString().contains("Codex 想问你, 用哪个方案？, 方案A, 先改接口, 方案B, 先改界面"));
        Screen.of(activity).tap("方案B");
        assertTrue(Runs.settle(() -> Runs.viewModel(activity).deviceController.stateView.getValue().saved.contains("方案B")));
        Screen.of(activity).tap("提交回答");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("答案已提交")
                && !Screen.of(activity).texts().contains("方案B")));
        synchronized (relay) {
            assertEquals("answered", request[0].getString("status"));
            assertEquals("{\"plan\":[\"方案B\"]}", request[0].getJSONObject("answers").toString());
        }
    }

    /** Job 49: Claude's question shows its choices; a tap presses the choice's token (claude/choose), the question leaves and the pick joins the chat. */
    @Test
    public void pressClaudeChoice() throws Exception {
        MainActivity activity = open("写周报", CardTest::choices);
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("完整段落")));
        assertTrue(Screen.of(activity).texts().toString(), Screen.of(activity).texts().containsAll(List.of("发布说明用哪种格式？（1 / 2）", "简洁要点", "每条改动一行", "跳过", "要自己写答案的话，请在电脑上点「Other」填写。")));
        Screen.of(activity).tap("完整段落");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "agents/claude/choose 200") && !Screen.of(activity).texts().contains("按版本分节")));
        synchronized (relay) {
            RelayStandIn.Chat chat = relay.find("ada").computers.get(0).chats.get("k1");
            assertEquals("完整段落", chat.messages.get(chat.messages.size() - 1).getString("text"));
        }
    }

    /** Job 49: a generic agent's questions (generic.v1): 提交 waits for every answer, then posts generic/answer {question_id, answers, answer_revision} and the card leaves. */
    @Test
    public void answerGenericQuestions() throws Exception {
        RelayStandIn.Chat[] chat = new RelayStandIn.Chat[1];
        MainActivity activity = open("跑测试", (relay, computer) -> chat[0] = generic(relay, computer, false));
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("b.py", "测试助手 想问你"))));
        assertTrue(Screen.of(activity).texts().toString(), Screen.of(activity).texts().containsAll(List.of("选方案", "用哪个方案？", "这次要改哪些文件？")));
        Screen.of(activity).tap("方案B");
        Screen.of(activity).tap("a.py");
        Screen.of(activity).tap("b.py");
        Screen.of(activity).tap("提交");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "agents/testing/answer 200") && !Screen.of(activity).texts().contains("b.py")));
        synchronized (relay) {
            assertEquals("{\"plan\":[\"方案B\"],\"files\":[\"a.py\",\"b.py\"]}", chat[0].questions.get(0).getJSONObject("answers").toString());
        }
    }

    /** A generic approval's options are buttons: 允许一次 answers at once (no 提交). */
    @Test
    public void genericApprovalAnswersAtOnce() throws Exception {
        RelayStandIn.Chat[] chat = new RelayStandIn.Chat[1];
        MainActivity activity = open("跑测试", (relay, computer) -> chat[0] = generic(relay, computer, true));
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("测试助手想运行命令", "npm test", "允许一次", "拒绝"))));
        assertFalse(Screen.of(activity).texts().contains("提交"));
        Screen.of(activity).tap("允许一次");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "agents/testing/answer 200") && !Screen.of(activity).texts().contains("允许一次")));
        synchronized (relay) {
            assertEquals("{\"decision\":[\"允许一次\"]}", chat[0].questions.get(0).getJSONObject("answers").toString());
        }
    }

    /** Job 50: 开始 on the task card posts claude/task {title, button: start}; the computer's answer replaces the buttons. */
    @Test
    public void startTask() throws Exception {
        MainActivity activity = open(CardTest::task);
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("在这里做")));
        Screen.of(activity).tap("开始");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("已开始新任务")
                && !Screen.of(activity).texts().contains("在这里做")));
        assertTrue(relay.log.toString(), relay.log.toString().contains("POST /d/0123456789abcdef0123456789abcdef/api/agents/claude/choose 200"));
        synchronized (relay) {
            assertTrue(relay.find("ada").computers.get(0).chats.get("c1").tasks.isEmpty());
        }
    }

    /** Job 50: 不要了 asks first; the dialog's 不要了 (TaskAction 0) posts claude/task {title, button: dismiss} and its done line replaces the buttons. */
    @Test
    public void dismissTask() throws Exception {
        MainActivity activity = open(CardTest::task);
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("不要了")));
        Screen.of(activity).tap("不要了");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("不要「整理发布清单」这个任务了？")));
        Screen.of(activity).tap("不要了");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("已不要这个任务")
                && !Screen.of(activity).texts().contains("在这里做")));
    }

    /** While the chat runs, 在这里做 is refused (409): the refusal shows under the buttons, which stay. */
    @Test
    public void refusedPressKeepsButtons() throws Exception {
        MainActivity activity = open(CardTest::task);
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("在这里做")));
        synchronized (relay) {
            relay.find("ada").computers.get(0).chats.get("c1").status = "running";
        }
        Screen.of(activity).tap("在这里做");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("Claude 还在运行，这一轮结束后再按")
                && Screen.of(activity).texts().contains("在这里做")));
    }

    /** Job 50: an action of the next-step card posts claude/next {tool_id, index, label}; its done line replaces the actions and the pick joins the chat. */
    @Test
    public void pickNextStep() throws Exception {
        MainActivity activity = open(CardTest::next);
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("先停在这里")));
        assertTrue(Screen.of(activity).texts().toString().contains("这一轮做完了, 接下来做什么？, 接着改说明文档, 先停在这里"));
        Screen.of(activity).tap("接着改说明文档");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("已选：接着改说明文档")
                && !Screen.of(activity).texts().contains("先停在这里") && Screen.of(activity).texts().contains("接着改说明文档")));
        assertTrue(relay.log.toString(), relay.log.toString().contains("POST /d/0123456789abcdef0123456789abcdef/api/agents/claude/choose 200"));
    }

    /** Job 50: 继续修改 keeps the next send in plan mode, so the text revises the plan; 执行计划 sends the revised plan's plan_id and the card leaves. */
    @Test
    public void reviseThenExecutePlan() throws Exception {
        MainActivity activity = open(CardTest::plan);
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("执行计划")));
        assertTrue(Screen.of(activity).texts().toString(), Screen.of(activity).texts().toString().contains("计划, 待确认, 修复登录页, 1., 输入框对齐"));
        Screen.of(activity).tap("继续修改");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("写下需要调整的地方…")));
        Screen.of(activity).type("输入消息", "先加测试");
        Screen.of(activity).tap("发送");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("已按「先加测试」修改。")));
        Screen.of(activity).tap("执行计划");
        RelayStandIn.Chat chat = relay.find("ada").computers.get(0).chats.get("c1");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> !Screen.of(activity).texts().contains("执行计划")));
        synchronized (relay) {
            assertEquals("plan-1r/false/running", chat.plan.optString("id") + "/" + chat.plan.optBoolean("ready") + "/" + chat.status);
        }
    }

    /** The start command's stand-in (-Dstart.before='com.prisalin.teleply.CardTest$Start'): RelayStart's, 整理发票 with Codex's approval request and question, 修复登录页 with Claude's next-step card and Codex's plan, Claude's 写周报 with its question's choices, 测试助手's 跑测试 with two questions. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
            approval(relay, account.computers.get(0).chats.get("c1"));
            question(relay, account.computers.get(0).chats.get("c1"));
            next(relay, account.computers.get(0).chats.get("c2"));
            plan(relay, account.computers.get(0).chats.get("c2"));
            choices(relay, account.computers.get(0));
            generic(relay, account.computers.get(0), false);
        }
    }
}
