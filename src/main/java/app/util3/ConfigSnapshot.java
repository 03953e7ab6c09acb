/*
 * Copies five values from a DetectionRecordBuilder into final fields at construction, so later
 * changes to the builder are not seen here. A value of the wrong type raises ClassCastException in
 * the constructor.
 */
package app.util3;

import records.DetectionRecordBuilder;

public final class ConfigSnapshot {
    public final Long timestamp;
    public final SessionInfo session;
    public final Boolean enabledFlag;
    public final Boolean debugFlag;
    public final Boolean testFlag;

    public ConfigSnapshot(DetectionRecordBuilder downloadDao) {
        this.timestamp = (Long)downloadDao.timestamp;
        this.session = (SessionInfo)downloadDao.session;
        this.enabledFlag = (Boolean)downloadDao.enabledFlag;
        this.debugFlag = (Boolean)downloadDao.debugFlag;
        this.testFlag = (Boolean)downloadDao.testFlag;
    }
}
