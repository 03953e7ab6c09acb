// Stand-in for the analytics library's configuration that its lifecycle tracker keeps (ForegroundTracker.logger); nothing is read from it.
package app.analytics;

public final class AllowClickListener {
}
