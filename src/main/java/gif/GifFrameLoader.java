/*
 * Plays a GIF by decoding one frame at a time through a Glide bitmap request and releasing each
 * frame on a main-thread handler at its scheduled time. requestNextFrame advances the decoder and
 * starts a load into a FrameTarget. When the bitmap arrives, the target posts message 1 timed for
 * display, and the handler calls onFrameReady. That method publishes the frame to listeners,
 * queues the previous frame for clearing with message 2, and asks for the next one. The isRunning,
 * isLoadPending and isCleared flags decide whether this chain continues, pauses or discards
 * frames.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Objects;

public final class GifFrameLoader {

	public final GifDecoder gifDecoder;
	public final Handler handler;
	/**
	 * Raw list of FrameListener objects; onFrameReady casts each entry, so anything else added
	 * here fails at notification time.
	 */
	public final ArrayList callbacks;
	public final BitmapPool bitmapPool;
	public boolean isRunning;
	public boolean isLoadPending;
	public Transformation<Bitmap> transformation;
	public Bitmap firstFrame;
	public RequestBuilder<Bitmap> requestBuilder;
	public final RequestManager requestManager;
	public boolean isCleared;
	/**
	 * The frame currently shown; it is cleared when a newer frame with a bitmap replaces it.
	 */
	public FrameTarget lastDelivered;
	public FrameTarget currentRequest;
	/**
	 * A frame that finished while playback was stopped; requestNextFrame delivers it before
	 * starting any new load.
	 */
	public FrameTarget pendingRequest;
	public int byteSize;
	public int frameWidth;
	public int frameHeight;

	public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height, Transformation<Bitmap> transformation, Bitmap firstFrame) {
		BitmapPool bitmapPool = glide.getBitmapPool();
		RequestManager requestManager = Glide.with(glide.getContext());
		// Memory and disk caching are both off and the size is fixed, so each frame is decoded
		// fresh at width by height.
		RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(glide.getContext()).asBitmap()
				.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true).override(width, height));
		this.callbacks = new ArrayList();
		this.requestManager = requestManager;
		// Bound to the main looper, so frame delivery and clearing run on the UI thread whatever
		// thread Glide finishes on.
		Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
		this.bitmapPool = bitmapPool;
		this.handler = handler;
		this.requestBuilder = bitmapRequestBuilder;
		this.gifDecoder = gifDecoder;
		// Must come after requestBuilder is assigned, since it applies the transformation onto
		// that builder.
		this.setFrameTransformation(transformation, firstFrame);
	}

	public final void requestNextFrame() {
		// Does nothing while stopped or while a load is outstanding, so at most one frame load is
		// in flight.
		if(this.isRunning && !this.isLoadPending) {
			if(this.pendingRequest != null) {
				FrameTarget next = this.pendingRequest;
				this.pendingRequest = null;
				this.onFrameReady(next);
			} else {
				this.isLoadPending = true;
				// The delay is read before advance() moves the decoder on, and it sets when the
				// new frame should appear. With delay 100 and uptime 5000, targetTime is 5100.
				int delay = this.gifDecoder.getNextDelay();
				long targetTime = SystemClock.uptimeMillis() + delay;
				this.gifDecoder.advance();
				this.currentRequest = new FrameTarget(this.handler, this.gifDecoder.getCurrentFrameIndex(), targetTime);
				RequestBuilder<Bitmap> builder = this.requestBuilder;
				// A random signature gives each load a distinct key, so Glide does not match it to
				// an earlier frame loaded for the same decoder.
				ObjectKey signature = new ObjectKey(Math.random());
				builder = builder.apply(new RequestOptions().signature(signature)).load(gifDecoder);
				builder.into(this.currentRequest);
			}

		}
	}

	@VisibleForTesting
	public final void onFrameReady(FrameTarget target) {
		// Reset first so that the requestNextFrame call at the end can start the next load.
		this.isLoadPending = false;
		// Once cleared, arriving frames are released straight away instead of being shown.
		if(this.isCleared) {
			this.handler.obtainMessage(2, target).sendToTarget();
		} else if(!this.isRunning) {
			// The frame is kept instead of dropped, so playback can show it without a new decode.
			this.pendingRequest = target;
		} else {
			FrameTarget oldFrame;
			// A target whose bitmap was already cleared carries no resource. It is skipped, but
			// the chain still moves on.
			if(target.resource != null) {
				if(this.firstFrame != null) {
					// The initial frame goes back to the bitmap pool once a decoded frame replaces
					// it.
					this.bitmapPool.put(this.firstFrame);
					this.firstFrame = null;
				}

				oldFrame = this.lastDelivered;
				this.lastDelivered = target;

				// Listeners are notified from the last added to the first.
				for(int i = this.callbacks.size() - 1; i >= 0; --i) {
					FrameListener cb = (FrameListener)this.callbacks.get(i);
					cb.onFrameReady();
				}

				// The old frame is cleared through the handler only after listeners have switched
				// to the new one.
				if(oldFrame != null) {
					this.handler.obtainMessage(2, oldFrame).sendToTarget();
				}
			}

			this.requestNextFrame();
		}
	}

	public final void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
		// Both arguments are required; a null throws NullPointerException before any state
		// changes.
		Objects.requireNonNull(transformation,"Argument must not be null");
		this.transformation = transformation;
		Objects.requireNonNull(firstFrame,"Argument must not be null");
		this.firstFrame = firstFrame;
		// Each call layers the transformation on top of the current builder options.
		this.requestBuilder = this.requestBuilder.apply((new RequestOptions()).transform(transformation));
		this.byteSize = Util.getBitmapByteSize(firstFrame);
		this.frameWidth = firstFrame.getWidth();
		this.frameHeight = firstFrame.getHeight();
	}

	// Message 1 delivers a loaded frame, message 2 clears a target that is no longer shown.
	public final class FrameHandlerCallback implements Handler.Callback {

		@Override
		public final boolean handleMessage(Message msg) {
			FrameTarget target;
			if(msg.what == 1) {
				target = (FrameTarget)msg.obj;

				GifFrameLoader.this.onFrameReady(target);
				return true;
			} else {
				if(msg.what == 2) {
					target = (FrameTarget)msg.obj;
					// Clearing through the request manager makes Glide call onLoadCleared, which
					// drops the target's bitmap reference.
					GifFrameLoader.this.requestManager.clear(target);
				}

				return false;
			}
		}
	}

	/**
	 * Glide target for one decoded frame, recording its index and the uptime at which it should be
	 * shown.
	 */
	@VisibleForTesting
	public static final class FrameTarget extends CustomTarget<Bitmap> {

		public final Handler handler;
		public final int index;
		public final long targetTime;
		public Bitmap resource;

		public FrameTarget(Handler handler, int index, long targetTime) {
			this.handler = handler;
			this.index = index;
			this.targetTime = targetTime;
		}

		@Override
		public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
			this.resource = resource;
			Message msg = this.handler.obtainMessage(1, this);
			// sendMessageAtTime uses the uptimeMillis clock, the same one targetTime is based on,
			// so a frame that loads late is delivered at once.
			this.handler.sendMessageAtTime(msg, this.targetTime);
		}

		@Override
		public final void onLoadCleared(@Nullable Drawable placeholder) {
			// Called by Glide when the request is cleared; a null resource makes onFrameReady skip
			// this target.
			this.resource = null;
		}
	}

	public interface FrameListener {

		void onFrameReady();
	}
}
