/*
 * Immutable event report for the update listener: which event happened, a time value and, for
 * download events, the total and downloaded byte counts.
 */
package com.altemex.uniotaserver.client;

public class UniOTAEvent {
    public enum Event {
        NOT_NEED_UPDATE, NEED_UPDATE, ALREADY_DOWNLOAD, START_DOWNLOAD, RESUME_DOWNLOAD, DOWNLOAD_PROGRESS,
        END_DOWNLOAD, PAUSE_DOWNLOAD
    }

    private final Event event;
    private final long time;
    private final long totalSize;
    private final long downloadSize;

    public UniOTAEvent(Event event, long time) {
        // The short constructor sets both sizes to 0, so a ratio computed from them has a zero
        // divisor.
        this(event, time, 0, 0);
    }

    public UniOTAEvent(Event event, long time, long totalSize, long downloadSize) {
        this.event = event;
        this.time = time;
        this.totalSize = totalSize;
        this.downloadSize = downloadSize;
    }

    public Event getEvent() {
        return event;
    }

    public long getTime() {
        return time;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }
}
