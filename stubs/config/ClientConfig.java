// Stand-in for an ML Kit client's options (whether it runs the bundled, thick model).
package config;

public class ClientConfig {
    public final boolean useThickClient;

    public ClientConfig(boolean useThickClient) {
        this.useThickClient = useThickClient;
    }
}
