/*
 * Serves a ByteBuffer as random-access media data from index 0 up to its limit, and each read
 * moves the buffer's shared position.
 */
package bitmap;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferMediaDataSource extends MediaDataSource {
	public final ByteBuffer buffer;

	public ByteBufferMediaDataSource(FrameDecoder.ByteBufferInput source, ByteBuffer data) {
		this.buffer = data;
	}

	@Override
	public int readAt(long position, byte[] dst, int dstOffset, int dstLen) {
		// Example: with limit 100, position 90 and dstLen 32, 10 bytes are copied and 10 is
		// returned; position 100 or more returns -1.
		if(position >= buffer.limit()){
			return -1;
		}
		((Buffer) buffer).position((int) position);
		dstLen = Math.min(dstLen, buffer.remaining());
		buffer.get(dst, dstOffset, dstLen);
		return dstLen;
	}

	@Override
	public long getSize() {
		return buffer.limit();
	}

	@Override
	public void close() {
	}

}
