// Stand-in for the Firebase ComponentFactory: implementers override create or accept (the same call).
package components;

import records.DetectionRecordBuilder;

public interface InstanceFactory {
    default Object create(DetectionRecordBuilder container) {
        return accept(container);
    }

    default Object accept(DetectionRecordBuilder container) {
        return create(container);
    }
}
