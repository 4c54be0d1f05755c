/*
 * Works out which attachments of a chat message are referenced by Markdown links in its text, and
 * which remaining attachments should still be listed on their own. findLinkedFiles parses the text
 * and walks the node tree with collectLinkedFiles. Each link destination is resolved through
 * findLinkedFile, which accepts only previewable matches from findFileByDestination.
 * filterUndrawnFiles takes the set of ids already drawn and returns the other files that are
 * untagged or carry a link-related via tag, deduplicated by id. collectUniqueLinks performs the
 * same walk but also keeps the matched FileItem objects in order.
 */
package app.chat;

import c5.Failure;
import d5.ArraysKt;
import d5.EmptyList;
import d5.EmptySet;
import i7.LinkNode;
import i7.MarkdownNode;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import r5.Intrinsics;
import t6.ResultUtils;
import z5.StringSearchKt;
import z5.StringUtils;

public abstract class FileLinksKt {
    /**
     * filterUndrawnFiles keeps a file if any entry in its via list equals one of these words. The
     * match is exact, so "Link" does not count as "link".
     */
    public static final Set<String> linkKeywords = ArraysKt.b0(new String[]{"link", "citation", "presented", "tool"});

    // Keeps '+' literal while decoding; returns the input unchanged if decoding fails.
    public static final String decodeSafely(String str) {
        Object original = str;
        if (!StringUtils.q(str, '%')) {
            return str;
        }
        Object decoded;
        try {
            decoded = URLDecoder.decode(StringSearchKt.k(str, "+", "%2B"), "UTF-8");
        } catch (Throwable e) {
            decoded = ResultUtils.u(e);
        }
        // decoded holds either the decoded text or the value ResultUtils.u built from the caught
        // throwable. If that value is a Failure, original is returned instead.
        return (String) (!(decoded instanceof Failure) ? decoded : original);
    }

    public static final Set<String> findLinkedFiles(ChatMessage message) {
        String text = message.text;
        List<FileItem> list = message.files;
        // Returns before any parsing when the message has no attachments or the text fails the
        // StringUtils.p check for "![".
        if (list == null || list.isEmpty() || !StringUtils.p(text, "![", false)) {
            return EmptySet.d;
        }
        MarkdownNode parseMarkdown = MessageRenderer.parseMarkdown(text);
        // LinkedHashSet keeps ids in the order their first link appears and drops repeats when
        // several links point at the same file.
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        collectLinkedFiles(list, linkedHashSet, parseMarkdown);
        return linkedHashSet;
    }

    /**
     * Walks the tree depth-first in pre-order: a node is checked before its children, and siblings
     * are followed through next until null.
     */
    public static final void collectLinkedFiles(List<FileItem> list, LinkedHashSet<String> set, MarkdownNode markdownNode) {
        if (markdownNode instanceof LinkNode) {
            String destination = ((LinkNode) markdownNode).destination;
            Intrinsics.e(destination, "getDestination(...)");
            FileItem findLinkedFile = findLinkedFile(destination, list);
            if (findLinkedFile != null) {
                set.add(findLinkedFile.id);
            }
        }
        for (MarkdownNode next = markdownNode.firstChild; next != null; next = next.next) {
            collectLinkedFiles(list, set, next);
        }
    }

    /**
     * Makes up to two passes over files in list order and returns the first hit. The first pass
     * compares normalized paths exactly. The second compares both paths after stripSymbolSlashes.
     * Both passes skip files for which StringUtils.A(path) is true.
     */
    public static final FileItem findFileByDestination(String destination, List<FileItem> files) {
        String extractLocalPath = MessageRenderer.localPathOf(destination);
        if (extractLocalPath == null) {
            return null;
        }
        String normalizePath = FilePreview.normalizePath(extractLocalPath);
        Iterator<FileItem> it = files.iterator();
        FileItem fileItem = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FileItem next = it.next();
            FileItem fileItem2 = next;
            if (!StringUtils.A(fileItem2.path) && FilePreview.normalizePath(fileItem2.path).equals(normalizePath)) {
                fileItem = next;
                break;
            }
        }
        FileItem fileItem3 = fileItem;
        if (fileItem3 != null) {
            return fileItem3;
        }
        // This pass runs only when no normalized path matched. Both sides go through
        // stripSymbolSlashes so they stay comparable.
        Iterator<FileItem> it2 = files.iterator();
        FileItem fileItem4 = null;
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            FileItem next2 = it2.next();
            FileItem fileItem5 = next2;
            if (!StringUtils.A(fileItem5.path) && FilePreview.stripSymbolSlashes(fileItem5.path).equals(FilePreview.stripSymbolSlashes(extractLocalPath))) {
                fileItem4 = next2;
                break;
            }
        }
        return fileItem4;
    }

    public static final void collectUniqueLinks(List<FileItem> list, HashSet<String> hashSet, ArrayList<FileItem> arrayList, MarkdownNode markdownNode) {
        if (markdownNode instanceof LinkNode) {
            String destination = ((LinkNode) markdownNode).destination;
            Intrinsics.e(destination, "getDestination(...)");
            FileItem findLinkedFile = findLinkedFile(destination, list);
            // hashSet.add returns false for an id already seen, so each file is appended to
            // arrayList once, at its first link.
            if (findLinkedFile != null && hashSet.add(findLinkedFile.id)) {
                arrayList.add(findLinkedFile);
            }
        }
        for (MarkdownNode next = markdownNode.firstChild; next != null; next = next.next) {
            collectUniqueLinks(list, hashSet, arrayList, next);
        }
    }

    public static final FileItem findLinkedFile(String destination, List<FileItem> files) {
        FileItem findFileByDestination = findFileByDestination(destination, files);
        // A file that matches by path but is not previewable counts as no match, so it is never
        // reported as linked.
        if (findFileByDestination == null || !findFileByDestination.isPreviewable()) {
            return null;
        }
        return findFileByDestination;
    }

    public static final List<FileItem> filterUndrawnFiles(ChatMessage message, Set<String> drawn) {
        Intrinsics.f(drawn, "drawn");
        List<FileItem> list = message.files;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                FileItem fileItem = (FileItem) obj;
                String id = fileItem.id;
                List<String> via = fileItem.via;
                if (!StringUtils.A(id) && !drawn.contains(fileItem.id)) {
                    // An empty via list keeps the file. Otherwise at least one entry must be in
                    // linkKeywords: via ["tool"] keeps the file, via ["other"] drops it.
                    if (via.isEmpty()) {
                        arrayList.add(obj);
                    } else {
                        Iterator<String> it = via.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (linkKeywords.contains((String) it.next())) {
                                arrayList.add(obj);
                                break;
                            }
                        }
                    }
                }
            }
            // This pass removes later duplicates of an id, keeping the first occurrence and the
            // original order.
            HashSet hashSet = new HashSet();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : arrayList) {
                if (hashSet.add(((FileItem) obj2).id)) {
                    arrayList2.add(obj2);
                }
            }
            return arrayList2;
        }
        return EmptyList.d;
    }
}
