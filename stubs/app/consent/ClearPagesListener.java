// Stand-in for a Firebase provider of the Application.
package app.consent;

public interface ClearPagesListener {
    Object get();
}
