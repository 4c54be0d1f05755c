/*
 * Immutable description of a release: version name, numeric code, size, a list of URLs, a sha256
 * string and notes, with value equality over all six fields.
 */
package app.chat;

public final class ReleaseInfo {
    public final String version;
    public final long code;
    public final long size;
    public final java.util.ArrayList urls;
    public final String sha256;
    public final String notes;

    public ReleaseInfo(String version, long code, long size, java.util.ArrayList urls, String sha256, String notes) {
        // Only notes is checked; version, urls and sha256 are dereferenced directly in equals and
        // hashCode, so they must be non-null or both methods throw.
        r5.Intrinsics.checkNotNullParameter(notes, "notes");
        this.version = version;
        this.code = code;
        this.size = size;
        this.urls = urls;
        this.sha256 = sha256;
        this.notes = notes;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof ReleaseInfo) {
                ReleaseInfo info = (ReleaseInfo) other;
                if (this.version.equals(info.version)) {
                    if (this.code == info.code) {
                        // Fields are compared in order and the first mismatch ends in false; urls
                        // uses ArrayList equality, so the same URLs in a different order are not
                        // equal.
                        if (this.size == info.size && this.urls.equals(info.urls) && this.sha256.equals(info.sha256) && r5.Intrinsics.areEqual(this.notes, info.notes)) {
                            return true;
                        }
                    }
                }
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int h = this.version.hashCode();
        int result = h;
        // Folds the fields with 31 in the same order as equals, so equal releases hash alike.
        result = result * 31 + Long.hashCode(this.code);
        result = result * 31 + Long.hashCode(this.size);
        result = result * 31 + this.urls.hashCode();
        result = result * 31 + this.sha256.hashCode();
        result = result * 31 + this.notes.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The printed prefix is Release( rather than the class name.
        StringBuilder sb = new StringBuilder("Release(version=");
        sb.append(this.version);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", urls=");
        sb.append(this.urls);
        sb.append(", sha256=");
        sb.append(this.sha256);
        sb.append(", notes=");
        return app.util.CommonUtils.appendTwo(sb, this.notes, ")");
    }
}
