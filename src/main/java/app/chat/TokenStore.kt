/*
 * The view model's exit hook (ChatViewModel.exitHandler), built by ApiSession.create over the
 * application with kind 0: it closes the idle connections pooled by the application's shared relay
 * client, if that client was ever built; calls and the push socket still running are left alone.
 */
package app.chat

import com.prisalin.teleply.NativeApplication

class TokenStore(private val app: NativeApplication, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (app.relayClient.isInitialized()) app.relayClient.value.connectionPool.evictAll()
    }
}
