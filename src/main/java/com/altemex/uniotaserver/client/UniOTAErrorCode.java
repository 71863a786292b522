/*
 * Maps error codes to fixed texts: 1102 and 3000 to 3006 each have their own, and every other code
 * counts as a server error.
 */
package com.altemex.uniotaserver.client;

/** The texts of the update checker's error codes. */
public class UniOTAErrorCode {
    public static String errorCode2String(int code) {
        switch (code) {
            case 1102:
                return "version check answer unreadable";
            case 3000:
                return "version check request failed";
            case 3001:
                return "task already running";
            case 3002:
                return "no download task running";
            case 3003:
                return "no download task given";
            case 3004:
                return "download failed";
            case 3005:
                return "downloaded file md5 mismatch";
            case 3006:
                return "download file size unknown";
            default:
                // An unlisted code, e.g. 500, yields "server error 500".
                return "server error " + code;
        }
    }
}
