// Stand-in for Play services ads' obfuscated ad event listener, under the name app.adevents.AdEventListener.
package app.adevents;

public interface AdEventListener {
    void onOpened();

    void onClosed();

    void onPaused();

    void onResumed();

    void onLeftApplication();
}
