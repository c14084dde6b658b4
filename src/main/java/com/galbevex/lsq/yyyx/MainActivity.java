/*
 * Pages through the shared MyObjectList one item at a time, showing that item's picture and
 * playing its sound. nowNo holds the current index. The left and right buttons move it by one,
 * release the current player and call play(nowNo). At either end they show a dialog instead, and
 * the right end also shows a cover ad. play() swaps the image, starts a new player and rebinds the
 * picture's click to replay the current item.
 */
package com.galbevex.lsq.yyyx;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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

public class MainActivity extends Activity {
	Button leftbtn;
	Button rightbtn;
	MyImageView pic;
	/**
	 * Cached once from the list size in onCreate; it sets the upper bound used by the right
	 * button.
	 */
	int count=0;
	/**
	 * Starts at 0, and the buttons keep it within 0..count-1.
	 */
	int nowNo=0;
	List<MyObject> myObjects=null;
	private boolean isFirstTime;
	MyObject o;
	private MediaPlayer mp=null;
	public int mImageWidth=0;
	public int mWindowWidth=0;
	private AdBanner myAdView;//声明Banner
	LinearLayout adLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
		         WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.activity_main);
		WindowManager w = getWindowManager();
		mWindowWidth =w.getDefaultDisplay().getWidth();
		// Four columns' worth of width, e.g. a 1080 px screen gives (1080-50)/4 = 257 px.
		mImageWidth =(mWindowWidth-50)/4;
		MyActivityManager.getInstance().addActivity(this);
		myObjects=MyObjectList.getInstance().getMyObjectList();
		count=myObjects.size();
		
		leftbtn=(Button)findViewById(R.id.leftbtn);
		rightbtn=(Button)findViewById(R.id.rightbtn);
		pic=(MyImageView)findViewById(R.id.pic);
		adLayout=(LinearLayout) findViewById(R.id.adLayout);
		myAdView=new AdBanner(this);
		adLayout.addView(myAdView);
		myAdView.setAppKey(Util.feiwoKey);
		play(0);
		
		leftbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// At index 0 the else branch shows the "first item" dialog and changes nothing.
				if(nowNo>0){
					nowNo--;
					if(mp!=null){
						if(mp.isPlaying()){
							mp.stop();
						}
						mp.release();
					}
					play(nowNo);
				}else if(nowNo<=0){
					new AlertDialog.Builder(MainActivity.this)
	                .setTitle("提示")
	                .setIcon(android.R.drawable.btn_star)
	                .setMessage("已是第一条，请点击查看下一条！")
	                .setNegativeButton("关闭",null)
	                .show();
				}
			}
		});
		rightbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// With count 10, this moves forward up to index 9 and then shows the last-item
				// dialog and cover ad. With an empty list, 0 < -1 is false, so it goes straight to
				// the else branch.
				if(nowNo<count-1){
					nowNo++;
					if(mp!=null){
						if(mp.isPlaying()){
							mp.stop();
						}
						mp.release();
					}
					play(nowNo);
				}else{
					CoverAdComponent.showAd(MainActivity.this);
					new AlertDialog.Builder(MainActivity.this)
		                .setTitle("提示")
		                .setIcon(android.R.drawable.btn_star)
		                .setMessage("已到最后一条！")
		                .setNegativeButton("关闭",null)
		                .show();
				}
			}
		});
		
	}
	
	/**
	 * The parameter shadows the field of the same name; both buttons pass the field's updated
	 * value.
	 */
	public void play(int nowNo){
		isFirstTime = true;
		// Fetches the item by index from the singleton rather than from myObjects.
		o= MyObjectList.getInstance().getOneMyObject(nowNo);
		
		pic.setImageResource(o.getPic());
		mp = MediaPlayer.create(MainActivity.this, o.getMusic1());
		mp.start();
		// A fresh listener replaces the old one on each call. It reads the field o, so a tap
		// replays whichever item is current, stopping and releasing the old player first.
		pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mp!=null){
					if(mp.isPlaying()){
						mp.stop();
					}
					mp.release();
				}
				mp = MediaPlayer.create(MainActivity.this, o.getMusic1());
				mp.start();	
			}
		});
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {        
        	// Back only stops the sound here; the player is released in onDestroy.
        	if(mp!=null){
        		if(mp.isPlaying()){
        			mp.stop();
        		}
        	}
        }
          return super.onKeyDown(keyCode, event);  
    }  

	
	@Override  
    public void onResume() {  
        super.onResume();  
        MobclickAgent.onResume(this);  
    }  
	@Override  
    public void onPause() {  
        super.onPause();  
        MobclickAgent.onPause(this);  
    }  
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp.release();
	}

}
