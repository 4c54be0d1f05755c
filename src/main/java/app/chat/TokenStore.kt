/*
 * The view model's exit hook (ChatViewModel.exitHandler), built by ApiSession.create over the
 * application with kind 0: it cancels the calls still running on the application's shared relay
 * client, if that client was ever built, so nothing outlives the screen that asked for it.
 */
package app.chat

import com.prisalin.teleply.NativeApplication

class TokenStore(private val app: NativeApplication, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (app.relayClient.isInitialized()) app.relayClient.value.dispatcher.cancelAll()
    }
}
