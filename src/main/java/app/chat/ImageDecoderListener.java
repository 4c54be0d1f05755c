/*
 * Header callback that caps the size of decoded images. It doubles a sample size until the longer
 * side divided by it is at most 4096, then asks the decoder for the reduced size, with each side
 * at least 1 pixel.
 */
package app.chat;

import android.graphics.ImageDecoder;

public final class ImageDecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        int sampleSize = 1;
        // For example, 10000×3000: 10000 and 5000 are too large, 2500 fits, so the sample size is
        // 4 and the target is 2500×750.
        while (Math.max(width, height) / sampleSize > 4096) {
            sampleSize *= 2;
        }
        // Images whose longer side is already 4096 or less keep their original size.
        if (sampleSize > 1) {
            int scaledWidth = info.getSize().getWidth() / sampleSize;
            int targetWidth = scaledWidth < 1 ? 1 : scaledWidth;
            int scaledHeight = info.getSize().getHeight() / sampleSize;
            int targetHeight = scaledHeight < 1 ? 1 : scaledHeight;
            decoder.setTargetSize(targetWidth, targetHeight);
        }
    }
}
