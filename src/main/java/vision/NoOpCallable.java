package vision;

import java.util.concurrent.Callable;

import common.TagLogger;

/**
 * MobileVisionBase preloads with this callable, which always returns null.
 */
public final class NoOpCallable implements Callable {
    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // reading the logger makes sure MobileVisionBase is initialized
        TagLogger logger = MobileVisionBase.LOGGER;
        return null;
    }
}
