// Stand-in for the Firebase JsonDataEncoderBuilder settings (encoders, fallback, null handling).
package json;

import java.util.HashMap;
import java.util.Map;

public class JsonConfig {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
