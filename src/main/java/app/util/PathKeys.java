/*
 * Keys for comparing file paths from the computer: canonical is the normalized path
 * (FilePreview.normalizePath), relaxed the looser form that also ignores symbols and slashes
 * (FilePreview.stripSymbolSlashes), for a second matching pass.
 */
package app.util;

import app.chat.FilePreview;

public final class PathKeys {
    private PathKeys() {
    }

    public static String canonical(String path) {
        return FilePreview.normalizePath(path);
    }

    public static String relaxed(String path) {
        return FilePreview.stripSymbolSlashes(path);
    }
}
