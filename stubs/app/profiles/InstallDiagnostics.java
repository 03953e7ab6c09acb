// Stand-in for ProfileInstaller's diagnostics callback, under the name app.profiles.InstallDiagnostics.
package app.profiles;

public interface InstallDiagnostics {
    void logCompressed();

    void logResult(int resultCode, Object exception);
}
