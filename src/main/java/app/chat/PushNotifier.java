/*
 * Keeps the ongoing notifications for live cards in line with the latest PushLiveCards, posting
 * and cancelling through j3.f_2. Each card is posted with its key as tag and id 7301, and one
 * overflow summary uses tag "overflow" with id 7302. activeTags remembers the keys posted last
 * time, so keys that have gone can be cancelled on the next update. The notification methods cast
 * the Object fields back to PushService, j3.f_2 and LinkedHashSet, so they need the PushService
 * constructor.
 */
package app.chat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.prisalin.teleply.MainActivity;
import com.prisalin.teleply.PushService;
import com.prisalin.teleply.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PushNotifier {
    public final Object service;
    public Object manager;
    public Object activeTags;
    public boolean overflowShown;

    /**
     * This constructor stores a bare Object and two ArrayLists, not the types that the
     * notification methods cast their fields to.
     */
    public PushNotifier() {
        this.service = new Object();
        this.manager = new ArrayList<>();
        this.activeTags = new ArrayList<>();
        this.overflowShown = true;
    }

    public PushNotifier(PushService service) {
        this.service = service;
        this.manager = new j3.f_2(service);
        // overflowShown stays false here, so an update without overflow does not try to cancel an
        // overflow notification that was never posted.
        this.activeTags = new LinkedHashSet();
    }

    public void updateLiveNotifications(PushLiveCards live) {
        PushService service = (PushService) this.service;
        j3.f_2 manager = (j3.f_2) this.manager;
        LinkedHashSet activeTags = (LinkedHashSet) this.activeTags;
        int overflow = live.overflow;
        ArrayList cards = live.cards;
        // Collects every card's key in card order; these keys are the full set of tags that should
        // stay posted.
        ArrayList list = new ArrayList(d5.o_2.d0(cards));
        int size = cards.size();
        int i = 0;
        while (i < size) {
            Object o = cards.get(i);
            i++;
            list.add(((PushLiveCard) o).key);
        }
        Iterable iterable = d5.n_2.H0(list);
        Set set;
        r5.k_2.f(activeTags, "<this>");

        Collection collection;
        if (iterable instanceof Collection) {
            collection = (Collection) iterable;
        } else {
            collection = d5.n_2.E0(iterable);
        }
        // Finds old tags that are not among the new keys. For example, active {a, b, c} with new
        // keys {b, d} gives {a, c}. With no new keys at all, every active tag is cancelled.
        if (collection.isEmpty()) {
            set = d5.n_2.H0(activeTags);
        } else {
            LinkedHashSet lst;
            if (collection instanceof Set) {
                lst = new LinkedHashSet();
                Iterator iterator = activeTags.iterator();
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    if (!collection.contains(o)) {
                        lst.add(o);
                    }
                }
            } else {
                lst = new LinkedHashSet(activeTags);
                lst.removeAll(collection);
            }
            set = lst;
        }

        for (Object o : set) {
            String key = (String) o;
            manager.a(key, 7301);
        }

        // activeTags is emptied and then refilled from the new key list, so later updates and
        // cancelAll see exactly the tags posted now.
        activeTags.clear();

        d5.t_2.f0(iterable, activeTags);

        int size1 = cards.size();
        int i1 = 0;
        while (i1 < size1) {
            Object o = cards.get(i1);
            i1++;
            PushLiveCard card = (PushLiveCard) o;
            j3.a_2 builder = new j3.a_2(service, "teleply_live");
            Notification inner = builder.s;
            inner.icon = R.drawable.ic_push;
            String title = card.title;
            String key = card.key;
            long startedAt = card.startedAt;
            String body = card.body;
            builder.e = j3.a_2.b(title);
            builder.f = j3.a_2.b(body);
            a4.t_2 style = new a4.t_2(14, false);
            style.f = j3.a_2.b(body);
            builder.d(style);
            String subText = card.subText;
            // When z5.g_2.A holds for subText, it becomes null, so no sub text is set.
            if (z5.g_2.A(subText)) {
                subText = null;
            }
            builder.k = j3.a_2.b(subText);
            // builder.i is true only when a real start time was given. For example, startedAt 0
            // uses the current time for when and sets i to false.
            long givenStart = startedAt;
            if (givenStart <= 0L) {
                startedAt = System.currentTimeMillis();
            }
            inner.when = startedAt;
            builder.i = givenStart > 0L;
            builder.h = true;
            // The card's key becomes the intent action suffix, so each card gets its own
            // PendingIntent.
            builder.g = createPendingIntent(card.device, card.app, card.chat, key);
            builder.c(2);
            builder.c(8);
            builder.t = true;
            builder.o = 1;
            if (builder.n == null) {
                builder.n = new Bundle();
            }
            // The extras bundle is created only if it is missing, then the promoted-ongoing flag
            // is added to it.
            builder.n.putBoolean("android.requestPromotedOngoing", true);
            Notification notification = builder.a();
            r5.k_2.e(notification, "build(...)");
            postNotification(key, 7301, notification);
        }
        // A positive overflow always reposts the summary and marks it as shown. With no overflow,
        // the summary is cancelled only if it was shown, and the flag is then cleared so later
        // updates skip the cancel.
        if (overflow > 0) {
            j3.a_2 builder = new j3.a_2(service, "teleply_live");
            builder.s.icon = R.drawable.ic_push;
            long[] delaySteps = AutomationModes.DELAY_STEPS;
            builder.e = j3.a_2.b("还有 " + overflow + " 个在干活");
            builder.f = j3.a_2.b("打开遥应查看");
            builder.g = createPendingIntent("", "", "", "overflow");
            builder.c(2);
            builder.c(8);
            builder.t = true;
            builder.o = 1;
            if (builder.n == null) {
                builder.n = new Bundle();
            }
            builder.n.putBoolean("android.requestPromotedOngoing", true);
            Notification notification = builder.a();
            r5.k_2.e(notification, "build(...)");
            postNotification("overflow", 7302, notification);
            this.overflowShown = true;
            return;
        }
        if (this.overflowShown) {
            manager.a("overflow", 7302);
            this.overflowShown = false;
        }
    }

    /**
     * Builds an intent for MainActivity whose action is "teleply.push." plus the given action,
     * adding only the device, app and chat extras for which z5.g_2.A does not hold.
     */
    public PendingIntent createPendingIntent(String device, String app, String chat, String action) {
        PushService service;
        Intent intent = new Intent(service = (PushService) this.service, MainActivity.class)
                .setAction("teleply.push." + action)
                .addFlags(603979776);
        r5.k_2.e(intent, "addFlags(...)");
        if (!z5.g_2.A(device)) {
            intent.putExtra("teleply.push.device", device);
        }
        if (!z5.g_2.A(app)) {
            intent.putExtra("teleply.push.app", app);
        }
        if (!z5.g_2.A(chat)) {
            intent.putExtra("teleply.push.chat", chat);
        }
        // The request code is action.hashCode(), so different actions get different PendingIntents
        // while equal actions share one.
        PendingIntent activity = PendingIntent.getActivity(service, action.hashCode(), intent, 201326592);
        r5.k_2.e(activity, "getActivity(...)");
        return activity;
    }

    public void postStatus(String text) {
        r5.k_2.f(text, "text");
        // Status notifications are posted with no tag and id 7200, separate from the card and
        // overflow ids.
        postNotification(null, 7200, buildStatusNotification(text));
    }

    public Notification buildStatusNotification(String text) {
        r5.k_2.f(text, "text");
        j3.a_2 builder = new j3.a_2((PushService) service, "teleply_service");
        builder.s.icon = R.drawable.ic_push;
        builder.e = j3.a_2.b("遥应在接收通知");
        builder.f = j3.a_2.b(text);
        builder.g = createPendingIntent("", "", "", "service");
        builder.c(2);
        builder.c(8);
        builder.t = true;
        builder.h = false;
        builder.o = -1;
        Notification notification = builder.a();
        r5.k_2.e(notification, "build(...)");
        return notification;
    }

    public void postNotification(String tag, int id, Notification notification) {
        j3.f_2 manager = (j3.f_2) this.manager;
        // Both branches pass the same tag through; a null tag posts by id alone.
        if (tag == null) {
            manager.b(null, id, notification);
            return;
        }
        manager.b(tag, id, notification);
    }

    /**
     * Cancels every remembered card tag, then the overflow summary only if it was shown, and
     * always leaves overflowShown false.
     */
    public void cancelAll() {
        j3.f_2 manager = (j3.f_2) this.manager;
        LinkedHashSet activeTags = (LinkedHashSet) this.activeTags;
        Iterator iterator = activeTags.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            manager.a(key, 7301);
        }
        activeTags.clear();
        if (overflowShown) {
            manager.a("overflow", 7302);
        }
        overflowShown = false;
    }

    /**
     * The types stored here differ from the ones the notification methods cast to; overflowShown
     * starts true.
     */
    public PushNotifier(y.b0_2 service, d2.r1_2 manager, y.z0_2 tags) {
        this.service = service;
        this.manager = manager;
        this.activeTags = tags;
        this.overflowShown = true;
    }

}
