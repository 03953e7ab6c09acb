// Stand-in for the emoji2 loader callback that shuts its executor down once loading ends.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import util.LoadCallback;

public class LoadCallbackWrapper implements LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallbackWrapper(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
