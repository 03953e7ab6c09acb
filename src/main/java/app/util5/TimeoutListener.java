package app.util5;

/** Told when a {@link TimeoutWatcher} runs out before it is stopped. */
public interface TimeoutListener {
    void onTimeout();
}
