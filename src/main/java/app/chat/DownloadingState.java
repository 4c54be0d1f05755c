/*
 * Download status that carries the release being fetched and its progress percent, compared and
 * hashed on both fields.
 */
package app.chat;

import r5.Intrinsics;

public final class DownloadingState implements DownloadStatus {
    public final ReleaseInfo release;
    public final int percent;

    public DownloadingState(ReleaseInfo release, int percent) {
        this.release = release;
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadingState)) return false;
        DownloadingState that = (DownloadingState) other;
        if (!Intrinsics.areEqual(this.release, that.release)) return false;
        if (this.percent != that.percent) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as releaseHash*31 + percent, so states with the same release and percent get
        // the same hash, as equals requires.
        int result = release.hashCode();
        result = result * 31 + Integer.hashCode(percent);
        return result;
    }

    @Override
    public final String toString() {
        // The label printed is Downloading, not the class name.
        return "Downloading(release=" + release + ", percent=" + percent + ")";
    }
}
