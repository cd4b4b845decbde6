/*
 * Tests GifFrameLoader and StreamGifDecoder under Robolectric, using the real Glide instance of
 * the test application. recording builds dynamic proxies that log interface calls, so a GifDecoder
 * and each frame's Request can be faked and what the loader does to them can be checked. The frame
 * test delivers bitmaps through FrameTarget, idles the main looper so the loader's handler runs,
 * and records lastDelivered through a FrameListener each time a frame is shown.
 */
package gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GifTest {

	/** An interface whose calls are recorded and answered with nothing. */
	static <T> T recording(Class<T> type, List<String> calls) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			switch (method.getName()) {
				// equals, hashCode and toString are answered by identity and are not logged, so
				// using a proxy in collections or messages adds nothing to calls.
				case "equals": return proxy == args[0];
				case "hashCode": return System.identityHashCode(proxy);
				case "toString": return type.getSimpleName();
			}
			calls.add(method.getName());
			Class<?> r = method.getReturnType();
			// Boolean methods answer false, int methods 0 and all others null; a method returning
			// any other primitive would throw, because a proxy cannot unbox null.
			return r == boolean.class ? false : r == int.class ? 0 : null;
		}));
	}

	static Bitmap bitmap() {
		return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
	}

	GifFrameLoader.FrameTarget arrive(GifFrameLoader loader, List<String> requestCalls) {
		// Creates a target for frame index 0, due now, on the loader's handler, and the idle below
		// runs whatever onResourceReady posts to that handler.
		GifFrameLoader.FrameTarget target = new GifFrameLoader.FrameTarget(loader.handler, 0, SystemClock.uptimeMillis());
		target.setRequest(recording(Request.class, requestCalls));
		target.onResourceReady(bitmap(), null);
		shadowOf(Looper.getMainLooper()).idle();
		return target;
	}

	@Test
	public void framesWaitWhileStoppedShowInOrderAndAreReleasedWhenReplacedOrCleared() {
		GifDecoder decoder = recording(GifDecoder.class, Collections.synchronizedList(new ArrayList<>()));
		GifFrameLoader loader = new GifFrameLoader(Glide.get(RuntimeEnvironment.getApplication()), decoder, 4, 4, new CenterCrop(), bitmap());
		List<GifFrameLoader.FrameTarget> shown = new ArrayList<>();
		loader.callbacks.add((GifFrameLoader.FrameListener) () -> shown.add(loader.lastDelivered));
		List<String> first = new ArrayList<>(), second = new ArrayList<>(), third = new ArrayList<>();

		// While isRunning is false, a frame that arrives is only parked in pendingRequest and no
		// listener is told.
		GifFrameLoader.FrameTarget a = arrive(loader, first);
		assertTrue(shown.isEmpty());
		assertSame(a, loader.pendingRequest);

		// Once running, requestNextFrame shows the parked frame first, drops firstFrame and marks
		// a new load as pending.
		loader.isRunning = true;
		loader.requestNextFrame();
		assertEquals(List.of(a), shown);
		assertNull(loader.firstFrame);
		assertTrue(loader.isLoadPending);

		// When a newer frame is shown, the previous frame's request gets clear and the new request
		// gets no calls yet.
		GifFrameLoader.FrameTarget b = arrive(loader, second);
		assertEquals(List.of(a, b), shown);
		assertEquals(List.of("clear"), first);
		assertTrue(second.isEmpty());

		// After isCleared, a late frame is never shown and its own request is cleared right away.
		loader.isCleared = true;
		arrive(loader, third);
		assertEquals(List.of(a, b), shown);
		assertEquals(List.of("clear"), third);
	}

	@Test
	public void streamDecoderTakesGifStreamsOnlyAndNotWithAnimationOff() throws Exception {
		StreamGifDecoder decoder = new StreamGifDecoder(List.of(new DefaultImageHeaderParser()), null, new LruArrayPool());
		// One stream begins with the GIF89a signature and the other does not.
		byte[] gif = "GIF89a\1\0\1\0".getBytes("ISO-8859-1");
		byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0};
		Options animated = new Options();
		Options still = new Options().set(GifOptions.DISABLE_ANIMATION, true);

		// handles needs both a GIF header and animation left on, so with DISABLE_ANIMATION set to
		// true even the GIF stream is refused.
		assertTrue(decoder.handles(new ByteArrayInputStream(gif), animated));
		assertFalse(decoder.handles(new ByteArrayInputStream(jpeg), animated));
		assertFalse(decoder.handles(new ByteArrayInputStream(gif), still));
	}
}
