/*
 * Keeps the layout and state of 25 screen objects in parallel arrays indexed by object id, and
 * fills them from the screen size. inicjiuj_objekty compares width and height to choose a portrait
 * or landscape layout. It writes position, size, colour and radius for ids 1–6, 8, 9 and 11–20,
 * and clears their visibility and clickability. ustaw_logo does the same for id 0.
 * ustaw_widocznosc and ustaw_klikalnosc later set the flags one object at a time, ustaw_animowane
 * stores a second rectangle, and ustaw_kolor turns a colour code into four channels.
 */
package com.evrono.balls;

public class DaneObjektow{

    // ZMIENNE GLOBLANE


    final int ile_objektow=25;        // tablice przechowujace oraz uaktualniajace stan poszczegolnych obiektow
    /**
     * Each array has one slot per object id, so an object's whole state is the values at one index
     * across all arrays; any id outside 0–24 throws ArrayIndexOutOfBoundsException.
     */
    int wspolrzedna_x[]=new int[ile_objektow];
    int wspolrzedna_y[]=new int[ile_objektow];
    int szerokosc[]=new int[ile_objektow];
    int wysokosc[]=new int[ile_objektow];
    /**
     * Channels hold 0–255 each and are written only through ustaw_kolor.
     */
    int kolor_a[]=new int[ile_objektow];
    int kolor_r[]=new int[ile_objektow];
    int kolor_g[]=new int[ile_objektow];
    int kolor_b[]=new int[ile_objektow];
    int promien[]=new int[ile_objektow];
    /**
     * Both flag arrays start as false on creation, and inicjiuj_objekty sets them to false again
     * for every object it lays out.
     */
    boolean widocznosc[]=new boolean[ile_objektow];
    boolean klikalnosc[]=new boolean[ile_objektow];
    /**
     * A second rectangle per object, written only by ustaw_animowane and otherwise 0.
     */
    int animowane_wspolrzedna_x[]=new int[ile_objektow];
    int animowane_wspolrzedna_y[]=new int[ile_objektow];
    int animowane_szerokosc[]=new int[ile_objektow];
    int animowane_wysokosc[]=new int[ile_objektow];


    // PUSTA METODA (nie konstruktor - ma typ void)
    public void DaneObjektow(){}


    // INICJUJEMY GLOWNE OBIEKTY W PROGRAMIE
   public void inicjiuj_objekty(int xx,int yy){

     // A square screen (xx equal to yy) goes to the landscape branch. Each value divides the
     // screen into a grid first and multiplies after, so integer division truncates before
     // scaling. Ids 0, 7, 10 and 21–24 are not written here and keep their current values.
     if(xx<yy){
       // ORIENTACJA PIONOWA

       // OBIEKT 1 - plytka na glowny przycisk
       wspolrzedna_x[1]=xx/20;
       // For a 1080×1920 screen, xx/20=54 and yy/30=64, so object 1 sits at x=54, y=7*64=448, and
       // is 54*18=972 wide and 64*14=896 tall. That leaves a 54 px margin on each side, since
       // 54+972+54=1080.
       wspolrzedna_y[1]=7*(yy/30);
       szerokosc[1]=xx/20*18;
       wysokosc[1]=yy/30*14;
       ustaw_kolor(1,1);
       promien[1]=xx/20;
       widocznosc[1]=false;
       klikalnosc[1]=false;


       // OBIEKT 2 - przycisk Play lub Start
       wspolrzedna_x[2]=11*(xx/20);
       // Buttons 2 and 3 share one row, each 7 units of xx/20 wide; at 1080 px, button 3 spans x
       // 108–486 and button 2 spans 594–972.
       wspolrzedna_y[2]=16*(yy/30);
       szerokosc[2]=xx/20*7;
       wysokosc[2]=yy/30*4;
       ustaw_kolor(2,4);
       promien[2]=xx/20;
       widocznosc[2]=false;
       klikalnosc[2]=false;

       // OBIEKT 3 - przycisk po lewo0 Rank
       wspolrzedna_x[3]=2*(xx/20);
       wspolrzedna_y[3]=16*(yy/30);
       szerokosc[3]=xx/20*7;
       wysokosc[3]=yy/30*4;
       ustaw_kolor(3,6);
       promien[3]=xx/20;
       widocznosc[3]=false;
       klikalnosc[3]=false;

       // OBIEKT 4 - plytka menu
       wspolrzedna_x[4]=4*(xx/20);
       // Objects 4, 5 and 6 use the same formulas in both branches: a column 12 units of xx/20
       // wide starting at unit 4, stacked at rows 3, 12 and 21 of yy/30, each 7 rows tall. With
       // yy=1920 they start at y 192, 768 and 1344.
       wspolrzedna_y[4]=3*(yy/30);
       szerokosc[4]=xx/20*12;
       wysokosc[4]=yy/30*7;
       ustaw_kolor(4,4);
       promien[4]=xx/20;
       widocznosc[4]=false;
       klikalnosc[4]=false;

       // OBIEKT 5 - przycisk zacznij od nowa
       wspolrzedna_x[5]=4*(xx/20);
       wspolrzedna_y[5]=12*(yy/30);
       szerokosc[5]=xx/20*12;
       wysokosc[5]=yy/30*7;
       ustaw_kolor(5,5);
       promien[5]=xx/20;
       widocznosc[5]=false;
       klikalnosc[5]=false;

       // OBIEKT 6 - przycisk powrot do menu glownego
       wspolrzedna_x[6]=4*(xx/20);
       wspolrzedna_y[6]=21*(yy/30);
       szerokosc[6]=xx/20*12;
       wysokosc[6]=yy/30*7;
       ustaw_kolor(6,3);
       promien[6]=xx/20;
       widocznosc[6]=false;
       klikalnosc[6]=false;

     //  radio przyciski wybierajace liczbe ruchow w grze

       // OBIEKT 8 - radio przycisk wybor 30 ruchow
       wspolrzedna_x[8]=12*(xx/36);
       // The radio buttons use a 36-column grid, but object 8's y uses yy/72. With yy=1920 that is
       // 5*26=130, because 1920/72 truncates to 26. Object 9's y is 32*(1920/36)=32*53=1696.
       wspolrzedna_y[8]=5*(yy/72);
       szerokosc[8]=xx/36*16;
       wysokosc[8]=yy/36*4;
       ustaw_kolor(8,4);
       promien[8]=xx/20;
       widocznosc[8]=false;
       klikalnosc[8]=false;

       // OBIEKT 9 - radio przycisk wybor 45 ruchow
       wspolrzedna_x[9]=12*(xx/36);
       wspolrzedna_y[9]=32*(yy/36);
       szerokosc[9]=xx/36*16;
       wysokosc[9]=yy/36*4;
       ustaw_kolor(9,4);
       promien[9]=xx/20;
       widocznosc[9]=false;
       klikalnosc[9]=false;

       // OBIEKT 11 - przycisk 1 ruch
       wspolrzedna_x[11]=6*(xx/36);
       // Buttons 11–20 form two columns and five rows: x alternates between units 6 and 21 of
       // xx/36, y steps by 5 units of yy/36 from 7 to 27, and each is 12 by 4 units. At 1080 px,
       // xx/36=30, so the columns span 180–540 and 630–990.
       wspolrzedna_y[11]=7*(yy/36);
       szerokosc[11]=xx/36*12;
       wysokosc[11]=yy/36*4;
       ustaw_kolor(11,7);
       promien[11]=xx/20;
       widocznosc[11]=false;
       klikalnosc[11]=false;

       // OBIEKT 12 - przycisk 2 ruchy
       wspolrzedna_x[12]=21*(xx/36);
       wspolrzedna_y[12]=7*(yy/36);
       szerokosc[12]=xx/36*12;
       wysokosc[12]=yy/36*4;
       ustaw_kolor(12,7);
       promien[12]=xx/20;
       widocznosc[12]=false;
       klikalnosc[12]=false;

       // OBIEKT 13 - przycisk 3 ruchy
       wspolrzedna_x[13]=6*(xx/36);
       wspolrzedna_y[13]=12*(yy/36);
       szerokosc[13]=xx/36*12;
       wysokosc[13]=yy/36*4;
       ustaw_kolor(13,7);
       promien[13]=xx/20;
       widocznosc[13]=false;
       klikalnosc[13]=false;

       // OBIEKT 14 - przycisk 4 ruchy
       wspolrzedna_x[14]=21*(xx/36);
       wspolrzedna_y[14]=12*(yy/36);
       szerokosc[14]=xx/36*12;
       wysokosc[14]=yy/36*4;
       ustaw_kolor(14,7);
       promien[14]=xx/20;
       widocznosc[14]=false;
       klikalnosc[14]=false;

       // OBIEKT 15 - przycisk 5 ruchow
       wspolrzedna_x[15]=6*(xx/36);
       wspolrzedna_y[15]=17*(yy/36);
       szerokosc[15]=xx/36*12;
       wysokosc[15]=yy/36*4;
       ustaw_kolor(15,7);
       promien[15]=xx/20;
       widocznosc[15]=false;
       klikalnosc[15]=false;

       // OBIEKT 16 - przycisk 6 ruchow
       wspolrzedna_x[16]=21*(xx/36);
       wspolrzedna_y[16]=17*(yy/36);
       szerokosc[16]=xx/36*12;
       wysokosc[16]=yy/36*4;
       ustaw_kolor(16,7);
       promien[16]=xx/20;
       widocznosc[16]=false;
       klikalnosc[16]=false;

       // OBIEKT 17 - przycisk 7 ruchow
       wspolrzedna_x[17]=6*(xx/36);
       wspolrzedna_y[17]=22*(yy/36);
       szerokosc[17]=xx/36*12;
       wysokosc[17]=yy/36*4;
       ustaw_kolor(17,7);
       promien[17]=xx/20;
       widocznosc[17]=false;
       klikalnosc[17]=false;

       // OBIEKT 18 - przycisk 8 ruchow
       wspolrzedna_x[18]=21*(xx/36);
       wspolrzedna_y[18]=22*(yy/36);
       szerokosc[18]=xx/36*12;
       wysokosc[18]=yy/36*4;
       ustaw_kolor(18,7);
       promien[18]=xx/20;
       widocznosc[18]=false;
       klikalnosc[18]=false;

       // OBIEKT 19 - przycisk 9 ruchow
       wspolrzedna_x[19]=6*(xx/36);
       wspolrzedna_y[19]=27*(yy/36);
       szerokosc[19]=xx/36*12;
       wysokosc[19]=yy/36*4;
       ustaw_kolor(19,7);
       promien[19]=xx/20;
       widocznosc[19]=false;
       klikalnosc[19]=false;

       // OBIEKT 20 - przycisk 10 ruchow
       wspolrzedna_x[20]=21*(xx/36);
       wspolrzedna_y[20]=27*(yy/36);
       szerokosc[20]=xx/36*12;
       wysokosc[20]=yy/36*4;
       ustaw_kolor(20,7);
       promien[20]=xx/20;
       widocznosc[20]=false;
       klikalnosc[20]=false;

     }else{
       // ORIENTACJA POZIOMA

       // OBIEKT 1 - plytka na glowny przycisk
       wspolrzedna_x[1]=xx/4;
       // Object 1 takes the middle half of the width (x=xx/4, width xx/2), and its radius follows
       // yy/20 where the other objects use xx/20.
       wspolrzedna_y[1]=yy/20;
       szerokosc[1]=xx/2;
       wysokosc[1]=yy/20*18;
       ustaw_kolor(1,1);
       promien[1]=yy/20;
       widocznosc[1]=false;
       klikalnosc[1]=false;

       // OBIEKT 2 - przycisk Play lub Start
       wspolrzedna_x[2]=17*(xx/32);
       // With xx=1920, xx/32=60, so button 3 spans x 540–900 and button 2 spans 1020–1380, both
       // inside object 1, which runs from 480 to 1440.
       wspolrzedna_y[2]=18*(yy/30);
       szerokosc[2]=xx/32*6;
       wysokosc[2]=yy/30*9;
       ustaw_kolor(2,4);
       promien[2]=xx/20;
       widocznosc[2]=false;
       klikalnosc[2]=false;

       // OBIEKT 3 - przycisk po lewo Rank
       wspolrzedna_x[3]=9*(xx/32);
       wspolrzedna_y[3]=18*(yy/30);
       szerokosc[3]=xx/32*6;
       wysokosc[3]=yy/30*9;
       ustaw_kolor(3,6);
       promien[3]=xx/20;
       widocznosc[3]=false;
       klikalnosc[3]=false;

       // OBIEKT 4 - plytka menu
       wspolrzedna_x[4]=4*(xx/20);
       wspolrzedna_y[4]=3*(yy/30);
       szerokosc[4]=xx/20*12;
       wysokosc[4]=yy/30*7;
       ustaw_kolor(4,4);
       promien[4]=xx/20;
       widocznosc[4]=false;
       klikalnosc[4]=false;

       // OBIEKT 5 - przycisk zacznij od nowa
       wspolrzedna_x[5]=4*(xx/20);
       wspolrzedna_y[5]=12*(yy/30);
       szerokosc[5]=xx/20*12;
       wysokosc[5]=yy/30*7;
       ustaw_kolor(5,5);
       promien[5]=xx/20;
       widocznosc[5]=false;
       klikalnosc[5]=false;

       // OBIEKT 6 - przycisk powrot do menu glownego
       wspolrzedna_x[6]=4*(xx/20);
       wspolrzedna_y[6]=21*(yy/30);
       szerokosc[6]=xx/20*12;
       wysokosc[6]=yy/30*7;
       ustaw_kolor(6,3);
       promien[6]=xx/20;
       widocznosc[6]=false;
       klikalnosc[6]=false;

       // OBIEKT 8 - radio przycisk wybor 30 ruchow
       wspolrzedna_x[8]=28*(xx/72);
       wspolrzedna_y[8]=5*(yy/72);
       szerokosc[8]=xx/72*16;
       wysokosc[8]=yy/72*10;
       ustaw_kolor(8,4);
       // From here on, ids 8, 9 and 11–20 take xx/25 as their radius instead of xx/20.
       promien[8]=xx/25;
       widocznosc[8]=false;
       klikalnosc[8]=false;

       // OBIEKT 9 - radio przycisk wybor 45 ruchow
       wspolrzedna_x[9]=28*(xx/72);
       wspolrzedna_y[9]=56*(yy/72);
       szerokosc[9]=xx/72*16;
       wysokosc[9]=yy/72*10;
       ustaw_kolor(9,4);
       promien[9]=xx/25;
       widocznosc[9]=false;
       klikalnosc[9]=false;

       // OBIEKT 11 - przycisk 1 ruch
       wspolrzedna_x[11]=8*(xx/144);
       // Five columns and two rows: x steps by 26 units of xx/144 from 8 to 112, width is 12 units
       // of xx/72, and y is row 20 or 38 of yy/72. With xx=1920, xx/144=13 and xx/72=26, so
       // columns start at 104, 442, 780, 1118 and 1456, each 312 wide, with 26 px gaps.
       wspolrzedna_y[11]=20*(yy/72);
       szerokosc[11]=xx/72*12;
       wysokosc[11]=yy/72*13;
       ustaw_kolor(11,7);
       promien[11]=xx/25;
       widocznosc[11]=false;
       klikalnosc[11]=false;

       // OBIEKT 12 - przycisk 2 ruchy
       wspolrzedna_x[12]=34*(xx/144);
       wspolrzedna_y[12]=20*(yy/72);
       szerokosc[12]=xx/72*12;
       wysokosc[12]=yy/72*13;
       ustaw_kolor(12,7);
       promien[12]=xx/25;
       widocznosc[12]=false;
       klikalnosc[12]=false;

       // OBIEKT 13 - przycisk 3 ruchy
       wspolrzedna_x[13]=60*(xx/144);
       wspolrzedna_y[13]=20*(yy/72);
       szerokosc[13]=xx/72*12;
       wysokosc[13]=yy/72*13;
       ustaw_kolor(13,7);
       promien[13]=xx/25;
       widocznosc[13]=false;
       klikalnosc[13]=false;

       // OBIEKT 14 - przycisk 4 ruchy
       wspolrzedna_x[14]=86*(xx/144);
       wspolrzedna_y[14]=20*(yy/72);
       szerokosc[14]=xx/72*12;
       wysokosc[14]=yy/72*13;
       ustaw_kolor(14,7);
       promien[14]=xx/25;
       widocznosc[14]=false;
       klikalnosc[14]=false;

       // OBIEKT 15 - przycisk 5 ruchow
       wspolrzedna_x[15]=112*(xx/144);
       wspolrzedna_y[15]=20*(yy/72);
       szerokosc[15]=xx/72*12;
       wysokosc[15]=yy/72*13;
       ustaw_kolor(15,7);
       promien[15]=xx/25;
       widocznosc[15]=false;
       klikalnosc[15]=false;

       // OBIEKT 16 - przycisk 6 ruchow
       wspolrzedna_x[16]=8*(xx/144);
       wspolrzedna_y[16]=38*(yy/72);
       szerokosc[16]=xx/72*12;
       wysokosc[16]=yy/72*13;
       ustaw_kolor(16,7);
       promien[16]=xx/25;
       widocznosc[16]=false;
       klikalnosc[16]=false;

       // OBIEKT 17 - przycisk 7 ruchow
       wspolrzedna_x[17]=34*(xx/144);
       wspolrzedna_y[17]=38*(yy/72);
       szerokosc[17]=xx/72*12;
       wysokosc[17]=yy/72*13;
       ustaw_kolor(17,7);
       promien[17]=xx/25;
       widocznosc[17]=false;
       klikalnosc[17]=false;

       // OBIEKT 18 - przycisk 8 ruchow
       wspolrzedna_x[18]=60*(xx/144);
       wspolrzedna_y[18]=38*(yy/72);
       szerokosc[18]=xx/72*12;
       wysokosc[18]=yy/72*13;
       ustaw_kolor(18,7);
       promien[18]=xx/25;
       widocznosc[18]=false;
       klikalnosc[18]=false;

       // OBIEKT 19 - przycisk 9 ruchow
       wspolrzedna_x[19]=86*(xx/144);
       wspolrzedna_y[19]=38*(yy/72);
       szerokosc[19]=xx/72*12;
       wysokosc[19]=yy/72*13;
       ustaw_kolor(19,7);
       promien[19]=xx/25;
       widocznosc[19]=false;
       klikalnosc[19]=false;

       // OBIEKT 20 - przycisk 10 ruchow
       wspolrzedna_x[20]=112*(xx/144);
       wspolrzedna_y[20]=38*(yy/72);
       szerokosc[20]=xx/72*12;
       wysokosc[20]=yy/72*13;
       ustaw_kolor(20,7);
       promien[20]=xx/25;
       widocznosc[20]=false;
       klikalnosc[20]=false;
     }
   }
    // inicjiuj dane dla obiektu - logo gry
    public void ustaw_logo(int xx, int yy){

        // OBIEKT 0 - tj logo
        if(xx<yy){
            // With 1080×1920 the logo sits at x=216, y=512 and is 648 by 448. This method never
            // touches widocznosc[0], so the logo's visibility stays as it was.
            wspolrzedna_x[0]=xx/20*4;
            wspolrzedna_y[0]=yy/30*8;
            szerokosc[0]=xx/20*12;
            wysokosc[0]=yy/30*7;
            ustaw_kolor(0,2);
            promien[0]=xx/20;
            klikalnosc[0]=false;
        }else{
            // With 1920×1080, xx/32=60 and yy/30=36, so the logo sits at x=600, y=108 and is 720
            // by 432.
            wspolrzedna_x[0]=xx/32*10;
            wspolrzedna_y[0]=yy/30*3;
            szerokosc[0]=xx/32*12;
            wysokosc[0]=yy/30*12;
            ustaw_kolor(0,2);
            promien[0]=xx/20;
            klikalnosc[0]=false;
        }
    }

    public void ustaw_klikalnosc(int id,boolean klikalny){
        // Stores the flag for one object only; no other object's state changes.
        if(klikalny){
            klikalnosc[id]=true;
        }else{
            klikalnosc[id]=false;
        }
    }
    public void ustaw_widocznosc(int id,boolean widoczny){
        if(widoczny){
            widocznosc[id]=true;
        }else{
            widocznosc[id]=false;
        }
    }

    // FUNKCJA USTAWIAJACA PARAMETRY DLA ANIMOWANYCH OBIEKTOW
    public void ustaw_animowane(int id, int awsp_x, int awsp_y, int a_szer, int a_wys){
        // Values are stored as given, with no scaling or range check.
        animowane_wspolrzedna_x[id]=awsp_x;
        animowane_wspolrzedna_y[id]=awsp_y;
        animowane_szerokosc[id]=a_szer;
        animowane_wysokosc[id]=a_wys;
    }

    // funkcja pomagajaca ustawic kolor - 1 bialy 2 czarny  3 czerwony 4 zielony 5 niebieski 6 pomaranczowy 7 szary
    public void ustaw_kolor(int id, int kolor){

        // Each case writes all four channels and sets alpha to 255, so every colour is fully
        // opaque. A code outside 1–7 matches no case and leaves the previous colour, which is 0 in
        // all channels for an object never coloured.
        switch (kolor) {

            case 1: // BIALY
                this.kolor_r[id]=255;
                this.kolor_g[id]=255;
                this.kolor_b[id]=255;
                this.kolor_a[id]=255;
                break;

            case 2: // CZARNY
                this.kolor_r[id]=0;
                this.kolor_g[id]=0;
                this.kolor_b[id]=0;
                this.kolor_a[id]=255;
                break;

            case 3: // CZERWONY
                this.kolor_r[id]=255;
                this.kolor_g[id]=0;
                this.kolor_b[id]=0;
                this.kolor_a[id]=255;
                break;

            case 4: // ZIELONY
                this.kolor_r[id]=0;
                this.kolor_g[id]=255;
                this.kolor_b[id]=0;
                this.kolor_a[id]=255;
                break;

            case 5: // NIEBIESKI
                this.kolor_r[id]=0;
                this.kolor_g[id]=0;
                this.kolor_b[id]=255;
                this.kolor_a[id]=255;
                break;

            case 6: // PIEKNY POMARANCZOWY kolor
                this.kolor_r[id]=255;
                this.kolor_g[id]=180;
                this.kolor_b[id]=0;
                this.kolor_a[id]=255;
                break;

            case 7: // KOLOR SZARY
                this.kolor_r[id]=150;
                this.kolor_g[id]=150;
                this.kolor_b[id]=150;
                this.kolor_a[id]=255;
                break;
        }
    }
}
