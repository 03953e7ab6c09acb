// Stand-in for the Play services ads click-signal source.
package signals;

public interface ClickSignalProvider {
    String getClickSignals(String context);
}
