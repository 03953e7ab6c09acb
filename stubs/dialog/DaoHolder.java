// Stand-in for an obfuscated library dialog callback holder (dialog.DaoHolder): hands a cancel on to its handler.
package dialog;

import android.content.DialogInterface;

public final class DaoHolder {
    private DaoHolder() {
    }

    public static void onDialogCancel(DialogHandler handler, DialogInterface dialog) {
        handler.onDialogCancel(dialog);
    }
}
