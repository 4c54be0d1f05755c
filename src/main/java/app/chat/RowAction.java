/*
 * Compose content of two arguments that, for variant 0, calls AppUtils.showPrimary and, otherwise,
 * AppUtils.showSecondary. Each call passes the reader state, view model, app, composer and
 * t0.b_2.E(1).
 */
package app.chat;

import com.prisalin.teleply.NativeApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowAction implements Function2 {

    public final NativeApplication $app;
    public final int variant;
    public final ChatViewModel $viewModel;
    public final ReaderState this$0;

    public RowAction(ReaderState readerState, ChatViewModel chatViewModel, NativeApplication nativeApplication, int flags, int variant) {
        this.variant = variant;
        this.this$0 = readerState;
        this.$viewModel = chatViewModel;
        this.$app = nativeApplication;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                AppUtils.showPrimary(this.this$0, this.$viewModel, this.$app, composer, t0.b_2.E(1));
                return Unit.INSTANCE;
            default:
                AppUtils.showSecondary(this.this$0, this.$viewModel, this.$app, composer, t0.b_2.E(1));
                return Unit.INSTANCE;
        }
    }
}
