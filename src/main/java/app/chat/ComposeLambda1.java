/*
 * A plan card's 执行计划 (ContentLambda2 mode 1, mode 0 here): the chat's composer sends the plan
 * to be carried out (a send with its plan_id).
 */
package app.chat;

public final class ComposeLambda1 implements q5.a_2 {
    public final int mode;
    public final ChatViewModel viewModel;
    public final String planId;

    public ComposeLambda1(ChatViewModel viewModel, String planId, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.planId = planId;
    }

    @Override
    public final Object a() {
        this.viewModel.chatController.enqueueSend("send", false, null, null, this.planId);
        return c5.o_2.a;
    }
}
