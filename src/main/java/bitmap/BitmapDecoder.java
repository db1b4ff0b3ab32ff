package bitmap;

import android.graphics.Bitmap;

import engine.LoadedResource;
import load.Decoder;
import load.LoadOptions;
import util.ImageUtil;

/**
 * Wraps an already decoded Bitmap unchanged. The width and height are ignored, and every input is
 * accepted.
 */
public final class BitmapDecoder implements Decoder<Bitmap, Bitmap> {

	@Override
	public boolean handles(Bitmap bitmap, LoadOptions options) {
		return true;
	}

	@Override
	public LoadedResource<Bitmap> decode(Bitmap bitmap, int i, int i2, LoadOptions options) {
		return new BitmapResource(bitmap);
	}


	public static final class BitmapResource implements LoadedResource<Bitmap> {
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
			return ImageUtil.getBitmapByteSize(bitmap);
		}

		/**
		 * Does nothing, so releasing the resource neither recycles nor pools the bitmap.
		 */
		@Override
		public void recycle() {
		}
	}
}
