package bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

import engine.LoadedResource;
import load.Decoder;
import load.LoadOptions;

/**
 * Turns a Bitmap decoder into a BitmapDrawable decoder. Both decoding and the handles check go to
 * the wrapped decoder.
 */
public class BitmapDrawableDecoder<DataType> implements Decoder<DataType, BitmapDrawable> {

	public final Decoder<DataType, Bitmap> decoder;
	public final Resources resources;

	public BitmapDrawableDecoder(Resources resources, Decoder<DataType, Bitmap> decoder) {
		this.resources = resources;
		this.decoder = decoder;
	}

	@Override
	public LoadedResource<BitmapDrawable> decode(DataType source, int width, int height, LoadOptions options) throws IOException {
		LoadedResource<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
		// Whatever the wrapped decoder returns is passed with resources to
		// LazyDrawableResource.obtain.
		return LazyDrawableResource.obtain(resources, bitmapResource);
	}

	@Override
	public boolean handles(DataType source, LoadOptions options) throws IOException {
		return decoder.handles(source, options);
	}
}
