/*
 * The launcher activity. Until the root composition (ScreenLambda2 kind 10) compiles, it shows the
 * first screen, Launch, with the app's name. It keeps what its intents carry for the root
 * composition to pick up: a link (the intent's data), a watch-notification token and the chat a
 * push notification was tapped for.
 */
package com.prisalin.teleply

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.PushOpenParams

class MainActivity : ComponentActivity() {
    /** The link the activity was opened with, until the root composition handles it. */
    @JvmField
    val pendingLink: MutableState<String?> = mutableStateOf(null)

    /** The token of a tapped watch notification (NativeWatchManager), until it is redeemed. */
    @JvmField
    val pendingWatchToken: MutableState<String?> = mutableStateOf(null)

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
        val name = getString(R.string.app_name)
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(name, style = MaterialTheme.typography.headlineMedium)
                    }
                }
            }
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
        intent.dataString?.takeIf { it.isNotBlank() }?.let { pendingLink.value = it }
        intent.getStringExtra("teleply_watch_token")?.takeIf { it.isNotBlank() }?.let { pendingWatchToken.value = it }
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
