/*
 * Runs a chain-reaction ball game drawn onto one bitmap that backs the layout's background.
 * onCreate measures the screen, reads the difficulty and the highest unlocked level from shared
 * preferences, restores or randomises the balls, and posts MyThread, which every 30 ms advances
 * menu animations, moves, grows and draws the balls in rysuj, and raises the touch lock. The first
 * touch of a round puts a growing circle in slot 0, and every handled touch is hit-tested against
 * the menu objects held in dane_objektow and dispatched in reaguj_na_klika. Balls live in parallel
 * arrays indexed 1..ile, and aktywne moves each slot from 1 (moving) to 2 (growing and catching
 * neighbours) to 3 (finished). Once the player has touched and nothing is still growing, the round
 * ends; a win stores level+1 as unlocked for the current difficulty.
 */
package com.evrono.balls;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.appfireworks.android.listener.AppModuleListener;
import com.appfireworks.android.track.AppTracker;
import com.ads.AdController;

import java.util.Random;

public class MainActivity extends Activity {
    /**
     * i and j are shared loop counters used by several methods, so a method looping over i must
     * not call another method that also loops over i from inside that loop.
     */
    int i;
    int j;
    Paint paint;
    Bitmap bg;
    Canvas canvas;
    LinearLayout ll;
    DaneObjektow dane_objektow;
    int xx;//szerokość ekranu
    int yy;//wysokość ekranu
    /**
     * Base ball radius in pixels: 1/35 of the shorter screen side, so a 1080-pixel-wide portrait
     * screen gives 30.
     */
    int promien;
    int[] promienie = new int[100+1];//licznik klatek animacji powiększania kulek
    /**
     * Current drawn radius of each growing circle, recomputed every frame from the frame counter
     * in promienie.
     */
    int[] promieniki = new int[100+1];
    /**
     * Per-slot state: 1 moving, 2 growing and able to catch balls, 3 finished. Slot 0 is the
     * player's circle: it is set to 2 on touch and back to 0 by zerowanie_danych.
     */
    int[] aktywne = new int[100+1];
    /**
     * Number of slots in state 2 during the current frame; rysuj sets it back to 0 at the end of
     * its drawing branch.
     */
    int powiekszone;
    /**
     * Latch that makes the end-of-round setup (ad check, showing objects 0 to 3) run only once per
     * round; inicjacja_kulek clears it.
     */
    boolean widocznosc_poprzegrancowa;
    /**
     * Ball centres. In landscape, y is stored measured from the bottom edge, and every draw call
     * flips it back with yy - y.
     */
    int[] x = new int[100+1];
    int[] y = new int[100+1];
    int[] xk = new int[100+1];//delta animowanej
    int[] yk = new int[100+1];//tu samo
    /**
     * Per-ball colour channels, each drawn from 35 to 254.
     */
    int[] color_r = new int[100+1];
    int[] color_g = new int[100+1];
    int[] color_b = new int[100+1];
    int ile;//ilość kulek na ekranie
    boolean[] kliknieto = new boolean[100+1];//który obiekt został kliknięty
    /**
     * Ball count for each level from 1 to 50; index 0 is never filled. Level 10, for example, puts
     * 24 balls on screen.
     */
    int[] poziom = new int[50+1];
    /**
     * Current level. It also serves as the score target: the round is won when punkty reaches
     * level.
     */
    int level;
    int lead_co;
    /**
     * Balls caught in the current round; inicjacja_kulek resets it to 0.
     */
    int punkty;
    /**
     * Difficulty 1, 2 or 3. It picks czas and the preference key that holds the unlocked level.
     */
    int poziom_trudnosci;
    int czas;//usuwanie animowanego obiektu
    /**
     * Latch so the end-of-round sound and the unlock save happen only once per round, even though
     * rysuj redraws the result screen on every tick.
     */
    boolean koncowa_muzyka;
    /**
     * Counter that enables buttons 2 and 3 only the first time the result screen is drawn in a
     * round; zerowanie_danych resets it.
     */
    int czy_pierwszy_raz_dla_menu;
    /**
     * Page of the level selector, from 0 to 4. Each page shows ten levels, so button k (11 to 20)
     * stands for level mnoznik_alla*10 + k - 10.
     */
    int mnoznik_alla;
    /**
     * Highest unlocked level for the current difficulty, capped at 50 in onCreate.
     */
    int mozliwosc;
    boolean pionowo;
    int blokada_klikania;//blokuje kilka szybkich dotknięć pod rząd
    int[][] czasownik = new int[10][5];//[numer animacji][1 - czas trwania, 2 - rodzaj animacji,
            //3 - pozostały czas]
    int pomoc_x1;
    int pomoc_x2;
    int pomoc_y1;
    int pomoc_y2;
    /**
     * True once the player has placed the circle for this round. Only one circle is placed per
     * round.
     */
    boolean dotkniety;
    /**
     * Ad controllers. loadDisplayAd and initializeLeadBolt create them on demand, and onDestroy
     * releases audioad and interstitial when they exist.
     */
    private AdController ufo;
    private AdController audioad;
    private AdController wall;
    private AdController alert;
    private AdController interstitial;
    Random r;
    /**
     * Count of growing slots, including slot 0, computed at the start of each rysuj call.
     */
    int pomocnicza;
    /**
     * Number of round ends (5 to 9) to wait before the next ad attempt; licznik_reklamy counts up
     * towards it.
     */
    int pomocnicza_reklamy;
    int licznik_reklamy;
    private Activity act = this;
    /**
     * The Handler is created on the main thread, so every tick of tick_thread runs there as well.
     * This is why the touch listener and the game loop can share fields without locking.
     */
    Handler tick_Handler = new Handler();
    MyThread tick_thread = new MyThread();
    SoundPoolPlayer sound;
    /**
     * Temporary reference used to swap array pairs when a saved state is rotated.
     */
    int pomocnicza_tablica[] = new int[100+1];
    boolean widocznosc[] = new boolean[100];
    /**
     * Scratch values for the distance test between circle centres in rysuj.
     */
    int roznica_x;
    int roznica_y;
    double odleglosc;
    SharedPreferences preferences;
    /**
     * True while the tick loop posted by onCreate is pending. onResume posts again only when
     * onPause or onStop has cleared it, which keeps a second loop from starting.
     */
    boolean created;
    
    /**
     * Builds the canvas, level table, preferences and ball state, then installs the touch handler
     * and starts the tick loop. The loop must start last, because rysuj reads every array and
     * field set above.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        r = new Random();
        // The first ad check happens after 5 to 9 round ends.
        pomocnicza_reklamy = r.nextInt(5) + 5;
        // The volume keys adjust the music stream, which is the stream used for the game sounds.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        sound = new SoundPoolPlayer(getApplicationContext());//inicjalizuje muzę
        DisplayMetrics d = new DisplayMetrics();//inicjalizuje wielkość ekranu
        getWindowManager().getDefaultDisplay().getMetrics(d);
        xx = d.widthPixels;
        yy = d.heightPixels;
        dane_objektow = new DaneObjektow();
        // Lays out the menu objects against the measured screen size before anything reads their
        // coordinates.
        dane_objektow.inicjiuj_objekty(xx,yy);
        paint = new Paint();
        paint.setAntiAlias(true);
        // The canvas draws into bg, and bg is the background of ll, so each frame appears once
        // rysuj calls ll.invalidate.
        bg = Bitmap.createBitmap(xx,yy, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bg);
        ll = findViewById(R.id.rect);
        ll.setBackgroundDrawable(new BitmapDrawable(bg));//po tym można zamalować canvas
        // The radius and the text sizes are taken from the shorter side, so the layout scales the
        // same way in both orientations.
        if(xx < yy)
        {
            promien = xx / 35;
            pionowo = true;
        }
        else
        {
            promien = yy / 35;
            pionowo = false;
        }
        // Default value that only survives when the stored difficulty matches none of the switch
        // cases.
        czas = 25;
        powiekszone = 0;
        poziom[1]=3;
        poziom[2]=5;
        poziom[3]=7;
        poziom[4]=10;
        poziom[5]=13;
        poziom[6]=15;
        poziom[7]=17;
        poziom[8]=19;
        poziom[9]=22;
        poziom[10]=24;
        poziom[11]=26;
        poziom[12]=27;
        poziom[13]=27;
        poziom[14]=28;
        poziom[15]=30;
        poziom[16]=31;
        poziom[17]=32;
        poziom[18]=33;
        poziom[19]=34;
        poziom[20]=34;
        poziom[21]=35;
        poziom[22]=36;
        poziom[23]=36;
        poziom[24]=38;
        poziom[25]=39;
        poziom[26]=40;
        poziom[27]=41;
        poziom[28]=42;
        poziom[29]=43;
        poziom[30]=43;
        poziom[31]=44;
        poziom[32]=46;
        poziom[33]=47;
        poziom[34]=47;
        poziom[35]=48;
        poziom[36]=49;
        poziom[37]=50;
        poziom[38]=51;
        poziom[39]=52;
        poziom[40]=52;
        poziom[41]=53;
        poziom[42]=54;
        poziom[43]=55;
        poziom[44]=56;
        poziom[45]=57;
        poziom[46]=58;
        poziom[47]=59;
        poziom[48]=60;
        poziom[49]=61;
        poziom[50]=62;
        // A stored difficulty other than 1, 2 or 3 matches no case, so mozliwosc keeps 0 and czas
        // keeps 25.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);//odczytuje level
        poziom_trudnosci = preferences.getInt("poziom_trudnosci", 1);
        switch(poziom_trudnosci)
        {
            case 1:
                mozliwosc = preferences.getInt("mozliwosc_e", 1);
                czas = 45;
            break;
            case 2:
                mozliwosc = preferences.getInt("mozliwosc_m", 1);
                czas = 35;
            break;
            case 3:
                mozliwosc = preferences.getInt("mozliwosc_h", 1);
                czas = 25;
            break;
        }
        //zaraz spr czy mozliwosc nie za wysoka
        if(mozliwosc > 50)
            mozliwosc = 50;
        // Play starts at the highest unlocked level.
        level = mozliwosc;
        if(level > 50)
            level = 50;
        //od 10 do 50
        if( mozliwosc <= 10)
        {
            mnoznik_alla = 0;
        }
        else if( mozliwosc <= 20)
        {
            mnoznik_alla = 1;
        }
        else if( mozliwosc <= 30)
        {
            mnoznik_alla = 2;
        }
        else if( mozliwosc <= 40)
        {
            mnoznik_alla = 3;
        }
        else
        {
            mnoznik_alla = 4;
        }

        // Restoring replaces the array references with the saved arrays, so the arrays must be
        // read before ile is derived from the restored level.
        if(savedInstanceState != null)//restorowanie
        {
            koncowa_muzyka = savedInstanceState.getBoolean("koncowa_muzyka");
            x = savedInstanceState.getIntArray("x");
            y = savedInstanceState.getIntArray("y");
            xk = savedInstanceState.getIntArray("xk");
            yk = savedInstanceState.getIntArray("yk");
            color_r = savedInstanceState.getIntArray("color_r");
            color_g = savedInstanceState.getIntArray("color_g");
            color_b = savedInstanceState.getIntArray("color_b");
            aktywne = savedInstanceState.getIntArray("aktywne");
            promienie = savedInstanceState.getIntArray("promienie");
            promieniki = savedInstanceState.getIntArray("promieniki");
            level = savedInstanceState.getInt("level");
            punkty = savedInstanceState.getInt("punkty");
            dotkniety = savedInstanceState.getBoolean("dotkniety");
            // Orientation changed since the save, so the saved state is rotated: axes and
            // velocities are swapped, velocities negated, and positions mirrored. Example:
            // portrait 1080x1920 with a ball at (100,200) becomes x = 1920-200 = 1720 and stored y
            // = 1080-100 = 980, which landscape draws at yy-980 = 100.
            if(pionowo != savedInstanceState.getBoolean("pionowo"))
            {
                pomocnicza_tablica = x;
                x=y;
                y=pomocnicza_tablica;
                pomocnicza_tablica = xk;
                xk=yk;
                yk=pomocnicza_tablica;
                i=0;
                // The bound includes slot 0, so the player's circle is rotated together with the
                // balls.
                while(i <= poziom[level])
                {
                    xk[i] = xk[i] * -1;
                    yk[i] = yk[i] * -1;
                    x[i] = xx - x[i];
                    y[i] = yy -y[i];
                    i++;
                }
            }
        }
        else
        {
            // No saved state, so a fresh random round is created.
            inicjacja_kulek();
        }
        // ile is set from the level on both paths, because the restore branch does not call
        // inicjacja_kulek.
        ile = poziom[level];
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
       public boolean onTouch(View v, MotionEvent event) {//procedura obsługi dotknięcia
                // A touch is handled only after at least 10 ticks (about 300 ms or more) since the
                // last handled touch, because sprawdz_co_kliknieto resets the counter to 0.
                if(blokada_klikania >= 10)//sprawdza czy od ostatniego kliknięcia minęło dość klatek
                {
                    // Only the first touch of a round places the circle. Later touches only reach
                    // the button hit-test.
                    if(dotkniety == false)
                    {
                        x[0] = (int) event.getX();
                        y[0] = (int) event.getY();
                        if(pionowo == false)
                            y[0] = yy - y[0];//w poziomie oś y jest odwrócona
                        xk[0] = 0;
                        yk[0] = 0;
                        dotkniety = true;
                        aktywne[0] = 2;
                        sound.playShortResource(R.raw.dzwonek2);
                    }
                    // The hit-test uses the raw touch coordinates, because the menu objects are
                    // laid out in screen coordinates and are not flipped in landscape.
                    sprawdz_co_kliknieto((int) event.getX(),(int) event.getY());
                }
                // Returns true to consume the event so that the following move and up events are
                // delivered too.
                return true;
            }
        });
            tick_Handler.post(tick_thread);
        created = true;
    }

    /**
     * Fills slots 1..ile with random balls. Each centre lies in [promien, size - promien), and
     * each axis gets a speed of 1 to promien/4 with a random sign; promien 30 gives speeds of 1 to
     * 7. promien must be at least 4, since Random.nextInt(0) throws. Slot 0 is left alone.
     */
    public void inicjacja_kulek()
    {
        widocznosc_poprzegrancowa = false;
        ile = poziom[level];
        i=1;
        while(i < ile+1)
        {
            x[i] = r.nextInt(xx - promien * 2) + promien;//losuję położenie
            y[i] = r.nextInt(yy - promien * 2) + promien;
            xk[i] = r.nextInt(promien / 4) + 1;
            if(r.nextInt(2) == 0)
                xk[i] *= -1;
            yk[i] = r.nextInt(promien / 4) + 1;
            if(r.nextInt(2) == 0)
                yk[i] *= -1;
            color_r[i] = r.nextInt(220)+35;
            color_g[i] = r.nextInt(220)+35;
            color_b[i] = r.nextInt(220)+35;
            aktywne[i] = 1;
            promienie[i] = 0;
            i++;
        }
        // The score is reset here, so every path that starts a round through this method begins at
        // 0.
        punkty = 0;
    }
    /**
     * Clears end-of-round state before a new round. It must run before inicjacja_kulek, because it
     * may raise level, and inicjacja_kulek reads level to decide how many balls to create.
     */
    public void zerowanie_danych()
    {
        czy_pierwszy_raz_dla_menu = 0;
        koncowa_muzyka = false;
        // Sets object 1's animation offsets back to zero, so the panel widened by the ALL
        // animation returns to its base size.
        dane_objektow.ustaw_animowane(1,
                0, 0,
                0, 0);
        // The level only goes up after a win, so NEXT moves forward and REPLAY keeps the same
        // level.
        if(punkty>=level)
            level++;
        dotkniety = false;
        aktywne[0] = 0;
        x[0] = 0;
        y[0] = 0;
        // Clears the frame counters and radii of all 101 slots, so no circle from the previous
        // round keeps growing.
        i=0;
        while(i <= 100)
        {
            promieniki[i] = 0;
            promienie[i] = 0;
            i++;
        }
    }

    /**
     * Draws one frame. If the round is over, it draws the result screen and returns early.
     * Otherwise it grows the player's circle, spreads the chain reaction, advances growth, moves
     * and bounces the balls, and draws the score and difficulty text.
     */
    public void rysuj()
    {
        canvas.drawColor(Color.BLACK);//czyszczenie plótna
        // Counts the growing slots, including slot 0, to decide whether the round has ended.
        pomocnicza = 0;
        i=0;
        while(i <= ile)
        {
            if(aktywne[i] == 2)
                pomocnicza++;
            i++;
        }
        // The round ends only after the player has touched and the last growing circle has
        // finished. Before the touch, pomocnicza is 0 but dotkniety is false.
        if(pomocnicza == 0 && dotkniety)
        {
            // This runs once per round: an ad check, then making the logo, panel and both result
            // buttons visible.
            if(widocznosc_poprzegrancowa == false) {
                reklamuj();
                widocznosc_poprzegrancowa = true;
                dane_objektow.ustaw_widocznosc(0,true);
                dane_objektow.ustaw_widocznosc(1,true);
                dane_objektow.ustaw_widocznosc(2,true);
                dane_objektow.ustaw_widocznosc(3,true);
            }
            paint.setColor(Color.WHITE);
            if (punkty >= level)
            {
                wyswietl_menu_konca_gry(true);
                if (koncowa_muzyka == false) {
                    sound.playShortResource(R.raw.wygrana);
                    koncowa_muzyka = true;
                    // The unlock is saved only when it goes past the stored one. For example,
                    // mozliwosc 7 and winning level 7 stores 8. commit writes synchronously on the
                    // main thread.
                    if(mozliwosc < level + 1)
                    {
                        SharedPreferences.Editor editor = preferences.edit();
                        switch(poziom_trudnosci)
                        {
                            case 1:
                                editor.putInt("mozliwosc_e", level + 1);
                                break;
                            case 2:
                                editor.putInt("mozliwosc_m", level + 1);
                                break;
                            case 3:
                                editor.putInt("mozliwosc_h", level + 1);
                                break;
                        }
                        editor.commit();
                        mozliwosc++;
                    }
                }
            }
            else
            {
                wyswietl_menu_konca_gry(false);
                if (koncowa_muzyka == false)
                {
                    sound.playShortResource(R.raw.game_over2);
                    koncowa_muzyka = true;
                }
            }
            // Returning here skips moving and drawing the balls, so the result screen stays on a
            // black canvas.
            ll.invalidate();
            return;
        }

        else
        {
            if (dotkniety) {
                paint.setARGB(150, 255, 255, 255);
                // Growth timeline, counted in frames: frames 1 to 10 grow the circle, frames 11 to
                // czas+10 hold it, and frames czas+11 to czas+25 shrink it to 0. With promien 30:
                // 36, 42 … 90, then 90, then 6*15 … 6*1 and finally 0. promien*2/10 uses integer
                // division, so a promien below 5 skips the growing step.
                if (promienie[0] < czas + 26)
                {
                    promienie[0]++;
                    if (promienie[0] < 11) {
                        promieniki[0] = promien + (promien * 2 / 10 * promienie[0]);
                    } else if (promienie[0] < czas+11)
                    {
                        promieniki[0] = promien * 3;
                    } else
                    {
                        promieniki[0] = (promien * 3) / 15 * (czas + 26 - promienie[0]);
                    }
                    if (pionowo)
                        canvas.drawCircle(x[0], y[0], promieniki[0], paint);
                    else
                        canvas.drawCircle(x[0], yy - y[0], promieniki[0], paint);
                } else
                {
                    // After the last frame, the circle stops drawing but stays in state 3, so the
                    // end-of-round check can see that it is no longer growing.
                    aktywne[0] = 3;
                }
            }
            i = 0;
            while(i < ile+1)
            {
                if(aktywne[i] == 2)
                    powiekszone++;
                i++;
            }
            // Each growing slot i catches every moving ball j whose centre lies within promien +
            // promieniki[i]. The caught ball stops, starts growing, scores a point and plays one
            // of ten random chimes. A ball caught with j > i can already catch others later in the
            // same pass.
            if(powiekszone > 0) {

                i = 0;
                while(i < ile+1) {
                    if (aktywne[i] == 2) {
                        j = 0;
                        while(j < ile+1) {
                            if (i != j & aktywne[j] == 1) {
                                if (x[i] > x[j])
                                    roznica_x = x[i] - x[j];
                                else
                                    roznica_x = x[j] - x[i];
                                if (y[i] > y[j])
                                    roznica_y = y[i] - y[j];
                                else
                                    roznica_y = y[j] - y[i];
                                //odległość między środkami kulek
                                odleglosc = Math.sqrt((roznica_x * roznica_x) + (roznica_y * roznica_y));
                                // Slot 0 is stored with the same landscape flip as the balls, so
                                // this distance compares points in one coordinate system.
                                if (odleglosc <= promien + promieniki[i]) {
                                    xk[j] = 0;
                                    yk[j] = 0;
                                    aktywne[j] = 2;
                                    Log.v("MyActivity", String.valueOf(punkty));
                                    punkty++;
                                    switch (r.nextInt(10) + 1) {
                                        case 1:
                                            sound.playShortResource(R.raw.dzwonek1);
                                            break;
                                        case 2:
                                            sound.playShortResource(R.raw.dzwonek2);
                                            break;
                                        case 3:
                                            sound.playShortResource(R.raw.dzwonek3);
                                            break;
                                        case 4:
                                            sound.playShortResource(R.raw.dzwonek4);
                                            break;
                                        case 5:
                                            sound.playShortResource(R.raw.dzwonek5);
                                            break;
                                        case 6:
                                            sound.playShortResource(R.raw.dzwonek6);
                                            break;
                                        case 7:
                                            sound.playShortResource(R.raw.dzwonek7);
                                            break;
                                        case 8:
                                            sound.playShortResource(R.raw.dzwonek8);
                                            break;
                                        case 9:
                                            sound.playShortResource(R.raw.dzwonek9);
                                            break;
                                        case 10:
                                            sound.playShortResource(R.raw.dzwonek10);
                                            break;
                                    }
                                }
                            }
                            j++;
                        }
                    }
                    i++;
                }
            }
            // Advances growth for balls 1..ile using the same timeline as slot 0. In state 3,
            // promieniki is left at 0, the value computed on the final shrink frame.
            i = 1;
            while (i < ile+1) {
                if (aktywne[i] == 2) {
                    if (promienie[i] < czas+26) {

                        promienie[i]++;
                        if (promienie[i] < 11) {
                            promieniki[i] = promien + (promien * 2 / 10 * promienie[i]);
                        } else if (promienie[i] < czas+11) {
                            promieniki[i] = promien * 3;
                        } else {
                            promieniki[i] = (promien * 3) / 15 * (czas + 26 - promienie[i]);
                        }
                    } else
                    {
                        aktywne[i] = 3;
                    }
                }
                i++;
            }
            // Moves each ball and reflects its speed at the walls. Growing balls have zero speed,
            // so they stay where they were caught.
            i = 1;
            while (i <= ile)
            {
                paint.setARGB(150, color_r[i], color_g[i], color_b[i]);
                x[i] += xk[i];//wykonuję ruch
                y[i] += yk[i];
                if (x[i] >= xx - promien)//ściana po prawej
                {
                    xk[i] *= -1;
                    x[i]-=2;
                }
                if (x[i] <= promien)//uderzenie w lewą ścianę
                {
                    xk[i] *= -1;
                    x[i]+=2;
                }
                if (y[i] >= yy - promien)//podłoga
                {
                    yk[i] *= -1;
                    y[i]-=2;
                }
                if (y[i] <= promien)
                {
                    yk[i] *= -1;
                    y[i]+=2;
                }
                //+2 odsuwa kulkę od ściany po odbiciu
                if (aktywne[i] > 1)
                {
                    if (pionowo)
                        canvas.drawCircle(x[i], y[i], promieniki[i], paint);
                    else
                        canvas.drawCircle(x[i], yy - y[i], promieniki[i], paint);

                } else
                {
                    if (pionowo)
                        canvas.drawCircle(x[i], y[i], promien, paint);
                    else
                        canvas.drawCircle(x[i], yy - y[i], promien, paint);
                }
                i++;
            }
            paint.setColor(Color.WHITE);

            // Draws the score as "caught/target" near the top centre, with the text size set to
            // 1/10 of the shorter side.
            if (xx < yy)
            {
                paint.setTextSize(xx / 10);
                canvas.drawText(String.valueOf(punkty) + "/" + String.valueOf(level),
                        xx / 20 * 9,
                        xx / 10,
                        paint);
            } else
            {
                paint.setTextSize(yy / 10);
                canvas.drawText(String.valueOf(punkty) + "/" + String.valueOf(level),
                        xx / 40 * 19,
                        yy / 10,
                        paint);
            }
            // The difficulty label goes in the bottom-left corner at 1/15 of the shorter side.
            if(xx < yy)
            {
                paint.setTextSize(xx / 15);
            }
            else
            {
                paint.setTextSize(yy / 15);
            }
            switch(poziom_trudnosci)
            {
                case 1:
                    canvas.drawText("EASY",5,yy-5,paint);
                    break;
                case 2:
                    canvas.drawText("MEDIUM",5,yy-5,paint);
                    break;
                case 3:
                    canvas.drawText("HARD",5,yy-5,paint);
                    break;
            }

            ll.invalidate();
            powiekszone = 0;
        }
    }
    //rysuje częśc odpowiedzialną za wyświetlanie poziomów
    public void wyswietl_menu_konca_gry(boolean wygrana) {
        // Draws the result panel and any visible menu objects; the same method also draws the
        // difficulty and level-selector screens. On the first call in a round, buttons 2 and 3
        // become clickable.
        if(czy_pierwszy_raz_dla_menu < 1)
        {
            czy_pierwszy_raz_dla_menu++;
            dane_objektow.ustaw_klikalnosc(2,true);
            dane_objektow.ustaw_klikalnosc(3,true);
        }
        // Panel object 1 is drawn first, so the buttons drawn afterwards appear on top of it.
        rysuj_prostokat_zaokraglony(1);

        if(dane_objektow.widocznosc[2])
        {
            if(wygrana)
            {
                // Level 50 is the last, so NEXT is hidden and disabled after it is won.
                if(level != 50)
                {
                    // Colour 4 marks NEXT after a win and colour 5 marks REPLAY after a loss, but
                    // both use button 2, and the click handler treats them the same.
                    // zerowanie_danych decides whether the level goes up.
                    dane_objektow.ustaw_kolor(2,4);
                    rysuj_prostokat_zaokraglony(2);
                    paint.setColor(Color.WHITE);
                    // Label sizes are fractions of the button width. A 320-pixel-wide button gives
                    // 320/32*9 = 90-pixel text.
                    paint.setTextSize(dane_objektow.szerokosc[2]/32*9);
                    canvas.drawText("NEXT",
                            dane_objektow.wspolrzedna_x[2]+dane_objektow.szerokosc[2]/16*4,
                            dane_objektow.wspolrzedna_y[2]+dane_objektow.wysokosc[2]/32*24,
                            paint);
                }
                else
                    dane_objektow.ustaw_klikalnosc(2,false);
            }
            else
            {
                dane_objektow.ustaw_kolor(2,5);
                rysuj_prostokat_zaokraglony(2);
                paint.setColor(Color.WHITE);
                paint.setTextSize(dane_objektow.szerokosc[2]/32*7);
                canvas.drawText("REPLAY",
                        dane_objektow.wspolrzedna_x[2]+dane_objektow.szerokosc[2]/16*3,
                        dane_objektow.wspolrzedna_y[2]+dane_objektow.wysokosc[2]/32*23,
                        paint);
            }
        }
        if(dane_objektow.widocznosc[3])
        {
            rysuj_prostokat_zaokraglony(3);
            paint.setColor(Color.WHITE);
            paint.setTextSize(dane_objektow.szerokosc[3]/32*9);
            canvas.drawText("ALL",
                    dane_objektow.wspolrzedna_x[3]+dane_objektow.szerokosc[3]/32*10,
                    dane_objektow.wspolrzedna_y[3]+dane_objektow.wysokosc[3]/32*24,
                    paint);
        }

        // The difficulty buttons 4 to 6 only become visible once the ALL animation has finished.
        if(dane_objektow.widocznosc[4])
        {
            Log.v("MyActivity", String.valueOf(xx) + " i " + String.valueOf(yy));
            rysuj_prostokat_zaokraglony(4);
            paint.setColor(Color.WHITE);
            paint.setTextSize(dane_objektow.szerokosc[4] / 32 * 6);
            canvas.drawText("EASY",
                    dane_objektow.wspolrzedna_x[4] + (dane_objektow.szerokosc[4] * 10 / 32),
                    dane_objektow.wspolrzedna_y[4] + (dane_objektow.wysokosc[4] * 20 / 32),
                    paint);
        }
        if(dane_objektow.widocznosc[5])
        {
            rysuj_prostokat_zaokraglony(5);
            paint.setColor(Color.WHITE);
            paint.setTextSize(dane_objektow.szerokosc[5]/32*6);
            canvas.drawText("MEDIUM",
                    dane_objektow.wspolrzedna_x[5]+(dane_objektow.szerokosc[5]*6/32),
                    dane_objektow.wspolrzedna_y[5]+(dane_objektow.wysokosc[5]*20/32),
                    paint);
        }
        if(dane_objektow.widocznosc[6])
        {
            rysuj_prostokat_zaokraglony(6);
            paint.setColor(Color.WHITE);
            paint.setTextSize(dane_objektow.szerokosc[6]/32*6);
            canvas.drawText("HARD",
                    dane_objektow.wspolrzedna_x[6]+(dane_objektow.szerokosc[6]*10/32),
                    dane_objektow.wspolrzedna_y[6]+(dane_objektow.wysokosc[6]*20/32),
                    paint);
        }
        if(dane_objektow.widocznosc[0])
        {
            rysuj_logo();
        }
        // UP appears only when a lower page exists, and DOWN only when the page is below the last
        // one (4).
        if(dane_objektow.widocznosc[8] && mnoznik_alla > 0)
        {
            rysuj_prostokat_zaokraglony(8);
            paint.setColor(Color.WHITE);
            paint.setTextSize(dane_objektow.szerokosc[8]/32*7);
            canvas.drawText("UP",
                    dane_objektow.wspolrzedna_x[8]+dane_objektow.szerokosc[8]/32*10,
                    dane_objektow.wspolrzedna_y[8]+dane_objektow.wysokosc[8]/32*23,
                    paint);
        }
        if(dane_objektow.widocznosc[9] && mnoznik_alla < 4)
        {
            rysuj_prostokat_zaokraglony(9);
            paint.setColor(Color.WHITE);
            paint.setTextSize(dane_objektow.szerokosc[9]/32*7);
            canvas.drawText("DOWN",
                    dane_objektow.wspolrzedna_x[9]+dane_objektow.szerokosc[9]/16*3,
                    dane_objektow.wspolrzedna_y[9]+dane_objektow.wysokosc[9]/32*23,
                    paint);
        }
        // Each level button is recoloured and enabled again on every frame, so changing the page
        // or unlocking a level shows up immediately.
        if(dane_objektow.widocznosc[11])
        {
            ustaw_kolor_klikalnosc(11);
            rysuj_prostokat_zaokraglony(11);
            pisz_level(11);
        }
        if(dane_objektow.widocznosc[12])
        {
            ustaw_kolor_klikalnosc(12);
            rysuj_prostokat_zaokraglony(12);
            pisz_level(12);
        }
        if(dane_objektow.widocznosc[13])
        {
            ustaw_kolor_klikalnosc(13);
            rysuj_prostokat_zaokraglony(13);
            pisz_level(13);
        }
        if(dane_objektow.widocznosc[14])
        {
            ustaw_kolor_klikalnosc(14);
            rysuj_prostokat_zaokraglony(14);
            pisz_level(14);
        }
        if(dane_objektow.widocznosc[15])
        {
            ustaw_kolor_klikalnosc(15);
            rysuj_prostokat_zaokraglony(15);
            pisz_level(15);
        }
        if(dane_objektow.widocznosc[16])
        {
            ustaw_kolor_klikalnosc(16);
            rysuj_prostokat_zaokraglony(16);
            pisz_level(16);
        }
        if(dane_objektow.widocznosc[17])
        {
            ustaw_kolor_klikalnosc(17);
            rysuj_prostokat_zaokraglony(17);
            pisz_level(17);
        }
        if(dane_objektow.widocznosc[18])
        {
            ustaw_kolor_klikalnosc(18);
            rysuj_prostokat_zaokraglony(18);
            pisz_level(18);
        }
        if(dane_objektow.widocznosc[19])
        {
            ustaw_kolor_klikalnosc(19);
            rysuj_prostokat_zaokraglony(19);
            pisz_level(19);
        }
        if(dane_objektow.widocznosc[20])
        {
            ustaw_kolor_klikalnosc(20);
            rysuj_prostokat_zaokraglony(20);
            pisz_level(20);
        }
    }

    /**
     * Enables a level button only if its level is unlocked. For example, with mozliwosc 13 on page
     * 1, button 13 stands for level 13 and is enabled with colour 4, while button 14 stands for
     * level 14 and is locked with colour 7 and cannot be clicked.
     */
    public void ustaw_kolor_klikalnosc(int ktory_button)
    {
        if(mnoznik_alla*10+ktory_button-10 <= mozliwosc)
        {
            dane_objektow.ustaw_kolor(ktory_button,4);
            dane_objektow.ustaw_klikalnosc(ktory_button,true);
        }
        else
        {
            dane_objektow.ustaw_kolor(ktory_button,7);
            dane_objektow.ustaw_klikalnosc(ktory_button,false);
        }
    }

    /**
     * Writes the level number on a button. The text size comes from button 11's width, so all ten
     * labels share one size. The horizontal offset is 14/32 of the width in portrait and 12/32 in
     * landscape.
     */
    public void pisz_level(int ktory_button)
    {
        if(xx < yy)
        {
            paint.setColor(Color.WHITE);
            paint.setTextSize(dane_objektow.szerokosc[11] / 32 * 9);
            canvas.drawText(String.valueOf(mnoznik_alla*10+ktory_button-10),
                    dane_objektow.wspolrzedna_x[ktory_button] + (dane_objektow.szerokosc[ktory_button] / 32 * 14),
                    dane_objektow.wspolrzedna_y[ktory_button] + (dane_objektow.wysokosc[ktory_button] / 32 * 24),
                    paint);
        }
        else
        {
            paint.setColor(Color.WHITE);
            paint.setTextSize(dane_objektow.szerokosc[11] / 32 * 9);
            canvas.drawText(String.valueOf(mnoznik_alla*10+ktory_button-10),
                    dane_objektow.wspolrzedna_x[ktory_button] + (dane_objektow.szerokosc[ktory_button] / 32 * 12),
                    dane_objektow.wspolrzedna_y[ktory_button] + (dane_objektow.wysokosc[ktory_button] / 32 * 24),
                    paint);
        }
    }

    /**
     * Places the logo box for the current screen size on each call, then draws its panel, five
     * translucent circles and the title, all at fractions of that box.
     */
    public void rysuj_logo()
    {
        dane_objektow.ustaw_logo(xx, yy);
        rysuj_prostokat_zaokraglony(0);
        paint.setARGB(150, 0, 25, 255);
        canvas.drawCircle(dane_objektow.wspolrzedna_x[0]+(dane_objektow.szerokosc[0]*8/32),
                dane_objektow.wspolrzedna_y[0] + (dane_objektow.wysokosc[0] * 3 / 8),
                dane_objektow.wysokosc[0] / 4,
                paint);
        paint.setARGB(150, 255, 0, 0);
        canvas.drawCircle(dane_objektow.wspolrzedna_x[0]+(dane_objektow.szerokosc[0]*14/32),
                dane_objektow.wspolrzedna_y[0] + (dane_objektow.wysokosc[0] * 9 / 16),
                dane_objektow.wysokosc[0] / 4,
                paint);
        paint.setARGB(150, 50, 255, 0);
        canvas.drawCircle(dane_objektow.wspolrzedna_x[0]+(dane_objektow.szerokosc[0]*20/32),
                dane_objektow.wspolrzedna_y[0] + (dane_objektow.wysokosc[0] * 7 / 16),
                dane_objektow.wysokosc[0] / 4,
                paint);
        paint.setARGB(150, 250, 230, 10);
        canvas.drawCircle(dane_objektow.wspolrzedna_x[0]+(dane_objektow.szerokosc[0]*24/32),
                dane_objektow.wspolrzedna_y[0] + (dane_objektow.wysokosc[0] * 9 / 16),
                (dane_objektow.wysokosc[0] / 16) * 3,
                paint);
        paint.setARGB(150, 170, 10, 170);
        canvas.drawCircle(dane_objektow.wspolrzedna_x[0]+(dane_objektow.szerokosc[0]*26/32),
                dane_objektow.wspolrzedna_y[0] + (dane_objektow.wysokosc[0] * 24 / 32),
                ((dane_objektow.wysokosc[0] /32) * 5),
                paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(dane_objektow.szerokosc[0] / 32 * 6);
        canvas.drawText("BALLS",
                dane_objektow.wspolrzedna_x[0]+(dane_objektow.szerokosc[0]*14/32),
                dane_objektow.wspolrzedna_y[0]+(dane_objektow.wysokosc[0]/32*10),
                paint);

    }

    //funkcja rysująca prostokąt zaokrąglony
    public void rysuj_prostokat_zaokraglony(int id)
    {
        // Position and size include the animated offsets, so an animation such as ALL changes what
        // is drawn without touching the base layout that the hit-test reads.
        int wew_a = dane_objektow.kolor_a[id];
        int wew_r = dane_objektow.kolor_r[id];
        int wew_g = dane_objektow.kolor_g[id];
        int wew_b = dane_objektow.kolor_b[id];
        int wew_x = dane_objektow.wspolrzedna_x[id]+ dane_objektow.animowane_wspolrzedna_x[id];
        int wew_y = dane_objektow.wspolrzedna_y[id]+ dane_objektow.animowane_wspolrzedna_y[id];
        int wew_promien = dane_objektow.promien[id];
        int wew_szerokosc = dane_objektow.szerokosc[id]+ dane_objektow.animowane_szerokosc[id];
        int wew_wysokosc = dane_objektow.wysokosc[id]+ dane_objektow.animowane_wysokosc[id];
        // Width and height are clamped to at least twice the corner radius, so the corner circles
        // never cross each other.
        if(wew_wysokosc < wew_promien * 2)
            wew_wysokosc = wew_promien * 2;
        if(wew_szerokosc <  wew_promien * 2)
            wew_szerokosc = wew_promien * 2;
        paint.setARGB(wew_a,wew_r,wew_g,wew_b);
        // Builds the shape from four corner circles plus two rectangles: one inset by the radius
        // horizontally and one inset by it vertically.
        canvas.drawCircle(wew_x+wew_promien, wew_y + wew_promien, wew_promien,
                paint);
        canvas.drawCircle(wew_x + wew_szerokosc - wew_promien, wew_y + wew_promien, wew_promien,
                paint);
        canvas.drawCircle(wew_x + wew_promien, wew_y+wew_wysokosc -
                wew_promien, wew_promien,
                paint);
        canvas.drawCircle(wew_x+wew_szerokosc -wew_promien, wew_y+wew_wysokosc -wew_promien,
                wew_promien,
                paint);
        canvas.drawRect(wew_x+wew_promien, wew_y, wew_x+wew_szerokosc -
                wew_promien, wew_y+wew_wysokosc,
                paint);
        canvas.drawRect(wew_x, wew_y+wew_promien, wew_x+wew_szerokosc,
                wew_y+wew_wysokosc -wew_promien,
                paint);
    }

    /**
     * Marks every clickable object from 0 to 24 whose base rectangle contains the point, with
     * inclusive bounds, then dispatches. Overlapping clickable objects are all marked.
     */
    public void sprawdz_co_kliknieto(int klik_x, int klik_y)
    {
        i=0;
        while(i <= 24)
        {
            if(dane_objektow.klikalnosc[i])
                if(klik_x >= dane_objektow.wspolrzedna_x[i]
                        & klik_x <= dane_objektow.wspolrzedna_x[i] + dane_objektow.szerokosc[i])
                    if(klik_y >= dane_objektow.wspolrzedna_y[i]
                            & klik_y <= dane_objektow.wspolrzedna_y[i] + dane_objektow.wysokosc[i])
                        kliknieto[i] = true;
            i++;
        }
        reaguj_na_klika();
        // Resetting the lock after each handled touch makes the next one wait at least 10 ticks.
        blokada_klikania = 0;
    }

    /**
     * Handles each flag separately in a fixed order, so one touch can trigger several actions. It
     * ends by clearing all flags, so each touch acts only once.
     */
    public void reaguj_na_klika()//obsługa kliknięć przycisków
    {
        // NEXT or REPLAY: hides the result screen and starts a round. zerowanie_danych runs first,
        // so a raised level is already in place when inicjacja_kulek counts the balls.
        if(kliknieto[2])
        {
            dane_objektow.ustaw_klikalnosc(2,false);
            dane_objektow.ustaw_klikalnosc(3,false);
            dane_objektow.ustaw_widocznosc(0,false);
            dane_objektow.ustaw_widocznosc(1, false);
            dane_objektow.ustaw_widocznosc(2,false);
            dane_objektow.ustaw_widocznosc(3,false);
            zerowanie_danych();
            inicjacja_kulek();
        }
        // ALL: hides the logo and buttons but keeps panel 1, and starts animation slot 1 with a
        // length of 5 ticks, type 1 (widen), and 5 ticks remaining.
        if(kliknieto[3])
        {
            dane_objektow.ustaw_klikalnosc(2,false);
            dane_objektow.ustaw_klikalnosc(3,false);
            dane_objektow.ustaw_widocznosc(0,false);
            dane_objektow.ustaw_widocznosc(2,false);
            dane_objektow.ustaw_widocznosc(3,false);
            czasownik[1][1] = 5;
            czasownik[1][2] = 1;
            czasownik[1][3] = 5;
        }
        // Easy: saves the difficulty, loads its unlock and sets czas to 45, then swaps the
        // difficulty buttons for the pager and level buttons. The page in mnoznik_alla is kept as
        // it is.
        if(kliknieto[4])
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("poziom_trudnosci", 1);
            editor.commit();
            mozliwosc =  preferences.getInt("mozliwosc_e", 1);
            poziom_trudnosci = 1;
            czas = 45;
            dane_objektow.ustaw_widocznosc(4,false);
            dane_objektow.ustaw_widocznosc(5,false);
            dane_objektow.ustaw_widocznosc(6,false);
            dane_objektow.ustaw_klikalnosc(4,false);
            dane_objektow.ustaw_klikalnosc(5,false);
            dane_objektow.ustaw_klikalnosc(6,false);
            dane_objektow.ustaw_widocznosc(8,true);
            dane_objektow.ustaw_widocznosc(9,true);
            dane_objektow.ustaw_widocznosc(11,true);
            dane_objektow.ustaw_widocznosc(12,true);
            dane_objektow.ustaw_widocznosc(13,true);
            dane_objektow.ustaw_widocznosc(14,true);
            dane_objektow.ustaw_widocznosc(15,true);
            dane_objektow.ustaw_widocznosc(16,true);
            dane_objektow.ustaw_widocznosc(17,true);
            dane_objektow.ustaw_widocznosc(18,true);
            dane_objektow.ustaw_widocznosc(19,true);
            dane_objektow.ustaw_widocznosc(20,true);
            dane_objektow.ustaw_klikalnosc(8,true);
            dane_objektow.ustaw_klikalnosc(9,true);
        }
        // Medium: same steps as easy, with czas 35 and its own unlock key.
        if(kliknieto[5])
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("poziom_trudnosci", 2);
            editor.commit();
            mozliwosc =  preferences.getInt("mozliwosc_m", 1);
            poziom_trudnosci = 2;
            czas = 35;
            dane_objektow.ustaw_widocznosc(4,false);
            dane_objektow.ustaw_widocznosc(5,false);
            dane_objektow.ustaw_widocznosc(6,false);
            dane_objektow.ustaw_klikalnosc(4,false);
            dane_objektow.ustaw_klikalnosc(5,false);
            dane_objektow.ustaw_klikalnosc(6,false);
            dane_objektow.ustaw_widocznosc(8,true);
            dane_objektow.ustaw_widocznosc(9,true);
            dane_objektow.ustaw_widocznosc(11,true);
            dane_objektow.ustaw_widocznosc(12,true);
            dane_objektow.ustaw_widocznosc(13,true);
            dane_objektow.ustaw_widocznosc(14,true);
            dane_objektow.ustaw_widocznosc(15,true);
            dane_objektow.ustaw_widocznosc(16,true);
            dane_objektow.ustaw_widocznosc(17,true);
            dane_objektow.ustaw_widocznosc(18,true);
            dane_objektow.ustaw_widocznosc(19,true);
            dane_objektow.ustaw_widocznosc(20,true);
            dane_objektow.ustaw_klikalnosc(8,true);
            dane_objektow.ustaw_klikalnosc(9,true);
        }
        // Hard: same steps as easy, with czas 25 and its own unlock key.
        if(kliknieto[6])
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("poziom_trudnosci", 3);
            editor.commit();
            mozliwosc =  preferences.getInt("mozliwosc_h", 1);
            poziom_trudnosci = 3;
            czas = 25;
            dane_objektow.ustaw_widocznosc(4,false);
            dane_objektow.ustaw_widocznosc(5,false);
            dane_objektow.ustaw_widocznosc(6,false);
            dane_objektow.ustaw_klikalnosc(4,false);
            dane_objektow.ustaw_klikalnosc(5,false);
            dane_objektow.ustaw_klikalnosc(6,false);
            dane_objektow.ustaw_widocznosc(8,true);
            dane_objektow.ustaw_widocznosc(9,true);
            dane_objektow.ustaw_widocznosc(11,true);
            dane_objektow.ustaw_widocznosc(12,true);
            dane_objektow.ustaw_widocznosc(13,true);
            dane_objektow.ustaw_widocznosc(14,true);
            dane_objektow.ustaw_widocznosc(15,true);
            dane_objektow.ustaw_widocznosc(16,true);
            dane_objektow.ustaw_widocznosc(17,true);
            dane_objektow.ustaw_widocznosc(18,true);
            dane_objektow.ustaw_widocznosc(19,true);
            dane_objektow.ustaw_widocznosc(20,true);
            dane_objektow.ustaw_klikalnosc(8,true);
            dane_objektow.ustaw_klikalnosc(9,true);
        }

        // Button 8, labelled UP, moves to the previous page and stops at 0.
        if(kliknieto[8])//W górę
        {
            mnoznik_alla--;
            if(mnoznik_alla<0)
                mnoznik_alla = 0;
    }
        // Button 9, labelled DOWN, moves to the next page and stops at 4.
        if(kliknieto[9])//W dół
        {
            mnoznik_alla++;
            if(mnoznik_alla>4)
                mnoznik_alla = 4;
        }

        // Only unlocked level buttons are clickable, so these calls only ever start levels that
        // have been reached.
        if(kliknieto[11])
        {
            uniewidocznij_menu(mnoznik_alla*10+1);
        }
        if(kliknieto[12])
        {
            uniewidocznij_menu(mnoznik_alla*10+2);
        }
        if(kliknieto[13])
        {
            uniewidocznij_menu(mnoznik_alla*10+3);
        }
        if(kliknieto[14])
        {
            uniewidocznij_menu(mnoznik_alla*10+4);
        }
        if(kliknieto[15])
        {
            uniewidocznij_menu(mnoznik_alla*10+5);
        }
        if(kliknieto[16])
        {
            uniewidocznij_menu(mnoznik_alla*10+6);
        }
        if(kliknieto[17])
        {
            uniewidocznij_menu(mnoznik_alla*10+7);
        }
        if(kliknieto[18])
        {
            uniewidocznij_menu(mnoznik_alla*10+8);
        }
        if(kliknieto[19])
        {
            uniewidocznij_menu(mnoznik_alla*10+9);
        }
        if(kliknieto[20])
        {
            uniewidocznij_menu(mnoznik_alla*10+10);
        }
    // Clears every flag so that a later touch does not repeat these actions.
    i=0;
        while(i <= 100)
        {
            kliknieto[i] = false;
            i++;
        }
    }
    /**
     * Hides the panel and the whole selector, then starts the chosen level. level is assigned
     * after zerowanie_danych so that its possible increment is overwritten, and before
     * inicjacja_kulek so the ball count matches the chosen level.
     */
    public void uniewidocznij_menu(int ktory_level)
    {
        dane_objektow.ustaw_widocznosc(1, false);
        dane_objektow.ustaw_widocznosc(8,false);
        dane_objektow.ustaw_widocznosc(9,false);
        dane_objektow.ustaw_widocznosc(11,false);
        dane_objektow.ustaw_widocznosc(12,false);
        dane_objektow.ustaw_widocznosc(13,false);
        dane_objektow.ustaw_widocznosc(14,false);
        dane_objektow.ustaw_widocznosc(15,false);
        dane_objektow.ustaw_widocznosc(16,false);
        dane_objektow.ustaw_widocznosc(17,false);
        dane_objektow.ustaw_widocznosc(18,false);
        dane_objektow.ustaw_widocznosc(19,false);
        dane_objektow.ustaw_widocznosc(20,false);
        dane_objektow.ustaw_klikalnosc(8,false);
        dane_objektow.ustaw_klikalnosc(9,false);
        dane_objektow.ustaw_klikalnosc(11,false);
        dane_objektow.ustaw_klikalnosc(12,false);
        dane_objektow.ustaw_klikalnosc(13,false);
        dane_objektow.ustaw_klikalnosc(14,false);
        dane_objektow.ustaw_klikalnosc(15,false);
        dane_objektow.ustaw_klikalnosc(16,false);
        dane_objektow.ustaw_klikalnosc(17,false);
        dane_objektow.ustaw_klikalnosc(18,false);
        dane_objektow.ustaw_klikalnosc(19,false);
        dane_objektow.ustaw_klikalnosc(20,false);
        zerowanie_danych();
        level = ktory_level;
        inicjacja_kulek();
    }

    /**
     * Runs animation slots 1 and 2 once per tick. While a slot has ticks left, it applies the
     * animation and counts down. With 5 ticks, progress goes 0/5, 1/5, 2/5, 3/5, 4/5. The end
     * callback fires on the tick where the count reaches 1, which is before the last step.
     */
    public void czasownik_animacji()
    {
        i=1;
        while(i < 3)
        {
            if(czasownik[i][3] > 0)
            {
                switch (czasownik[i][2])
                {
                    case 1:
                        animuj_rozszez(i , czasownik[i][1] , czasownik[i][3]);
                        break;
                }
                czasownik[i][3]--;
            }
            // The end callback is always passed 1, whichever slot reached the count of 1.
            if(czasownik[i][3]==1)
            {
                gdy_koniec_animacji(1);

            }
            i++;
        }
    }
    /**
     * Widens object id in proportion to (czas - czasek)/czas; the parameter czas shadows the
     * field. In portrait, it raises the top by 7/30 of yy and adds 18/30 of yy to the height.
     * Example: yy 1920, czas 5, czasek 2 gives -448/5*3 = -267 and 1152/5*3 = 690; division comes
     * first and truncates.
     */
    public void animuj_rozszez(int id,int czas,int czasek)
    {
        if (xx < yy)
        {
            pomoc_y1 = yy / 30 * 7*-1;
            pomoc_y1 /= czas;
            pomoc_y1 *= (czas - czasek);
            pomoc_y2 = (yy / 30 * 18) / czas * (czas - czasek);
            dane_objektow.ustaw_animowane(id,0,pomoc_y1,0,pomoc_y2);
        }
        else
        {
            // In landscape, it moves the left edge by 9/32 of xx and adds 18/32 of xx to the
            // width, in the same order.
            pomoc_x1 = xx / 32 * 9*-1;
            pomoc_x1 /= czas;
            pomoc_x1 *= (czas - czasek);
            pomoc_x2 = (xx / 32 * 18) / czas * (czas - czasek);
            dane_objektow.ustaw_animowane(id,pomoc_x1,0,pomoc_x2,0);
        }
    }
    /**
     * When the ALL animation ends, the three difficulty buttons are shown and enabled.
     */
    public void gdy_koniec_animacji(int id)
    {
        if(id==1)
        {
            dane_objektow.ustaw_widocznosc(4,true);
            dane_objektow.ustaw_widocznosc(5,true);
            dane_objektow.ustaw_widocznosc(6,true);
            dane_objektow.ustaw_klikalnosc(4,true);
            dane_objektow.ustaw_klikalnosc(5,true);
            dane_objektow.ustaw_klikalnosc(6,true);
        }
    }

    /**
     * Called once per round end. On every pomocnicza_reklamy-th call, it picks a new interval of 5
     * to 9 and, with a one-in-two chance, starts the ad flow. With an interval of 7, the 7th round
     * end triggers the attempt.
     */
    public void reklamuj()
    {
        licznik_reklamy++;
        if(pomocnicza_reklamy == licznik_reklamy) {
            pomocnicza_reklamy = r.nextInt(5) + 5;
            licznik_reklamy = 0;
            lead_co = r.nextInt(2);
            if(lead_co==1)
            {
                initializeLeadBolt();
            }
        }
    }

    /**
     * Loads an audio ad and starts a tracker session. The listener only falls back to a display ad
     * when the tracker module fails.
     */
    private void initializeLeadBolt() {
        audioad = new AdController(act, "YOUR_AUDIO_AD_SECTION_ID");
        audioad.loadAudioAd();

        // Activate Tracker
        AppTracker.startSession(act, "YOUR_APPTRACKER_API_KEY", new AppModuleListener() {

            @Override
            public void onModuleCached() {
            }

            @Override
            public void onModuleClosed() {
            }

            @Override
            public void onModuleFailed() {
                loadDisplayAd();
            }

            @Override
            public void onModuleLoaded() {

            }
        });
    }

    /**
     * Picks one of four ad kinds with equal chance. Each call creates a new controller and
     * replaces the reference held for that kind.
     */
    private void loadDisplayAd()
    {
        lead_co = r.nextInt(4);
        if(lead_co==0)
        {
            interstitial = new AdController(act, "YOUR_INTERSTITIAL_SECTION_ID");
            interstitial.loadAd();
        }
        if(lead_co==1)
        {
            wall = new AdController(act, "YOUR_WALL_SECTION_ID");
            wall.loadAd();
        }
        if(lead_co==2)
        {
            ufo = new AdController(act, "YOUR_UFO_SECTION_ID");
            ufo.loadAd();
        }
        if(lead_co==3)
        {
            alert = new AdController(act, "YOUR_ALERT_SECTION_ID");
            alert.loadAd();
        }
    }
    /**
     * Pauses the tracker unless the activity is finishing, and stops the tick loop. Clearing
     * created makes onResume post the loop again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!this.isFinishing()) {AppTracker.pause(this.getApplicationContext());}
        created = false;
        tick_Handler.removeCallbacks(tick_thread);
    }

    /**
     * Repeats the loop stop; removeCallbacks has no effect when no tick is pending.
     */
    @Override
    protected void onStop() {
        super.onStop();
        created = false;
        tick_Handler.removeCallbacks(tick_thread);
    }

    /**
     * Resumes the tracker. The tick is posted only when created is false, so the first resume
     * after onCreate does not start a second loop.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppTracker.resume(this.getApplicationContext());
        if(!created)
            tick_Handler.post(tick_thread);
    }
    /**
     * Closes the tracker session only when the activity is really finishing, then destroys the ad
     * controllers that were created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(this.isFinishing()) {
            AppTracker.closeSession(this.getApplicationContext(), true);
        }
        if(audioad != null)
        {
            audioad.destroyAd();
        }
        if(interstitial != null)
        {
            interstitial.destroyAd();
        }

    }
    /**
     * Saves only the round state and the orientation; onCreate reads difficulty and unlocks from
     * preferences again. The saved orientation lets onCreate detect a rotation and transform the
     * arrays.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {


        savedInstanceState.putInt("level",level);
        savedInstanceState.putInt("punkty",punkty);
        savedInstanceState.putBoolean("pionowo",pionowo);
        savedInstanceState.putBoolean("dotkniety",dotkniety);

        savedInstanceState.putBoolean("koncowa_muzyka",koncowa_muzyka);
        savedInstanceState.putIntArray("x",x);
        savedInstanceState.putIntArray("y",y);
        savedInstanceState.putIntArray("xk",xk);
        savedInstanceState.putIntArray("yk",yk);
        savedInstanceState.putIntArray("color_r",color_r);
        savedInstanceState.putIntArray("color_g",color_g);
        savedInstanceState.putIntArray("color_b",color_b);
        savedInstanceState.putIntArray("promienie",promienie);
        savedInstanceState.putIntArray("aktywne", aktywne);
        savedInstanceState.putIntArray("promieniki", promieniki);
        super.onSaveInstanceState(savedInstanceState);
    }
    /**
     * Runnable posted to the main-thread Handler, so despite its name it does not run on a
     * separate thread.
     */
    private class MyThread implements Runnable {
        /**
         * Advances animations before drawing so each frame shows the current offsets. The lock
         * stops at 12, above the threshold of 10, so it cannot overflow. Reposting with a 30 ms
         * delay makes each frame last 30 ms plus the drawing time.
         */
        @Override
        public void run() {
            czasownik_animacji();
            rysuj();
            if(blokada_klikania < 12)
                blokada_klikania++;
            tick_Handler.postDelayed(tick_thread, 30);
        }
    }
}
