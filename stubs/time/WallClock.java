// Stand-in for the Play services Clock (wall time).
package time;

public class WallClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
