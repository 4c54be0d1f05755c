/*
 * One Function1 with three bodies chosen by kind, each reading payload and the online flag. Kind 0
 * sets a semantics description for a Computer. Kind 1 maps a WorkspaceState to a copy carrying a
 * save-failure message built from an Exception. Any other kind fills progress semantics from a
 * q0.y2_2 state.
 */
package app.chat;

import java.util.concurrent.CancellationException;

import app.util.CommonUtils;

public final class StatusUpdate implements q5.Function1 {
    public final int kind;
    public final boolean online;
    public final Object payload;

    public StatusUpdate(int kind, Object payload, boolean online) {
        this.kind = kind;
        this.online = online;
        this.payload = payload;
    }

    /**
     * Fixes kind 1, so payload is the exception and online only decides whether the extra sentence
     * is appended to the message.
     */
    public StatusUpdate(Exception exc, boolean online) {
        this.kind = 1;
        this.payload = exc;
        this.online = online;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object payload = this.payload;
        c5.Unit unit = c5.Unit.a;

        boolean online = this.online;
        switch (kind) {
            case 0:
                Computer computer = (Computer) payload;
                n2.l_2 semantics = (n2.l_2) obj;
                r5.Intrinsics.f(semantics, "$this$semantics");
                // An online computer gets a fixed prefix before its label, and an offline one gets
                // a fixed suffix after it.
                n2.w_2.c(semantics, online ? CommonUtils.concatPair("连接", computer.label) : CommonUtils.concat2(computer.label, "离线"));
                return unit;
            case 1:
                Exception exc = (Exception) payload;
                WorkspaceState state = (WorkspaceState) obj;
                String message = exc.getMessage();
                // Cancellation gets its own fixed text. Other failures use the exception message,
                // or a fixed retry text when getMessage returns null. When online is false a
                // further sentence is appended; otherwise an empty string is.
                String str = exc instanceof CancellationException ? "已取消保存" : "保存失败：" + (message == null ? "请重试" : message);
                return WorkspaceState.copy(state, false, null, false, null, null, null, null, null, null, CommonUtils.concat2(str, online ? "" : "。请检查所选位置并删除未完成的文件。"), false, null, null, false, null, null, null, null, false, false, null, 4193279);
            default:
                q0.y2_2 progressState = (q0.y2_2) payload;
                n2.l_2 progressSemantics = (n2.l_2) obj;
                // Only when online is false is n2.u_2.i set to c5.Unit.a, and this happens before
                // the value text is filled.
                if (!online) {
                    x5.e_2[] keys = n2.w_2.a;
                    progressSemantics.e(n2.u_2.i, unit);
                }
                n2.w_2.g(progressSemantics, String.valueOf(((float) t5.a_2.F(progressState.b.g() * 100)) / 100.0f));
                q0.q2_2 start = new q0.q2_2(progressState, 1);
                progressSemantics.e(n2.k_2.h, new n2.a_2(null, start));
                return unit;
        }
    }
}
