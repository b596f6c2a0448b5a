// Stand-in for the ads SDK's event builder: sends one serialized event with its code through the logging service.
package eventlog;

import com.google.android.gms.internal.ads.zt;

public final class EventBuilder {
    public final zt service;
    public final byte[] eventBytes;
    public int code;

    public EventBuilder(zt service, byte[] eventBytes) {
        this.service = service;
        this.eventBytes = eventBytes;
    }

    public void send() {
        service.log(eventBytes, code);
    }
}
