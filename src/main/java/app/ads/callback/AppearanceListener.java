package app.ads.callback;

/**
 * Single-method callback the splash handlers implement; onInitComplete runs the step that follows
 * the splash.
 */
public interface AppearanceListener {
  void onInitComplete();
}
