// Stand-in for androidx.profileinstaller ProfileInstaller.DiagnosticsCallback (result code and data).
package profiles;

public interface InstallCallback {
    void setResult(int code, Object data);
}
