/*
 * Posts the relay's chat notices (its notice frames: a chat on a computer ended, failed or waits
 * for the user) on the teleply_notice channel, id 7304, tagged by the computer and the frame's seq
 * so that each notice stays until it is read, and grouped per computer (the channel says 同一台电脑的
 * 通知收在一组里). A tap brings the app up with that computer (PushNotifier's intent).
 */
package app.chat

import android.app.Notification
import com.prisalin.teleply.PushService
import com.prisalin.teleply.R

object PushNotices {

    @JvmStatic
    fun post(service: PushService, record: NoticeRecord) {
        val notice = record.notice
        val notification = Notification.Builder(service, "teleply_notice")
            .setSmallIcon(R.drawable.ic_push)
            .setContentTitle(notice.title)
            .setContentText(notice.body)
            .setStyle(Notification.BigTextStyle().bigText(notice.body))
            .setGroup(notice.device)
            .setContentIntent(service.notifier.createPendingIntent(notice.device, "", "", "notice.${notice.device}"))
            .setAutoCancel(true)
            .build()
        service.notifier.postNotification("${notice.device}:${record.seq}", 7304, notification)
    }
}
