/*
 * The update checker's three callbacks: events, results and errors.
 */
package com.altemex.uniotaserver.client;

public interface UniOTAManagerListener {
    void onEvent(UniOTAEvent.Event event, UniOTAEvent detail);

    void onResult(UniOTAResult result);

    void onError(UniOTAError error);
}
