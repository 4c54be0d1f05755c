/*
 * Renders the content of the voice dictionary sheet as a composable lambda that receives the sheet
 * scope, a composer and change flags. A null dictionary shows only loading output. A dictionary in
 * structured form shows an add button, optional suggestions, a hint for an empty list, and terms
 * grouped by category in collator order. Every loaded dictionary then gets a row for editing the
 * original. The sort-and-group work and the add action are cached in the composer, so
 * recompositions reuse them.
 */
package app.chat;

import c5.Unit;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import q5.Function0;
import q5.Function3;
import r5.Intrinsics;
import t0.MutableState;

/**
 * Every MutableState field is handed on to the child content lambdas, which read and write these
 * shared states.
 */
public final class DictionarySheet implements Function3 {
    public final VoiceDictionary dictionary;
    public final b1.d_2 loadingPlaceholder;
    public final boolean editable;
    public final MutableState addEntryDialog;
    public final MutableState nameInput;
    public final MutableState companyInput;
    public final MutableState termInput;
    public final boolean canAddEntry;
    public final b6.w_2 tintStyle;
    public final Function3 onAddEntry;
    public final MutableState onEditEntry;
    public final MutableState onDeleteEntry;
    public final MutableState onSaveEntry;
    public final MutableState onCloseSheet;

    public DictionarySheet(VoiceDictionary dictionary, b1.d_2 loadingPlaceholder, boolean editable, MutableState addEntryDialog, MutableState nameInput, MutableState companyInput, MutableState termInput, boolean canAddEntry, b6.w_2 tintStyle, Function3 onAddEntry, MutableState onEditEntry, MutableState onDeleteEntry, MutableState onSaveEntry, MutableState onCloseSheet) {
        this.dictionary = dictionary;
        this.loadingPlaceholder = loadingPlaceholder;
        this.editable = editable;
        this.addEntryDialog = addEntryDialog;
        this.nameInput = nameInput;
        this.companyInput = companyInput;
        this.termInput = termInput;
        this.canAddEntry = canAddEntry;
        this.tintStyle = tintStyle;
        this.onAddEntry = onAddEntry;
        this.onEditEntry = onEditEntry;
        this.onDeleteEntry = onDeleteEntry;
        this.onSaveEntry = onSaveEntry;
        this.onCloseSheet = onCloseSheet;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        v.t_2 sheetScope = (v.t_2) p1;
        t0.r_2 composer = (t0.r_2) p2;
        int changed = ((Integer) p3).intValue();
        Intrinsics.f(sheetScope, "$this$TeleplySheet");
        // When the change bits allow skipping, the whole body is replaced by composer.U() and the
        // previous output is kept.
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            VoiceDictionary dict = this.dictionary;
            if (dict == null) {
                // Each branch opens a group with its own literal through a0 and closes it with
                // p(false), so the group structure matches on every recomposition.
                composer.a0(32904474);
                // The loading text appears only when addEntryDialog reads true. The placeholder
                // below is drawn either way.
                if (AppUtils.readFlag(this.addEntryDialog)) {
                    composer.a0(1525082799);
                    UiComponentsKt.SectionText("正在读取词典…", null, 0L, composer, 6, 6);
                } else {
                    composer.a0(30292166);
                }
                composer.p(false);
                this.loadingPlaceholder.f(composer, 6);
                composer.p(false);
            } else {
                VoiceDictionary dict2 = dict;
                List entries = dict2.entries;
                composer.a0(33070913);
                if (dict2.structured) {
                    composer.a0(33099061);
                    // The remembered slot holds the sentinel t0.n_2.a only on first composition.
                    // The ResetAction is therefore built and stored once and reused afterward.
                    Object remembered = composer.O();
                    if (((remembered == t0.n_2.a) ? 1 : 0) != 0) {
                        Object action = new ResetAction(this.nameInput, this.companyInput, this.termInput, 2);
                        composer.k0(action);
                        remembered = action;
                    }
                    UiComponentsKt.LabelButton("添加词", (Function0) remembered, androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0f), ButtonStyle.Primary, this.editable, null, 0.0f, null, composer, 3510, 224);
                    // The suggestions heading and row are emitted only when the dictionary has
                    // suggestions.
                    if (!dict2.suggest.isEmpty()) {
                        composer.a0(33212552);
                        VoiceDictionary dict3 = dict2;
                        boolean editable = this.editable;
                        boolean canAddEntry = this.canAddEntry;
                        b6.w_2 tintStyle = this.tintStyle;
                        Function3 onAddEntry = this.onAddEntry;
                        MutableState nameInput = this.nameInput;
                        MutableState companyInput = this.companyInput;
                        MutableState termInput = this.termInput;
                        MutableState onEditEntry = this.onEditEntry;
                        MutableState addEntryDialog = this.addEntryDialog;
                        MutableState onDeleteEntry = this.onDeleteEntry;
                        UiComponentsKt.HintText("建议添加", null, composer, 6);
                        UiComponentsKt.LeadingContentRow(null, b1.j_2.d(-1242050935, new ChatSheetLambda(dict3, editable, canAddEntry, tintStyle, onAddEntry, nameInput, companyInput, termInput, onEditEntry, addEntryDialog, onDeleteEntry), composer), composer, 48);
                        dict2 = dict3;
                    } else {
                        composer.a0(30292166);
                    }
                    composer.p(false);
                    // The writing hint for names, companies and terms shows only when the
                    // dictionary has no entries yet.
                    if (entries.isEmpty()) {
                        composer.a0(1525130141);
                        UiComponentsKt.SectionText("填写常用人名、公司名或术语的正确写法即可。", null, 0L, composer, 6, 6);
                    } else {
                        composer.a0(30292166);
                    }
                    composer.p(false);
                    boolean dictChanged = composer.f(dict2);
                    Object grouped = composer.O();
                    // The grouping is rebuilt when the dictionary instance changed or nothing is
                    // cached. Otherwise the stored map is reused, which avoids re-sorting on every
                    // frame.
                    if (dictChanged || grouped == t0.n_2.a) {
                        // A Chinese-locale Collator orders the entries. MultiComparator wraps the
                        // comparison that LambdaBodies builds from it.
                        Collator collator = Collator.getInstance(Locale.CHINA);
                        LambdaBodies lambdaBodies = new LambdaBodies(10, collator);
                        Iterable sorted = d5.n_2.A0(entries, new MultiComparator(0, lambdaBodies));
                        // A LinkedHashMap keeps keys in first-seen order, and each bucket keeps
                        // the sorted order. For sorted entries A(cat x), B(cat y), C(cat x), the
                        // result is x=[A, C], y=[B].
                        LinkedHashMap groups = new LinkedHashMap();
                        for (Object element : sorted) {
                            VoiceTerm term = (VoiceTerm) element;
                            String key = term.category;
                            Object value = groups.get(key);
                            List bucket = (List) value;
                            // The first term of a category creates its list. Later terms of that
                            // category append to the same list.
                            if (value == null) {
                                ArrayList created = new ArrayList();
                                groups.put(key, created);
                                bucket = created;
                            }
                            bucket.add(element);
                        }
                        grouped = groups;
                        composer.k0(grouped);
                    }
                    Map map = (Map) grouped;
                    // Display order comes from the dictionary's category list combined with an
                    // empty string, not from the map's key order.
                    Iterable categories = d5.n_2.w0((Collection) dict2.categories, "");
                    Iterator iterator = categories.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        String category = (String) element;
                        composer.a0(34749625);
                        List terms = (List) map.get(category);
                        // Categories with no grouped terms emit nothing, yet the group opened
                        // above is still closed.
                        if (terms != null) {
                            // A category that passes z5.g_2.A is titled 未分类 instead of its own
                            // text.
                            String title = z5.g_2.A(category) ? "未分类" : category;
                            boolean editable = this.editable;
                            MutableState onSaveEntry = this.onSaveEntry;
                            MutableState nameInput = this.nameInput;
                            MutableState companyInput = this.companyInput;
                            MutableState termInput = this.termInput;
                            UiComponentsKt.HintText(title, null, composer, 0);
                            UiComponentsKt.LeadingContentRow(null, b1.j_2.d(-2135458398, new ApprovalCardContent(terms, editable, onSaveEntry, nameInput, companyInput, termInput), composer), composer, 48);
                            composer.p(false);
                        } else {
                            composer.p(false);
                        }
                    }
                    composer.p(false);
                } else {
                    // A dictionary that is not in structured form gets only a note that form entry
                    // becomes available after the desktop side updates.
                    composer.a0(1525169461);
                    UiComponentsKt.SectionText("电脑端更新后可以用表单添加", null, 0L, composer, 6, 6);
                    composer.p(false);
                }
                // The placeholder and the original-edit row below are emitted for every loaded
                // dictionary, whatever its form.
                this.loadingPlaceholder.f(composer, 6);
                VoiceDictionary dict4 = dict2;
                boolean editable = this.editable;
                MutableState nameInput = this.nameInput;
                MutableState onCloseSheet = this.onCloseSheet;
                UiComponentsKt.LeadingContentRow(null, b1.j_2.d(-1601831105, new EditOriginalSection(dict4, editable, nameInput, onCloseSheet), composer), composer, 48);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
