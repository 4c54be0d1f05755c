/*
 * Immutable value holding a device name, an optional app list, loading and cached flags and an
 * optional failure message, with value equality over all five fields. The primary constructor
 * rejects a null device, and the other two ways of building an instance both go through it.
 */
package app.chat;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SourceInfo {
    public final List apps;
    public final boolean cached;
    public final String device;
    public final String failed;
    public final boolean loading;

    public SourceInfo(String device, String failed, List apps, boolean loading, boolean cached) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
        this.apps = apps;
        this.loading = loading;
        this.failed = failed;
        this.cached = cached;
    }

    /**
     * This constructor is driven by bit mask i. Bit 1 replaces str with an empty device, bit 2
     * drops the list, a clear bit 4 makes loading true, a set bit 16 forces cached to false, and
     * failed is always null. Example: i = 6 gives device str, no apps, loading false and cached z.
     */
    public SourceInfo(String str, List list, boolean z, int i) {
        this((i & 1) != 0 ? "" : str, (String) null, (i & 2) != 0 ? null : list, (i & 4) == 0, (i & 16) != 0 ? false : z);
    }

    /**
     * Keeps device, apps and cached from the source and takes only loading and failed from the
     * caller.
     */
    public static SourceInfo copy(SourceInfo sourceInfo, boolean loading, String failed) {
        String device = sourceInfo.device;
        List apps = sourceInfo.apps;
        boolean cached = sourceInfo.cached;
        return new SourceInfo(device, failed, apps, loading, cached);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceInfo)) {
            return false;
        }
        SourceInfo sourceInfo = (SourceInfo) obj;
        return Intrinsics.areEqual(this.device, sourceInfo.device) && Intrinsics.areEqual(this.apps, sourceInfo.apps) && this.loading == sourceInfo.loading && Intrinsics.areEqual(this.failed, sourceInfo.failed) && this.cached == sourceInfo.cached;
    }

    /**
     * Mixes the same five fields that equals compares, and a null apps list or failed message
     * contributes 0.
     */
    public final int hashCode() {
        int hashCode = this.device.hashCode() * 31;
        List list = this.apps;
        int hashBoolean = CommonUtils.hashBoolean((hashCode + (list == null ? 0 : list.hashCode())) * 31, 31, this.loading);
        String str = this.failed;
        return Boolean.hashCode(this.cached) + ((hashBoolean + (str != null ? str.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "SourceInfo(device=" + this.device + ", apps=" + this.apps + ", loading=" + this.loading + ", failed=" + this.failed + ", cached=" + this.cached + ")";
    }
}
