// Stand-in for an analytics upload callback (type only: the outcome of one upload).
package analytics;

public interface UploadHandler {
    void onResponse(boolean success, int responseCode, Throwable error, byte[] response);
}
