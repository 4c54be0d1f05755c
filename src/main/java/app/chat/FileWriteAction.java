/*
 * Composable lambda that renders a file as a preview in mode 0 or as details in any other mode,
 * passing on the file and the composer. The flags constructor argument is not stored, the incoming
 * Integer is unboxed but unused, and the changed value passed on is always t0.b_2.E(1).
 */
package app.chat;

import java.io.File;
import c5.Unit;
import q5.Function2;
import t0.Composer;

public final class FileWriteAction implements Function2 {
    public final int mode;
    public final File file;

    public FileWriteAction(File file, int flags, int mode) {
        this.mode = mode;
        this.file = file;
    }

    @Override // q5.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = t0.b_2.E(1);
                AppUtils.FilePreview(this.file, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = t0.b_2.E(1);
                AppUtils.FileDetails(this.file, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
