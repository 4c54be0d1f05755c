/*
 * A value holder for a queued message with an id, text and status; equals, hashCode and toString
 * all use those three fields.
 */
package app.chat;

public final class QueuedItem {
    public final String id;
    public final String text;
    public final String status;

    public QueuedItem(String id, String text, String status) {
        this.id = id;
        this.text = text;
        this.status = status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QueuedItem)) {
            return false;
        }
        QueuedItem other = (QueuedItem) o;
        if (!r5.k_2.b(id, other.id)) {
            return false;
        }
        if (!r5.k_2.b(text, other.text)) {
            return false;
        }
        if (!r5.k_2.b(status, other.status)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id and status hashes are taken directly, so hashCode throws NullPointerException if
        // either field is null.
        int d = a1.c_2.d(id.hashCode() * 31, 31, text);
        return status.hashCode() + d;
    }

    @Override
    public final String toString() {
        return a1.c_2.n(a1.c_2.p("Queued(id=", id, ", text=", text, ", status="), status, ")");
    }
}
