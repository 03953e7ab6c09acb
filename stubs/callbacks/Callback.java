// Stand-in for an obfuscated library event callback (callbacks.Callback): receives an event code and its payload.
package callbacks;

public interface Callback {
    void onEvent(int event, Object payload);
}
