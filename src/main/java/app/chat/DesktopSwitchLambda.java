/*
 * Supplies three callbacks that read a ReaderState. Kinds 0 and 1 name a chat's folder, or a folder
 * name, through the catalog with AppUtils.appName (the first commit's AppUtils.matchesFolder: the
 * chat list's "app" grouping takes the result as its group label). Any other kind writes an
 * accessibility description naming the current computer.
 */
package app.chat;

public final class DesktopSwitchLambda implements q5.c_2 {

    public final int kind;
    public final ReaderState state;

    public DesktopSwitchLambda(ReaderState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.kind) {
            case 0:
                Chat c = (Chat) obj;
                r5.k_2.f(c, "c");
                return AppUtils.appName(this.state.catalog, c.folder);
            case 1:
                String it = (String) obj;
                r5.k_2.f(it, "it");
                return AppUtils.appName(this.state.catalog, it);
            default:
                n2.l_2 semanticsScope = (n2.l_2) obj;
                r5.k_2.f(semanticsScope, "$this$semantics");
                Computer computer = this.state.device;
                // A missing device and a null label both fall back to the same fixed placeholder
                // text.
                String str = computer == null ? null : computer.label;
                if (str == null) {
                    str = "未选择";
                }
                n2.w_2.c(semanticsScope, "切换电脑，当前是" + str);
                return c5.o_2.a;
        }
    }
}
