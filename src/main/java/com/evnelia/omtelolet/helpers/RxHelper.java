/*
 * Process-wide enum singleton that maps integer keys to CompositeSubscriptions, so a caller can
 * group its subscriptions and cancel them together by key. Both methods lock the same instance, so
 * a get and a remove for the same key cannot interleave.
 */
package com.evnelia.omtelolet.helpers;

import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * Keeps one CompositeSubscription per key, so that a caller can cancel all the work it added.
 */
public enum RxHelper {
    INSTANCE;

    private final Map<Integer, CompositeSubscription> mSubscriptions = new HashMap<>();

    /**
     * The live composite of the key; a new one when there is none.
     */
    public synchronized CompositeSubscription getCompositeSubscription(int key) {
        CompositeSubscription subscription = mSubscriptions.get(key);
        if (subscription == null) {
            subscription = new CompositeSubscription();
            mSubscriptions.put(key, subscription);
        }
        return subscription;
    }

    /**
     * Unsubscribes the composite of the key and forgets it.
     */
    public synchronized void removeCompositeSubcription(int key) {
        // The composite is removed before it is unsubscribed, so the next get for this key creates
        // a fresh composite. Returning an unsubscribed one would cancel anything added to it at
        // once.
        CompositeSubscription subscription = mSubscriptions.remove(key);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
