/*
 * Immutable error report for UniOTAManagerListener.onError: a code, which UniOTAErrorCode turns
 * into text, a message and a time value.
 */
package com.altemex.uniotaserver.client;

public class UniOTAError {
    private final int code;
    private final String message;
    private final long time;

    public UniOTAError(int code, String message, long time) {
        this.code = code;
        this.message = message;
        this.time = time;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        // Prints e.g. "3004: download failed" for code 3004 with that message.
        return code + ": " + message;
    }
}
