/*
 * Two Compose text lambdas for a found update. Variant 0 shows "发现新版本 " followed by the release
 * version. Variant 1 shows the download size in MB with one decimal, then a blank line and the
 * notes when they are present. Both call composer.U() instead when composer.R returns false.
 */
package app.chat;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util.CommonUtils;

public final class UpdateStatusText implements Function2 {

    public final int variant;
    public final FoundRelease val$update;

    public UpdateStatusText(FoundRelease foundRelease, int variant) {
        this.variant = variant;
        this.val$update = foundRelease;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        t0.r_2 composer = (t0.r_2) obj;
        int intValue = (Integer) obj2;
        switch (variant) {
            case 0:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    String str = "发现新版本 ".concat(this.val$update.release.version);
                    q0.l3_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.U();
                return Unit.INSTANCE;
            default:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    ReleaseInfo releaseInfo = this.val$update.release;
                    String notes = releaseInfo.notes;
                    // Size is in bytes divided by 1048576, so 3670016 gives "3.5 MB". Locale.ROOT
                    // keeps a dot as the decimal mark whatever the device locale.
                    String format = String.format(Locale.ROOT, "%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(releaseInfo.size / 1048576.0d)}, 1));
                    // When z5.g_2.A(notes) is true, only the size line is shown; otherwise "\n\n"
                    // and the notes follow it.
                    q0.l3_2.b(CommonUtils.concat2(format, !z5.g_2.A(notes) ? CommonUtils.concatPair("\n\n", notes) : ""), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.U();
                return Unit.INSTANCE;
        }
    }
}
