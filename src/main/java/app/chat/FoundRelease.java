/*
 * Download status that carries a found release. Two values are equal when r5.k_2.b holds for their
 * releases, and the hash is the release's own hash, so release must not be null.
 */
package app.chat;

public final class FoundRelease implements DownloadStatus {
    public final ReleaseInfo release;

    public FoundRelease(ReleaseInfo releaseInfo) {
        this.release = releaseInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FoundRelease)) {
            return false;
        }
        FoundRelease foundRelease = (FoundRelease) other;
        return r5.k_2.b(this.release, foundRelease.release);
    }

    @Override
    public final int hashCode() {
        return this.release.hashCode();
    }

    @Override
    public final String toString() {
        return "Found(release=" + this.release + ")";
    }
}
