/*
 * Turns chat message text into Compose UI: it strips annotation markup, parses the rest as
 * CommonMark with GFM tables, and draws each block as headings, paragraphs, lists, quotes, tables,
 * code views or images. Parsed trees are cached by their stripped text in a shared, synchronized
 * cache, so repeated renders of the same message skip parsing. Inline content is built into one
 * AnnotatedString per text run. Links there are sorted into item links, local-file links, note
 * links, web links or plain text, depending on whether an `items` list is supplied. After inline
 * building, any text that matches a file alias also becomes a link, unless an explicit link
 * already covers it.
 */
package app.chat

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.HtmlInline
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.ThematicBreak
import org.commonmark.node.Image as ImageNode
import org.commonmark.node.Text as TextNode
import org.commonmark.parser.Parser
import org.json.JSONObject

object MessageRenderer {
    /**
     * One parser, built once and reused for every parse; the tables extension is what lets
     * `TableBlock` nodes appear in the tree.
     */
    private val parserOptions: Parser = Parser.builder()
        .extensions(listOf(TablesExtension.create()))
        .build()

    /**
     * Shared by every caller of parseMarkdown. It is only read or written inside
     * `synchronized(cache)`.
     */
    @JvmField
    val parseCache = ParseCache()

    /**
     * Matches a whole memory-citation element along with the whitespace before it, non-greedily.
     * Each element is removed on its own rather than swallowing the text between two of them.
     */
    private val memCitationPattern = Regex(
        "\\s*<oai-mem-citation>[\\s\\S]*?</oai-mem-citation>"
    )

    /**
     * Captures the quoted `path` attribute of a file-citation directive in group 1, wherever
     * `path` sits among the other attributes inside the braces.
     */
    private val codexFileCitationPattern = Regex(
        ":codex-file-citation\\{[^}]*?path=\"([^\"]+)\"[^}]*\\}"
    )

    /**
     * Has to match a whole trimmed line. Group 1 tells which id key was used and group 2 holds the
     * id, made only of letters, digits and hyphens.
     */
    private val createdThreadPattern = Regex(
        "^::created-thread\\{(threadId|clientThreadId)=\"([a-zA-Z0-9-]+)\"\\}$"
    )

    /**
     * A fence opener or closer is three or more backticks or tildes after optional indentation.
     * Only the first character of the run is used later, so fence length is not compared.
     */
    private val codeFencePattern = Regex(
        "^\\s*(`{3,}|~{3,})"
    )

    /**
     * Parses `source` (stripped and cached) and lays out its top-level blocks in a Column. `items`
     * and `notes` are passed down to every block so links and images can resolve against them. A
     * null `items` switches link handling into local-path mode.
     */
    @JvmStatic
    @JvmName("renderMarkdown")
    @Composable
    fun renderMarkdown(
        source: String,
        modifier: Modifier = Modifier,
        allTextSelectable: Boolean = false,
        contentModifier: Modifier = Modifier,
        linkColor: Color = Color.Unspecified,
        codeBackground: Color = Color.Unspecified,
        largeText: Boolean = false,
        items: List<RenderItem>? = null,
        notes: List<LinkNote> = emptyList(),
    ) {
        val palette = LocalAppColors.current
        // Keyed only on `source`, so changes to colors or items do not re-parse. parseMarkdown's
        // cache also means that a newly composed view of the same text reuses the tree.
        val root = remember(source) { parseMarkdown(source) }
        // `Color.Unspecified` means "use the theme". Any other color passed in overrides the
        // palette accent or code background.
        val style = MdInkColors(
            (if (linkColor == Color.Unspecified) palette.accent else linkColor).value.toLong(),
            (if (codeBackground == Color.Unspecified) palette.codeBackground else codeBackground).value.toLong(),
            palette.muted.value.toLong(),
        )

        val content: @Composable () -> Unit = {
            Column {
                // Only the first block is marked `first`, so a heading that opens the message gets
                // no top padding.
                childrenOf(root).forEachIndexed { index, block ->
                    MarkdownBlockView(
                        block,
                        style = style,
                        first = index == 0,
                        largeText = largeText,
                        items = items,
                        notes = notes,
                    )
                }
            }
        }

        // A SelectionContainer lets a drag select across all blocks at once. Otherwise each Text
        // keeps its default behavior.
        if (allTextSelectable) {
            SelectionContainer(modifier) {
                content()
            }
        } else {
            Box(modifier) {
                content()
            }
        }
    }

    /**
     * Draws one block node and recurses into container blocks, carrying the same style, items and
     * notes. Node types that are not matched fall through to rendering their children, so wrapper
     * nodes still show their content.
     */
    /** One block node as the Java callers draw it: the block view with the default modifier. */
    @JvmStatic
    @Composable
    fun renderNode(
        node: Node,
        style: MdInkColors,
        first: Boolean = false,
        largeText: Boolean,
        items: List<RenderItem>?,
        notes: List<LinkNote>,
    ) = MarkdownBlockView(node, Modifier, style, first, largeText, items, notes)

    @Composable
    private fun MarkdownBlockView(
        node: Node,
        modifier: Modifier = Modifier,
        style: MdInkColors,
        first: Boolean = false,
        largeText: Boolean,
        items: List<RenderItem>?,
        notes: List<LinkNote>,
    ) {
        val colors = LocalAppColors.current
        val typography = MaterialTheme.typography
        // Large mode raises the size to 17sp on a 30sp line. Normal mode keeps the theme size on a
        // 27sp line.
        val bodyStyle = if (largeText) {
            typography.bodyLarge.copy(fontSize = 17.sp, lineHeight = 30.sp)
        } else {
            typography.bodyLarge.copy(lineHeight = 27.sp)
        }

        when (node) {
            is Heading -> {
                // The inline text is rebuilt whenever the node, colors, items or notes change,
                // because links and file mentions depend on all four.
                val text = remember(node, style, items, notes) {
                    buildInlineText(node, style, items, notes)
                }
                // Level 1 gets an enlarged title style and level 2 the plain title style. Levels 3
                // to 6 reuse the body style in semibold.
                val headingStyle = when (node.level) {
                    1 -> typography.titleMedium.copy(fontSize = 18.sp, lineHeight = 26.sp)
                    2 -> typography.titleMedium
                    else -> bodyStyle.copy(fontWeight = FontWeight.SemiBold)
                }
                Text(
                    text = text,
                    modifier = modifier
                        .padding(top = if (first) 0.dp else 8.dp)
                        .semantics { heading() },
                    style = headingStyle,
                )
            }

            is Paragraph -> {
                // A paragraph containing any image is split into a list of text pieces and image
                // pieces so images can be drawn as separate views. Without an image, the paragraph
                // stays a single text piece.
                val pieces: List<ParagraphPiece> = remember(node, style, items, notes) {
                    if (containsImage(node)) {
                        val result = ArrayList<ParagraphPiece>()
                        var builder = AnnotatedString.Builder()
                        // Holds the offsets of explicit links inside the current builder, so that
                        // linkFileMentions can skip them.
                        val linkRanges = ArrayList<IntRange>()

                        // 把已累积的文字作为一段放入结果
                        fun flush() {
                            if (builder.length > 0) {
                                builder.linkFileMentions(items, style, linkRanges)
                                result.add(ParagraphPiece.Words(builder.toAnnotatedString()))
                                // Both the builder and the ranges start fresh for each piece. The
                                // ranges are offsets into one builder and would mark the wrong
                                // text in the next.
                                builder = AnnotatedString.Builder()
                                linkRanges.clear()
                            }
                        }

                        for (child in childrenOf(node)) {
                            // Only a bare image, or an image that is the sole child of a link or
                            // emphasis, counts here. Any other image falls through to inline text.
                            val image = findImageNode(child)
                            // Matching against items is only tried when items are given, and
                            // local-path images are only tried when they are not. So each image
                            // has at most one of `file` and `localPath`.
                            val file = if (image != null && items != null) {
                                findImageFile(image.destination, items)
                            } else {
                                null
                            }
                            // 只接受不带协议、查询或锚点的相对路径
                            val localPath = image?.destination?.takeIf { destination ->
                                items == null && localPathOf(destination) == null &&
                                    destination.isNotEmpty() &&
                                    !destination.startsWith("/") &&
                                    !destination.startsWith("\\") &&
                                    !destination.contains(':') &&
                                    destination.none { it == '?' || it == '#' || it < ' ' }
                            }
                            if (file != null) {
                                flush()
                                result.add(ParagraphPiece.FileImage(file))
                                continue
                            }
                            if (localPath != null) {
                                flush()
                                result.add(ParagraphPiece.PathImage(localPath))
                                continue
                            }
                            // Children that are not images, or whose image cannot be resolved, are
                            // added to the current text run.
                            appendInline(builder, child, style, items, notes, linkRanges)
                        }
                        // Emits any text that follows the last image.
                        flush()
                        result
                    } else {
                        // Without images there is only one text piece, and it gets its
                        // file-mention links inside buildInlineText.
                        listOf(ParagraphPiece.Words(buildInlineText(node, style, items, notes)))
                    }
                }

                // This branch also covers an image paragraph in which no image resolved. It is
                // drawn exactly like plain text, without the Column spacing.
                if (pieces.size == 1 && pieces[0] is ParagraphPiece.Words) {
                    Text(
                        text = (pieces[0] as ParagraphPiece.Words).text,
                        modifier = modifier,
                        style = bodyStyle,
                    )
                } else {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (piece in pieces) {
                            // Blank text pieces, such as the space between two images, are dropped
                            // so they do not leave empty gaps in the 8dp-spaced column.
                            when (piece) {
                                is ParagraphPiece.Words -> if (!piece.text.isBlank()) {
                                    Text(
                                        text = piece.text,
                                        modifier = modifier,
                                        style = bodyStyle,
                                    )
                                }

                                is ParagraphPiece.FileImage -> LinkedFileImage(piece.file)

                                is ParagraphPiece.PathImage -> LocalPathImage(piece.path)
                            }
                        }
                    }
                }
            }

            is FencedCodeBlock -> {
                // The info string is the language tag and also serves as the title, falling back
                // to a default label when blank. The trailing newline that CommonMark keeps on
                // every code literal is removed before display.
                UiComponentsKt.CodeCopyPanel(
                    node.info.ifBlank { "代码" },
                    node.literal.removeSuffix("\n"),
                    if (node.info.isBlank()) "复制代码" else "复制 ${node.info} 代码",
                    null,
                    0,
                    false,
                    currentComposer,
                    0,
                )
            }

            is IndentedCodeBlock -> UiComponentsKt.CodeCopyPanel(
                "代码",
                node.literal.removeSuffix("\n"),
                "复制代码",
                null,
                0,
                false,
                currentComposer,
                0,
            )

            is BlockQuote -> Row(
                modifier = modifier.height(IntrinsicSize.Min),
            ) {
                // The Row has an intrinsic minimum height, which gives the 3dp bar a definite
                // height to fill. The bar therefore runs the full height of the quoted content.
                Box(
                    modifier = Modifier
                        .width(3.dp)
                        .fillMaxHeight()
                        .background(colors.divider),
                )
                Column(
                    modifier = Modifier.padding(start = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Quoted blocks are rendered recursively, so quotes can hold lists, code and
                    // nested quotes.
                    childrenOf(node).forEach { nested ->
                        MarkdownBlockView(
                            nested,
                            modifier,
                            style,
                            largeText = largeText,
                            items = items,
                            notes = notes,
                        )
                    }
                }
            }

            is BulletList, is OrderedList -> Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Ordered lists count from the list's own start number: a list starting at 3 shows
                // "3.", "4.", "5.". Bullet lists always show a bullet.
                childrenOf(node).forEachIndexed { i, item ->
                    Row {
                        // The marker column is at least 20dp wide, so single-digit item bodies
                        // line up. Wider numbers push their own item's body right.
                        Text(
                            text = if (node is OrderedList) "${node.markerStartNumber + i}." else "•",
                            modifier = Modifier.widthIn(min = 20.dp),
                            style = bodyStyle,
                        )

                        // The weight gives the item body the width left after the marker, so long
                        // text wraps under itself rather than under the marker.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            childrenOf(item).forEach { nested ->
                                MarkdownBlockView(
                                    nested,
                                    modifier,
                                    style,
                                    largeText = largeText,
                                    items = items,
                                    notes = notes,
                                )
                            }
                        }
                    }
                }
            }

            is TableBlock -> MarkdownTable(node, style, items, notes)

            is ThematicBreak -> HorizontalDivider(color = colors.divider)

            is HtmlBlock -> Text(
                text = node.literal,
                modifier = modifier,
                style = typography.bodyMedium,
            )

            else -> childrenOf(node).forEach { nested ->
                MarkdownBlockView(
                    nested,
                    modifier,
                    style,
                    largeText = largeText,
                    items = items,
                    notes = notes,
                )
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun LinkedFileImage(file: RenderItem) {
        val colors = LocalAppColors.current
        val loadThumbnail = LocalThumbnailLoader.current
        val openItem = LocalOpenItem.current
        val clipboard = LocalClipboardManager.current
        val density = LocalDensity.current
        val screenWidthPx = density.density * LocalConfiguration.current.screenWidthDp
        // The thumbnail size depends on the screen width in pixels. For example, density 1.5 at
        // 400dp is 600px and requests 640. Density 2.75 at 360dp is 990px and requests 1280.
        val maxSize = if (screenWidthPx <= 640f) 640 else 1280
        val path = file.path
        // Clicking after a failure bumps this counter. It is a key of both `failed` and the load
        // below, so a new load runs.
        val retry = remember(path) { mutableIntStateOf(0) }
        // Because the retry count is a key, a retry gets a new `false` flag, which hides the
        // failure text while the reload runs.
        val failed = remember(path, retry.intValue) { mutableStateOf(false) }
        // The thumbnail reloads when the path, modification time, requested size or retry count
        // changes. A null result marks the load as failed.
        val thumbnail = produceState<Bitmap?>(null, path, file.modifiedAt, maxSize, retry.intValue) {
            value = loadThumbnail(file, maxSize)
            failed.value = value == null
        }
        // The known pixel size fixes the box shape before the bitmap arrives. When either side is
        // unknown (0 or less), 4:3 is used so the placeholder still takes space.
        val aspectRatio = if (file.width > 0 && file.height > 0) {
            file.width.toFloat() / file.height
        } else {
            4f / 3f
        }

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
        ) {
            val image = thumbnail.value
            // While a load is pending the box is an empty tinted rectangle. A click retries after
            // a failure and opens the item otherwise. A long press copies the item's path to the
            // clipboard.
            Box(
                modifier = Modifier
                    .width(maxWidth)
                    .aspectRatio(aspectRatio)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colors.surfaceVariant)
                    .combinedClickable(
                        onClick = {
                            if (failed.value) retry.intValue += 1 else openItem(file)
                        },
                        onLongClick = { clipboard.setText(AnnotatedString(file.path)) },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Three states: the bitmap once loaded, the display name (or path) after a
                // failure, and nothing while loading.
                if (image != null) {
                    Image(
                        bitmap = image.asImageBitmap(),
                        contentDescription = file.displayName,
                        modifier = Modifier.fillMaxWidth(),
                    )
                } else if (failed.value) {
                    Text(
                        text = file.displayName ?: file.path,
                        color = colors.muted,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }

    @JvmStatic
    @JvmName("renderImage")
    @Composable
    fun LocalPathImage(path: String) {
        val colors = LocalAppColors.current
        val loadBytes = LocalImageBytesLoader.current
        // With no byte loader available, the image is only named in a muted text line.
        if (loadBytes == null) {
            Text(
                text = "[图片：$path]",
                color = colors.muted,
                style = MaterialTheme.typography.bodySmall,
            )
            return
        }

        // Bytes are fetched once per path and start as null, so the placeholder shows during
        // loading.
        val bytes = produceState<ByteArray?>(null, path) {
            value = loadBytes(path)
        }
        // Decoding, downsampled to a 1280 limit, reruns only when the bytes change. Any decode
        // exception is turned into null, so a bad file shows the placeholder instead of crashing
        // composition.
        val bitmap = remember(bytes.value) {
            bytes.value?.let { data ->
                runCatching { decodeSampledBitmap(1280, data) }.getOrNull()
            }
        }

        // A null bitmap covers both "still loading" and "could not decode". Both show a fixed
        // 160dp box labelled with the last path segment, split on either slash or backslash.
        if (bitmap == null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colors.surfaceVariant),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = path.substringAfterLast('/').substringAfterLast('\\'),
                    color = colors.muted,
                    style = AppThemeKt.captionStyle(MaterialTheme.typography),
                )
            }
            return
        }

        // The decoded bitmap's own proportions set the height, so the image fills the available
        // width without distortion.
        val aspectRatio = bitmap.width.toFloat() / bitmap.height
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = path,
                modifier = Modifier
                    .width(maxWidth)
                    .aspectRatio(aspectRatio)
                    .clip(RoundedCornerShape(12.dp)),
            )
        }
    }

    @Composable
    private fun MarkdownTable(
        table: TableBlock,
        style: MdInkColors,
        items: List<RenderItem>?,
        notes: List<LinkNote>,
    ) {
        val colors = LocalAppColors.current
        // Each column is a fixed 200dp, scaled by the user's font scale clamped to 1–1.6. A scale
        // of 2.0 therefore gives 320dp.
        val cellWidth = 200.dp * LocalDensity.current.fontScale.coerceIn(1f, 1.6f)
        // 表头与表体的所有行
        val rows = childrenOf(table).flatMap { childrenOf(it) }

        // Fixed-width cells can be wider than the screen, so the whole table scrolls sideways.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
        ) {
            // The head and body sections are flattened in order, so row 0 is the first head row.
            // Only that row gets the header background and semibold text.
            rows.forEachIndexed { i, row ->
                Row(
                    modifier = Modifier.background(if (i == 0) colors.surfaceVariant else colors.surface),
                ) {
                    for (cell in childrenOf(row)) {
                        // Each cell keeps its built text across recompositions until its inputs
                        // change.
                        val text = remember(cell, style, items, notes) {
                            buildInlineText(cell, style, items, notes)
                        }
                        Text(
                            text = text,
                            modifier = Modifier
                                .width(cellWidth)
                                .padding(12.dp),
                            fontWeight = if (i == 0) FontWeight.SemiBold else FontWeight.Normal,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                HorizontalDivider(color = colors.divider)
            }
        }
    }

    /**
     * Returns the tree for `source` after citation stripping. The cache key is the stripped text,
     * so inputs that differ only in removed annotations share one tree. The returned Node is
     * shared by all callers and the cache, so it must not be modified.
     */
    @JvmStatic
    fun parseMarkdown(source: String): Node {
        val cache = parseCache
        // Stripping always runs in the mode that keeps file-citation paths as plain text.
        val stripped = stripCitationAnnotations(source, true)
        // Parsing happens inside the lock. Concurrent calls therefore wait instead of parsing the
        // same text twice.
        synchronized(cache) {
            val cached = cache.documents[stripped]
            if (cached != null) {
                return cached
            }

            val root = parseDocument(stripped)
            // Texts longer than 800000 characters are parsed on every call and never stored, so
            // one huge message cannot take up the whole budget.
            if (stripped.length <= 800000) {
                cache.documents[stripped] = root
                cache.totalLength += stripped.length
                // 超出条数或总长度时，从最早的条目开始淘汰
                val iterator = cache.documents.entries.iterator()
                // After insertion, entries are removed in the map's iteration order until there
                // are at most 1500 entries and at most 800000 stored characters. `totalLength`
                // goes down by each removed key's length, keeping it equal to the sum of the
                // stored keys.
                while ((cache.documents.size > 1500 || cache.totalLength > 800000) && iterator.hasNext()) {
                    cache.totalLength -= iterator.next().key.length
                    iterator.remove()
                }
            }
            return root
        }
    }

    private fun parseDocument(text: String): Node {
        return parserOptions.parse(text)
    }

    /**
     * Flattens a subtree to plain text. Text and code literals are kept as-is, both kinds of line
     * break become "\n", and everything else concatenates its children. It is used for image alt
     * text.
     */
    fun nodeText(node: Node): String = when (node) {
        is TextNode -> node.literal
        is Code -> node.literal
        is SoftLineBreak,
        is HardLineBreak,
        -> "\n"

        else -> childrenOf(node).joinToString(
            separator = "",
        ) { nodeText(it) }
    }

    /**
     * Removes created-thread marker lines and proposed-plan tag lines that sit outside code
     * fences. It returns the remaining text plus the thread references found, in document order.
     */
    private fun extractCitationAnnotations(text: String): Pair<String, List<ThreadReference>> {
        // Quick substring check so most messages skip the line split entirely.
        val hasAnnotation = text.contains("::created-thread{") ||
                text.contains("proposed_plan>")
        if (!hasAnnotation) {
            return Pair(text, emptyList())
        }

        val citationsInDoc = mutableListOf<ThreadReference>()
        // Holds the fence character of the open code block, or null when outside any fence.
        var lastFenceChar: Char? = null
        val keptLines = text.split('\n').mapNotNull { line ->
            val fenceMatch = codeFencePattern.find(line)
            val fenceChar = fenceMatch?.groupValues?.get(1)?.first()
            if (fenceChar != null) {
                // The first fence opens a block. A fence of the same character closes it. A fence
                // of the other character inside a block is treated as content. For example, "```"
                // opens, "~~~" inside changes nothing, and the next "```" closes. Fence lines
                // themselves are always kept.
                lastFenceChar = when {
                    lastFenceChar == null -> fenceChar
                    lastFenceChar == fenceChar -> null
                    else -> lastFenceChar
                }
                return@mapNotNull line
            }
            // Markers are only recognized outside fences, so examples of them inside code blocks
            // stay visible.
            if (lastFenceChar == null) {
                val trimmed = line.trim()

                // ::created-thread{...} 标记
                val createdMatch = createdThreadPattern.matchEntire(trimmed)
                // The marker line is dropped from the text. The reference records the id and
                // whether it used the `threadId` key rather than `clientThreadId`.
                if (createdMatch != null) {
                    citationsInDoc.add(
                        ThreadReference(
                            createdMatch.groupValues[2],
                            createdMatch.groupValues[1] == "threadId",
                        )
                    )
                    return@mapNotNull null
                }

                // proposed_plan 标签
                if ((trimmed == "<proposed_plan>" || trimmed == "</proposed_plan>")) {
                    // Only lines that are exactly an opening or closing tag after trimming are
                    // removed. The text between the tags stays.
                    return@mapNotNull null
                }
            }
            line
        }.joinToString("\n")

        return Pair(keptLines, citationsInDoc)
    }

    /**
     * Copies the sibling chain into a list. Callers get a snapshot and can iterate with indexes.
     */
    @JvmStatic
    fun childrenOf(node: Node): List<Node> {
        return buildList {
            var current = node.firstChild
            while (current != null) {
                add(current)
                current = current.next
            }
        }
    }

    /**
     * Unwraps a link, emphasis or strong node only if it has exactly one child, and repeats this
     * down the chain. `[![a](b.png)](c)` yields the image, while `**x ![a](b.png)**` has two
     * children and yields null.
     */
    private fun findImageNode(node: Node): ImageNode? {
        if (node is ImageNode) {
            return node
        }
        // Image wrapped alone inside a link, emphasis, or strong
        if (node !is Link && node !is Emphasis && node !is StrongEmphasis) {
            return null
        }
        val child = node.firstChild ?: return null
        return if (child.next == null) findImageNode(child) else null
    }

    /**
     * First removes the line-based markers, then the inline citations. In Codex format a file
     * citation becomes its path: `see :codex-file-citation{line=3 path="a/b.kt"}` becomes `see
     * a/b.kt`. Otherwise the citation is deleted.
     */
    @JvmStatic
    @JvmName("stripCitations")
    fun stripCitationAnnotations(source: String, isCodexFormat: Boolean): String {
        val (output, _) = extractCitationAnnotations(source)
        return when {
            // Skips both regex passes when neither citation marker occurs.
            !output.contains("oai-mem-citation") && !output.contains(":codex-file-citation") ->
                output

            else -> {
                val withoutMemCitation = memCitationPattern.replace(output, "")
                // 替换 :codex-file-citation{} 标签
                codexFileCitationPattern.replace(withoutMemCitation) {
                    if (isCodexFormat) it.groupValues[1] else ""
                }
            }
        }
    }

    /**
     * Appends every child of `node` as inline content into the same builder, sharing the link
     * ranges.
     */
    @JvmStatic
    fun appendChildren(
        builder: AnnotatedString.Builder,
        node: Node,
        style: MdInkColors,
        items: List<RenderItem>?,
        notes: List<LinkNote>,
        linkRanges: MutableList<IntRange>,
    ) {
        for (child in childrenOf(node)) {
            appendInline(builder, child, style, items, notes, linkRanges)
        }
    }

    /**
     * Appends one inline node and its children to `builder`. Styles nest through `withStyle`.
     * Every explicit link records its span in `linkRanges` so that later mention-linking leaves it
     * alone.
     */
    private fun appendInline(
        builder: AnnotatedString.Builder,
        node: Node,
        style: MdInkColors,
        items: List<RenderItem>?,
        notes: List<LinkNote>,
        linkRanges: MutableList<IntRange>,
    ) {
        when (node) {
            is TextNode -> builder.append(node.literal)

            is Code -> builder.withStyle(
                SpanStyle(fontFamily = FontFamily.Monospace, background = style.codeBackground)
            ) {
                append(node.literal)
            }

            is SoftLineBreak -> builder.append(" ")

            is HardLineBreak -> builder.append("\n")

            is StrongEmphasis -> builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                appendChildren(this, node, style, items, notes, linkRanges)
            }

            is Emphasis -> builder.withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                appendChildren(this, node, style, items, notes, linkRanges)
            }

            is Link -> {
                val destination = node.destination
                val file = if (items != null) findFile(destination, items) else null
                // A note is looked up only when items are given. It first compares normalized
                // paths exactly, then compares them again with backslashes turned into slashes, so
                // `a\b.kt` and `a/b.kt` match.
                val note = if (items != null) {
                    val normalized = normalizePath(destination)
                    notes.firstOrNull { normalizePath(it.href) == normalized }
                        ?: notes.firstOrNull {
                            normalizePath(it.href).replace('\\', '/') == normalized.replace('\\', '/')
                        }
                } else {
                    null
                }
                val localPath = localPathOf(destination)

                // Order of cases: an item match, then a drive-letter path with no items, then a
                // drive-letter path that has items but no match, then a note, then localhost, web
                // and other links. The first case that applies returns.
                if (file != null) {
                    appendLink(builder, fileLink(file), style.linkColor, linkRanges) {
                        appendChildren(it, node, style, items, notes, linkRanges)
                    }
                    return
                }
                // With no items, a drive-letter path such as `C:\src\a.kt:12` becomes a
                // `teleply-file:` link carrying the URL-encoded path without the line suffix.
                if (localPath != null && items == null) {
                    appendLink(
                        builder,
                        "teleply-file:" + URLEncoder.encode(localPath, "UTF-8"),
                        style.linkColor,
                        linkRanges,
                    ) {
                        appendChildren(it, node, style, items, notes, linkRanges)
                    }
                    return
                }
                // With items but no matching file, the link text stays plain. It is followed by
                // the note's reason as a muted link, or by a muted not-found notice.
                if (localPath != null) {
                    appendChildren(builder, node, style, items, notes, linkRanges)
                    if (note != null) {
                        builder.append(" ")
                        appendLink(builder, noteLink(note), style.mutedColor, linkRanges) {
                            it.append(note.reason)
                        }
                        return
                    }
                    builder.append(" ")
                    appendMuted(builder, "（找不到文件）", style)
                    return
                }
                // A note whose link did not resolve to a file makes both the link text and the
                // appended muted reason open the same note.
                if (note != null) {
                    appendLink(builder, noteLink(note), style.linkColor, linkRanges) {
                        appendChildren(it, node, style, items, notes, linkRanges)
                    }
                    builder.append(" ")
                    appendLink(builder, noteLink(note), style.mutedColor, linkRanges) {
                        it.append(note.reason)
                    }
                    return
                }

                // 电脑本机地址（localhost / 回环地址）
                val isLocalAddress = runCatching {
                    val uri = URI(destination)
                    // Only http or https links to loopback hosts count, compared in lowercase. A
                    // destination that `URI` cannot parse counts as not local.
                    if (setOf("http", "https").contains(uri.scheme?.lowercase(Locale.ROOT))) {
                        setOf("localhost", "127.0.0.1", "[::1]", "::1")
                            .contains(uri.host?.lowercase(Locale.ROOT))
                    } else {
                        false
                    }
                }.getOrDefault(false)

                if (isLocalAddress) {
                    appendChildren(builder, node, style, items, notes, linkRanges)
                    builder.append(" ")
                    appendMuted(builder, "（电脑本机网址，手机打不开）", style)
                } else {
                    // A web link needs the scheme to be exactly `http` or `https`, a non-blank
                    // host, and no user-info part. Otherwise, or when parsing fails, the text is
                    // shown without a link.
                    val isWebUrl = runCatching {
                        val uri = URI(destination)
                        listOf("https", "http").contains(uri.scheme) &&
                            !uri.host.isNullOrBlank() &&
                            uri.userInfo == null
                    }.getOrDefault(false)

                    if (isWebUrl) {
                        appendLink(builder, destination, style.linkColor, linkRanges) {
                            appendChildren(it, node, style, items, notes, linkRanges)
                        }
                    } else {
                        appendChildren(builder, node, style, items, notes, linkRanges)
                        // Without items, an unlinked destination that is not an in-page anchor
                        // gets a notice appended. This happens when it looks like a file
                        // reference: a `file:` URL, a `~` path, a `/C:/` style path, or a
                        // scheme-less destination containing a slash or backslash. `mailto:` links
                        // never get the notice.
                        if (items == null && !destination.startsWith("#")) {
                            val lower = destination.lowercase(Locale.ROOT)
                            if (!lower.startsWith("mailto:") &&
                                (lower.startsWith("file:") ||
                                    destination.startsWith("~") ||
                                    Regex("^/[A-Za-z]:[\\\\/]").containsMatchIn(destination) ||
                                    (runCatching { URI(destination).scheme }.getOrNull() == null &&
                                        (destination.contains('/') || destination.contains('\\'))))
                            ) {
                                builder.append("（链接未开放）")
                            }
                        }
                    }
                }
            }

            is ImageNode -> {
                // Inline images follow the same file and local-path rules as links but always show
                // a label. The label is the alt text, or else the item's display name, or else the
                // path's last segment, or else a default word.
                val destination = node.destination
                val file = if (items != null) findFile(destination, items) else null
                val localPath = localPathOf(destination)
                val label = nodeText(node).ifBlank {
                    file?.displayName?.takeIf { !it.isBlank() }
                        ?: localPath?.let { path -> path.substringAfterLast('/').substringAfterLast('\\') }
                        ?: "未命名"
                }

                if (file != null) {
                    appendLink(builder, fileLink(file), style.linkColor, linkRanges) {
                        it.append(label)
                    }
                    return
                }
                if (localPath != null) {
                    appendLink(
                        builder,
                        "teleply-file:" + URLEncoder.encode(localPath, "UTF-8"),
                        style.linkColor,
                        linkRanges,
                    ) {
                        it.append(label)
                    }
                    return
                }
                // An image that cannot be resolved is shown as bracketed text holding its label,
                // not as a picture.
                builder.append("[图片：$label · 可在当前文件中查看已授权资源]")
            }

            is HtmlInline -> builder.append(node.literal)

            else -> appendChildren(builder, node, style, items, notes, linkRanges)
        }
    }

    /**
     * Searches the whole subtree depth-first, not just direct children, so an image nested inside
     * a link or emphasis counts.
     */
    private fun containsImage(node: Node): Boolean {
        var current = node.firstChild
        while (current != null) {
            if (current is ImageNode || containsImage(current)) {
                return true
            }
            current = current.next
        }
        return false
    }

    /**
     * Adds `text` in the muted color, for notices after links.
     */
    private fun appendMuted(builder: AnnotatedString.Builder, text: String, style: MdInkColors) {
        builder.withStyle(SpanStyle(color = style.mutedColor)) {
            append(text)
        }
    }

    /**
     * Builds the complete inline text of one node. Mention-linking runs last, so it sees the final
     * text and every explicit link range.
     */
    private fun buildInlineText(
        node: Node,
        style: MdInkColors,
        items: List<RenderItem>?,
        notes: List<LinkNote>,
    ): AnnotatedString {
        val builder = AnnotatedString.Builder()
        val linkRanges = ArrayList<IntRange>()
        appendInline(builder, node, style, items, notes, linkRanges)
        builder.linkFileMentions(items, style, linkRanges)
        return builder.toAnnotatedString()
    }

    /**
     * Encodes the item's payload as a `teleply-item:` URL. The encoder turns spaces into `+`.
     */
    fun fileLink(file: RenderItem): String {
        return "teleply-item:" + URLEncoder.encode(file.linkPayload().toString(), "UTF-8")
    }

    /**
     * The same `teleply-item:` link for any file item: a parsed file reference carries its whole
     * JSON, another item its id, name, path and kind.
     */
    @JvmStatic
    fun fileItemUrl(item: FileItem): String {
        if (item is FileRef2) return fileLink(item)
        val payload = JSONObject().put("id", item.id).put("name", item.name).put("path", item.path).put("kind", item.kind)
        return "teleply-item:" + URLEncoder.encode(payload.toString(), "UTF-8")
    }

    // 把正文中出现的文件别名自动变成链接，跳过已有链接覆盖的范围
    fun AnnotatedString.Builder.linkFileMentions(
        items: List<RenderItem>?,
        style: MdInkColors,
        linkRanges: ArrayList<IntRange>,
    ) {
        if (items == null || length == 0) {
            return
        }
        // Aliases are searched in the flattened plain text, whose offsets match the builder's.
        val text = toAnnotatedString().text
        for (file in items) {
            for (alias in file.aliases) {
                if (alias.isBlank()) {
                    continue
                }
                // Items and aliases are tried in list order, and an earlier match blocks any
                // overlapping later one. Each alias is searched again from the end of its last
                // hit, so its hits never overlap each other.
                var start = text.indexOf(alias)
                while (start >= 0) {
                    val end = alias.length + start
                    // Treats the span as the half-open range [start, end) and checks it against
                    // each stored inclusive range. For example, with an existing link 5..9, an
                    // alias at 8 to 12 overlaps (8 < 10 and 12 > 5) and is skipped.
                    if (linkRanges.none { start < it.last + 1 && end > it.first }) {
                        addLink(LinkAnnotation.Url(fileLink(file), linkStyles(style.linkColor)), start, end)
                        // Recording the new span stops a later, shorter alias from linking text
                        // that is already inside this link.
                        linkRanges.add(start until end)
                    }
                    start = text.indexOf(alias, end)
                }
            }
        }
    }

    /**
     * Link annotations are styled only by color. Underline and other decoration are left at their
     * defaults.
     */
    private fun linkStyles(color: Color): TextLinkStyles {
        return TextLinkStyles(style = SpanStyle(color = color))
    }

    /**
     * Wraps whatever `content` appends in one URL annotation. The range recorded is exactly the
     * characters that `content` added.
     */
    private fun appendLink(
        builder: AnnotatedString.Builder,
        url: String,
        color: Color,
        linkRanges: MutableList<IntRange>,
        content: (AnnotatedString.Builder) -> Unit,
    ) {
        val start = builder.length
        builder.withLink(LinkAnnotation.Url(url, linkStyles(color))) {
            content(this)
        }
        linkRanges.add(start until builder.length)
    }

    // 识别 Windows 盘符路径，并去掉末尾的行号
    @JvmStatic
    fun localPathOf(destination: String): String? {
        // Returns a Windows drive path without any trailing `:line` or `:start-end` suffix, or
        // null for anything else.
        var path = destination
        // Percent-encoded input is decoded first. `+` is escaped to `%2B` so it survives as a
        // literal plus, because URLDecoder would turn it into a space. For example,
        // `C:%5Csrc%5Ca+b.kt` becomes `C:\src\a+b.kt`. A decode error keeps the raw string.
        if (destination.contains('%')) {
            path = runCatching { URLDecoder.decode(destination.replace("+", "%2B"), "UTF-8") }
                .getOrDefault(destination)
        }
        if (!Regex("^[A-Za-z]:[\\\\/]").containsMatchIn(path)) {
            return null
        }
        // Only a numeric suffix at the very end is removed: `C:/src/a.kt:10-20` becomes
        // `C:/src/a.kt`. The drive colon is never touched, because it is not at the end.
        return Regex(":\\d+(?:-\\d+)?$").replace(path, "")
    }

    /**
     * Packs the note's href, reason and text into JSON and URL-encodes it under the `teleply-why:`
     * scheme. A click handler can then rebuild the note from the link alone.
     */
    private fun noteLink(note: LinkNote): String {
        return "teleply-why:" + URLEncoder.encode(
            JSONObject()
                .put("href", note.href)
                .put("reason", note.reason)
                .put("text", note.text)
                .toString(),
            "UTF-8",
        )
    }

}
