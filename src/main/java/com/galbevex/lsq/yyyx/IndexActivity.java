/*
 * Main menu screen: it runs full screen, registers itself with MyActivityManager, sets up the ad
 * and analytics libraries, and starts one of five game screens or an app wall from its buttons.
 * Each tap plays a click sound through a single MediaPlayer field, which the tap handler replaces
 * and the Back dialog releases on exit.
 */
package com.galbevex.lsq.yyyx;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.feiwo.appwall.AppWallManager;
import com.feiwothree.coverscreen.CoverAdComponent;
import com.galbevex.lsq.util.MyActivityManager;
import com.galbevex.lsq.util.Util;
import com.umeng.analytics.MobclickAgent;

public class IndexActivity extends Activity {
    private Button indexBt1;
    private Button indexBt2;
    private Button indexBt3;
    private Button indexBt4;
    private Button indexBt5;
    private Button indexBtMore;
    /**
     * The most recent click-sound player; null until the first button tap.
     */
    private MediaPlayer mp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_index);
        // Registered with MyActivityManager, whose exit is what the confirm button of Util.out
        // calls.
        MyActivityManager.getInstance().addActivity(this);
        this.indexBt1 = (Button) findViewById(R.id.indexBt1);
        this.indexBt2 = (Button) findViewById(R.id.indexBt2);
        this.indexBt3 = (Button) findViewById(R.id.indexBt3);
        this.indexBt4 = (Button) findViewById(R.id.indexBt4);
        this.indexBt5 = (Button) findViewById(R.id.indexBt5);
        this.indexBtMore = (Button) findViewById(R.id.indexBtMore);
        // Every button shares the one listener class, which tells the buttons apart by view id.
        this.indexBt1.setOnClickListener(new MyOnClick());
        this.indexBt2.setOnClickListener(new MyOnClick());
        this.indexBt3.setOnClickListener(new MyOnClick());
        this.indexBt4.setOnClickListener(new MyOnClick());
        this.indexBt5.setOnClickListener(new MyOnClick());
        this.indexBtMore.setOnClickListener(new MyOnClick());
        // Both ad libraries are initialised here with the application context, before the app wall
        // button or the exit dialog's full-screen ad can be used.
        CoverAdComponent.init(getApplicationContext(), Util.feiwoKey);
        AppWallManager.init(getApplicationContext(), Util.feiwoKey);
        MobclickAgent.updateOnlineConfig(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The exit dialog gets the last click-sound player so it can be released on confirm. Back
        // is consumed here, so only the dialog's answer closes the menu.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Util.out(this, this.mp);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Analytics session calls are paired with the activity lifecycle: resume here, pause below.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Releases the previous click sound before making a new one, so repeated taps keep at
            // most one player in this field.
            if (IndexActivity.this.mp != null) {
                IndexActivity.this.mp.release();
            }
            IndexActivity.this.mp = MediaPlayer.create(IndexActivity.this, R.raw.onclink);
            IndexActivity.this.mp.start();
            // One Intent serves all buttons. The ids are checked by separate if statements and at
            // most one matches, so at most one screen starts per tap, and each game button adds
            // its own type extra first.
            Intent it = new Intent();
            if (v.getId() == R.id.indexBt1) {
                it.putExtra("type", "clks");
                it.setClass(IndexActivity.this, MainActivity.class);
                IndexActivity.this.startActivity(it);
            }
            if (v.getId() == R.id.indexBt2) {
                it.putExtra("type", "ksxx");
                it.setClass(IndexActivity.this, KpActivity.class);
                IndexActivity.this.startActivity(it);
            }
            if (v.getId() == R.id.indexBt3) {
                it.putExtra("type", "kkn");
                it.setClass(IndexActivity.this, KknActivity.class);
                IndexActivity.this.startActivity(it);
            }
            if (v.getId() == R.id.indexBt4) {
                it.putExtra("type", "xc");
                it.setClass(IndexActivity.this, XcActivity.class);
                IndexActivity.this.startActivity(it);
            }
            if (v.getId() == R.id.indexBt5) {
                it.putExtra("type", "xp");
                it.setClass(IndexActivity.this, JyActivity.class);
                IndexActivity.this.startActivity(it);
            }
            // This button opens the app wall instead of starting a screen, so the Intent built
            // above goes unused.
            if (v.getId() == R.id.indexBtMore) {
                AppWallManager.showAppWall(IndexActivity.this);
            }
        }
    }
}
