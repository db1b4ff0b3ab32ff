/*
 * Takes a content URI from the "picture" extra, decodes it at a size that fits within the screen,
 * turns it upright from its EXIF orientation, and loads it into a free-form CropImageView.
 * onCreate does this in stages. A bounds-only pass picks the target size, and a sampled decode
 * reads the pixels. A canvas then scales them to exactly the target size, a matrix applies the
 * rotation, and a JPEG round trip at quality 85 produces the bitmap shown. The rotate menu item
 * turns the crop view by 90 degrees and the confirm item starts CropImageTask with this activity.
 */
package com.bralevex.world.calligraphy.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.isseiaoki.simplecropview.CropImageView;
import com.bralevex.world.calligraphy.R;

import app.calligraphy.handlers.CropAdLoader;
import app.calligraphy.handlers.CropImageTask;
import app.calli.util.DisplayUtils;
import app.calli.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

public class CropActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public CropImageView cropImageView;
    public SharedPreferences preferences;
    public int clickCount;
    public InterstitialAd interstitialAd;
    /**
     * progressDialog carries the ad message; waitDialog is non-cancelable, so it stays up until
     * code dismisses it.
     */
    public ProgressDialog progressDialog, waitDialog;
    public String picturePath;

    public void loadBannerAd(String key) {
        RelativeLayout adLayout = findViewById(R.id.adView);
        AdView adView = new AdView(CropActivity.this);
        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId(key);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // One more try with the same key; a second failure leaves adLayout as it is.
                if (adLayout.getChildCount() < 2) {
                    loadBannerAd(Utils.getPreference(CropActivity.this, "second_banner"));
                }
            }
        });
        // The view is added before loading, so the retry check in the failure callback counts it.
        adLayout.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        ActionBar actionBar = getSupportActionBar();

        ColorDrawable actionBarColorDrawable = new ColorDrawable(Color.parseColor("#FFFFFF"));
        actionBar.setBackgroundDrawable(actionBarColorDrawable);
        actionBar.setTitle("Crop");
        actionBar.setDisplayHomeAsUpEnabled(true);

        preferences = getPreferences(MODE_PRIVATE);
        clickCount = preferences.getInt(null, 1);

        loadBannerAd(Utils.getPreference(CropActivity.this, "second_banner"));
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        String adId = Utils.getPreference(this, "second_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adReq = builder.build();

        InterstitialAd.load(this, adId, adReq, new CropAdLoader(this));

        waitDialog = new ProgressDialog(this, R.style.MyDialog);
        waitDialog.setMessage("Please Wait...");
        waitDialog.setCancelable(false);

        /*CropStyle*/
        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setCropMode(CropImageView.CropMode.FREE);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Uri picture = Uri.parse(bundle.getString("picture"));

            // The screen-size helpers below are static, but a shared DisplayUtils instance is
            // created first if none exists.
            if (DisplayUtils.instance == null) {
                DisplayUtils.instance = new DisplayUtils();
            }
            float maxHeight = DisplayUtils.getScreenHeight(this);
            float maxWidth = DisplayUtils.getScreenWidth(this);

            ParcelFileDescriptor descriptor;
            try {
                // Opened read-only; a missing file is logged and leaves descriptor null.
                descriptor = getContentResolver().openFileDescriptor(picture, "r");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                descriptor = null;
            }
            // A null descriptor stops onCreate here with a NullPointerException before any
            // decoding starts.
            Objects.requireNonNull(descriptor);
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();

            // Read only the bounds first to work out the target size
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, the decoder returns no bitmap and only fills outWidth
            // and outHeight, so bitmap stays null until the second decode.
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            int targetHeight = options.outHeight;
            int targetWidth = options.outWidth;
            Log.d("aaaaaa", targetWidth + " " + targetHeight);
            float width = targetWidth;
            float height = targetHeight;
            float imageRatio = width / height;
            float maxRatio = maxWidth / maxHeight;
            // Images already within the screen keep their own size, and larger ones are fitted by
            // whichever side limits them. Example: a 1080x1920 screen has ratio 0.5625 and a
            // 3000x4000 image has ratio 0.75, so the image is relatively wider; its width becomes
            // 1080 and its height 1080/3000*4000 = 1440.
            if (height > maxHeight || width > maxWidth) {
                if (imageRatio < maxRatio) {
                    targetWidth = (int) (maxHeight / height * width);
                    targetHeight = (int) maxHeight;
                } else if (imageRatio > maxRatio) {
                    targetHeight = (int) (maxWidth / width * height);
                    targetWidth = (int) maxWidth;
                } else {
                    targetHeight = (int) maxHeight;
                    targetWidth = (int) maxWidth;
                }
            }

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            int inSampleSize;
            // Otherwise the sample size is the smaller of the two rounded ratios, so the side that
            // needs less shrinking decides; in the example both 4000/1440 and 3000/1080 round to
            // 3.
            if (actualHeight <= targetHeight && actualWidth <= targetWidth) {
                inSampleSize = 1;
            } else {
                int heightRatio = Math.round((float) actualHeight / targetHeight);
                inSampleSize = Math.round((float) actualWidth / targetWidth);
                if (heightRatio < inSampleSize) {
                    inSampleSize = heightRatio;
                }
            }
            // Raises the sample size until the decoded pixel count is at most twice the target
            // area. In the example 12,000,000/9 ≈ 1.33 million is already below 2*1080*1440 =
            // 3,110,400, so 3 stays.
            while ((float) (actualWidth * actualHeight) / (inSampleSize * inSampleSize) > targetWidth * targetHeight * 2) {
                inSampleSize++;
            }
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // A 16 KB scratch buffer for the decoder to use.
            options.inTempStorage = new byte[16384];

            Bitmap scaledBitmap = null;
            try {
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            try {
                scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // After the second decode, outWidth and outHeight hold the decoded bitmap's size, so
            // scaleX and scaleY stretch that bitmap to exactly the target size.
            float scaledWidth = targetWidth;
            float scaleX = scaledWidth / options.outWidth;
            float scaledHeight = targetHeight;
            float scaleY = scaledHeight / options.outHeight;
            float middleX = scaledWidth / 2.0F;
            float middleY = scaledHeight / 2.0F;
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(scaleX, scaleY, middleX, middleY);
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The bitmap is drawn centred on the canvas middle, and scaling around that same point
            // makes it cover the whole target canvas.
            canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2.0F, middleY - bitmap.getHeight() / 2.0F, new Paint(Paint.FILTER_BITMAP_FLAG));

            // Apply the rotation stored in the EXIF data
            Matrix rotationMatrix = new Matrix();
            try {
                // Orientation 0, or any value other than the three rotations, leaves the identity
                // matrix. An exception while reading, such as a path that cannot be resolved, is
                // logged and also leaves no rotation.
                int orientation = new ExifInterface(DisplayUtils.getRealPathFromUri(picture, this)).getAttributeInt("Orientation", 0);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotationMatrix.postRotate(90.0F);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotationMatrix.postRotate(180.0F);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotationMatrix.postRotate(270.0F);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Applies the rotation with filtering; at 90 or 270 degrees the result's width and
            // height swap.
            Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // A JPEG round trip at quality 85 yields the bitmap the crop view shows.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            byte[] bytes = stream.toByteArray();
            Bitmap thumbnail = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Log.d("aaaaaa", thumbnail.getWidth() + " " + thumbnail.getHeight());
            try {
                // The descriptor is closed only after both decodes have used it.
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            cropImageView.setImageBitmap(thumbnail);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.m_rotate) {
            // Rotates the image inside the crop view by 90 degrees.
            cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            return true;
        }

        if (item.getItemId() == R.id.m_ok) {
            // Cropping and handling the result are left to CropImageTask, which receives this
            // activity.
            new CropImageTask(this).execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_rotate, menu);

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
