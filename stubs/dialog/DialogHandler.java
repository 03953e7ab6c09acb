// Stand-in for an obfuscated library dialog handler (dialog.DialogHandler): told when its dialog is cancelled.
package dialog;

import android.content.DialogInterface;

public interface DialogHandler {
    void onDialogCancel(DialogInterface dialog);
}
