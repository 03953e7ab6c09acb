// Stand-in for the Firebase inject Deferred (type only).
package providers;

public interface Deferred {
}
