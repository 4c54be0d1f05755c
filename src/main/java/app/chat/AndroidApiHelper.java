/*
 * Static wrappers, each making one Android framework call from the text, translation, rendering or
 * scroll-capture APIs. None of them keeps state. These are newer platform APIs, so a call on a
 * device without them fails.
 */
package app.chat;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.autofill.AutofillId;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class AndroidApiHelper {
    public static void setIncludeTextClassification(TextSelection.Request.Builder builder) {
        // Asks the text classifier to include a classification with the returned text selection.
        builder.setIncludeTextClassification(true);
    }

    public static void setTextValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // The request and the response both use the "android:text" key, so getTextValue reads back
        // the text value that this method puts in.
        builder.setValue("android:text", value);
    }

    public static RenderEffect createOffsetEffect() {
        // An offset of zero in both directions leaves the content where it is, so the effect
        // changes nothing on its own.
        return RenderEffect.createOffsetEffect(0.0F, 0.0F);
    }

    public static Font getFirstFont(PositionedGlyphs glyphs) {
        // Reads the font of glyph 0, so the glyphs must contain at least one glyph; shapeSpace
        // always gives one.
        return glyphs.getFont(0);
    }

    // Shapes a single space with the given paint.
    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes text index 0 to 1, with the same range as context, at origin (0, 0),
        // left-to-right.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0F, 0.0F, false, paint);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(g2.y_2 view, Rect rect, Point point, ScrollCaptureCallback callback) {
        // The g2.y_2 instance is passed as the target view, together with the local visible rect,
        // the position in the window and the callback that does the capture.
        return new ScrollCaptureTarget(view, rect, point, callback);
    }

    public static TranslationResponseValue getTextValue(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId id, long virtualId) {
        // The virtual id, together with the autofill id, identifies one virtual child of the view,
        // not the whole view.
        return new ViewTranslationRequest.Builder(id, virtualId);
    }

    public static void doNothing() {}

    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        // Passing an effect replaces any effect already set on the node.
        node.setRenderEffect(effect);
    }
}
