/*
 * Forwards each Glide lifecycle callback to every Target in the observers set, iterating a
 * snapshot so that targets may be added or removed during a callback.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * Fans each lifecycle callback out to every registered Target, in no fixed order.
 */
public final class LifecycleBroadcaster implements
        LifecycleListener {

    /**
     * Weak keys let a Target that nothing else references leave the set without being removed
     * explicitly.
     */
    public final Set<Target<?>> observers
            = Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    @Override
    public final void onStart() {

        for (Target<?> listener : Util.getSnapshot(observers)) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {

        for (Target<?> listener : Util.getSnapshot(observers)) {
            listener.onStop();
        }
    }

    @Override
    public final void onDestroy() {

        for (Target<?> listener : Util.getSnapshot(observers)) {
            listener.onDestroy();
        }
    }
}
