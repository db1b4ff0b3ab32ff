/*
 * Adapts a decoder that yields a Bitmap into one that yields a BitmapDrawable, keeping the wrapped
 * decoder and the Resources needed to build the drawable.
 */
package bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {

	public final ResourceDecoder<DataType, Bitmap> decoder;
	public final Resources resources;

	public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
		this.resources = resources;
		this.decoder = decoder;
	}

	@Override
	public Resource<BitmapDrawable> decode(DataType source, int width, int height, Options options) throws IOException {
		// Source, target size and options go to the wrapped decoder unchanged, and any IOException
		// it throws reaches the caller.
		Resource<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
		// Whatever the wrapped decoder returns is passed with resources to
		// LazyBitmapDrawableResource.obtain.
		return com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain(resources, bitmapResource);
	}

	@Override
	public boolean handles(DataType source, Options options) throws IOException {
		// Whether a source is accepted is decided entirely by the wrapped decoder.
		return decoder.handles(source, options);
	}
}
