// Stand-in for the Firebase ComponentFactory (create from a container).
package components;

import records.DetectionRecordBuilder;

public interface DependencyFactory {
    Object create(DetectionRecordBuilder container);
}
