/*
 * DownloadStatus variant holding a release together with its downloaded file. It has value
 * equality over both fields and renders as "Ready(release=..., file=...)".
 */
package app.chat;

import java.io.File;

import r5.Intrinsics;

public final class ReadyRelease implements DownloadStatus {
    public final ReleaseInfo release;
    public final File file;

    public ReadyRelease(ReleaseInfo releaseInfo, File file) {
        // Only file is checked for null here. A null release would still fail later, in hashCode.
        Intrinsics.checkNotNullParameter(file, "file");
        this.release = releaseInfo;
        this.file = file;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadyRelease)) {
            return false;
        } else {
            ReadyRelease readyRelease = (ReadyRelease) other;
            // Equality relies on ReleaseInfo.equals for the release and on File.equals, which
            // compares abstract pathnames, for the file.
            if (!Intrinsics.areEqual(this.release, readyRelease.release)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.file, readyRelease.file);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the release hash plus the file hash, so two objects that are
        // equal by the comparison above always hash alike.
        int hashCode = this.release.hashCode() * 31;
        return this.file.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        ReleaseInfo releaseInfo = this.release;
        File file = this.file;
        StringBuilder stringBuilder = new StringBuilder("Ready(release=");
        stringBuilder.append(releaseInfo);
        stringBuilder.append(", file=");
        stringBuilder.append(file);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
