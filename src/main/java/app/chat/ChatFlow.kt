/*
 * Body of ApiClient.openChatDevice: follows one chat's realtime event stream
 * (GET /d/<device>/api/events?app&id&lite=1, text/event-stream) and sends every frame that
 * RealtimeChannel accepts (snapshot 1 first, then consecutive updates) into the flow. An HTTP
 * error ends the flow with its ApiException (the caller stops on 401/403/404 and retries
 * otherwise), a transport error with the IOException, and a frame out of order with the
 * channel's error; the server closing the stream ends the flow normally.
 */
package app.chat

import app.api.toApiException
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.Cookie
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject

class ChatFlow(
    private val chat: String,
    private val client: ApiClient,
    private val device: String
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(producer: ProducerScope<Any?>) {
        val urlBuilder = with(ApiClient) {
            client.baseUrl.newBuilder().encodedPath(device.devicePath("/api/events"))
        }
            .addQueryParameter("app", client.app)
            .addQueryParameter("id", chat)
            .addQueryParameter("lite", "1")
        ApiClient.addProtocolQuery(urlBuilder)
        val builder = Request.Builder().url(urlBuilder.build()).header("Accept", "text/event-stream")
        ApiClient.addProtocolHeaders(builder)
        // Same cookie rule as every relay call: only an unexpired stored cookie, as name=value.
        client.cookieStore.read(client.accountKey)?.let { Cookie.parse(client.baseUrl, it) }
            ?.takeIf { it.expiresAt > System.currentTimeMillis() }
            ?.let { builder.header("Cookie", "${it.name}=${it.value}") }
        // A quiet stream stays open (no read or call limit); connecting still gives up after 25 s.
        val streamClient = client.client.newBuilder()
            .readTimeout(0L, TimeUnit.SECONDS)
            .callTimeout(0L, TimeUnit.SECONDS)
            .connectTimeout(25L, TimeUnit.SECONDS)
            .build()
        val channel = RealtimeChannel(chat, client.app, false)
        val listener = object : EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                if (data.isBlank()) return
                try {
                    val batch = channel.parseFrame(JSONObject(data)) ?: return
                    producer.trySend(batch)
                } catch (error: Exception) {
                    eventSource.cancel()
                    producer.close(error)
                }
            }

            override fun onClosed(eventSource: EventSource) {
                producer.close()
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                val error = when {
                    response != null && !response.isSuccessful -> response.toApiException()
                    t != null -> t
                    else -> IOException("实时连接中断")
                }
                producer.close(error)
            }
        }
        val eventSource = EventSources.createFactory(streamClient).newEventSource(builder.build(), listener)
        producer.awaitClose { eventSource.cancel() }
    }
}
