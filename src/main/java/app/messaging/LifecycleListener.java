package app.messaging;

/**
 * Receives four lifecycle callbacks.
 */
public interface LifecycleListener {

  /**
   * All four callbacks are abstract, so every implementation must supply each one.
   */
  void onForeground();

  void onBackground();

  void onStart();

  void onStop();

}
