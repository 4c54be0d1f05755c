/*
 * The launcher activity. Its content is the root composition, ScreenLambda2 kind 10, over the
 * application, the chat repository (its draft and submission tables in the Room database) and the
 * credential vault. It keeps what its intents carry for the root composition to pick up: a
 * watch-notification token and the chat a push notification was tapped for.
 */
package com.prisalin.teleply

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.api.ApiSession
import app.chat.ChatRepository2
import app.chat.PushOpenParams
import app.chat.ScreenLambda2

class MainActivity : ComponentActivity() {
    /** The token of a tapped watch notification (NativeWatchManager), until it is redeemed. */
    @JvmField
    val pendingWatchToken: MutableState<String?> = mutableStateOf(null)

    /**
     * What the root composition keys the token's job on (BackgroundJob 6 reads pendingWatchToken):
     * it changes with each intent that carries a token, so a tap while the app runs starts that job
     * again, and the job's own clearing of the token does not cancel it mid-redeem.
     */
    @JvmField
    val pendingLink: MutableState<String?> = mutableStateOf(null)
    private var links = 0

    /**
     * The device, app and chat of a tapped push notification (PushNotifier's extras), until the
     * root composition opens it. pendingPush is the same state under the name the open job reads.
     */
    @JvmField
    val pendingPushOpen: MutableState<PushOpenParams?> = mutableStateOf(null)

    @JvmField
    val pendingPush: MutableState<PushOpenParams?> = pendingPushOpen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instanceCount++
        readIntent(intent)
        val app = application as NativeApplication
        val repository = ChatRepository2(
            ApiSession(app),
            app.readingDatabase.value,
        )
        val root = ScreenLambda2(this, app, repository, app.sessionHub.value.vault, 10)
        setContent {
            root.invoke(currentComposer, 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntent(intent)
    }

    // Only values that are present replace the pending ones, so a plain relaunch keeps them.
    private fun readIntent(intent: Intent?) {
        intent ?: return
        intent.getStringExtra("teleply_watch_token")?.takeIf { it.isNotBlank() }?.let {
            pendingWatchToken.value = it
            pendingLink.value = "$it#${++links}"
        }
        val device = intent.getStringExtra("teleply.push.device").orEmpty()
        if (device.isNotBlank()) {
            pendingPushOpen.value = PushOpenParams(
                device,
                intent.getStringExtra("teleply.push.app").orEmpty(),
                intent.getStringExtra("teleply.push.chat").orEmpty(),
            )
        }
    }

    companion object {
        /** How many MainActivity instances were created in this process. */
        @JvmField
        var instanceCount: Int = 0
    }
}
