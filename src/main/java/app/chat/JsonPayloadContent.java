/*
 * Packs a JSON value, raw bytes, a MIME string, a show-raw-text callback and a modifier, so that
 * FilePreview.renderBinaryPreview can be called later as a lambda taking a Composer.
 */
package app.chat;

import core.Unit;
import functions.Function0;
import functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;
import ui.Modifier;

import org.json.JSONObject;

public final class JsonPayloadContent implements Function2 {
    public final int variant;
    public final JSONObject $value;
    public final byte[] $bytes;
    public final String $mime;
    public final Function0 $onShowRawText;
    public final Modifier $modifier;

    /**
     * The variant picks a switch branch in invoke, but every branch makes the same call with the
     * same fixed changed flags, so the output does not depend on it.
     */
    public JsonPayloadContent(JSONObject jSONObject, byte[] bArr, String str, Function0 onShowRawText, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$value = jSONObject;
        this.$bytes = bArr;
        this.$mime = str;
        this.$onShowRawText = onShowRawText;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ChangedFlags.changedFlags(24577);
                FilePreview.renderBinaryPreview(this.$value, this.$bytes, this.$mime, this.$onShowRawText, this.$modifier, composer, changedFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ChangedFlags.changedFlags(24577);
                FilePreview.renderBinaryPreview(this.$value, this.$bytes, this.$mime, this.$onShowRawText, this.$modifier, composer, changedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ChangedFlags.changedFlags(24577);
                FilePreview.renderBinaryPreview(this.$value, this.$bytes, this.$mime, this.$onShowRawText, this.$modifier, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
