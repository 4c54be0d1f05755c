/*
 * A text button's content (a row-scope lambda) as the content of q0.b2_2.d, which the build maps
 * to IconButton (content without a scope): it runs the row content in a row scope.
 */
package app.chat;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RowContent2 implements Function2 {
    public final Function3 content;

    public RowContent2(Function3 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return content.invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, composer, changed);
    }
}
