/*
 * Composable content keyed by classId over one Message. Values 0 and 1 show
 * ControlParser.showAuthor, 2 shows showAuthorLabel, and 4 and every other value show
 * ApprovalContent.showGroupList, all with flags from t0.b_2.E(9). Value 3 renders the message body
 * and then its group list. The one-argument constructor selects 3; the three-argument one takes
 * any classId.
 */
package app.chat;

import androidx.compose.foundation.layout.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSwitch implements Function2 {
    public final int classId;
    public final Message info;

    public ContentSwitch(Message info) {
        this.classId = 3;
        this.info = info;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                int flags = t0.b_2.E(9);
                ControlParser.showAuthor(this.info, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                int flags = t0.b_2.E(9);
                ControlParser.showAuthor(this.info, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                int flags = t0.b_2.E(9);
                ControlParser.showAuthorLabel(this.info, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                t0.r_2 composer = (t0.r_2) obj;
                int changed = ((Integer) obj2).intValue();
                // This branch works from the live changed argument instead of a fixed 9. For
                // example, changed 2 gives R(0, false) and changed 3 gives R(1, true). A false
                // result leads to composer.U() instead of drawing.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    Message message = this.info;
                    // The markdown carries the message's text, files and fileNotes, and it is
                    // emitted before showGroupList adds the group list to the same composer.
                    MessageRenderer.renderMarkdown(message.text, d_2.b(f1.o_2.a, 1.0F), false, null, 0L, 0L, false, message.files, message.fileNotes, composer, 48, 124);
                    ApprovalContent.showGroupList(message, composer, 8);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                int flags = t0.b_2.E(9);
                ApprovalContent.showGroupList(this.info, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                int flags = t0.b_2.E(9);
                ApprovalContent.showGroupList(this.info, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public ContentSwitch(Message info, int changed, int classId) {
        this.classId = classId;
        this.info = info;
    }
}
