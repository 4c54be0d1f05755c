/*
 * A value type for a computer entry in a keyed list. timestamp returns seq and title returns boot,
 * while equality and hashing cover all three fields.
 */
package app.chat;

public final class ComputerSnapshot implements KeyedItem {
    public final long seq;
    public final String boot;
    public final PushComputer computer;

    public ComputerSnapshot(long seq, String boot, PushComputer computer) {
        this.seq = seq;
        this.boot = boot;
        this.computer = computer;
    }

    @Override
    public final long getTimestamp() {
        return seq;
    }

    @Override
    public final String getTitle() {
        return boot;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComputerSnapshot)) {
            return false;
        }
        ComputerSnapshot other = (ComputerSnapshot) o;
        // seq is compared first as a plain long before the object comparisons.
        if (seq != other.seq) {
            return false;
        }
        if (!r5.k_2.b(boot, other.boot)) {
            return false;
        }
        if (!r5.k_2.b(computer, other.computer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Long.hashCode(seq) times 31, folds in boot through a1.c_2.d and
        // adds the computer's hash. computer.hashCode() throws NullPointerException if computer is
        // null.
        int d = a1.c_2.d(Long.hashCode(seq) * 31, 31, boot);
        return computer.hashCode() + d;
    }

    @Override
    public final String toString() {
        return "Computer(seq=" + seq + ", boot=" + boot + ", computer=" + computer + ")";
    }
}
