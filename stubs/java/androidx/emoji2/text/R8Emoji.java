/*
 * Bridges for emoji2's EmojiProcessor members that R8 merged into the app's ApiSession
 * (splitEmojiSequences and hasGlyph, see stubs/r8map.txt, group "ApiSession.kt"): the processor's
 * state machine is package-private, so its private steps are reached from its own package.
 */
package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataItem;

import r8.Fields;

public final class R8Emoji {
    private R8Emoji() {
    }

    /**
     * EmojiProcessor.ProcessorSm's constructor (package-private; Kotlin calls it with a
     * DefaultConstructorMarker): a state machine at the trie's root.
     */
    public static EmojiProcessor.ProcessorSm processorSm(MetadataRepo.Node root, boolean useEmojiAsDefaultStyle,
            int[] emojiAsDefaultStyleExceptions, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        return new EmojiProcessor.ProcessorSm(root, useEmojiAsDefaultStyle, emojiAsDefaultStyleExceptions);
    }

    /** EmojiProcessor.ProcessorSm.reset (private): back to the root, state 1. */
    public static int reset(EmojiProcessor.ProcessorSm machine) {
        return (Integer) Fields.invoke(EmojiProcessor.ProcessorSm.class, "reset", new Class<?>[0], machine);
    }

    /**
     * EmojiProcessor.ProcessorSm.shouldUseEmojiPresentationStyleForSingleCodepoint (private):
     * whether a one-code-point match shows as an emoji.
     */
    public static boolean isEmojiPresentation(EmojiProcessor.ProcessorSm machine) {
        return (Boolean) Fields.invoke(EmojiProcessor.ProcessorSm.class,
                "shouldUseEmojiPresentationStyleForSingleCodepoint", new Class<?>[0], machine);
    }

    /** TypefaceEmojiRasterizer.getMetadataItem (private): the flatbuffer item of the emoji. */
    public static MetadataItem metadataItem(TypefaceEmojiRasterizer rasterizer) {
        return (MetadataItem) Fields.invoke(TypefaceEmojiRasterizer.class, "getMetadataItem", new Class<?>[0], rasterizer);
    }

    /** Table.__offset(vtableOffset) (protected): the field's offset in the item, 0 when absent. */
    public static int offset(MetadataItem item, int vtableOffset) {
        return (Integer) Fields.invoke(androidx.emoji2.text.flatbuffer.Table.class, "__offset",
                new Class<?>[] {int.class}, item, vtableOffset);
    }
}
