/*
 * Runs a listen-and-pick game: each round takes four objects, secretly picks one, plays a spoken
 * prompt followed by that object's sound, and lets the player tap one of four pictures. Each
 * picture is tagged with its object, and MyOnClick compares that tag by reference with the picked
 * object to judge the answer. A round does not end on a right answer; the rightbtn button stops
 * any sound and deals the next round. One MediaPlayer field is shared by the prompt, the answer
 * sounds and the feedback sounds, so each new sound releases the previous one first.
 */
package com.galbevex.lsq.yyyx;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.feiwoone.banner.AdBanner;
import com.feiwothree.coverscreen.CoverAdComponent;
import com.galbevex.lsq.util.MyActivityManager;
import com.galbevex.lsq.util.MyImageView;
import com.galbevex.lsq.util.MyObject;
import com.galbevex.lsq.util.MyObjectList;
import com.galbevex.lsq.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

public class KknActivity extends Activity {
    LinearLayout adLayout;
    ImageView face;
    MyImageView a4;
    private AdBanner myAdView;
    Button rightbtn;
    MyImageView a3;
    MyImageView a2;
    MyImageView a1;
    ImageView speaker;
    /**
     * The object whose sound the round plays; the right answer is the tile tagged with it.
     */
    MyObject speakerObject;
    int count = 0;
    int nowNo = 0;
    List<MyObject> myObjects = null;
    private MediaPlayer mp = null;
    private MediaPlayer mp_bg = null;
    /**
     * Right answers across all rounds of this screen. It is never reset and rises by one, so each
     * ad threshold below is hit once.
     */
    int rightNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.kkn_activity);
        MyActivityManager.getInstance().addActivity(this);
        this.speaker = (ImageView) findViewById(R.id.speaker);
        this.face = (ImageView) findViewById(R.id.face);
        this.a1 = (MyImageView) findViewById(R.id.a1);
        this.a2 = (MyImageView) findViewById(R.id.a2);
        this.a3 = (MyImageView) findViewById(R.id.a3);
        this.a4 = (MyImageView) findViewById(R.id.a4);
        this.rightbtn = (Button) findViewById(R.id.rightbtn);
        // The first round is dealt before the banner and background music are created.
        play();
        this.adLayout = (LinearLayout) findViewById(R.id.adLayout_kkn);
        this.myAdView = new AdBanner(this);
        this.adLayout.addView(this.myAdView);
        this.myAdView.setAppKey(Util.feiwoKey);
        this.mp_bg = MediaPlayer.create(this, R.raw.bg_media);
        this.mp_bg.start();
        this.rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound is stopped only while it is playing; play then calls answer, which
                // releases the player.
                if (KknActivity.this.mp != null && KknActivity.this.mp.isPlaying()) {
                    KknActivity.this.mp.stop();
                }
                KknActivity.this.play();
            }
        });
    }

    public void play() {
        this.face.setImageResource(R.drawable.face1);
        this.myObjects = MyObjectList.getInstance().getFourMyObjects();
        // nextInt(4) gives 0 to 3, one of the four indexes read below, so getFourMyObjects must
        // return at least four objects.
        int speakerNo = new Random().nextInt(4);
        this.speakerObject = this.myObjects.get(speakerNo);
        answer();
        // The speaker replays the prompt and sound for the same round, since speakerObject changes
        // only in play.
        this.speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KknActivity.this.answer();
            }
        });
        this.a1.setImageResource(this.myObjects.get(0).getPic());
        this.a2.setImageResource(this.myObjects.get(1).getPic());
        this.a3.setImageResource(this.myObjects.get(2).getPic());
        this.a4.setImageResource(this.myObjects.get(3).getPic());
        // Tags carry each tile's object, so the click handler can judge a tap without knowing
        // which tile it is.
        this.a1.setTag(this.myObjects.get(0));
        this.a2.setTag(this.myObjects.get(1));
        this.a3.setTag(this.myObjects.get(2));
        this.a4.setTag(this.myObjects.get(3));
        this.a1.setOnClickListener(new MyOnClick());
        this.a2.setOnClickListener(new MyOnClick());
        this.a3.setOnClickListener(new MyOnClick());
        this.a4.setOnClickListener(new MyOnClick());
    }

    public void answer() {
        // Releases the last sound, which stops it if it runs, so prompts do not overlap. The prompt
        // plays first, and the answer sound starts only when it completes.
        if (this.mp != null) {
            this.mp.release();
        }
        this.mp = MediaPlayer.create(this, R.raw.askani3);
        this.mp.start();
        this.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The finished prompt player releases itself, then the field points to a new
                // player for the answer sound.
                mp.release();
                KknActivity.this.mp = MediaPlayer.create(KknActivity.this, KknActivity.this.speakerObject.getMusic1());
                KknActivity.this.mp.start();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both players are released before the default Back handling.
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
        this.mp.release();
        this.mp_bg.release();
    }

    class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Whatever sound is current, the prompt included, is released before the feedback
            // plays.
            if (KknActivity.this.mp != null) {
                KknActivity.this.mp.release();
            }
            if (v.getTag() == KknActivity.this.speakerObject) {
                KknActivity.this.mp = MediaPlayer.create(KknActivity.this, R.raw.yes);
                KknActivity.this.mp.start();
                KknActivity.this.face.setImageResource(R.drawable.face2);
                Animation aIn = new AlphaAnimation(1.0f, 0.0f);
                aIn.setDuration(500L);
                aIn.setFillAfter(true);
                v.startAnimation(aIn);
                Animation aOut = new AlphaAnimation(0.0f, 1.0f);
                aOut.setDuration(500L);
                aOut.setFillAfter(true);
                v.startAnimation(aOut);
                KknActivity.this.rightNo++;
                // Full-screen ads appear when the running total reaches 10, 25 and 48 right
                // answers.
                if (KknActivity.this.rightNo == 10 || KknActivity.this.rightNo == 25 || KknActivity.this.rightNo == 48) {
                    CoverAdComponent.showAd(KknActivity.this);//飞沃全屏
                }
                return;
            }
            // A wrong pick swaps in the face3 image and plays the wrong sound, and the round stays
            // open for another try.
            KknActivity.this.face.setImageResource(R.drawable.face3);
            KknActivity.this.mp = MediaPlayer.create(KknActivity.this, R.raw.wrong);
            KknActivity.this.mp.start();
            Animation aIn2 = new TranslateAnimation(0.0f, 100.0f, 0.0f, 0.0f);
            aIn2.setDuration(500L);
            aIn2.setFillAfter(true);
            v.startAnimation(aIn2);
            Animation aOut2 = new TranslateAnimation(100.0f, 0.0f, 0.0f, 0.0f);
            aOut2.setDuration(500L);
            aOut2.setFillAfter(true);
            v.startAnimation(aOut2);
        }
    }
}
