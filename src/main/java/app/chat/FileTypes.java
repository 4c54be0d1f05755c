/*
 * Maps file names to small coloured badges. The static initializer expands a table of marks, each
 * paired with a space-separated list of extensions, into one extension-to-mark map. The map is
 * built once when the class loads and is only read after that. getFileExtension takes the
 * lower-cased extension from a name, and FileTypeBadge looks it up, or builds a grey mark from the
 * extension itself. The badge keeps the chosen mark in the composition, keyed on the name, then
 * draws a tinted box with the label centred on it.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import outline.Outlines;

public abstract class FileTypes {
    // Lower-case file extension -> badge mark (color and label).
    public static final Map extMarks;

    static {
        // Fifteen groups, one per badge. Each group pairs a mark with its extensions so that a
        // list can grow without new code.
        Pair[] entries = new Pair[15];
        FileTypeMark pdf = new FileTypeMark(4293216315L, "PDF");
        Pair pdfEntry = new Pair(pdf, "pdf");
        FileTypeMark word = new FileTypeMark(4281298910L, "W");
        Pair wordEntry = new Pair(word, "doc docx docm dotx rtf odt pages");
        FileTypeMark sheet = new FileTypeMark(4280192591L, "X");
        Pair sheetEntry = new Pair(sheet, "xls xlsx xlsm xlsb ods numbers");
        FileTypeMark csv = new FileTypeMark(4281245291L, "CSV");
        Pair csvEntry = new Pair(csv, "csv tsv");
        FileTypeMark ppt = new FileTypeMark(4293159468L, "P");
        Pair pptEntry = new Pair(ppt, "ppt pptx pptm odp key");
        FileTypeMark zip = new FileTypeMark(4290217516L, "ZIP");
        Pair zipEntry = new Pair(zip, "zip rar 7z tar gz tgz bz2 xz");
        FileTypeMark text = new FileTypeMark(4286219668L, "TXT");
        Pair textEntry = new Pair(text, "txt log");
        FileTypeMark md = new FileTypeMark(4284443514L, "MD");
        Pair mdEntry = new Pair(md, "md markdown");
        FileTypeMark code = new FileTypeMark(4286207446L, "</>");
        Pair codeEntry = new Pair(code,
                "py r js ts tsx jsx kt kts swift java c h cpp hpp cs go rs rb php sh ps1 bat sql json yaml yml toml xml html htm css ipynb");
        FileTypeMark image = new FileTypeMark(4279411619L, "IMG");
        Pair imageEntry = new Pair(image, "png jpg jpeg gif webp heic heif bmp tif tiff");
        FileTypeMark svg = new FileTypeMark(4279144335L, "SVG");
        Pair svgEntry = new Pair(svg, "svg");
        FileTypeMark media = new FileTypeMark(4291972238L, "\u266a");
        Pair mediaEntry = new Pair(media, "mp3 wav m4a aac flac ogg");
        FileTypeMark video = new FileTypeMark(4284177366L, "\u25b6");
        Pair videoEntry = new Pair(video, "mp4 mov m4v avi mkv webm");
        FileTypeMark apk = new FileTypeMark(4282229597L, "APK");
        Pair apkEntry = new Pair(apk, "apk");
        FileTypeMark exe = new FileTypeMark(4283127139L, "EXE");
        Pair exeEntry = new Pair(exe, "exe msi");
        entries[0] = pdfEntry;
        entries[1] = wordEntry;
        entries[2] = sheetEntry;
        entries[3] = csvEntry;
        entries[4] = pptEntry;
        entries[5] = zipEntry;
        entries[6] = textEntry;
        entries[7] = mdEntry;
        entries[8] = codeEntry;
        entries[9] = imageEntry;
        entries[10] = svgEntry;
        entries[11] = mediaEntry;
        entries[12] = videoEntry;
        entries[13] = apkEntry;
        entries[14] = exeEntry;
        Iterable entryList = t6.l_2.G(entries);
        ArrayList pairs = new ArrayList<>();
        // Flattens every group into (extension, mark) pairs, so each extension becomes its own map
        // key.
        for (Pair entry : (Iterable<Pair>) entryList) {
            FileTypeMark mark = (FileTypeMark) entry.getFirst();
            // Every list uses single spaces between extensions, so each token from the split is
            // one extension.
            Iterable extensions = z5.g_2.L((String) entry.getSecond(), new char[]{' '});
            ArrayList extPairs = new ArrayList<>(d5.o_2.d0(extensions));
            for (String ext : (Iterable<String>) extensions) {
                extPairs.add(new Pair(ext, mark));
            }
            // Adds this group's pairs to the overall list; pairs holds the pairs of every group
            // before the map is built.
            d5.t_2.f0(extPairs, pairs);
        }
        // Builds the lookup from all collected pairs. Lookups must use lower-case keys, which
        // getFileExtension supplies.
        extMarks = d5.c0_2.c0(pairs);
    }

    public static final void FileTypeBadge(float size, int changed, f1.r_2 modifier, String name, t0.r_2 composer) {
        Intrinsics.checkNotNullParameter(name, "name");
        composer.b0(774576912);
        int dirty;
        // Change bits for name sit in mask 0xe. If the caller has not settled them (changed & 6 ==
        // 0), the composer compares name with its stored value: 4 means changed and 2 means
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(name) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same is done for size in mask 0x30, where 32 means changed and 16 means unchanged.
        // 0x180 is always set for the modifier slot.
        int flags = ((changed & 0x30) == 0 ? dirty | (composer.c(size) ? 32 : 16) : dirty) | 0x180;
        f1.r_2 usedModifier;
        // The body runs unless the composer allows a skip. A skip is only possible when the masked
        // bits show that nothing tracked has changed.
        if (composer.R(flags & 1, (flags & 0x93) != 146)) {
            int nameChanged = (flags & 0xe) == 4 ? 1 : 0;
            Object cached = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // The mark is recomputed only when the name changed or the slot is still empty on
            // first composition. Otherwise the cached mark is reused without another map lookup.
            if (nameChanged != 0 || cached == empty) {
                String ext = getFileExtension(name);
                cached = (FileTypeMark) extMarks.get(ext);
                // Example: "notes.abc" gives ext "abc", which is in no list, so the label becomes
                // "ABC". "README" gives an empty ext, and the label is empty as well.
                if (cached == null) {
                    // Unknown extension: grey badge with up to four letters of the extension.
                    String fallbackLabel = z5.g_2.T(ext, 4).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(fallbackLabel, "toUpperCase(...)");
                    cached = new FileTypeMark(4287337889L, fallbackLabel);
                }
                composer.k0(cached);
            }
            FileTypeMark mark = (FileTypeMark) cached;
            long colorValue = mark.color;
            String label = mark.label;
            // Both colours come from the mark: tint from its colour, and tintSoft from tint and
            // white with the factor 0.34. Both are passed to the drawing lambda.
            long tint = m1.m0_2.d(colorValue);
            long white = m1.u_2.c;
            long tintSoft = m1.m0_2.q(0.34F, tint, white);
            // Longer labels get a smaller font. With size 40, "PDF" uses 40 × 0.32 = 12.8, while a
            // four-letter fallback label uses 40 × 0.24 = 9.6.
            float fontSize = (label.length() > 3 ? 0.24F : 0.32F) * size;
            f1.o_2 modifierCompanion = f1.o_2.a;
            // The box is sized from size × 0.8 and size. For example, size 40 gives the values 32
            // and 40.
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.j(modifierCompanion, size * 0.8F, size);
            f1.j_2 center = f1.c_2.h;
            d2.q0_2 measurePolicy = v.l_2.d(center, false);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 localMap = composer.l();
            f1.r_2 materialized = f1.a_2.c(sized, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            // Emits the layout node: a new node is created while inserting and the existing one is
            // reused otherwise. The steps that follow set the measure policy, locals, composite
            // hash and modifier on that node.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy, f2.k_2.f, composer);
            t0.b_2.B(localMap, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                Outlines.setCompositeHash(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            FillElement fillMax = androidx.compose.foundation.layout.d_2.c;
            // The drawing lambda is rebuilt only when either colour changes. Otherwise the
            // remembered instance is handed to the draw call again.
            boolean colorsChanged = composer.e(tint) | composer.e(tintSoft);
            Object drawer = composer.O();
            if (colorsChanged || drawer == empty) {
                drawer = new DrawLambda(0, tint, tintSoft);
                composer.k0(drawer);
            }
            a.a_2.b(fillMax, (Function1) drawer, composer, 6);
            // The two branches use different group keys, so the slot layout for the text stays
            // separate from the layout without it. An empty label draws only the tinted shape.
            if (label.length() > 0) {
                composer.a0(1952333715);
                u2.k_2 weight = u2.k_2.i;
                long fontSizeUnit = x1.c_2.K(fontSize, 4294967296L);
                long lineHeight = x1.c_2.K(fontSize, 4294967296L);
                q0.l3_2.b(label, androidx.compose.foundation.layout.b_2.a.a(center), white, fontSizeUnit, weight, null, 0L,
                        new b3.k_2(3), lineHeight, 0, false, 1, 0, null, composer, 1573248, 27648, 234408);
            } else {
                composer.a0(1947893740);
            }
            composer.p(false);
            composer.p(true);
            usedModifier = modifierCompanion;
        } else {
            // The skip path leaves the drawn content as it is and keeps the caller's modifier for
            // the restart lambda.
            composer.U();
            usedModifier = modifier;
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // Registers a restart lambda with the same arguments, so the composer can run this
            // badge again on its own.
            scope.d = new FileTypeBadgeRestart(size, changed, usedModifier, name);
        }
    }

    public static final String getFileExtension(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Finds the position of a dot with z5.g_2.C. The value is -1 when the name has no dot.
        int dot = z5.g_2.C(name, '.', 0, 6);
        // Rejects names with no dot and names whose dot is at index 0, such as ".gitignore", which
        // returns "". A dot at the position given by z5.g_2.t(name) is rejected too.
        if (dot > 0 && dot != z5.g_2.t(name)) {
            dot++;
            // Example: "Photo.JPG" has its dot at 5, so the substring from 6 is "JPG" and the
            // method returns "jpg".
            String ext = name.substring(dot);
            Intrinsics.checkNotNullExpressionValue(ext, "substring(...)");
            // Locale.ROOT keeps the lower-casing independent of the device locale, so keys such as
            // "tif" always match the map.
            String lower = ext.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
            return lower;
        }
        return "";
    }
}
