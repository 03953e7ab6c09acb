// Stand-in for ML Kit's stats key (type only: what pending stats are grouped by).
package app.util3;

public class StatsKey {
}
