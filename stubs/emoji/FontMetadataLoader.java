// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig's metadata loader (lock, executor, load).
package emoji;

import java.util.concurrent.Executor;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    /** Loads the emoji metadata; without a font provider the load fails. */
    public void load(LoadCallbackWrapper callback) {
        callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
    }
}
