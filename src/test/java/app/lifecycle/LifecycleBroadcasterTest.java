/*
 * Adds two Glide CustomTargets as observers of one LifecycleBroadcaster and checks that its start,
 * stop and destroy calls each reach both targets. The calls are sorted before they are compared,
 * so the test fixes which calls arrive but not the order in which the targets receive them.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleBroadcasterTest {

    @Test
    public void eachCallbackReachesEveryTarget() {
        List<String> calls = new ArrayList<>();
        LifecycleBroadcaster broadcaster = new LifecycleBroadcaster();
        List<CustomTarget<Object>> targets = new ArrayList<>();
        for (String name : new String[] {"a", "b"}) {
            // onResourceReady and onLoadCleared are abstract in CustomTarget and must be provided;
            // only the lifecycle callbacks record anything.
            CustomTarget<Object> target = new CustomTarget<Object>() {
                @Override
                public void onStart() {
                    calls.add(name + " start");
                }

                @Override
                public void onStop() {
                    calls.add(name + " stop");
                }

                @Override
                public void onDestroy() {
                    calls.add(name + " destroy");
                }

                @Override
                public void onResourceReady(Object resource, Transition<? super Object> transition) {
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            };
            targets.add(target);
            broadcaster.observers.add(target);
        }

        broadcaster.onStart();
        broadcaster.onStop();
        broadcaster.onDestroy();
        // Sorting by text groups each target's calls in alphabetical order: destroy, start, stop.
        Collections.sort(calls);
        assertEquals(List.of("a destroy", "a start", "a stop", "b destroy", "b start", "b stop"), calls);
    }
}
