/*
 * Plays each of the twelve raw sounds through SoundPoolPlayer and checks that each one reached its
 * private pool, then checks that playing after release throws.
 */
package com.evrono.balls;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SoundPoolPlayerTest {

    @Test
    public void playsEachRawSoundByItsIdUntilReleased() throws Exception {
        SoundPoolPlayer player = new SoundPoolPlayer(RuntimeEnvironment.getApplication());
        Field field = SoundPoolPlayer.class.getDeclaredField("mShortPlayer");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(player);
        int[] sounds = {R.raw.dzwonek1, R.raw.dzwonek2, R.raw.dzwonek3, R.raw.dzwonek4, R.raw.dzwonek5,
                R.raw.dzwonek6, R.raw.dzwonek7, R.raw.dzwonek8, R.raw.dzwonek9, R.raw.dzwonek10,
                R.raw.game_over2, R.raw.wygrana};
        for (int sound : sounds) {
            player.playShortResource(sound);
            assertTrue(shadowOf(pool).wasResourcePlayed(sound));
            // Clearing after each check means the next assertion sees only the sound just played.
            shadowOf(pool).clearPlayed();
        }
        player.release();
        // After release, a later playShortResource must throw NullPointerException.
        assertThrows(NullPointerException.class, () -> player.playShortResource(R.raw.wygrana));
    }
}
