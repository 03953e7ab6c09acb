/*
 * Immutable pairing of a label with a flag, whose toString gives "{wifi}true" for label wifi with
 * enabled true.
 */
package app.util5;

public final class LabeledFlag {


    public final String label;

    public final boolean enabled;

    public LabeledFlag(final String label, final boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public final String toString() {
        final String label = this.label;
        final StringBuilder sb = new StringBuilder();
        sb.append('{');
        sb.append(label);
        sb.append('}');
        sb.append(this.enabled);
        return sb.toString();
    }
}
