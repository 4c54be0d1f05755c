/*
 * Holds how the composer's send button behaves: the SendMode to run, the label to show and whether
 * a long press queues.
 */
package app.chat;

public final class ComposerSendPlan {
    public final boolean longPressQueues;
    public final SendMode run;
    public final String label;

    public ComposerSendPlan(SendMode run, String label, boolean longPressQueues) {
        this.run = run;
        this.label = label;
        this.longPressQueues = longPressQueues;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComposerSendPlan)) return false;
        ComposerSendPlan plan = (ComposerSendPlan) o;
        // run is compared by identity and label with equals. label must therefore not be null, or
        // equals and hashCode throw.
        return this.run == plan.run && this.label.equals(plan.label) && this.longPressQueues == plan.longPressQueues;
    }

    public int hashCode() {
        return ((a1.c_2.d(this.run.hashCode() * 31, 31, this.label)) + Boolean.hashCode(this.longPressQueues));
    }

    @Override
    public String toString() {
        return "ComposerSendPlan(run=" + this.run + ", label=" + this.label + ", longPressQueues=" + this.longPressQueues + ")";
    }
}
