// Stand-in for the Firebase encoders' field descriptor (a name and its properties by annotation type).
package encoders;

import java.util.Map;

public class FieldDescriptorFactory {
    public final String name;
    public final Map properties;

    public FieldDescriptorFactory(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
