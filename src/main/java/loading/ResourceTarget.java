/*
 * Glide CustomTarget that passes each ready resource to the abstract onResourceLoaded and does
 * nothing when the load is cleared.
 */
package loading;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded resource to onResourceLoaded.
 */
public abstract class ResourceTarget<T> extends CustomTarget<T> {

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        // The transition is ignored, and only the resource is forwarded.
        onResourceLoaded(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /**
     * Declared as Object rather than T, so subclasses must cast back to the loaded type.
     */
    public abstract void onResourceLoaded(Object resource);
}
