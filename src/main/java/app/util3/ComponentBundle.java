/*
 * Holds six components taken from a DetectionRecordBuilder, each cast to its concrete type in the
 * constructor, so a field of the wrong type fails there with ClassCastException rather than on
 * later use.
 */
package app.util3;

import app.detection.DetectionRecordBuilder;

public final class ComponentBundle {
    public final ModelOptions session;
    public final Connection connection;
    public final Cache cache;
    public final Dispatcher dispatcher;
    public final SessionHolder router;
    public final UrlTask store;

    public ComponentBundle(DetectionRecordBuilder rd) {
        this.session = (ModelOptions) rd.modelOptions;
        this.connection = (Connection) rd.connection;
        this.cache = (Cache) rd.cache;
        this.dispatcher = (Dispatcher) rd.dispatcher;
        this.router = (SessionHolder) rd.sessionHolder;
        this.store = (UrlTask) rd.urlTask;
        Object object = rd.extra;
    }
}
