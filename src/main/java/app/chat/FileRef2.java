/*
 * Immutable file reference holding identity, location, type, size, timing, image dimensions and
 * display hints for a chat file. The bitmask constructor fills the full constructor with defaults,
 * toJson turns a value into a JSONObject that leaves out empty optional fields, and equals,
 * hashCode and toString cover all seventeen fields.
 */
package app.chat;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.CommonUtils;
import d5.EmptyList;
import r5.Intrinsics;

public final class FileRef2 extends FileItem {
    public final String id;
    public final String name;
    public final String path;
    public final String kind;
    public final String view;
    public final long size;
    public final long modified;
    public final String state;
    public final String version;
    public final int width;
    public final int height;
    public final boolean thumb;
    public final int line;
    public final String lang;
    public final List texts;
    public final List via;
    public final String preview;

    // Set bits in defaults replace the matching arguments with their defaults;
    // thumb, line, lang and preview follow from the bits alone.
    public FileRef2(String id, String name, String path, String kind, String view, long size, long modified, String state, String version, int width, int height, List texts, List via, int defaults) {
        this(id, name,
                (defaults & 4) != 0 ? "" : path,
                (defaults & 8) != 0 ? "" : kind,
                (defaults & 0x10) != 0 ? "" : view,
                (defaults & 0x20) != 0 ? 0L : size,
                (defaults & 0x40) != 0 ? 0L : modified,
                (defaults & 0x80) != 0 ? "" : state,
                version,
                (defaults & 0x200) != 0 ? 0 : width,
                (defaults & 0x400) != 0 ? 0 : height,
                (defaults & 0x800) == 0,
                (defaults & 0x1000) == 0 ? 2 : 0,
                (defaults & 0x2000) != 0 ? "" : "r",
                (defaults & 0x4000) != 0 ? EmptyList.INSTANCE : texts,
                (defaults & 0x8000) != 0 ? EmptyList.INSTANCE : via,
                (defaults & 0x10000) == 0 ? "pdf" : "");
    }

    /**
     * Every argument is stored as given; id and preview must be non-null because hashCode
     * dereferences them directly.
     */
    public FileRef2(String id, String name, String path, String kind, String view, long size, long modified, String state, String version, int width, int height, boolean thumb, int line, String lang, List texts, List via, String preview) {
        super(id, name, path, kind, size, via);
        this.id = id;
        this.name = name;
        this.path = path;
        this.kind = kind;
        this.view = view;
        this.size = size;
        this.modified = modified;
        this.state = state;
        this.version = version;
        this.width = width;
        this.height = height;
        this.thumb = thumb;
        this.line = line;
        this.lang = lang;
        this.texts = texts;
        this.via = via;
        this.preview = preview;
    }

    public final boolean isPreviewable() {
        // True only when thumb is set and view is exactly "image" or "svg"; a thumb with view
        // "video" gives false.
        return this.thumb && (r5.Intrinsics.areEqual(this.view, "image") || r5.Intrinsics.areEqual(this.view, "svg"));
    }

    /** True when the file can be opened: the computer holds it as it is (state "ready"). */
    public final boolean isReady() {
        return "ready".equals(this.state);
    }

    /** The file as the JSON it is sent in (toJson), one payload of a batch of pictures. */
    public final JSONObject toPayload() {
        return toJson();
    }

    public final JSONObject toJson() {
        try {
            // These eight keys are always written, with version stored under "v"; texts and via
            // are never written.
            JSONObject json = new JSONObject().put("id", this.id).put("name", this.name).put("path", this.path).put("kind", this.kind).put("view", this.view).put("size", this.size).put("state", this.state).put("v", this.version);
            long modified = this.modified;
            // modified, w, h and line are written only when above zero, so a zero value and an
            // absent key mean the same to a reader.
            if (modified > 0) {
                json.put("modified", modified);
            }
            int width = this.width;
            if (width > 0) {
                json.put("w", width);
            }
            int height = this.height;
            if (height > 0) {
                json.put("h", height);
            }
            if (this.thumb) {
                json.put("thumb", true);
            }
            int line = this.line;
            if (line > 0) {
                json.put("line", line);
            }
            String lang = this.lang;
            // lang and preview are written only when z5.g_2.A returns false for them.
            if (!z5.g_2.A(lang)) {
                json.put("lang", lang);
            }
            String preview = this.preview;
            if (!z5.g_2.A(preview)) {
                json.put("preview", preview);
            }
            return json;
        } catch (JSONException e) {
            // The JSONException propagates unchanged, though toJson declares no checked exception.
            throw rethrow(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileRef2)) {
            return false;
        }
        FileRef2 fileRef = (FileRef2) obj;
        // Strings and lists are compared through r5.Intrinsics.areEqual, while numbers and thumb
        // are compared by value, in field declaration order.
        if (!r5.Intrinsics.areEqual(this.id, fileRef.id)) {
            return false;
        }
        if (!r5.Intrinsics.areEqual(this.name, fileRef.name)) {
            return false;
        }
        if (!r5.Intrinsics.areEqual(this.path, fileRef.path)) {
            return false;
        }
        if (!r5.Intrinsics.areEqual(this.kind, fileRef.kind)) {
            return false;
        }
        if (!r5.Intrinsics.areEqual(this.view, fileRef.view)) {
            return false;
        }
        if (this.size != fileRef.size) {
            return false;
        }
        if (this.modified != fileRef.modified) {
            return false;
        }
        if (!r5.Intrinsics.areEqual(this.state, fileRef.state)) {
            return false;
        }
        if (!r5.Intrinsics.areEqual(this.version, fileRef.version)) {
            return false;
        }
        if (this.width != fileRef.width) {
            return false;
        }
        if (this.height != fileRef.height) {
            return false;
        }
        if (this.thumb != fileRef.thumb) {
            return false;
        }
        if (this.line != fileRef.line) {
            return false;
        }
        if (!r5.Intrinsics.areEqual(this.lang, fileRef.lang)) {
            return false;
        }
        if (!r5.Intrinsics.areEqual(this.texts, fileRef.texts)) {
            return false;
        }
        if (!r5.Intrinsics.areEqual(this.via, fileRef.via)) {
            return false;
        }
        if (!r5.Intrinsics.areEqual(this.preview, fileRef.preview)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into the running value with multiplier 31 in declaration order,
        // starting from id, so values equal under equals hash the same.
        return this.preview.hashCode() + r5.i_2.a(this.via, r5.i_2.a(this.texts, CommonUtils.hashString(CommonUtils.hashInt(this.line, CommonUtils.hashBoolean(CommonUtils.hashInt(this.height, CommonUtils.hashInt(this.width, CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashLong(CommonUtils.hashLong(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(this.id.hashCode() * 31, 31, this.name), 31, this.path), 31, this.kind), 31, this.view), 31, this.size), 31, this.modified), 31, this.state), 31, this.version), 31), 31), 31, this.thumb), 31), 31, this.lang), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FileRef(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", path=");
        // appendAll4 receives the field value and the labels around it in the order they appear in
        // the output.
        CommonUtils.appendAll4(sb, this.path, ", kind=", this.kind, ", view=");
        sb.append(this.view);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", modified=");
        sb.append(this.modified);
        sb.append(", state=");
        CommonUtils.appendAll4(sb, this.state, ", version=", this.version, ", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", thumb=");
        sb.append(this.thumb);
        sb.append(", line=");
        sb.append(this.line);
        sb.append(", lang=");
        sb.append(this.lang);
        sb.append(", texts=");
        sb.append(this.texts);
        sb.append(", via=");
        sb.append(this.via);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(")");
        return sb.toString();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
