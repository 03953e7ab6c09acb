// Stand-in for an analytics messaging service (type only).
package analytics;

public class AnalyticsService {
}
