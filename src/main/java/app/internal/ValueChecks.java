/*
 * Value comparisons shared by the push records: equality that treats two nulls as equal.
 */
package app.internal;

public final class ValueChecks {
    private ValueChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
