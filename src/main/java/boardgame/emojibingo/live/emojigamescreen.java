/*
 * Runs one round of emoji bingo on a 5x5 card. onCreate fills static lists with 25 card values and
 * their labels, a shuffled emoji set, the caption letter groups and the twelve winning lines, then
 * wires the card grid, the board grid and the buttons. While the screen is resumed, a handler
 * chain on ha draws an uncalled number in 0..58 every 4 s and updates the ball, emoji, board and
 * caption. Card taps mark grid positions, which are kept only if that position was called, and the
 * bingo button checks the lines and shows a win or lose dialog.
 */
package boardgame.emojibingo.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import boardgame.emojibingo.live.Utils.AdManager;
import boardgame.emojibingo.live.Utils.SoundManager;
import boardgame.emojibingo.live.adeptor.Emojinumbergrid_adeptor;
import boardgame.emojibingo.live.adeptor.Numbergrid_adeptor;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * Most game state lives in static lists that outlive an instance, which is why they are emptied at
 * the start of onCreate() and again in onDestroy().
 */
public class emojigamescreen extends Activity {
    GridView gridnumber,gridnumberboard;
    ImageButton btncheck,btnbingo;
    /**
     * Card values: 25 draws in 1..75 made by RandomNumberGenerator(). Index i is card cell i, so
     * index = row*5 + column.
     */
    public  static  ArrayList<Integer>Numbergeneration=new ArrayList<Integer>();
    /**
     * Grid positions 0..24 that the player has marked, not the card values; the bingo check
     * matches these against the line lists.
     */
    public  static  ArrayList<Integer>SelectedNumbers= new ArrayList<Integer>();
    /**
     * Column letter plus value for each card cell, built column by column by fillarraylist().
     */
    public  static  ArrayList<String>SelectedNumberslist= new ArrayList<String>();
    public  static  ArrayList<Integer>GridPosition= new ArrayList<Integer>();
    public  static  ArrayList<String>SpeakNumberlist= new ArrayList<String>();
    /**
     * Every called number in call order. Each value is 0..58.
     */
    public  static  ArrayList<Integer>NewPoslist= new ArrayList<Integer>();

    /**
     * Twelve winning lines, each a list of five grid positions filled by fillarray(); the
     * _vertical lists hold columns and the _horizontal lists hold rows.
     */
    public  static  ArrayList<Integer>B_Line_vertical = new ArrayList<Integer>();
    public  static  ArrayList<Integer>I_Line_vertical = new ArrayList<Integer>();
    public  static  ArrayList<Integer>N_Line_vertical = new ArrayList<Integer>();
    public  static  ArrayList<Integer>G_Line_vertical = new ArrayList<Integer>();
    public  static  ArrayList<Integer>O_Line_vertical = new ArrayList<Integer>();

    public  static  ArrayList<Integer>B_Line_horizontal = new ArrayList<Integer>();
    public  static  ArrayList<Integer>I_Line_horizontal = new ArrayList<Integer>();
    public  static  ArrayList<Integer>N_Line_horizontal = new ArrayList<Integer>();
    public  static  ArrayList<Integer>G_Line_horizontal = new ArrayList<Integer>();
    public  static  ArrayList<Integer>O_Line_horizontal = new ArrayList<Integer>();

    public  static  ArrayList<Integer>Diagonal_line_first = new ArrayList<Integer>();
    public  static  ArrayList<Integer>Diagonal_line_second = new ArrayList<Integer>();
    public  static  ArrayList<Integer>EmojiArraylist = new ArrayList<Integer>();
    public  static  ArrayList<Integer>EmojiArraylistfirst = new ArrayList<Integer>();

    /**
     * Five groups of positions where group k holds k, k+5, ..., k+55; the ball text for a called
     * number ends up as the letter of the group it falls in.
     */
    public  static  ArrayList<Integer>BoardGame_Array_E = new ArrayList<Integer>();
    public  static  ArrayList<Integer>BoardGame_Array_M = new ArrayList<Integer>();
    public  static  ArrayList<Integer>BoardGame_Array_O = new ArrayList<Integer>();
    public  static  ArrayList<Integer>BoardGame_Array_J = new ArrayList<Integer>();
    public  static  ArrayList<Integer>BoardGame_Array_I = new ArrayList<Integer>();
    /**
     * Run of consecutive marked positions for the line last checked by the bingo button; 5 means a
     * full line.
     */
    public  static  int CNT=0;

    /**
     * When false, a pending call run neither draws nor reschedules, which ends the call chain; it
     * is set false on a win and on pause, and true on resume.
     */
    public static  boolean speaknumber = true;
    Numbergrid_adeptor numbergridadeptor;
    Emojinumbergrid_adeptor emojinumbergrid_adeptor;

    static  ArrayList<Integer>arrynumber= new ArrayList<Integer>();
    TextView txtnumber, txt_speak_e;
    ImageView img_speakemoji;
    RelativeLayout relball;

    /**
     * Last drawn number, read by the rest of GenerateRandomNumberForEmoji() after the draw.
     */
    int random;
    /**
     * Called numbers are drawn from min..max inclusive, so 0..58 (59 values), as board positions
     * start at 0.
     */
    int min = 0;
    int max = 58;
    Random rnd;
    /**
     * Shared by the call chain and both dialog timers, so removeCallbacksAndMessages(null) on it
     * also stops calling.
     */
    final Handler ha = new Handler();
    Runnable callrunnable;
    SoundManager soundManager;
    /**
     * Numbers called so far; a tapped card position keeps its mark only if it is a key here.
     */
    HashMap<Integer, Boolean> Numberhasmap = new HashMap<Integer, Boolean>();
    HashMap<Integer, Boolean> NumberhasmapBordone = new HashMap<Integer, Boolean>();
    /**
     * Every number drawn so far. It rejects repeats and its size caps calling at 57 numbers; as an
     * instance field it starts empty with each new screen.
     */
    HashMap<Integer, Boolean> FindRepeatNumber = new HashMap<Integer, Boolean>();
    /**
     * While true, each call run schedules the next one; the back button sets it false until the
     * exit dialog is closed.
     */
    public static boolean Callnumber=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.emojigamescreen);

        // Static lists may still hold a previous screen's data, so they are emptied before any
        // fill.
        ClearAllArrayList();
        // Must run before fillarraylist(), which reads indices 0..24 of Numbergeneration.
        RandomNumberGenerator();
        fillarraylist();
        // Emojiarray() must run before Filldata(), which copies its first 25 entries.
        Emojiarray();
        FillBoardPosition();
        Filldata();



        // Runs last because it builds the adapters from the lists filled above and fills the
        // twelve line lists itself.
        Initviews();
    }

    /**
     * Labels each card value with its column letter. Index i sits in column i mod 5, so the blocks
     * visit column B (0,5,...,20) first; e.g. if Numbergeneration.get(7) is 42, the N block adds
     * "N42".
     */
    public void fillarraylist()
    {
        SelectedNumberslist.add("B"+String.valueOf(Numbergeneration.get(0)));//0
        SelectedNumberslist.add("B"+String.valueOf(Numbergeneration.get(5)));//5
        SelectedNumberslist.add("B"+String.valueOf(Numbergeneration.get(10)));//10
        SelectedNumberslist.add("B"+String.valueOf(Numbergeneration.get(15)));//15
        SelectedNumberslist.add("B"+String.valueOf(Numbergeneration.get(20)));//20


        SelectedNumberslist.add("I"+String.valueOf(Numbergeneration.get(1)));//1
        SelectedNumberslist.add("I"+String.valueOf(Numbergeneration.get(6)));//6
        SelectedNumberslist.add("I"+String.valueOf(Numbergeneration.get(11)));//11
        SelectedNumberslist.add("I"+String.valueOf(Numbergeneration.get(16)));//16
        SelectedNumberslist.add("I"+String.valueOf(Numbergeneration.get(21)));//21

        SelectedNumberslist.add("N"+String.valueOf(Numbergeneration.get(2)));//2
        SelectedNumberslist.add("N"+String.valueOf(Numbergeneration.get(7)));//7
        SelectedNumberslist.add("N"+String.valueOf(Numbergeneration.get(12)));//12
        SelectedNumberslist.add("N"+String.valueOf(Numbergeneration.get(17)));//17
        SelectedNumberslist.add("N"+String.valueOf(Numbergeneration.get(22)));//22

        SelectedNumberslist.add("G"+String.valueOf(Numbergeneration.get(3)));//3
        SelectedNumberslist.add("G"+String.valueOf(Numbergeneration.get(8)));//8
        SelectedNumberslist.add("G"+String.valueOf(Numbergeneration.get(13)));//13
        SelectedNumberslist.add("G"+String.valueOf(Numbergeneration.get(18)));//18
        SelectedNumberslist.add("G"+String.valueOf(Numbergeneration.get(23)));//23

        SelectedNumberslist.add("O"+String.valueOf(Numbergeneration.get(4)));//4
        SelectedNumberslist.add("O"+String.valueOf(Numbergeneration.get(9)));//9
        SelectedNumberslist.add("O"+String.valueOf(Numbergeneration.get(14)));//14
        SelectedNumberslist.add("O"+String.valueOf(Numbergeneration.get(19)));//19
        SelectedNumberslist.add("O"+String.valueOf(Numbergeneration.get(24)));//24


    }

    /**
     * Puts position p in group p mod 5, twelve entries per group and 60 in all; e.g. 17 mod 5 = 2
     * puts 17 in BoardGame_Array_O, so a called 17 gets the letter O.
     */
    public void FillBoardPosition()
    {
        //E ARRAYS
        BoardGame_Array_E.add(0);
        BoardGame_Array_E.add(5);
        BoardGame_Array_E.add(10);
        BoardGame_Array_E.add(15);
        BoardGame_Array_E.add(20);
        BoardGame_Array_E.add(25);
        BoardGame_Array_E.add(30);
        BoardGame_Array_E.add(35);
        BoardGame_Array_E.add(40);
        BoardGame_Array_E.add(45);
        BoardGame_Array_E.add(50);
        BoardGame_Array_E.add(55);

        //M ARRAYS
        BoardGame_Array_M.add(1);
        BoardGame_Array_M.add(6);
        BoardGame_Array_M.add(11);
        BoardGame_Array_M.add(16);
        BoardGame_Array_M.add(21);
        BoardGame_Array_M.add(26);
        BoardGame_Array_M.add(31);
        BoardGame_Array_M.add(36);
        BoardGame_Array_M.add(41);
        BoardGame_Array_M.add(46);
        BoardGame_Array_M.add(51);
        BoardGame_Array_M.add(56);


        //O ARRAYS
        BoardGame_Array_O.add(2);
        BoardGame_Array_O.add(7);
        BoardGame_Array_O.add(12);
        BoardGame_Array_O.add(17);
        BoardGame_Array_O.add(22);
        BoardGame_Array_O.add(27);
        BoardGame_Array_O.add(32);
        BoardGame_Array_O.add(37);
        BoardGame_Array_O.add(42);
        BoardGame_Array_O.add(47);
        BoardGame_Array_O.add(52);
        BoardGame_Array_O.add(57);

        //J ARRAYS
        BoardGame_Array_J.add(3);
        BoardGame_Array_J.add(8);
        BoardGame_Array_J.add(13);
        BoardGame_Array_J.add(18);
        BoardGame_Array_J.add(23);
        BoardGame_Array_J.add(28);
        BoardGame_Array_J.add(33);
        BoardGame_Array_J.add(38);
        BoardGame_Array_J.add(43);
        BoardGame_Array_J.add(48);
        BoardGame_Array_J.add(53);
        BoardGame_Array_J.add(58);

        //I ARRAYS
        BoardGame_Array_I.add(4);
        BoardGame_Array_I.add(9);
        BoardGame_Array_I.add(14);
        BoardGame_Array_I.add(19);
        BoardGame_Array_I.add(24);
        BoardGame_Array_I.add(29);
        BoardGame_Array_I.add(34);
        BoardGame_Array_I.add(39);
        BoardGame_Array_I.add(44);
        BoardGame_Array_I.add(49);
        BoardGame_Array_I.add(54);
        BoardGame_Array_I.add(59);


    }


    /**
     * Builds the full emoji set of 60 drawable ids, with emoji_49 and emoji_50 added twice, then
     * shuffles it. Sixty entries cover every draw index 0..58 used by
     * GenerateRandomNumberForEmoji().
     */
    public void Emojiarray()
    {
        EmojiArraylist.add(R.drawable.emoji_01);
        EmojiArraylist.add(R.drawable.emoji_02);
        EmojiArraylist.add(R.drawable.emoji_03);
        EmojiArraylist.add(R.drawable.emoji_04);
        EmojiArraylist.add(R.drawable.emoji_05);
        EmojiArraylist.add(R.drawable.emoji_06);
        EmojiArraylist.add(R.drawable.emoji_07);
        EmojiArraylist.add(R.drawable.emoji_08);
        EmojiArraylist.add(R.drawable.emoji_09);
        EmojiArraylist.add(R.drawable.emoji_10);
        EmojiArraylist.add(R.drawable.emoji_11);
        EmojiArraylist.add(R.drawable.emoji_12);
        EmojiArraylist.add(R.drawable.emoji_13);
        EmojiArraylist.add(R.drawable.emoji_14);
        EmojiArraylist.add(R.drawable.emoji_15);
        EmojiArraylist.add(R.drawable.emoji_16);
        EmojiArraylist.add(R.drawable.emoji_17);
        EmojiArraylist.add(R.drawable.emoji_18);
        EmojiArraylist.add(R.drawable.emoji_19);
        EmojiArraylist.add(R.drawable.emoji_20);
        EmojiArraylist.add(R.drawable.emoji_21);
        EmojiArraylist.add(R.drawable.emoji_22);
        EmojiArraylist.add(R.drawable.emoji_24);
        EmojiArraylist.add(R.drawable.emoji_25);
        EmojiArraylist.add(R.drawable.emoji_26);
        EmojiArraylist.add(R.drawable.emoji_27);
        EmojiArraylist.add(R.drawable.emoji_28);
        EmojiArraylist.add(R.drawable.emoji_29);
        EmojiArraylist.add(R.drawable.emoji_30);
        EmojiArraylist.add(R.drawable.emoji_31);
        EmojiArraylist.add(R.drawable.emoji_32);
        EmojiArraylist.add(R.drawable.emoji_33);
        EmojiArraylist.add(R.drawable.emoji_34);
        EmojiArraylist.add(R.drawable.emoji_35);
        EmojiArraylist.add(R.drawable.emoji_36);
        EmojiArraylist.add(R.drawable.emoji_37);
        EmojiArraylist.add(R.drawable.emoji_38);
        EmojiArraylist.add(R.drawable.emoji_39);
        EmojiArraylist.add(R.drawable.emoji_40);
        EmojiArraylist.add(R.drawable.emoji_41);
        EmojiArraylist.add(R.drawable.emoji_42);
        EmojiArraylist.add(R.drawable.emoji_43);
        EmojiArraylist.add(R.drawable.emoji_44);
        EmojiArraylist.add(R.drawable.emoji_45);
        EmojiArraylist.add(R.drawable.emoji_46);
        EmojiArraylist.add(R.drawable.emoji_47);
        EmojiArraylist.add(R.drawable.emoji_48);
        EmojiArraylist.add(R.drawable.emoji_49);
        EmojiArraylist.add(R.drawable.emoji_50);
        EmojiArraylist.add(R.drawable.emoji_51);
        EmojiArraylist.add(R.drawable.emoji_52);
        EmojiArraylist.add(R.drawable.emoji_53);
        EmojiArraylist.add(R.drawable.emoji_54);
        EmojiArraylist.add(R.drawable.emoji_55);
        EmojiArraylist.add(R.drawable.emoji_56);
        EmojiArraylist.add(R.drawable.emoji_57);
        EmojiArraylist.add(R.drawable.emoji_58);
        EmojiArraylist.add(R.drawable.emoji_59);
        EmojiArraylist.add(R.drawable.emoji_49);
        EmojiArraylist.add(R.drawable.emoji_50);
        Collections.shuffle(EmojiArraylist);


    }

    /**
     * Copies the first 25 shuffled emojis, one per card cell, into EmojiArraylistfirst.
     * EmojiArraylist must hold at least 25 entries or get(i) throws; on an empty target the loop
     * leaves exactly 25, so the size check does not recurse.
     */
    public void Filldata()
    {
        for (int i=0;i<25;i++)
        {
            EmojiArraylistfirst.add(EmojiArraylist.get(i));
        }

        if(EmojiArraylistfirst.size()<25)
        {
            Filldata();
        }


    }

    public void Initviews()
    {

        soundManager=new SoundManager(getApplicationContext());
        // Fills the twelve line lists; onCreate() emptied them, so each fill starts from zero.
        fillarray();
        btncheck=(ImageButton)findViewById(R.id.btncheck);
        txtnumber=(TextView)findViewById(R.id.txtnumber);

        btnbingo=(ImageButton)findViewById(R.id.btnbingo);
        relball=(RelativeLayout)findViewById(R.id.relball);
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.star_anim);
        btnbingo.startAnimation(myAnim);
        txt_speak_e=(TextView)findViewById(R.id.speck_etext);
        img_speakemoji=(ImageView)findViewById(R.id.speak_emoji);
        gridnumber=(GridView)findViewById(R.id.gridnumber);
        gridnumberboard=(GridView)findViewById(R.id.gridnumberboard);

        // The card grid gets the card values and their 25 emojis, while the board grid below gets
        // the full shuffled set.
        numbergridadeptor=new Numbergrid_adeptor(getApplicationContext(),Numbergeneration,EmojiArraylistfirst);
        gridnumber.setAdapter(numbergridadeptor);
        emojinumbergrid_adeptor=new Emojinumbergrid_adeptor(getApplicationContext(),EmojiArraylist);

        gridnumberboard.setAdapter(emojinumbergrid_adeptor);


        // consuming move events keeps the grids from scrolling
        gridnumberboard.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                // Only ACTION_MOVE is consumed; down and up events still reach the grid, so taps
                // keep producing item clicks.
                return event.getAction()==MotionEvent.ACTION_MOVE;
            }
        });

        gridnumber.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                return event.getAction()==MotionEvent.ACTION_MOVE;
            }
        });


        // Toggles the mark on a card cell and records its position in SelectedNumbers; a second
        // tap on a marked cell unmarks it.
        gridnumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    final int position, long id) {

                final ImageView circleView = (ImageView)v.findViewById(R.id.selectround);
                // The select sound plays on every tap, whether it marks or unmarks.
                SoundManager.ItemSelect();

                // A hidden circle means the cell is unmarked, so this tap marks it.
                if(circleView.getVisibility()==View.GONE)
                {

                    circleView.setVisibility(View.VISIBLE);
                    SelectedNumbers.add(position);

                }
                else
                {


                    circleView.setVisibility(View.GONE);

                    if(SelectedNumbers.size()>0) {
                        try {
                            if (SelectedNumbers.contains(position)) {
                                // Integer.valueOf makes this remove by value; remove(int) would
                                // remove the element at that index instead.
                                SelectedNumbers.remove(Integer.valueOf(position));

                            }
                        }catch (Exception e)
                        {

                        }

                    }

                }


                // 250 ms after the tap, once any number has been called, the circle is kept only
                // if the tapped position is a key in Numberhasmap. Otherwise the circle is hidden
                // again and the tapped position is removed from SelectedNumbers.
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        if(Numberhasmap.size()>0)
                        {

                            // Keys are called numbers 0..58 and position is a card cell 0..24;
                            // e.g. tapping cell 7 keeps its mark only once 7 has been called.
                            if(Numberhasmap.containsKey(position))
                            {
                                circleView.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                circleView.setVisibility(View.GONE);
                                try {
                                    if (SelectedNumbers.size() >= 1) {
                                        // Removes the tapped position by value, leaving the other
                                        // marks as they were.
                                        SelectedNumbers.remove(Integer.valueOf(position));
                                    }
                                }catch (Exception e)
                                {

                                }
                            }

                        }

                    }
                },250);


            }
        });

        // Waits 500 ms, then checks the twelve lines in order: rows, then columns, then the two
        // diagonals.
        btnbingo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        SoundManager.Button_click();
                        CNT=0;
                        String winner="";
                        for(int i=0;i<12;i++)
                        {
                            ArrayList<Integer>data= null;
                            switch (i)
                            {
                                case 0:
                                    data=B_Line_horizontal;
                                    winner="B_Line_horizontal";
                                    break;
                                case 1:
                                    data=I_Line_horizontal;
                                    winner="I_Line_horizontal";
                                    break;
                                case 2:
                                    data=N_Line_horizontal;
                                    winner="N_Line_horizontal";
                                    break;
                                case 3:
                                    data=G_Line_horizontal;
                                    winner="G_Line_horizontal";
                                    break;
                                case 4:
                                    data=O_Line_horizontal;
                                    winner="O_Line_horizontal";
                                    break;
                                case 5:
                                    data=B_Line_vertical;
                                    winner="B_Line_vertical";
                                    break;
                                case 6:
                                    data=I_Line_vertical;
                                    winner="I_Line_vertical";
                                    break;
                                case 7:
                                    data=N_Line_vertical;
                                    winner="N_Line_vertical";
                                    break;
                                case 8:
                                    data=G_Line_vertical;
                                    winner="G_Line_vertical";
                                    break;
                                case 9:
                                    data=O_Line_vertical;
                                    winner="O_Line_vertical";
                                    break;
                                case 10:
                                    data=Diagonal_line_first;
                                    winner="Diagonal_line_first";
                                    break;
                                case 11:
                                    data=Diagonal_line_second;
                                    winner="Diagonal_line_second";
                                    break;
                            }

                            // count hits within this line only
                            CNT=0;
                            // A miss resets CNT, so it counts the run of marked positions that
                            // ends at the line's last entry; with five entries it reaches 5 only
                            // when the whole line is marked. E.g. with {0,6,12,18,24} marked, row
                            // B (0,1,2,3,4) ends at 0 while Diagonal_line_first reaches 5.
                            for(int j=0;j<data.size();j++)
                            {
                                if(SelectedNumbers.contains(data.get(j)))
                                {
                                    CNT++;
                                }
                                else
                                {
                                    CNT=0;
                                }
                            }

                            // Stops at the first full line, so winner and CNT still belong to that
                            // line after the loop.
                            if(CNT>=5)
                            {
                                // Pending call runs now return without drawing while the win
                                // dialog shows.
                                speaknumber=false;
                                break;

                            }
                        }

                        // After a full scan with no break, CNT is the run for
                        // Diagonal_line_second, which is below 5.
                        if(CNT>=5)
                        {
                            //Congratulation
                            speaknumber=false;
                            // Shows the winning line's list name where the called number was.
                            txtnumber.setText(winner);
                            LevelUpBingo();
                        }
                        else
                        {

                            //Defeat
                            LoseGame();

                            // nextInt(2) returns 0 or 1, so an ad is tried on about half of the
                            // losses.
                            Random rnd=new Random();
                            int val=rnd.nextInt(2);

                            if(val==1) {
                                ShowAds();
                            }
                        }



                    }
                },500);



            }
        });





    }


    /**
     * Win dialog. It returns to Mainscreen on the button tap, which cancels the timer, or
     * automatically after 4 s through the shared handler.
     */
    public  void LevelUpBingo()
    {
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final ColorDrawable cd = new ColorDrawable(Color.BLACK);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;

        // Alpha 80 of 255 gives a dim black backdrop behind the dialog.
        cd.setAlpha(80);
        dialog.getWindow().setBackgroundDrawable(cd);

        dialog.setContentView(R.layout.levelwinscreen);

        SoundManager.GameWin();

        final ImageView imgcircle = (ImageView) dialog.findViewById(R.id.imgcircle);
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.star_anim);
        imgcircle.startAnimation(myAnim);

        Animation Roretion = AnimationUtils.loadAnimation(this, R.anim.rotetion);
        Roretion.setDuration(2500);
        imgcircle.startAnimation(Roretion);

        TextView txtplaynow = (TextView) dialog.findViewById(R.id.btnplaynow);
        txtplaynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every pending message on ha, including the 4 s return below and the call
                // chain, so Mainscreen is not started a second time.
                ha.removeCallbacksAndMessages(null);
                Intent i = new Intent(getApplicationContext(), Mainscreen.class);
                startActivity(i);
                finish();

            }
        });


        ha.postDelayed(new Runnable() {
            @Override
            public void run() {

                // This path empties the static lists before leaving, while the button path leaves
                // that to onDestroy().
                CNT=0;
                dialog.dismiss();
                ClearAllArrayList();
                Intent i = new Intent(getApplicationContext(), Mainscreen.class);
                startActivity(i);

                finish();

            }
        }, 4000);


        dialog.show();
    }

    /**
     * Exit confirmation shown by onBackPressed() while calling is paused. The two close buttons
     * resume calling and dismiss; the exit button empties the lists and returns to Mainscreen.
     */
    public void GameExitscreen() {
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final ColorDrawable cd = new ColorDrawable(Color.BLACK);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;

        cd.setAlpha(80);
        dialog.getWindow().setBackgroundDrawable(cd);

        dialog.setContentView(R.layout.exitscreen);

        SoundManager.DialogIn();

        final TextView txtheader = (TextView) dialog.findViewById(R.id.txtheader);

        final TextView txtexit = (TextView) dialog.findViewById(R.id.txt_exit);

        final ImageButton diaclose = (ImageButton) dialog.findViewById(R.id.diclose);
        final ImageButton btnclose = (ImageButton) dialog.findViewById(R.id.btnclose);
        final ImageButton btnexit = (ImageButton) dialog.findViewById(R.id.btnexit);

        // The font is loaded from the assets folder each time the dialog is shown.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/postefont.TTF");

        txtexit.setTypeface(type);
        txtheader.setTypeface(type);

        diaclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundManager.DialogOut();
                // Callnumber must be true before CallNumber(), which schedules nothing while it is
                // false.
                Callnumber=true;
                CallNumber();
                dialog.dismiss();
                dialog.cancel();

            }
        });

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundManager.DialogOut();
                Callnumber=true;
                CallNumber();
                dialog.dismiss();
                dialog.cancel();


            }
        });

        btnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.DialogOut();
                Callnumber=true;
                ClearAllArrayList();
                Intent i = new Intent(getApplicationContext(), Mainscreen.class);
                startActivity(i);
                finish();
                dialog.dismiss();
                dialog.cancel();
            }
        });

        dialog.show();
    }


    /**
     * Lose dialog; its button leaves for Mainscreen and cancels everything pending on ha,
     * including the call chain.
     */
    public  void LoseGame()
    {

        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final ColorDrawable cd = new ColorDrawable(Color.BLACK);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;

        cd.setAlpha(60);
        dialog.getWindow().setBackgroundDrawable(cd);

        dialog.setContentView(R.layout.losescreen);

        SoundManager.BrongBingo();

        TextView txtplaynow = (TextView) dialog.findViewById(R.id.btnplaynow);
        txtplaynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ha.removeCallbacksAndMessages(null);
                Intent i = new Intent(getApplicationContext(), Mainscreen.class);
                startActivity(i);
                finish();

            }
        });


        // Only dismisses, so the player stays on this screen with the same card, marks and running
        // calls.
        ha.postDelayed(new Runnable() {
            @Override
            public void run() {

                dialog.dismiss();

            }
        }, 2000);


        dialog.show();
    }



    @Override
    public  void  onBackPressed()
    {
        // Back does not leave directly: it stops rescheduling calls and asks for confirmation
        // first.
        Callnumber=false;
        GameExitscreen();
    }

    @Override
    public  void  onDestroy()
    {
        // Otherwise the static lists would carry this round into the next screen instance.
        ClearAllArrayList();
        super.onDestroy();
    }

    /**
     * Starts the call chain: the first draw comes after 500 ms and then one every 4 s while
     * Callnumber stays true. Nothing is scheduled when Callnumber is false.
     */
    public  void CallNumber()
    {
        if(Callnumber)
        {
            // A call still pending from an earlier start is dropped, so only one chain runs.
            ha.removeCallbacks(callrunnable);
            ha.postDelayed(callrunnable = new Runnable() {
                public void run() {


                    // When speaknumber is false, the run skips both the draw and the reschedule,
                    // so the chain ends until CallNumber() is called again.
                    if (speaknumber) {

                        try{
                            // With 57 of the 59 values used, the redraw loop in
                            // GenerateRandomNumberForEmoji() no longer retries, so calling stops
                            // here.
                            if (FindRepeatNumber.size() >= 57) {

                                return;
                            }

                            GenerateRandomNumberForEmoji();
                        }catch (Exception e)
                        {

                        }

                        // Checked again after the draw, because the back button or onPause() may
                        // have cleared it since the chain started.
                        if (Callnumber) {
                            ha.postDelayed(this, 4000);
                        }

                    }
                }
            }, 500);

        }
    }


    /**
     * Empties every static list plus Numberhasmap and NumberhasmapBordone; onCreate() relies on
     * this before refilling.
     */
    public   void ClearAllArrayList()
    {
        Numbergeneration.clear();
        SelectedNumbers.clear();
        SelectedNumberslist.clear();
        GridPosition.clear();
        SpeakNumberlist.clear();
        NewPoslist.clear();

        B_Line_vertical.clear();
        I_Line_vertical.clear();
        N_Line_vertical .clear();
        G_Line_vertical .clear();
        O_Line_vertical .clear();

        B_Line_horizontal .clear();
        I_Line_horizontal .clear();
        N_Line_horizontal .clear();
        G_Line_horizontal .clear();
        O_Line_horizontal .clear();

        Diagonal_line_first .clear();
        Diagonal_line_second .clear();
        EmojiArraylist.clear();
        EmojiArraylistfirst .clear();

        BoardGame_Array_E .clear();
        BoardGame_Array_M .clear();
        BoardGame_Array_O .clear();
        BoardGame_Array_J .clear();
        BoardGame_Array_I .clear();

        Numberhasmap.clear();
        NumberhasmapBordone.clear();


    }


    /**
     * Shows the cached interstitial from the AdManager singleton if there is one and it has
     * loaded, then calls Preload() in every case.
     */
    public  void ShowAds()
    {
        AdManager adManager=AdManager.getInstance();
        InterstitialAd ad=adManager.getAd();
        if(ad!=null)
        {
            if(ad.isLoaded())
            {
                ad.show();
            }
        }


        Preload();

    }



    /**
     * Asks the AdManager singleton to create an ad using the application context.
     */
    public void Preload()
    {
        AdManager adManager=AdManager.getInstance();
        adManager.createAd(getApplicationContext());
    }

     /**
      * Draws a number in 0..58 that has not been called yet. A repeat triggers another draw by
      * recursion while fewer than 57 numbers are used. Each new number updates the ball letter and
      * colour, the emoji, the board adapter and the caption.
      */
     public  void GenerateRandomNumberForEmoji()
     {
         try {

             rnd = new Random();
             // nextInt(59) gives 0..58, and min adds 0.
             random=rnd.nextInt(max - min + 1) + min;

             // The else branch below handles the first draw, when nothing can repeat, and repeats
             // the same steps without the repeat check.
             if(FindRepeatNumber.size()>=1)
             {
                 if(FindRepeatNumber.containsKey(random))
                 {
                     // E.g. with 56 numbers used, a repeat draws again and the next unused value
                     // becomes the 57th; from then on CallNumber() makes no more draws.
                     if(FindRepeatNumber.size()<57) {
                         GenerateRandomNumberForEmoji();
                     }


                 }
                 else
                 {
                     FindRepeatNumber.put(random,true);

                     // The ball letter and colour come from a separate draw in 1..5, not from the
                     // number; e.g. random 17 with ranstrs 2 gives strval "M" and a green ball.
                     int ranstrs=rnd.nextInt(5)+ 1;
                     String strval="";
                     if(ranstrs==1)
                     {
                         strval="E";
                         txt_speak_e.setText("E");
                         relball.setBackgroundResource(R.drawable.blue);
                     }
                     else if(ranstrs==2)
                     {
                         strval="M";
                         txt_speak_e.setText("M");
                         relball.setBackgroundResource(R.drawable.green);
                     }
                     else if(ranstrs==3)
                     {
                         strval="O";
                         txt_speak_e.setText("O");
                         relball.setBackgroundResource(R.drawable.yellow);
                     }
                     else if(ranstrs==4)
                     {
                         strval="J";
                         txt_speak_e.setText("J");
                         relball.setBackgroundResource(R.drawable.purpal);
                     }
                     else if(ranstrs==5)
                     {
                         strval="I";
                         txt_speak_e.setText("I");
                         relball.setBackgroundResource(R.drawable.red);
                     }


                     // Records the random letter together with the number, e.g. "M17".
                     SpeakNumberlist.add(strval+random);
                     if(EmojiArraylist.size()>0) {
                         // After Emojiarray() the list holds 60 entries, so any draw 0..58 is a
                         // valid index; the emoji shown is the one at the drawn index of the
                         // shuffled list.
                         img_speakemoji.setBackgroundResource(EmojiArraylist.get(random));
                     }
                     else
                     {
                         // An empty list is refilled instead, and no emoji is shown for this call.
                         EmojiArraylist.clear();
                         Emojiarray();
                     }

                     NewPoslist.add(random);
                     // A new adapter is set on every call, after NewPoslist has gained the number.
                     emojinumbergrid_adeptor=new Emojinumbergrid_adeptor(getApplicationContext(),EmojiArraylist);
                     gridnumberboard.setAdapter(emojinumbergrid_adeptor);

                     // Overwrites the ball text with the number's group letter (number mod 5); for
                     // 17 that is O, so the ball reads O while strval is still M.
                     if(BoardGame_Array_E.contains(random))
                     {
                         txt_speak_e.setText("E");
                     }
                     else       if(BoardGame_Array_M.contains(random))
                     {
                         txt_speak_e.setText("M");
                     }
                     else       if(BoardGame_Array_O.contains(random))
                     {
                         txt_speak_e.setText("O");
                     } else       if(BoardGame_Array_J.contains(random))
                     {
                         txt_speak_e.setText("J");
                     } else       if(BoardGame_Array_I.contains(random))
                     {
                         txt_speak_e.setText("I");
                     }

                     // Records the call so that taps on that card position can keep their mark.
                     Numberhasmap.put(random,true);
                     // Every range sets the same caption, strval plus the number, so for 17 with
                     // strval M the caption reads "M17".
                     if(random >= 0 && random <= 12)
                     {
                         txtnumber.setText(strval+random);

                     }
                     else if(random > 12 && random <= 24)
                     {
                         txtnumber.setText(strval+random);

                     }
                     else if(random > 24 && random <= 36)
                     {
                         txtnumber.setText(strval+random);

                     }
                     else if(random > 36 && random <= 48)
                     {
                         txtnumber.setText(strval+random);

                     }
                     else if(random > 48 && random <= 60)
                     {
                         txtnumber.setText(strval+random);

                     }

                 }

             }
             else
             {
                 // First draw: the map is empty, so the number is recorded at once.
                 FindRepeatNumber.put(random,true);

                 // Same letter, colour, emoji, board and caption steps as the branch above, with
                 // the same 17 to "M17" result.
                 int ranstrs=rnd.nextInt(5)+ 1;
                 String strval="";
                 if(ranstrs==1)
                 {
                     strval="E";
                     txt_speak_e.setText("E");
                     relball.setBackgroundResource(R.drawable.blue);
                 }
                 else if(ranstrs==2)
                 {
                     strval="M";
                     txt_speak_e.setText("M");
                     relball.setBackgroundResource(R.drawable.green);

                 }
                 else if(ranstrs==3)
                 {

                     strval="O";
                     txt_speak_e.setText("O");
                     relball.setBackgroundResource(R.drawable.yellow);
                 }
                 else if(ranstrs==4)
                 {
                     strval="J";
                     txt_speak_e.setText("J");
                     relball.setBackgroundResource(R.drawable.purpal);
                 }
                 else if(ranstrs==5)
                 {
                     strval="I";
                     txt_speak_e.setText("I");
                     relball.setBackgroundResource(R.drawable.red);
                 }


                 SpeakNumberlist.add(strval+random);
                 if(EmojiArraylist.size()>0) {
                     img_speakemoji.setBackgroundResource(EmojiArraylist.get(random));
                 }
                 else
                 {
                     EmojiArraylist.clear();
                     Emojiarray();
                 }
                 NewPoslist.add(random);
                 emojinumbergrid_adeptor=new Emojinumbergrid_adeptor(getApplicationContext(),EmojiArraylist);
                 gridnumberboard.setAdapter(emojinumbergrid_adeptor);

                 if(BoardGame_Array_E.contains(random))
                 {
                     txt_speak_e.setText("E");
                 }
                 else       if(BoardGame_Array_M.contains(random))
                 {
                     txt_speak_e.setText("M");
                 }
                 else       if(BoardGame_Array_O.contains(random))
                 {
                     txt_speak_e.setText("O");
                 } else       if(BoardGame_Array_J.contains(random))
                 {
                     txt_speak_e.setText("J");
                 } else       if(BoardGame_Array_I.contains(random))
                 {
                     txt_speak_e.setText("I");
                 }


                 Numberhasmap.put(random,true);
                 if(random >= 0 && random <= 12)
                 {
                     txtnumber.setText(strval+random);

                 }
                 else if(random > 12 && random <= 24)
                 {
                     txtnumber.setText(strval+random);

                 }
                 else if(random > 24 && random <= 36)
                 {
                     txtnumber.setText(strval+random);

                 }
                 else if(random > 36 && random <= 48)
                 {
                     txtnumber.setText(strval+random);

                 }
                 else if(random > 48 && random <= 60)
                 {
                     txtnumber.setText(strval+random);

                 }



             }
         }catch (Exception e)
         {

         }
     }
    public  void GenerateRandomNumberFor()
    {
    }


    /**
     * Rows and columns of the 5x5 card, where position = row*5 + column; e.g. the N row is 10..14
     * and the N column is 2,7,12,17,22. Centre cell 12 also belongs to both diagonals.
     */
    public  void fillarray()
    {
        B_Line_horizontal.add(0);
        B_Line_horizontal.add(1);
        B_Line_horizontal.add(2);
        B_Line_horizontal.add(3);
        B_Line_horizontal.add(4);


        I_Line_horizontal.add(5);
        I_Line_horizontal.add(6);
        I_Line_horizontal.add(7);
        I_Line_horizontal.add(8);
        I_Line_horizontal.add(9);


        N_Line_horizontal.add(10);
        N_Line_horizontal.add(11);
        N_Line_horizontal.add(12);
        N_Line_horizontal.add(13);
        N_Line_horizontal.add(14);

        G_Line_horizontal.add(15);
        G_Line_horizontal.add(16);
        G_Line_horizontal.add(17);
        G_Line_horizontal.add(18);
        G_Line_horizontal.add(19);

        O_Line_horizontal.add(20);
        O_Line_horizontal.add(21);
        O_Line_horizontal.add(22);
        O_Line_horizontal.add(23);
        O_Line_horizontal.add(24);

        ///////////  VERTICAL ARRAY
        B_Line_vertical.add(0);
        B_Line_vertical.add(5);
        B_Line_vertical.add(10);
        B_Line_vertical.add(15);
        B_Line_vertical.add(20);


        I_Line_vertical.add(1);
        I_Line_vertical.add(6);
        I_Line_vertical.add(11);
        I_Line_vertical.add(16);
        I_Line_vertical.add(21);


        N_Line_vertical.add(2);
        N_Line_vertical.add(7);
        N_Line_vertical.add(12);
        N_Line_vertical.add(17);
        N_Line_vertical.add(22);

        G_Line_vertical.add(3);
        G_Line_vertical.add(8);
        G_Line_vertical.add(13);
        G_Line_vertical.add(18);
        G_Line_vertical.add(23);

        O_Line_vertical.add(4);
        O_Line_vertical.add(9);
        O_Line_vertical.add(14);
        O_Line_vertical.add(19);
        O_Line_vertical.add(24);


        /////DIAGONAL LINES
        //0,6,12,18,24
        Diagonal_line_first.add(0);//B
        Diagonal_line_first.add(6);//I
        Diagonal_line_first.add(12);//N
        Diagonal_line_first.add(18);//G
        Diagonal_line_first.add(24);//O

        //4,8,12,16,20
        Diagonal_line_second.add(4);//B
        Diagonal_line_second.add(8);//I
        Diagonal_line_second.add(12);//N
        Diagonal_line_second.add(16);//G
        Diagonal_line_second.add(20);//O




    }

    /**
     * Draws the 25 card values independently as nextInt(75)+1, so each is in 1..75 and values may
     * repeat. The local min hides the field min (0), which sets the call range.
     */
    public  void  RandomNumberGenerator()
    {
        int min = 1;
        for(int i=0;i<=24;i++)
        {
            int val = new Random().nextInt(75) + min;
            Numbergeneration.add(val);
        }
    }

    /**
     * CallNumber() is queued before speaknumber is set true; its first run comes 500 ms later on
     * the same thread, so it sees true.
     */
    @Override
    public void onResume() {
        SoundManager.startBGM();
        Callnumber=true;
        CallNumber();
        super.onResume();
        speaknumber = true;
    }

    @Override
    public void onPause() {
        // With Callnumber false nothing is rescheduled, and with speaknumber false any run still
        // queued returns without drawing.
        SoundManager.stopBGM();
        Callnumber=false;
        super.onPause();
        speaknumber = false;
    }

}
