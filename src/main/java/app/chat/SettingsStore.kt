/*
 * The view model's preference sync (ChatViewModel.syncPrefs), built by ApiSession.create over the
 * repository, the credential vault and the application. It runs ChatRepository.syncSubmissionStatus:
 * when the stored server is unset or still the old service address, the account credential moves
 * to the new address and the application's watch target follows the rename (LambdaBodies kind 3);
 * the outcome is recorded in the settings DataStore, so later runs do nothing.
 */
package app.chat

import com.prisalin.teleply.NativeApplication

class SettingsStore(
    private val repository: Repository,
    private val session: AppSession,
    private val app: NativeApplication,
) : suspend () -> Unit {
    override suspend fun invoke() {
        ChatRepository.syncSubmissionStatus(repository as ChatRepository2, session as CredentialStore, LambdaBodies(3, app))
    }
}
