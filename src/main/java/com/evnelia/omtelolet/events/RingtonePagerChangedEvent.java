package com.evnelia.omtelolet.events;

/**
 * Dipanggil saat index currentItem viewpager berganti
 */
public class RingtonePagerChangedEvent {
    public int mIndex;

    public RingtonePagerChangedEvent(int index) {
        // Index of the new current page.
        mIndex = index;
    }
}
