/*
 * Value record implementing KeyedItem with a sequence number, a boot string, a title and a body.
 * equals, hashCode and toString all cover the four fields.
 */
package app.chat;

public final class TestEvent implements KeyedItem {
    public final long seq;
    public final String boot;
    public final String title;
    public final String body;

    public TestEvent(long seq, String boot, String title, String body) {
        this.seq = seq;
        this.boot = boot;
        this.title = title;
        this.body = body;
    }

    @Override
    public final long getTimestamp() {
        return this.seq;
    }

    @Override
    public final String getTitle() {
        // Returns boot, not the title field.
        return this.boot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TestEvent)) {
            return false;
        }

        TestEvent testEvent = (TestEvent) obj;
        // A different seq is rejected first; the strings are then compared with r5.k_2.b.
        if (this.seq != testEvent.seq) {
            return false;
        }

        if (!r5.k_2.b(this.boot, testEvent.boot)) {
            return false;
        }

        if (!r5.k_2.b(this.title, testEvent.title)) {
            return false;
        }

        if (!r5.k_2.b(this.body, testEvent.body)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // body is dereferenced directly, so hashCode needs a non-null body; seq, boot and title
        // are folded in with a multiplier of 31 through a1.c_2.d.
        return this.body.hashCode() + a1.c_2.d(a1.c_2.d(Long.hashCode(this.seq) * 31, 31, this.boot), 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Test(seq=");
        sb.append(this.seq);
        sb.append(", boot=");
        sb.append(this.boot);
        // Output takes the form "Test(seq=1, boot=b, title=t, body=x)".
        a1.c_2.x(sb, ", title=", this.title, ", body=", this.body);
        sb.append(")");
        return sb.toString();
    }
}
