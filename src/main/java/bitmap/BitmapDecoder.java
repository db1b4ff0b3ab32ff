/*
 * Passes an already decoded Bitmap through Glide's decode step: handles accepts every input, and
 * decode ignores the requested size and options and wraps the same Bitmap in BitmapResource.
 */
package bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class BitmapDecoder implements ResourceDecoder<Bitmap, Bitmap> {

	@Override
	public boolean handles(Bitmap bitmap, Options options) {
		return true;
	}

	@Override
	public Resource<Bitmap> decode(Bitmap bitmap, int width, int height, Options options) {
		return new BitmapResource(bitmap);
	}


	public static final class BitmapResource implements Resource<Bitmap> {
		public final Bitmap bitmap;


		public BitmapResource(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		public Class<Bitmap> getResourceClass() {
			return Bitmap.class;
		}

		@Override
		public Bitmap get() {
			return bitmap;
		}

		@Override
		public int getSize() {
			// Reported size is Glide's byte count for the wrapped bitmap.
			return Util.getBitmapByteSize(bitmap);
		}

		/**
		 * Does nothing, so the Bitmap is not released or pooled through this resource.
		 */
		@Override
		public void recycle() {
		}
	}
}
