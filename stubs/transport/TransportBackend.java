// Stand-in for the datatransport CctTransportBackend (read timeout and JSON encoder).
package transport;

import java.io.IOException;
import java.io.Writer;

public class TransportBackend {
    /** Writes a payload as JSON. */
    public interface Encoder {
        void encode(Writer writer, Object payload) throws IOException;
    }

    public int readTimeout = 40000;
    public Encoder encoder = (writer, payload) -> {
        writer.write(String.valueOf(payload));
        writer.flush();
    };
}
