/*
 * Decodes images from a file or a byte array at reduced resolution in two passes. A bounds-only
 * decode reads the dimensions, then a power-of-two inSampleSize is chosen and the real decode runs
 * with it. The class also holds three t0.m2_2 values, each built from its own
 * DefaultValueFactory(7).
 */
package app.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public abstract class BitmapDecoder {
    public static final t0.m2_2 captionStyle;
    public static final t0.m2_2 bodyStyle;
    public static final t0.m2_2 titleStyle;

    static {
        DefaultValueFactory captionDefault = new DefaultValueFactory(7);
        captionStyle = new t0.m2_2(captionDefault);
        DefaultValueFactory bodyDefault = new DefaultValueFactory(7);
        bodyStyle = new t0.m2_2(bodyDefault);
        DefaultValueFactory titleDefault = new DefaultValueFactory(7);
        titleStyle = new t0.m2_2(titleDefault);
    }

    /**
     * Returns null when the bounds pass yields no positive width and height; otherwise the larger
     * side divided by the sample size is at most maxSize. Example: 4000×3000 with maxSize 1024
     * steps 4000, 2000, 1000, so inSampleSize is 4.
     */
    public static final Bitmap loadSampledBitmap(File file, int maxSize) {
        r5.k_2.f(file, "file");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int outWidth = options.outWidth;
        if (outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        int sampleSize = 1;
        int maxSide = Math.max(outWidth, options.outHeight);
        // Double the sample size until the larger side fits within maxSize.
        while (maxSide / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        options2.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options2);
    }

    /**
     * Unlike loadSampledBitmap, this picks the largest power of two that keeps the larger side at
     * or above targetSize, so the result never drops below it. Empty bytes return null before any
     * decode is attempted.
     */
    public static final Bitmap decodeBytesSampled(int size, byte[] bytes) {
        r5.k_2.f(bytes, "bytes");
        if (bytes.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // targetSize is a.a_2.o applied to size with the bounds 64 and 2048.
        int targetSize = a.a_2.o(size, 64, 2048);
        int sampleSize = 1;
        // Keep doubling while the next step still leaves the larger side at or above the target.
        while (true) {
            int maxSide = Math.max(options.outWidth, options.outHeight);
            int nextSampleSize = sampleSize * 2;
            if (maxSide / nextSampleSize < targetSize) {
                // Example: width 4000 and targetSize 1000 keep 2 (2000) and 4 (1000), then stop
                // because 4000/8 = 500 is below 1000, so 4 is used.
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = sampleSize;
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options2);
            }
            sampleSize = nextSampleSize;
        }
    }
}
