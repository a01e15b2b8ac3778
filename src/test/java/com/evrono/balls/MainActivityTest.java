package com.evrono.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the game as the launcher does, from the manifest's MAIN/LAUNCHER entry. */
    private MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private static void tick(int frames) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30L * frames));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startOpensFullScreenRoundAndDrawsIt() {
        MainActivity a = launch();
        assertEquals(1, a.poziom_trudnosci);
        assertEquals(1, a.level);
        assertEquals(3, a.ile);
        assertEquals(45, a.czas);
        assertEquals(a.xx, a.ll.getWidth());
        assertEquals(a.yy, a.ll.getHeight());
        int x = a.x[1];
        int xk = a.xk[1];
        tick(1);
        assertTrue(a.x[1] == x + xk || a.x[1] == x + xk - 2 || a.x[1] == x + xk + 2);
        assertNotEquals(Color.BLACK, a.bg.getPixel(a.x[1], a.y[1]));
    }

    @Test
    public void startReadsDifficultyAndClampsUnlockedLevel() {
        prefs().edit().putInt("poziom_trudnosci", 3).putInt("mozliwosc_h", 77).commit();
        MainActivity a = launch();
        assertEquals(25, a.czas);
        assertEquals(50, a.level);
        assertEquals(62, a.ile);
        assertEquals(4, a.mnoznik_alla);
    }
}
