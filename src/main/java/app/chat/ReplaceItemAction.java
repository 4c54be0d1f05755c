/*
 * Kind 0 clears a selected computer whose id no longer appears among the account's devices. Other
 * kinds refresh the selection to the matching device object from the new list, or keep the old
 * object.
 */
package app.chat;

import java.util.Iterator;
import java.util.List;

/**
 * Substitui a conta no estado da tela e reconcilia o computador selecionado com a nova lista de dispositivos.
 */
public final class ReplaceItemAction implements q5.c_2 {
    public final int kind;
    /**
     * Despite its name, this holds an Account, and its devices list is what the selection is
     * checked against.
     */
    public final Account list;

    public ReplaceItemAction(Account list, final int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object j(Object value) {
        int kind = this.kind;
        ReaderState state = (ReaderState) value;
        switch (kind) {
            case 0: {
                Computer selected = state.device;
                Account list = this.list;
                // Leaving the found block by break skips the clearing copy and keeps the current
                // computer; an empty device list or an exhausted iterator falls through to that
                // copy.
                found: {
                    if (selected != null) {
                        List devices = list.devices;
                        missing: {
                            if (!devices.isEmpty()) {
                                Iterator iterator = devices.iterator();
                                // Ids are compared with r5.k_2.b; for example, selection id "a"
                                // against devices "b" and "c" exhausts the iterator and clears the
                                // selection.
                                do {
                                    if (!iterator.hasNext()) {
                                        break missing;
                                    }
                                } while (!r5.k_2.b(((Computer) iterator.next()).id, state.device.id));
                                break found;
                            }
                        }
                        // O computador selecionado não está mais na lista: limpa a seleção.
                        d5.w_2 empty;
                        // This copy passes d5.w_2.d in two more positions and uses its own pair of
                        // masks, so it changes more fields than the plain account swap below.
                        return ReaderState.copy$default(state, null, null, null, null, null, null, false, null, null, null, list,
                                empty = d5.w_2.d, null, null, false, null, empty, null, false, false, null, null, null,
                                false, false, false, null, null, false, null, null, null, null, 0, null, null, null,
                                null, false, null, null, null, null, null, null, null, false, null, false, null,
                                null, null, null, null, -203777, 33554427);
                    }
                }
                // Reached when nothing is selected or when the selected id was found; only the
                // account argument differs from the defaults here.
                return ReaderState.copy$default(state, null, null, null, null, null, null, false, null, null, null, list, null, null, null,
                        false, null, null, null, false, false, null, null, null, false, false, false, null, null,
                        false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null,
                        null, null, null, false, null, false, null, null, null, null, null, -2049, 33554431);
            }

            default: {
                Computer selected = state.device;
                Account list = this.list;
                Object match = null;
                Computer computer;
                if (selected != null) {
                    Iterator iterator = list.devices.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (r5.k_2.b(((Computer) item).id, selected.id)) {
                            match = item;
                            break;
                        }
                    }
                    Computer found = (Computer) match;
                    // A match replaces the selection with the device object from the new list, a
                    // missing id keeps the old object instead of clearing it, and no selection
                    // stays null.
                    computer = found != null ? found : selected;
                } else {
                    computer = null;
                }
                // Passes the resolved computer next to the account, with masks that differ from
                // case 0's plain swap.
                return ReaderState.copy$default(state, null, null, null, null, null, null, false, null, null, computer, list, null, null, null,
                        false, null, null, null, false, false, null, null, null, false, false, false, null, null,
                        false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null,
                        null, null, null, false, null, false, null, null, null, null, null, -3073, 33554431);
            }
        }
    }
}
