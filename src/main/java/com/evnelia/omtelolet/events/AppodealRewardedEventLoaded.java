/*
 * Event class with no fields; its type alone carries the signal.
 */
package com.evnelia.omtelolet.events;

public class AppodealRewardedEventLoaded {

    public AppodealRewardedEventLoaded() {
    }
}
