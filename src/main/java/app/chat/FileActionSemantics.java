/*
 * Gives a file item a semantics label through SemanticsUtils.c. Id 0 prefixes the name with an
 * open-style verb and any other id with a view-style verb.
 */
package app.chat;

import c5.Unit;
import n2.SemanticsScope;
import n2.SemanticsUtils;
import q5.Function1;
import r5.Intrinsics;
import z5.StringUtils;

public final class FileActionSemantics implements Function1 {
    public final int $r8$classId;
    public final FileItem f$0;

    public FileActionSemantics(FileItem fileItem, int i) {
        this.$r8$classId = i;
        this.f$0 = fileItem;
    }

    @Override // q5.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                SemanticsScope semantics = (SemanticsScope) obj;
                Intrinsics.f(semantics, "$this$semantics");
                String str = this.f$0.name;
                // When StringUtils.A(name) is true a generic noun replaces the name, so the label
                // is not left as just the verb and a blank.
                SemanticsUtils.c(semantics, "打开 " + ((Object) (StringUtils.A(str) ? "文件" : str)));
                return Unit.a;
            default:
                SemanticsScope semantics2 = (SemanticsScope) obj;
                Intrinsics.f(semantics2, "$this$semantics");
                String str2 = this.f$0.name;
                SemanticsUtils.c(semantics2, "查看 " + ((Object) (StringUtils.A(str2) ? "图片" : str2)));
                return Unit.a;
        }
    }
}
