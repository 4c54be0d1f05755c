/*
 * Supplies two behaviours behind one Function1, chosen by variant. Variant 0 draws a page shape
 * with a folded top-right corner on a canvas, passing value for the page and secondValue for the
 * corner. Any other variant returns a WorkspaceState copy whose status text shows either a saving
 * percentage or a received size.
 */
package app.chat;

import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransferStatus implements Function1 {

    public final int variant;
    public final long value;
    public final long secondValue;

    public TransferStatus(int variant, long value, long secondValue) {
        this.variant = variant;
        this.value = value;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                o1.d_2 drawScope = (o1.d_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // drawScope.e() packs two floats into one long, with width in the high 32 bits and
                // height in the low 32 bits.
                float width = Float.intBitsToFloat((int) (drawScope.e() >> 32));
                float height = Float.intBitsToFloat((int) (drawScope.e() & 4294967295L));
                // For width 100 and height 120, fold is 36. The body runs (0,0), (64,0), (100,36),
                // (100,120), (0,120), and the corner triangle is (64,0), (64,36), (100,36).
                float fold = width * 0.36f;
                m1.i_2 body = m1.l_2.a();
                Path bodyPath = body.a;
                bodyPath.moveTo(0.0f, 0.0f);
                body.c(width - fold, 0.0f);
                body.c(width, fold);
                body.c(width, height);
                body.c(0.0f, height);
                bodyPath.close();
                o1.d_2.q0(drawScope, body, this.value, null, 60);
                m1.i_2 corner = m1.l_2.a();
                Path cornerPath = corner.a;
                cornerPath.moveTo(width - fold, 0.0f);
                corner.c(width - fold, fold);
                corner.c(width, fold);
                cornerPath.close();
                o1.d_2.q0(drawScope, corner, this.secondValue, null, 60);
                return Unit.INSTANCE;
            default:
                WorkspaceState workspaceState = (WorkspaceState) obj;
                Intrinsics.checkNotNullParameter(workspaceState, "it");
                // A positive value selects the saving text, so value 1 with secondValue 40 gives
                // "正在保存 40%". A value of 0 or below gives "已接收 40 MB".
                return WorkspaceState.copy(workspaceState, false, null, false, null, null, null, null, null, null, this.value > 0 ? "正在保存 " + this.secondValue + "%" : "已接收 " + this.secondValue + " MB", false, null, null, false, null, null, null, null, false, false, null, 4193279);
        }
    }
}
