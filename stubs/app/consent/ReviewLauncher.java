// Stand-in for a library request-metrics listener (error and latency by code).
package app.consent;

public interface ReviewLauncher {
    void a(int code, String message, long startTime);

    void d(int code, long startTime);
}
