/*
 * Coroutine body that fills one of two states for a file preview. With pathOnly it stores the
 * file's path; otherwise it stores the bitmap BitmapDecoder.loadSampledBitmap returns for the file
 * and 4096. p copies the captured file, flag and states into a fresh instance for a new
 * continuation, and f runs that copy's s directly.
 */
package app.chat;

import android.graphics.Bitmap;

import java.io.File;

public final class PreviewLoader extends i5.j_2 implements q5.e_2 {
	public final File $file;
	public final boolean $pathOnly;
	public final t0.w0_2 $bitmap$delegate;
	public final t0.w0_2 $path$delegate;

	public PreviewLoader(boolean pathOnly, File file, t0.w0_2 pathState, t0.w0_2 bitmapState, g5.c_2 continuation) {
		super(2, continuation);
		this.$pathOnly = pathOnly;
		this.$file = file;
		this.$path$delegate = pathState;
		this.$bitmap$delegate = bitmapState;
	}

	@Override
	public final Object f(Object scope, Object continuation) {
		return ((PreviewLoader) p((g5.c_2) continuation, (b6.w_2) scope)).s(c5.o_2.a);
	}

	@Override
	public final g5.c_2 p(g5.c_2 continuation, Object value) {
		return new PreviewLoader(this.$pathOnly, this.$file, this.$path$delegate, this.$bitmap$delegate, continuation);
	}

	@Override
	public final Object s(Object result) {
		t6.d_2.O(result);
		if (this.$pathOnly) {
			this.$path$delegate.setValue(this.$file.getPath());
		} else {
			Bitmap bitmap = BitmapDecoder.loadSampledBitmap(this.$file, 4096);
			this.$bitmap$delegate.setValue(bitmap);
		}
		return c5.o_2.a;
	}
}
