// Stand-in for a library holder of the default listener.
package app.consent;

public final class DefaultListeners {
    public static DialogDismissListener dismissListener = new DialogDismissListener() {
    };

    private DefaultListeners() {
    }
}
