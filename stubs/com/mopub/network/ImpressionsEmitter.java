/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served): keeps the listeners;
 * no impression is ever sent, since no ad is shown by the SDK.
 */
package com.mopub.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImpressionsEmitter {
    private static final List<ImpressionListener> listeners = new CopyOnWriteArrayList<>();

    private ImpressionsEmitter() {
    }

    public static void addListener(ImpressionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(ImpressionListener listener) {
        listeners.remove(listener);
    }
}
