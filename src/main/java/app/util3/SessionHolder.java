/*
 * Holds the SessionInfo cast from a MessageParams mSource at construction.
 */
package app.util3;

import app.events.MessageParams;

public final class SessionHolder {
    public final SessionInfo session;

    public SessionHolder(MessageParams messageParams) {
        this.session = (SessionInfo)messageParams.mSource;
    }
}
