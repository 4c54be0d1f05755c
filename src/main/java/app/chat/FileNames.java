/*
 * File names as the upload path handles them: baseName keeps the last segment of a name that may
 * still carry a path (after the last '/' or '\'), so "DCIM/beach.heic" gives "beach.heic".
 */
package app.chat;

public final class FileNames {
    private FileNames() {
    }

    public static String baseName(String name) {
        r5.k_2.f(name, "name");
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return slash >= 0 ? name.substring(slash + 1) : name;
    }
}
