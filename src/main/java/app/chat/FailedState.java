/*
 * DownloadStatus variant for a failure, holding an optional ReleaseInfo and a message. equals
 * compares both fields, and toString prints them under the name Failed.
 */
package app.chat;

public final class FailedState implements DownloadStatus {
    public final ReleaseInfo release;
    public final String message;

    public FailedState(ReleaseInfo release, String message) {
        this.release = release;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState)) {
            return false;
        }
        FailedState other = (FailedState) obj;
        if (!r5.Intrinsics.b(this.release, other.release)) {
            return false;
        }
        if (!r5.Intrinsics.b(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ReleaseInfo releaseInfo = this.release;
        // A null release contributes 0, so FailedState(null, "x") hashes to "x".hashCode().
        // Otherwise the release hash is multiplied by 31 before the message hash is added.
        return this.message.hashCode() + ((releaseInfo == null ? 0 : releaseInfo.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Failed(release=" + this.release + ", message=" + this.message + ")";
    }
}
