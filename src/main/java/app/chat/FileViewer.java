/*
 * The phone's file viewer: reasons lists, in order, the codes the computer reports when it cannot
 * hand a file to the phone (the FileNote reason), each of which the file note (LambdaBodies kind 5)
 * explains in its own words; any other code shows the note's detail text.
 */
package app.chat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FileViewer {
    public static final List<String> reasons = Collections.unmodifiableList(Arrays.asList(
            "not_found", "not_local", "old_pc", "local_web", "too_large", "decode", "unsupported",
            "missing", "denied", "changed", "folder", "offline"));

    private FileViewer() {
    }
}
