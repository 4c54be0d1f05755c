/*
 * Mirrors the system power-save setting into a Compose state whenever a registered broadcast
 * arrives; the intent's contents are never read.
 */
package app.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import r5.Intrinsics;
import t0.MutableState;

// 接收广播后把当前省电模式状态写入状态。
public final class PowerSaveReceiver extends BroadcastReceiver {

    public PowerSaveReceiver(PowerManager powerManager, MutableState powerSaveState) {
        this.powerManager = powerManager;
        this.powerSaveState = powerSaveState;
    }

    @Override
    public final void onReceive(Context c, Intent intent) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(intent, "intent");
        PowerManager powerManager = this.powerManager;
        // A null PowerManager reports false, so the state always receives a non-null Boolean.
        this.powerSaveState.setValue(Boolean.valueOf(powerManager != null && powerManager.isPowerSaveMode()));
    }

    public final PowerManager powerManager;

    public final MutableState powerSaveState;
}
