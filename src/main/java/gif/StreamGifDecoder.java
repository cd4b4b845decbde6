/*
 * Adapts a ByteBuffer GIF decoder to InputStream sources for Glide by reading the whole stream
 * into memory and handing the wrapped bytes to that decoder. handles first checks the
 * disable-animation option and then asks the header parsers whether the stream is a GIF.
 */
package gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {

	public final List<ImageHeaderParser> parsers;
	public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
	public final ArrayPool arrayPool;

	public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder, ArrayPool arrayPool) {
		this.parsers = parsers;
		this.byteBufferDecoder = byteBufferDecoder;
		this.arrayPool = arrayPool;
	}

	@Override
	public final boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
		InputStream is = (InputStream)source;
		// When animation is disabled, the check returns false before any header bytes are read,
		// because && stops at the first false.
		return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue() && ImageHeaderParserUtils.getType(this.parsers, is, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
	}

	@Override
	public final Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
		InputStream is = (InputStream)source;
		// The buffer grows as needed; 16384 bytes is only its starting capacity and the chunk
		// size.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);

		byte[] data;
		try {
			byte[] chunk = new byte[16384];

			// Each read copies up to 16384 bytes until -1 marks the end. For example, a 40000-byte
			// stream might arrive as 16384, 16384 and 7232.
			for(int read = is.read(chunk); read != -1; read = is.read(chunk)) {
				buffer.write(chunk, 0, read);
			}

			buffer.flush();
			data = buffer.toByteArray();
		} catch (IOException e) {
			if(Log.isLoggable("StreamGifDecoder", Log.WARN)) {
				Log.w("StreamGifDecoder", "Error reading data from stream", e);
			}
			data = null;
		}

		if(data == null) {
			return null;
		} else {
			// wrap shares the array without copying, so the decoder sees exactly the bytes that
			// were read.
			ByteBuffer byteBuffer = ByteBuffer.wrap(data);
			return this.byteBufferDecoder.decode(byteBuffer, width, height, options);
		}
	}
}
