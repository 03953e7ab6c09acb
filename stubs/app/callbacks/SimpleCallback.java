// Stand-in for an obfuscated library callback, under the name app.callbacks.SimpleCallback.
package app.callbacks;

public interface SimpleCallback {
    void onTriggered();
}
