/*
 * Holds a mutable time and float sample with value-based equality, hashing and a readable string
 * form; changing a field alters the hash of an instance already stored in a hash set.
 */
package app.metrics;

import app.util.CommonUtils;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof DataPointAtTime)) {
            return false;
        }

        if(this.time != ((DataPointAtTime)other).time) {
            return false;
        }

        // Float.compare makes NaN equal NaN and 0.0f differ from -0.0f, which matches
        // Float.hashCode below.
        return Float.compare(this.dataPoint, ((DataPointAtTime)other).dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // time=2 with dataPoint 0.0f hashes to 0 + 2 * 31 = 62.
        return Float.hashCode(this.dataPoint) + Long.hashCode(this.time) * 0x1F;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DataPointAtTime(time=");
        builder.append(this.time);
        builder.append(", dataPoint=");
        // Yields text such as DataPointAtTime(time=5, dataPoint=1.5).
        return CommonUtils.appendFloatAndChar(builder, this.dataPoint, ')');
    }
}
