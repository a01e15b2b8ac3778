/*
 * Drives MainActivity under Robolectric the way a player would: it launches from the launcher
 * intent, advances the main looper in 30 ms frames and sends single ACTION_DOWN events to its ll
 * view. Before a tap, tests write ball fields directly with place so that a catch, win or loss is
 * certain. They read private fields by reflection for the sound pool and the ads. Preferences
 * written before launch set the difficulty and unlocked levels, and Robolectric gives each test a
 * fresh application, so preferences start empty. Menu objects are found by index in dane_objektow
 * and pressed at their centre once the ten-frame touch lockout is over.
 */
package com.evrono.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The ten bell resources; bellPlayed accepts any of them because the tests only require that
     * some bell sounds after a catch.
     */
    private static final int[] BELLS = {R.raw.dzwonek1, R.raw.dzwonek2, R.raw.dzwonek3, R.raw.dzwonek4,
            R.raw.dzwonek5, R.raw.dzwonek6, R.raw.dzwonek7, R.raw.dzwonek8, R.raw.dzwonek9, R.raw.dzwonek10};

    /**
     * Kept from the last launch so that tests can pause, resume and recreate that same activity.
     */
    private ActivityController<MainActivity> controller;

    private SharedPreferences prefs() {
        // The store the activity reads at launch and writes after a win, so values committed here
        // before launch shape the next round.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the game as the launcher does, from the manifest's MAIN/LAUNCHER entry. */
    private MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the manifest's launcher entry, rather than naming the class, also checks that
        // MainActivity is what the launcher opens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and makes the window visible, so ll already
        // has its laid-out size when the test reads it.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private static void tick(int frames) {
        // One frame is taken as 30 ms: idleFor moves the looper's virtual clock and runs every
        // task due in that span, so tick(10) covers 300 ms of game loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30L * frames));
    }

    private static void tap(MainActivity a, int x, int y) {
        // Only a down event is sent, with times 0; the assertions right after each tap show the
        // game acts on the down alone.
        a.ll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** Waits out the touch lockout, then taps the middle of a menu object. */
    private static void press(MainActivity a, int id) {
        // Ten frames is the lockout measured in touchesWithinTheLockoutAreIgnored: a tap 9 frames
        // after a round starts is ignored, and one at 10 counts.
        tick(10);
        DaneObjektow d = a.dane_objektow;
        // Centre by integer division, e.g. an object at x 100 with width 51 is tapped at 125.
        tap(a, d.wspolrzedna_x[id] + d.szerokosc[id] / 2, d.wspolrzedna_y[id] + d.wysokosc[id] / 2);
    }

    private static void place(MainActivity a, int i, int x, int y) {
        // As pauseStopsTheTickLoopAndResumeRunsOneLoop shows, each frame adds xk to x, so zeroing
        // xk and yk keeps the ball where it is put until the tap.
        a.x[i] = x;
        a.y[i] = y;
        a.xk[i] = 0;
        a.yk[i] = 0;
    }

    /**
     * Plays one round: every ball is parked in the middle of the screen, where the touch lands,
     * for a win, or in a far corner for a loss; then the tick loop runs until the round ends.
     */
    private static void playRound(MainActivity a, boolean win) {
        // Waits out the lockout so that the tap below is not ignored.
        tick(10);
        for (int i = 1; i <= a.ile; i++) {
            place(a, i, win ? a.xx / 2 : a.xx - 3 * a.promien, win ? a.yy / 2 : a.yy - 3 * a.promien);
        }
        tap(a, a.xx / 2, a.yy / 2);
        // Capped at 200 frames, 6 s of looper time, so a round that never ends fails the assert
        // instead of hanging the test.
        for (int k = 0; k < 200 && !a.widocznosc_poprzegrancowa; k++) {
            tick(1);
        }
        assertTrue(a.widocznosc_poprzegrancowa);
    }

    private static ShadowSoundPool sounds(MainActivity a) throws Exception {
        // mShortPlayer is private in SoundPoolPlayer; its shadow records every resource played.
        Field pool = SoundPoolPlayer.class.getDeclaredField("mShortPlayer");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(a.sound));
    }

    /**
     * True if any bell was played since the last clearPlayed.
     */
    private static boolean bellPlayed(ShadowSoundPool pool) {
        for (int bell : BELLS) {
            if (pool.wasResourcePlayed(bell)) {
                return true;
            }
        }
        return false;
    }

    /**
     * NATIVE graphics mode gives bg real pixels, so getPixel can show that the ball was drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startOpensFullScreenRoundAndDrawsIt() {
        MainActivity a = launch();
        // Empty preferences give difficulty 1, level 1, ile 3 and czas 45.
        assertEquals(1, a.poziom_trudnosci);
        assertEquals(1, a.level);
        assertEquals(3, a.ile);
        assertEquals(45, a.czas);
        assertEquals(a.xx, a.ll.getWidth());
        assertEquals(a.yy, a.ll.getHeight());
        int x = a.x[1];
        int xk = a.xk[1];
        tick(1);
        // Also accepts two either side of x + xk; e.g. from x 200 with xk 3, the values 203, 201
        // and 205 all pass.
        assertTrue(a.x[1] == x + xk || a.x[1] == x + xk - 2 || a.x[1] == x + xk + 2);
        assertNotEquals(Color.BLACK, a.bg.getPixel(a.x[1], a.y[1]));
    }

    @Test
    public void startReadsDifficultyAndClampsUnlockedLevel() {
        // mozliwosc_h 77 lies past level 50, so level is held at 50, and difficulty 3 gives czas
        // 25.
        prefs().edit().putInt("poziom_trudnosci", 3).putInt("mozliwosc_h", 77).commit();
        MainActivity a = launch();
        assertEquals(25, a.czas);
        assertEquals(50, a.level);
        assertEquals(62, a.ile);
        // 4 is the highest page that levelGridPagesWithinFivePagesAndPicksOnlyUnlockedLevels can
        // reach.
        assertEquals(4, a.mnoznik_alla);
    }

    @Test
    public void touchStartsChainThatScoresWithBells() throws Exception {
        MainActivity a = launch();
        tick(10);
        int cx = a.xx / 2;
        int cy = a.yy / 2;
        // Ball 1 sits 30 px right of the tap, ball 2 a further 30 px on, and ball 3 100 px to the
        // left.
        place(a, 1, cx + 30, cy);
        place(a, 2, cx + 60, cy);
        place(a, 3, cx - 100, cy);
        tap(a, cx, cy);
        assertTrue(a.dotkniety);
        // The tap itself sets aktywne[0] to 2 and plays dzwonek2.
        assertEquals(2, a.aktywne[0]);
        assertTrue(sounds(a).wasResourcePlayed(R.raw.dzwonek2));
        // Clearing the record means the next check sees only bells played after the tap.
        sounds(a).clearPlayed();
        // After eleven frames ball 1 has been caught, so punkty is 1 and aktywne[1] is 2; eleven
        // frames later punkty is 2 and aktywne[3] is 1, with ball 3 still 100 px off.
        tick(11);
        assertEquals(1, a.punkty);
        assertEquals(2, a.aktywne[1]);
        assertTrue(bellPlayed(sounds(a)));
        tick(11);
        assertEquals(2, a.punkty);
        assertEquals(1, a.aktywne[3]);
    }

    @Test
    public void touchBallHoldsForTheDifficultysTimeThenShrinks() {
        MainActivity a = launch();
        tick(10);
        place(a, 1, 40, 40);
        place(a, 2, 40, 40);
        place(a, 3, 40, 40);
        // All three balls are in the top-left corner and the tap is in the bottom-right one, so
        // nothing is caught and only the touch ball's hold and shrink are measured.
        tap(a, a.xx - 40, a.yy - 40);
        // czas + 10 frames after the tap promieniki[0] is still three times promien, so the hold
        // counts czas in frames, 45 at difficulty 1.
        tick(a.czas + 10);
        assertEquals(a.promien * 3, a.promieniki[0]);
        tick(1);
        assertTrue(a.promieniki[0] < a.promien * 3);
        // Sixteen frames after the shrink begins, aktywne[0] reads 3.
        tick(16);
        assertEquals(3, a.aktywne[0]);
    }

    @Test
    public void touchesWithinTheLockoutAreIgnored() {
        MainActivity a = launch();
        playRound(a, false);
        // press makes its ten-frame wait before tapping object 2, so the new round starts here and
        // its lockout counts from this point.
        press(a, 2);
        assertFalse(a.widocznosc_poprzegrancowa);
        // Taps at 0 and 9 frames into the new round are ignored; the one at 10 frames sets
        // dotkniety.
        tap(a, 50, 50);
        assertFalse(a.dotkniety);
        tick(9);
        tap(a, 50, 50);
        assertFalse(a.dotkniety);
        tick(1);
        tap(a, 50, 50);
        assertTrue(a.dotkniety);
    }

    @Test
    public void wonRoundPlaysWinUnlocksNextLevelAndShowsNext() throws Exception {
        MainActivity a = launch();
        playRound(a, true);
        assertTrue(sounds(a).wasResourcePlayed(R.raw.wygrana));
        assertFalse(sounds(a).wasResourcePlayed(R.raw.game_over2));
        // A win at level 1 stores 2 under mozliwosc_e, the key read for difficulty 1.
        assertEquals(2, prefs().getInt("mozliwosc_e", 0));
        DaneObjektow d = a.dane_objektow;
        assertTrue(d.widocznosc[0]);
        assertTrue(d.klikalnosc[2]);
        assertTrue(d.klikalnosc[3]);
        // After a win object 2 has full green; after a loss (next test) it has full blue.
        assertEquals(255, d.kolor_g[2]);
    }

    @Test
    public void lostRoundPlaysGameOverAndShowsReplay() throws Exception {
        MainActivity a = launch();
        playRound(a, false);
        assertTrue(sounds(a).wasResourcePlayed(R.raw.game_over2));
        assertFalse(sounds(a).wasResourcePlayed(R.raw.wygrana));
        // A loss writes no mozliwosc_e at all.
        assertFalse(prefs().contains("mozliwosc_e"));
        assertTrue(a.dane_objektow.klikalnosc[2]);
        assertEquals(255, a.dane_objektow.kolor_b[2]);
    }

    @Test
    public void wonLevelFiftyOffersNoNext() {
        // With 50 unlocked, the launch starts at level 50.
        prefs().edit().putInt("mozliwosc_e", 50).commit();
        MainActivity a = launch();
        playRound(a, true);
        tick(1);
        // The win still stores 51, but object 2 stays unclickable because there is no level 51,
        // while object 3 stays clickable.
        assertEquals(51, prefs().getInt("mozliwosc_e", 0));
        assertFalse(a.dane_objektow.klikalnosc[2]);
        assertTrue(a.dane_objektow.klikalnosc[3]);
    }

    @Test
    public void nextGoesUpALevelAndReplayStays() {
        MainActivity a = launch();
        playRound(a, true);
        press(a, 2);
        assertEquals(2, a.level);
        // ile goes from 3 to 5 and the new round starts untouched, with punkty at 0.
        assertEquals(5, a.ile);
        assertEquals(0, a.punkty);
        assertFalse(a.dotkniety);
        assertFalse(a.dane_objektow.widocznosc[2]);
        playRound(a, false);
        // After a loss, object 2 replays level 2 instead of going up.
        press(a, 2);
        assertEquals(2, a.level);
        assertEquals(5, a.ile);
    }

    /** After a lost round, ALL and each difficulty in turn, then level 1 from the grid. */
    private void chooseEachDifficulty() {
        // These three values come back as mozliwosc for difficulties 1, 2 and 3.
        prefs().edit().putInt("mozliwosc_e", 3).putInt("mozliwosc_m", 5).putInt("mozliwosc_h", 7).commit();
        MainActivity a = launch();
        DaneObjektow d = a.dane_objektow;
        int[] hold = {45, 35, 25};
        int[] unlocked = {3, 5, 7};
        for (int k = 0; k < 3; k++) {
            playRound(a, false);
            // Object 3 opens the difficulty choice; the five frames let objects 4 to 6 get a width
            // before they are checked.
            press(a, 3);
            tick(5);
            for (int id = 4; id <= 6; id++) {
                assertTrue(d.widocznosc[id] && d.klikalnosc[id] && d.szerokosc[id] > 0);
            }
            // Object 4 + k picks difficulty k + 1, which is saved to preferences and applied at
            // once.
            press(a, 4 + k);
            assertEquals(k + 1, prefs().getInt("poziom_trudnosci", 0));
            assertEquals(k + 1, a.poziom_trudnosci);
            assertEquals(hold[k], a.czas);
            assertEquals(unlocked[k], a.mozliwosc);
            assertFalse(d.widocznosc[4] || d.widocznosc[5] || d.widocznosc[6]);
            // The level grid follows, with object 11 shown and objects 8 and 9 clickable for
            // paging.
            assertTrue(d.widocznosc[11] && d.klikalnosc[8] && d.klikalnosc[9]);
            press(a, 11);
            assertEquals(1, a.level);
            assertFalse(d.widocznosc[11]);
        }
    }

    @Test
    public void allChoosesEachDifficultyInPortrait() {
        chooseEachDifficulty();
    }

    @Test
    @Config(qualifiers = "land")
    public void allChoosesEachDifficultyInLandscape() {
        chooseEachDifficulty();
    }

    @Test
    public void levelGridPagesWithinFivePagesAndPicksOnlyUnlockedLevels() {
        prefs().edit().putInt("mozliwosc_e", 12).commit();
        MainActivity a = launch();
        // Unlocked level 12 opens on page 1.
        assertEquals(1, a.mnoznik_alla);
        playRound(a, false);
        press(a, 3);
        tick(5);
        press(a, 4);
        for (int k = 0; k < 4; k++) {
            press(a, 9);
        }
        // Four presses of 9 stop at 4 and five presses of 8 stop at 0, so mnoznik_alla stays
        // within the five pages 0 to 4.
        assertEquals(4, a.mnoznik_alla);
        for (int k = 0; k < 5; k++) {
            press(a, 8);
        }
        assertEquals(0, a.mnoznik_alla);
        press(a, 9);
        // On page 1, object 13 picks level 12 and shows object 11.
        press(a, 13);
        assertTrue(a.dane_objektow.widocznosc[11]);
        assertEquals(12, a.level);
        press(a, 11);
        assertFalse(a.dane_objektow.widocznosc[11]);
        // Pressing 11 leaves level 11 with ile 26 and no touch made yet.
        assertEquals(11, a.level);
        assertEquals(26, a.ile);
        assertFalse(a.dotkniety);
    }

    @Test
    public void rotationKeepsTheRoundAndTurnsBallsWithTheScreen() {
        MainActivity a = launch();
        playRound(a, true);
        a.x[1] = 100;
        a.xk[1] = 2;
        a.yk[1] = -3;
        int[] x = a.x.clone();
        int[] y = a.y.clone();
        int[] xk = a.xk.clone();
        int[] yk = a.yk.clone();
        int punkty = a.punkty;
        // A recreate with no configuration change still builds a new instance, and the assertions
        // show x and yk are carried over.
        controller.recreate();
        MainActivity same = controller.get();
        assertNotEquals(a, same);
        assertEquals(x[1], same.x[1]);
        assertEquals(yk[1], same.yk[1]);
        // +land adds landscape to the current qualifiers for the next recreate.
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        MainActivity turned = controller.get();
        assertFalse(turned.pionowo);
        assertTrue(turned.dotkniety);
        assertEquals(punkty, turned.punkty);
        assertEquals(1, turned.level);
        // Index 0 is checked too. E.g. ball 1 with x 100, xk 2 and yk -3 becomes y = yy - 100, xk
        // 3 and yk -2 on the turned screen.
        for (int i = 0; i <= a.ile; i++) {
            assertEquals(turned.xx - y[i], turned.x[i]);
            assertEquals(turned.yy - x[i], turned.y[i]);
            assertEquals(-yk[i], turned.xk[i]);
            assertEquals(-xk[i], turned.yk[i]);
        }
    }

    @Test
    public void pauseStopsTheTickLoopAndResumeRunsOneLoop() {
        MainActivity a = launch();
        a.x[1] = 100;
        a.xk[1] = 1;
        tick(10);
        // xk 1 over ten frames takes x from 100 to 110; paused frames add nothing.
        assertEquals(110, a.x[1]);
        controller.pause();
        tick(10);
        assertEquals(110, a.x[1]);
        controller.resume();
        tick(10);
        // 121 rather than 120: after resume, the same ten frames move x one step further.
        assertEquals(121, a.x[1]);
    }

    private static Random coin(int side) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                // Only the two-way draw is forced; every other bound still uses real randomness.
                return bound == 2 ? side : super.nextInt(bound);
            }
        };
    }

    private static Object ad(Activity a, String name) throws Exception {
        // Reads a private MainActivity field by name, here the ad objects.
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(a);
    }

    @Test
    public void adStartsAfterItsRoundCountAndFallsBackToADisplayAd() throws Exception {
        MainActivity a = launch();
        int rounds = a.pomocnicza_reklamy;
        // pomocnicza_reklamy is the round count that triggers an ad, drawn from 5 to 9.
        assertTrue(rounds >= 5 && rounds <= 9);
        a.r = coin(1);
        // Rounds before the threshold only count up licznik_reklamy, and press(2) replays each
        // one.
        for (int k = 1; k < rounds; k++) {
            playRound(a, false);
            press(a, 2);
            assertEquals(k, a.licznik_reklamy);
            assertNull(ad(a, "audioad"));
        }
        // The round that reaches the threshold resets the count to 0, draws a new one in 5 to 9
        // and creates audioad; e.g. with 6, the sixth loss does this.
        playRound(a, false);
        assertEquals(0, a.licznik_reklamy);
        assertTrue(a.pomocnicza_reklamy >= 5 && a.pomocnicza_reklamy <= 9);
        assertNotNull(ad(a, "audioad"));
        String[] displayAds = {"interstitial", "wall", "ufo", "alert"};
        for (int k = 0; k < 4; k++) {
            // Only the display ad at index lead_co is created, and the other three stay null.
            assertEquals(k == a.lead_co, ad(a, displayAds[k]) != null);
        }
    }

    @Test
    public void adCoinOnZeroStartsNoAd() throws Exception {
        MainActivity a = launch();
        a.r = coin(0);
        // A threshold of 1 makes the first round reach it, and coin 0 then creates no ad.
        a.pomocnicza_reklamy = 1;
        playRound(a, false);
        assertEquals(0, a.licznik_reklamy);
        assertNull(ad(a, "audioad"));
        assertEquals(0, a.lead_co);
    }
}
