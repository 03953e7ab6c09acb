// Stand-in for the datatransport CctTransportBackend (decorate adds nothing here).
package cct;

import transport.LogEvent;

public class CctBackend {
    public LogEvent decorate(LogEvent event) {
        return event;
    }
}
