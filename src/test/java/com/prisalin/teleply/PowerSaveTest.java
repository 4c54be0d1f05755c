package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import app.chat.EffectDisposable;
import app.chat.PushStatus;
import app.chat.ScopeBlock;
import app.chat.StatusBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 68: the theme follows power-save and contrast (ScopeBlock kind 1, AppThemeKt's glass style).
 * Under Robolectric Build.FINGERPRINT is "robolectric", so AppTheme finds glass unsupported and the
 * effect registers nothing (SimpleDisposable): the monitoring itself is run here directly.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerSaveTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StatusBus.setState(new PushStatus());
    }

    @After
    public void tearDown() throws Exception {
        Runs.end(null);
    }

    private long powerSaveReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream().filter(r -> r.getIntentFilter().hasAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)).count();
    }

    /** The app's start: AppTheme's effect runs with glass unsupported, so no power-save receiver is registered. */
    @Test
    public void startWatchesNothingWithoutGlass() throws Exception {
        assertEquals("robolectric", Build.FINGERPRINT);
        MainActivity activity = Runs.start().get();
        assertTrue(Runs.settle(() -> !Screen.of(activity).texts().isEmpty()));
        assertEquals(0, powerSaveReceivers());
    }

    /** With glass, the effect seeds both states, follows the power-save broadcast and the contrast listener, and its dispose unregisters both. */
    @Test
    public void monitoringFollowsPowerSaveAndContrast() {
        UiModeManager uiMode = app.getSystemService(UiModeManager.class);
        shadowOf(uiMode).setContrast(0.3f);
        MutableState<Boolean> powerSave = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        MutableFloatState contrast = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
        DisposableEffectResult effect = (DisposableEffectResult) new ScopeBlock(powerSave, app, true, contrast, 1).invoke(new DisposableEffectScope());
        assertTrue(effect instanceof EffectDisposable);
        assertEquals(0.3f, contrast.getFloatValue(), 0f);
        assertEquals(false, powerSave.getValue());
        assertEquals(1, powerSaveReceivers());

        shadowOf(app.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        app.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        shadowOf(uiMode).setContrast(0.7f);
        ShadowLooper.idleMainLooper();
        assertEquals(true, powerSave.getValue());
        assertEquals(0.7f, contrast.getFloatValue(), 0f);

        effect.dispose();
        shadowOf(uiMode).setContrast(0.9f);
        ShadowLooper.idleMainLooper();
        assertEquals(0, powerSaveReceivers());
        assertEquals(0.7f, contrast.getFloatValue(), 0f);
    }
}
