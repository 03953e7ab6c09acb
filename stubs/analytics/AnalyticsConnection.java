// Stand-in for the Firebase AnalyticsConnector (marker).
package analytics;

public interface AnalyticsConnection {
}
