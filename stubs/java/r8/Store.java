/*
 * Bridges for the "room, activity, okhttp tail" group of stubs/r8map.txt: DataStoreImpl's private
 * members (short class w3.w_2) that R8 let the app's AgentRunner.kt call after it moved bodies of
 * DataStoreImpl's readDataOrHandleCorruption (the doWithWriteFileLock block) and
 * transformAndWrite there. Each one calls the private member itself, by reflection (r8.Fields).
 */
package r8;

import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.InterProcessCoordinator;

import kotlin.coroutines.Continuation;

public final class Store {
    private Store() {
    }

    /** DataStoreImpl.readDataFromFileOrDefault() (private suspend): the stored data or the default. */
    public static Object readDataFromFileOrDefault(DataStoreImpl<?> store, Continuation<?> continuation) {
        return Fields.invoke(DataStoreImpl.class, "readDataFromFileOrDefault",
                new Class<?>[] {Continuation.class}, store, continuation);
    }

    /** DataStoreImpl.getCoordinator() (private): the store's InterProcessCoordinator. */
    public static InterProcessCoordinator coordinator(DataStoreImpl<?> store) {
        return (InterProcessCoordinator) Fields.invoke(DataStoreImpl.class, "getCoordinator", new Class<?>[0], store);
    }

    /**
     * DataStoreImpl.readDataOrHandleCorruption(hasWriteFileLock) (private suspend): the current
     * Data (value, hash code, version), rewritten through the corruption handler on corruption.
     */
    public static Object readDataOrHandleCorruption(DataStoreImpl<?> store, boolean hasWriteFileLock,
            Continuation<?> continuation) {
        return Fields.invoke(DataStoreImpl.class, "readDataOrHandleCorruption",
                new Class<?>[] {boolean.class, Continuation.class}, store, hasWriteFileLock, continuation);
    }
}
