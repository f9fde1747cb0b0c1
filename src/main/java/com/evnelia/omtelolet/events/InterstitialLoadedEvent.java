package com.evnelia.omtelolet.events;

/**
 * Dipanggil saat interstitial sudah di-load
 */
public class InterstitialLoadedEvent {

    /**
     * Carries no data; the event type alone is the signal.
     */
    public InterstitialLoadedEvent() {

    }
}
