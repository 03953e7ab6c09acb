// Stand-in for the Crashlytics disabled breadcrumb source (records nothing).
package store;

public class DefaultEventStore implements EventStore {
}
