/*
 * Wraps chat storage and remote calls. Each method passes its continuation explicitly into a
 * t6.l_2 helper together with the database and a lambda that carries the ChatKey fields. Reads
 * (saveRecord, loadPreviewText, sync) pass the flags true, false, and writes (updateRecord,
 * insertNote) pass false, true. Settings writes go through z3.i_2.b with the store from the
 * session context.
 */
package app.chat

import android.content.Context
import app.api.ApiSession
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

class ChatRepository2(val session: ApiSession, val dao: VoiceTermsStore) :
    Repository(AccountSettings(session.primary as Context), DraftCache(dao.db)) {

    suspend fun deleteEntries(submission: Submission, cont: SuspendCallState2) {
        t6.l_2.M(
                dao.db,
                SideEffectLambda(dao, submission, 0),
                cont
        )
    }

    suspend fun saveRecord(key: ChatKey, cont: ContinuationImpl, value: String): Any? {
        val scope = key.scope
        val device = key.device
        val app = key.app
        val chat = key.chat
        // The key fields are forwarded in the order scope, device, app, chat, the same order the
        // entity constructors below use.
        return t6.l_2.N(
                cont,
                dao.db,
                KeyedQueryLambda(scope, device, app, chat, value, 2),
                true,
                false
        )
    }

    suspend fun updateRecord(key: ChatKey, first: String, second: String, cont: ContinuationImpl) {
        val entity = InteractionDraftEntity(key.scope, key.device, key.app, key.chat, first, second)
        t6.l_2.N(
                cont,
                dao.db,
                ActionLambda6(19, dao, entity),
                false,
                true
        )
    }

    suspend fun loadPreviewText(key: ChatKey, cont: ContinuationImpl): String {
        val entity =
                t6.l_2.N(
                        cont,
                        dao.db,
                        DispatchingLambda(
                                0,
                                key.scope,
                                key.device,
                                key.app,
                                key.chat
                        ),
                        true,
                        false
                )
                        // The cast is to a nullable type, so a missing row becomes an empty string
                        // rather than an exception.
                        as
                        ChatDraftEntity?
        return entity?.text.orEmpty()
    }

    suspend fun insertNote(key: ChatKey, cont: ContinuationImpl, text: String) {
        val entity = ChatDraftEntity(key.scope, key.device, key.app, key.chat, text)
        t6.l_2.N(
                cont,
                dao.db,
                ActionLambda6(20, dao, entity),
                false,
                true
        )
    }

    suspend fun loadFolders(cont: ContinuationImpl): Any? {
        // This goes straight to the session client and never touches the local database.
        return e6.g0_2.g(session.client, cont)
    }

    suspend fun saveFile(value: String, type: String, cont: ContinuationImpl) {
        z3.i_2.b(
                settingsStore(session.context),
                ChatDraft(type, session, value, null, 3),
                cont
        )
    }

    suspend fun clearFiles(name: String, cont: SuspendLambda) {
        z3.i_2.b(settingsStore(session.context), RemoteSourceFiles(name, null, 3), cont)
    }

    suspend fun sync(key: ChatKey, cont: ChatRepository3): Any? {
        val scope = key.scope
        val device = key.device
        val chat = key.chat
        val app = key.app
        // The chat local is declared before app, but both are passed as app then chat, matching
        // loadPreviewText.
        return t6.l_2.N(
                cont,
                dao.db,
                DispatchingLambda(1, scope, device, app, chat),
                true,
                false
        )
    }
}
