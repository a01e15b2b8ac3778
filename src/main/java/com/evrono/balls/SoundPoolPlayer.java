/*
 * Loads twelve raw sound resources into one SoundPool that plays at most four streams at once, and
 * plays them by resource id. The constructor starts every load and maps each resource id to the
 * sample id that load returns. playShortResource looks up that sample and plays it once. release
 * frees the pool and nulls the reference, so a later playShortResource throws
 * NullPointerException.
 */
package com.evrono.balls;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPoolPlayer {
    private SoundPool soundPool;
    private SoundPool mShortPlayer= null;
    private HashMap<Integer, Integer> mSounds = new HashMap<>();
    int[] soundID = new int[5];


    public SoundPoolPlayer(Context pContext)
    {
        // setup Soundpool
        this.mShortPlayer = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);


        // Loading runs in the background, so a sample may not be ready the first time it is
        // played; the map only records which sample id belongs to each resource.
        mSounds.put(R.raw.dzwonek1, this.mShortPlayer.load(pContext, R.raw.dzwonek1, 1));
        mSounds.put(R.raw.dzwonek2, this.mShortPlayer.load(pContext, R.raw.dzwonek2, 1));
        mSounds.put(R.raw.dzwonek3, this.mShortPlayer.load(pContext, R.raw.dzwonek3, 1));
        mSounds.put(R.raw.dzwonek4, this.mShortPlayer.load(pContext, R.raw.dzwonek4, 1));
        mSounds.put(R.raw.dzwonek5, this.mShortPlayer.load(pContext, R.raw.dzwonek5, 1));
        mSounds.put(R.raw.dzwonek6, this.mShortPlayer.load(pContext, R.raw.dzwonek6, 1));
        mSounds.put(R.raw.dzwonek7, this.mShortPlayer.load(pContext, R.raw.dzwonek7, 1));
        mSounds.put(R.raw.dzwonek8, this.mShortPlayer.load(pContext, R.raw.dzwonek8, 1));
        mSounds.put(R.raw.dzwonek9, this.mShortPlayer.load(pContext, R.raw.dzwonek9, 1));
        mSounds.put(R.raw.dzwonek10, this.mShortPlayer.load(pContext, R.raw.dzwonek10, 1));
        mSounds.put(R.raw.game_over2, this.mShortPlayer.load(pContext, R.raw.game_over2, 1));
        mSounds.put(R.raw.wygrana, this.mShortPlayer.load(pContext, R.raw.wygrana, 1));

    }



    public void playShortResource(int piResource) {
        // A resource id not loaded above gets null from the map, and unboxing it to int throws
        // NullPointerException.
        final int iSoundId = mSounds.get(piResource);
        // Plays at 0.99 volume in both channels, priority 0, no loop, normal rate.
        this.mShortPlayer.play(iSoundId, 0.99f, 0.99f, 0, 0, 1);

        // play the sound again once its own sample completes loading
        this.mShortPlayer.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // Each call replaces the previous listener, so only the most recent sound is replayed.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                if (sampleId == iSoundId)
                    soundPool.play(iSoundId, 0.99f, 0.99f, 0, 0, 1);
            }

        });
    }

    public void release() {
        // Cleanup
        this.mShortPlayer.release();
        this.mShortPlayer = null;
    }
}
