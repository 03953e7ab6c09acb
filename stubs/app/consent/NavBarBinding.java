// Stand-in for a library factory interface (create an instance).
package app.consent;

public interface NavBarBinding {
    Object create();
}
