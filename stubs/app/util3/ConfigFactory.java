// Stand-in for an ML Kit module config factory (createTypeConfig).
package app.util3;

public interface ConfigFactory {
    app.common.OfflineQueryCallable createTypeConfig();
}
