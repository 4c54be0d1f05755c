/*
 * Bundles many small two-argument callbacks into one class: the kind chosen at construction picks
 * a branch in f, and each call casts its two untyped arguments to what that branch expects. Most
 * branches draw one piece of screen content onto the t0.r_2 passed first, such as a logo, a
 * divider, a loading indicator or a line of dialog or menu text, while a few forward a Message or
 * derive a value from it. Apart from kind 4, every branch returns the same shared c5.o_2.a, so
 * callers get no data back. A wrong argument type for the chosen kind fails with
 * ClassCastException at the cast.
 */
package app.chat;

import org.json.JSONObject;

/**
 * Holds no state but kind, so its behaviour depends only on that value and the arguments of each
 * call.
 */
public final class ScreenActionHandler implements q5.e_2 {
    /**
     * Fixed at construction; values 0 to 28 have their own branch, and any other value, negative
     * ones included, falls through to the default branch.
     */
    public final int kind;

    public ScreenActionHandler(int kind) {
        this.kind = kind;
    }

    @Override // q5.e_2
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Only the first argument is used here, cast to t0.r_2 and passed with
                // t0.b_2.E(1); the second argument is ignored.
                AppComposables.LoadingIndicator(t0.b_2.E(1), (t0.r_2) obj);
                return c5.o_2.a;
            }
            case 1: {
                // Both arguments are cast and handed to r5.k_2.f with a label, then dropped, so
                // this kind and kind 2 do nothing beyond those casts and calls.
                ChatKey sessionAppKey = (ChatKey) obj;
                JSONObject payload = (JSONObject) obj2;
                r5.k_2.f(sessionAppKey, "<unused var>");
                r5.k_2.f(payload, "<unused var>");
                return c5.o_2.a;
            }
            case 2: {
                ChatKey sessionAppKey2 = (ChatKey) obj;
                JSONObject payload2 = (JSONObject) obj2;
                r5.k_2.f(sessionAppKey2, "<unused var>");
                r5.k_2.f(payload2, "<unused var>");
                return c5.o_2.a;
            }
            case 3: {
                Message message = (Message) obj;
                q5.c_2 use = (q5.c_2) obj2;
                r5.k_2.f(message, "message");
                r5.k_2.f(use, "use");
                // Forwards the message to the supplied one-argument callback; the callback's
                // return value is discarded and the shared result is returned instead.
                use.j(message);
                return c5.o_2.a;
            }
            case 4: {
                ((Integer) obj).intValue();
                Message message = (Message) obj2;
                r5.k_2.f(message, "m");
                // The only branch with a real result. It is built from the "msg:" prefix and the
                // message id, so two messages with the same id give the same result whatever index
                // is passed.
                return a1.c_2.z("msg:", message.id);
            }
            case 5: {
                UiComponentsKt.HorizontalDivider(t0.b_2.E(1), (t0.r_2) obj);
                return c5.o_2.a;
            }
            case 6: {
                // R receives the low bit of the flags and whether their low two bits differ from
                // 2; only a true answer draws the logo, and otherwise U is called. For flags 2 the
                // call is R(0, false); for flags 3 it is R(1, true).
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    AppComposables.AppLogo(false, null, (t0.r_2) obj, 6, 2);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 7: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    // Follows the same pattern as kind 6, but passes a modifier built from
                    // f1.o_2.a through d_2.b with 1.0F and then d_2.q, along with 54 and 0 instead
                    // of 6 and 2.
                    AppComposables.AppLogo(false, androidx.compose.foundation.layout.d_2.q(androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F)), (t0.r_2) obj, 54, 0);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 8: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    // From here on, each text kind differs only in the string passed to q0.l3_2.b,
                    // here the logout confirmation title. The remaining arguments are identical in
                    // every text branch.
                    q0.l3_2.b("退出登录？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 9: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("退出后这台手机将不再收到通知。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 10: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    // Identical to kind 6 except that the first AppLogo argument is true.
                    AppComposables.AppLogo(true, null, (t0.r_2) obj, 6, 2);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 11: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("移除这台电脑？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 12: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("删除后在电脑上也找不回来。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 13: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("不要这个任务了？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 14: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("电脑上的这张卡片也会关掉，任务不会开始。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 15: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("删除这条提示语？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 16: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("移除这条记录？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 17: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("只从手机上去掉这条。如果电脑其实收到了，它仍会出现在对话里。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 18: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("结束这条命令？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 19: {
                t0.r_2 composer = (t0.r_2) obj;
                // This kind draws nothing: when R returns true the branch does nothing, and U is
                // called only when R returns false.
                if (!composer.R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    composer.U();
                }
                return c5.o_2.a;
            }
            case 20: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("上次意外退出的记录", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 21: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("遥应上次意外退出了", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 22: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("可以把退出记录复制下来发给开发者，帮我们找原因。记录里没有你的对话内容。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 23: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("这个文件为什么打不开", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 24: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("移除这一条？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 25: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("保存到手机", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 26: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("系统分享", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 27: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("用其他应用打开", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            case 28: {
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("在文件页打开", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
            default: {
                // Catches kind 29 and every value without its own case, so an out-of-range kind
                // shows the voice-input label instead of failing.
                if (((t0.r_2) obj).R(((Integer) obj2) & 1, (((Integer) obj2) & 3) != 2)) {
                    q0.l3_2.b("系统语音输入", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (t0.r_2) obj, 6, 0, 262142);
                } else {
                    ((t0.r_2) obj).U();
                }
                return c5.o_2.a;
            }
        }
    }

    /**
     * Builds the same object as the one-argument constructor; the first parameter is never read.
     */
    public ScreenActionHandler(int ignored, int kind) {
        this.kind = kind;
    }
}
