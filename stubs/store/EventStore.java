// Stand-in for a Crashlytics breadcrumb source (marker).
package store;

public interface EventStore {
}
