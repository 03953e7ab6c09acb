// Stand-in for the measurement screen info (name, class and id of a screen).
package measurement;

public class ScreenInfo {
    public final String screenName;
    public final String screenClass;
    public final long id;

    public ScreenInfo(String screenName, String screenClass, long id) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.id = id;
    }
}
