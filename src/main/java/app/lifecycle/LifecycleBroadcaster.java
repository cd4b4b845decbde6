package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import target.TrackedTarget;

import util.CollectionUtils;

/**
 * Fans each lifecycle callback out to every registered TrackedTarget, in no fixed order.
 */
public final class LifecycleBroadcaster implements
        LifecycleListener {

    /**
     * Weak keys let a target drop out once nothing else holds it. The set itself is not
     * synchronized.
     */
    public final Set<TrackedTarget<?>> observers
            = Collections.newSetFromMap(new WeakHashMap<TrackedTarget<?>, Boolean>());

    @Override
    public final void onStart() {

        for (TrackedTarget<?> listener : CollectionUtils.snapshot(observers)) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {

        for (TrackedTarget<?> listener : CollectionUtils.snapshot(observers)) {
            listener.onStop();
        }
    }

    @Override
    public final void onDestroy() {

        for (TrackedTarget<?> listener : CollectionUtils.snapshot(observers)) {
            listener.onDestroy();
        }
    }
}
