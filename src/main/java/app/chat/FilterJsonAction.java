/*
 * Click handler that clears loading and keeps the JSON items whose app and id pair is selected. It
 * then sets refreshing and launches ChatActionCoroutine on scope with that subset and the shared
 * state holders.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import b6.CoroutineScope;
import c5.Unit;
import q5.Function0;
import t0.MutableState;

public final class FilterJsonAction implements Function0 {
    /**
     * Declared as Object, but invoke casts it to Iterable and each element to JSONObject, so it
     * must be a collection of JSON objects.
     */
    public final Object items;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState selectedKeys;
    public final MutableState refreshing;
    public final ChatViewModel viewModel;
    public final MutableState results;
    public final MutableState errors;

    public FilterJsonAction(List items, CoroutineScope scope, MutableState loading, MutableState selectedKeys, MutableState refreshing, ChatViewModel viewModel, MutableState results, MutableState errors) {
        this.items = items;
        this.scope = scope;
        this.loading = loading;
        this.selectedKeys = selectedKeys;
        this.refreshing = refreshing;
        this.viewModel = viewModel;
        this.results = results;
        this.errors = errors;
    }

    @Override // q5.Function0
    public final Object invoke() {
        this.loading.setValue(Boolean.FALSE);
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Iterable) this.items).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            JSONObject jSONObject = (JSONObject) next;
            MutableState mutableState = this.selectedKeys;
            // The membership key is optTrimmedString of app and of id joined by a colon, so app
            // mail and id 42 give mail:42. The selected set is read afresh for each item.
            if (((Set) mutableState.getValue()).contains(ChatJson.optTrimmedString("app", jSONObject) + ":" + ChatJson.optTrimmedString("id", jSONObject))) {
                arrayList.add(next);
            }
        }
        Boolean bool = Boolean.TRUE;
        MutableState refreshingState = this.refreshing;
        // refreshing is set before the launch, so it is already true when the coroutine starts. An
        // empty subset is still launched.
        refreshingState.setValue(bool);
        b6.z_2.u(this.scope, null, new ChatActionCoroutine(this.viewModel, arrayList, this.results, refreshingState, this.selectedKeys, this.errors, null, 1), 3);
        return Unit.INSTANCE;
    }
}
