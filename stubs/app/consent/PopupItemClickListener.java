// Stand-in for a library wrapper of a listener.
package app.consent;

public class PopupItemClickListener {
    public final DialogDismissListener listener;

    public PopupItemClickListener(DialogDismissListener listener) {
        this.listener = listener;
    }
}
