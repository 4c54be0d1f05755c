package com.prisalin.teleply;

import android.Manifest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import relay.RelayStandIn;

/** Job 66: the background watch of one chat (JobScheduler 4104, notification 4105). */
public class WatchTest {
    /** RelayStart on a tablet (the watch card shows beside the chat list), notices allowed. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) {
            RuntimeEnvironment.setQualifiers("sw600dp-w960dp-h700dp");
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
