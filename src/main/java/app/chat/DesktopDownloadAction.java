/*
 * A download button of the pairing screen's refresh panel: opens the computer app's download page
 * in the browser, kind 0 for macOS and kind 1 for Windows. Without an app that opens links, a
 * short message says so.
 */
package app.chat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class DesktopDownloadAction implements q5.a_2 {
    public final Context context;
    public final int kind;

    public DesktopDownloadAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        String page = this.kind == 0 ? "https://companion-app.example/download/mac" : "https://companion-app.example/download/windows";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.context, "\u6ca1\u6709\u80fd\u6253\u5f00\u94fe\u63a5\u7684\u5e94\u7528", Toast.LENGTH_SHORT).show();
        }
        return c5.o_2.a;
    }
}
