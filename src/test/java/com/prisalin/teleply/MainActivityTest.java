package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The root composition (ScreenLambda2 kind 10) draws the app's logo; no computer is chosen yet. */
    @Test
    public void rootCompositionShowsLogoAndNoComputer() {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = Screen.of(activity).texts();
        assertTrue(texts.toString(), texts.contains("Teleply"));
        assertTrue(texts.toString(), texts.contains("没有选择电脑"));
    }
}
