// Stand-in for a library listener (marker).
package app.consent;

public interface DialogDismissListener {
}
