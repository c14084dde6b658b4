/*
 * Runs the memory game level by level: play deals a board sized by setPoint, the item click
 * listener flips tiles two at a time and checks pairs, and success shows a tap-to-continue overlay
 * that calls play again. Tile state lives in shared fields (clickNo, firstView/secondView,
 * firstObject/secondObject, rightNo), which the click listener reads and rewrites on every tap.
 * Background music starts in onCreate and is paused, resumed and released with the lifecycle and
 * Back.
 */
package com.galbevex.lsq.yyyx;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.feiwoone.banner.AdBanner;
import com.feiwothree.coverscreen.CoverAdComponent;
import com.galbevex.lsq.util.MyActivityManager;
import com.galbevex.lsq.util.MyObject;
import com.galbevex.lsq.util.MyObjectList;
import com.galbevex.lsq.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Memory-match game: each level deals pairCount pairs face-down in a grid of columnCount columns.
 * Finding every pair opens the next level.
 */
public class JyActivity extends Activity {
    LinearLayout adLayout;
    private GridView gv;
    private ImageView iv;
    private AdBanner myAdView;
    MyObject firstObject;
    MyObject secondObject;
    LinearLayout overlay;
    ImageView firstView;
    ImageView secondView;
    Button xc_title;
    private MediaPlayer mp = null;
    private MediaPlayer mp_bg = null;
    List<MyObject> myObjects = null;
    List<MyObject> myObjectsAdapter = null;
    /**
     * Taps on the current board; odd counts pick the first tile of a pair, even counts the second.
     */
    int clickNo = 0;
    int pairCount = 8;
    /**
     * Pairs found on this level; reset to 0 once it reaches pairCount.
     */
    int rightNo = 0;
    /**
     * Current level number, 0 until the first play call raises it to 1.
     */
    int checkpoint = 0;
    public int columnCount = 3;
    /**
     * Side of each square tile in pixels, recomputed by play from mWindowWidth and columnCount.
     */
    public int mImageWidth = 0;
    public int mWindowWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.xc_activity);
        MyActivityManager.getInstance().addActivity(this);
        initView();
        WindowManager wm = getWindowManager();
        // The display width must be known before play, which divides it into tile sizes.
        this.mWindowWidth = wm.getDefaultDisplay().getWidth();
        this.mp_bg = MediaPlayer.create(this, R.raw.bg_media);
        this.mp_bg.start();
        play();
    }

    private void initView() {
        this.gv = (GridView) findViewById(R.id.gridview);
        this.iv = (ImageView) findViewById(R.id.imageview);
        this.xc_title = (Button) findViewById(R.id.xc_title);
    }

    public void play() {
        // The level goes up before setPoint, so the very first board is level 1.
        this.checkpoint++;
        setPoint(this.checkpoint);
        this.xc_title.setText(String.valueOf(this.checkpoint));
        this.xc_title.setTextColor(Color.RED);
        // 50 pixels are held back and the rest is split evenly: with a 720-pixel screen and 3
        // columns, each tile is 223 pixels.
        this.mImageWidth = (this.mWindowWidth - 50) / this.columnCount;
        // Every object goes into the adapter list twice: first in the order MyObjectList returned
        // them, then again after shuffling. Shuffling myObjects in place does not touch the first
        // half, which was already copied.
        this.myObjectsAdapter = new ArrayList<MyObject>();
        this.myObjects = MyObjectList.getInstance().getNoMyObjects(this.pairCount);
        for (int i = 0; i < this.myObjects.size(); i++) {
            this.myObjectsAdapter.add(this.myObjects.get(i));
        }
        Collections.shuffle(this.myObjects);
        for (int i = 0; i < this.myObjects.size(); i++) {
            this.myObjectsAdapter.add(this.myObjects.get(i));
        }
        // The adapter gives every tile the face-down image; pictures are shown only by the click
        // listener.
        this.gv.setAdapter(new GridViewAdapter(this, this.myObjectsAdapter, this.mImageWidth, true));
        this.gv.setNumColumns(this.columnCount);
        // clickNo is cleared for the new board, so its first tap counts as a first pick.
        this.clickNo = 0;
        this.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                MyObject inMyObject = JyActivity.this.myObjectsAdapter.get(position);
                // Full spin about the tile's centre.
                Animation rIn = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rIn.setDuration(500L);
                v.startAnimation(rIn);
                JyActivity.this.mp = MediaPlayer.create(JyActivity.this, inMyObject.getMusic1());
                JyActivity.this.mp.start();
                // The next tap replaces mp, so each sound releases its own player when it ends.
                JyActivity.this.mp.setOnCompletionListener(MediaPlayer::release);
                JyActivity.this.clickNo++;
                // First pick: the two tiles left face-up from the last pair are turned back to the
                // face-down image before the new tile is shown. Tiles hidden after a match stay
                // invisible, since only their image is changed.
                if (JyActivity.this.clickNo % 2 == 1) {
                    if (JyActivity.this.firstView != null) {
                        JyActivity.this.firstView.setImageResource(R.drawable.jy_question);
                    }
                    if (JyActivity.this.secondView != null) {
                        JyActivity.this.secondView.setImageResource(R.drawable.jy_question);
                    }
                    JyActivity.this.firstView = (ImageView) v;
                    JyActivity.this.firstView.setImageResource(inMyObject.getPic());
                    v.setBackgroundResource(R.drawable.mask100);
                    JyActivity.this.firstObject = inMyObject;
                }
                // Second pick: it is a match only when it is the same MyObject, compared by
                // reference, on a different view. Tapping the same tile twice fails the view
                // check.
                if (JyActivity.this.clickNo % 2 == 0) {
                    JyActivity.this.secondView = (ImageView) v;
                    JyActivity.this.secondView.setImageResource(inMyObject.getPic());
                    v.setBackgroundColor(Color.RED);
                    JyActivity.this.secondObject = inMyObject;
                    if (JyActivity.this.firstObject != JyActivity.this.secondObject || JyActivity.this.firstView == JyActivity.this.secondView) {
                        // On a mismatch only the highlights and the remembered objects are
                        // cleared. Both pictures stay face-up until the next first pick turns them
                        // back.
                        JyActivity.this.firstView.setBackgroundResource(0);
                        JyActivity.this.secondView.setBackgroundResource(0);
                        JyActivity.this.firstObject = null;
                        JyActivity.this.secondObject = null;
                        return;
                    }
                    JyActivity.this.rightNo++;
                    // The found pair leaves a gap, so the grid keeps its shape.
                    JyActivity.this.firstView.setVisibility(View.INVISIBLE);
                    JyActivity.this.secondView.setVisibility(View.INVISIBLE);
                    // The level ends when every pair is found; for example, a level with pairCount
                    // 2 ends on the second match.
                    if (JyActivity.this.rightNo == JyActivity.this.pairCount) {
                        System.out.println("完成");
                        JyActivity.this.success();
                        JyActivity.this.rightNo = 0;
                        JyActivity.this.mp = MediaPlayer.create(JyActivity.this, R.raw.yes);
                        JyActivity.this.mp.start();
                        JyActivity.this.mp.setOnCompletionListener(MediaPlayer::release);
                    }
                }
            }
        });
        // The ad container is emptied before a fresh banner is added, since play runs once per
        // level and would otherwise add another banner each time.
        this.adLayout = (LinearLayout) findViewById(R.id.adLayout_xc);
        this.myAdView = new AdBanner(this);
        this.adLayout.removeAllViews();
        this.adLayout.addView(this.myAdView);
        this.myAdView.setAppKey(Util.feiwoKey);
    }

    public void success() {
        // Every fifth level, counted by checkpoint, shows a full-screen ad first.
        if (this.checkpoint % 5 == 0) {
            CoverAdComponent.showAd(this);//飞沃全屏
        }
        // A full-screen overlay with a partly transparent dark backdrop is added over the content.
        // Tapping it empties the overlay and deals the next level through play.
        this.overlay = new LinearLayout(this);
        this.overlay.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.zcm);
        imageView.setBackgroundColor(Color.parseColor("#86222222"));
        this.overlay.addView(imageView);
        addContentView(this.overlay, lp);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JyActivity.this.overlay.removeAllViews();
                JyActivity.this.play();
            }
        });
    }

    public void setPoint(int point) {
        // Checks run top to bottom and are not exclusive, so a later match overwrites an earlier
        // one. Level 1 gives 2 pairs in 2 columns (a 2 by 2 board); level 36 and above give 15
        // pairs in 5 columns (30 tiles, 6 rows). A value below 1 matches nothing and keeps the
        // previous settings.
        if (point == 1 || point == 2) {
            this.pairCount = 2;
            this.columnCount = 2;
        }
        if (point == 3 || point == 4) {
            this.pairCount = 3;
            this.columnCount = 2;
        }
        if (point == 4 || point == 5) {
            this.pairCount = 4;
            this.columnCount = 3;
        }
        if (point == 6 || point == 7 || point == 8) {
            this.pairCount = 5;
            this.columnCount = 3;
        }
        if (point == 9 || point == 10 || point == 11) {
            this.pairCount = 6;
            this.columnCount = 3;
        }
        if (point == 12 || point == 13 || point == 14) {
            this.pairCount = 7;
            this.columnCount = 4;
        }
        if (point == 15 || point == 16 || point == 17) {
            this.pairCount = 8;
            this.columnCount = 4;
        }
        if (point == 18 || point == 19 || point == 20) {
            this.pairCount = 9;
            this.columnCount = 4;
        }
        if (point == 21 || point == 22 || point == 23) {
            this.pairCount = 10;
            this.columnCount = 4;
        }
        if (point == 24 || point == 25 || point == 26) {
            this.pairCount = 11;
            this.columnCount = 4;
        }
        if (point == 27 || point == 28 || point == 29) {
            this.pairCount = 12;
            this.columnCount = 5;
        }
        if (point == 30 || point == 31 || point == 32) {
            this.pairCount = 13;
            this.columnCount = 5;
        }
        if (point == 33 || point == 34 || point == 35) {
            this.pairCount = 14;
            this.columnCount = 5;
        }
        if (point >= 36) {
            this.pairCount = 15;
            this.columnCount = 5;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both players are released, then the default handling finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.mp != null) {
                this.mp.release();
            }
            if (this.mp_bg != null) {
                this.mp_bg.release();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Music restarts on every resume, including the first one right after onCreate started it.
        this.mp_bg.start();
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Leaving by Back has released the music already.
        if (!isFinishing()) {
            this.mp_bg.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mp_bg.release();
    }
}
