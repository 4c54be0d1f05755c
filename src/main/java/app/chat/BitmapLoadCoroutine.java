/*
 * Decodes an image file in a coroutine and wraps the Bitmap in m1.f_2, returning null when nothing
 * could be decoded. kind picks the strategy: kinds 0 and 2 call AppUtils.decodeScaledBitmap with
 * 200 and 160, while kind 1 decodes the whole file with a power-of-two sample size. f builds a
 * fresh instance through p, which carries over path and kind with the new continuation, and then
 * runs s on it with c5.o_2.a.
 */
package app.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoadCoroutine extends i5.j_2 implements q5.e_2 {

    public final int kind;
    public final String path;

    public BitmapLoadCoroutine(String str, g5.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.path = str;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.kind;
        b6.w_2 coroutineScope = (b6.w_2) obj;
        g5.c_2 continuation = (g5.c_2) obj2;
        switch (i) {
            case 0:
                return ((BitmapLoadCoroutine) p(continuation, coroutineScope)).s(c5.o_2.a);
            case 1:
                return ((BitmapLoadCoroutine) p(continuation, coroutineScope)).s(c5.o_2.a);
            default:
                return ((BitmapLoadCoroutine) p(continuation, coroutineScope)).s(c5.o_2.a);
        }
    }

    @Override
    public final g5.c_2 p(g5.c_2 continuation, Object obj) {
        // Every branch passes the same kind it is in, so a copy always decodes the same way as the
        // instance it came from.
        switch (this.kind) {
            case 0:
                return new BitmapLoadCoroutine(this.path, continuation, 0);
            case 1:
                return new BitmapLoadCoroutine(this.path, continuation, 1);
            default:
                return new BitmapLoadCoroutine(this.path, continuation, 2);
        }
    }

    @Override
    public final Object s(Object obj) {
        int i = this.kind;
        String path = this.path;
        Object result = null;
        switch (i) {
            case 0:
                t6.d_2.O(obj);
                Bitmap thumbnail = AppUtils.decodeScaledBitmap(path, 200);
                if (thumbnail != null) {
                    result = new m1.f_2(thumbnail);
                }
                return result;
            case 1:
                t6.d_2.O(obj);
                Object decoded;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels,
                    // so the sample size is known before the real decode.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    // Halve the resolution until the longer side is below 4096 pixels
                    int sampleSize = 1;
                    while (Math.max(options.outWidth, options.outHeight) / sampleSize >= 4096) {
                        // For a 10000 x 3000 image: 10000 ≥ 4096 gives 2, 5000 ≥ 4096 gives 4, and
                        // 2500 ends the loop. The file is then decoded at a quarter of its size in
                        // each direction.
                        sampleSize *= 2;
                    }
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = sampleSize;
                    decoded = BitmapFactory.decodeFile(path, options2);
                } catch (Throwable th) {
                    decoded = t6.d_2.u(th);
                }
                // Anything thrown while decoding is replaced by the value from t6.d_2.u. A c5.i_2
                // value is turned into null here, and a null from decodeFile also leaves result
                // null.
                Object bitmap = decoded instanceof c5.i_2 ? null : decoded;
                if (bitmap != null) {
                    result = new m1.f_2((Bitmap) bitmap);
                }
                return result;
            default:
                t6.d_2.O(obj);
                Bitmap smallThumbnail = AppUtils.decodeScaledBitmap(path, 160);
                if (smallThumbnail != null) {
                    result = new m1.f_2(smallThumbnail);
                }
                return result;
        }
    }
}
