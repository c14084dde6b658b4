/*
 * Shows a full-screen grid of the items from the shared MyObjectList and plays an intro sound and
 * background music when it opens. onCreate must read the screen width before calling play(),
 * because play() sizes the grid cells from it. Each tap on a cell runs a scale animation, plays
 * that item's sound and adds to a tap counter. The counter shows a banner ad on every third tap
 * and a cover ad at three exact counts. The background player is started in onCreate, restarted in
 * onResume and paused in onPause. It is released on Back or in onDestroy.
 */
package com.galbevex.lsq.yyyx;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.feiwoone.banner.AdBanner;
import com.feiwoone.banner.RecevieAdListener;
import com.feiwothree.coverscreen.CoverAdComponent;
import com.galbevex.lsq.util.MyActivityManager;
import com.galbevex.lsq.util.MyObject;
import com.galbevex.lsq.util.MyObjectList;
import com.galbevex.lsq.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class KpActivity extends Activity {

	private GridView gv;
	private ImageView iv;
	private AdBanner myAdView;
	LinearLayout adLayout;
	LinearLayout overlay;
	View v1;
	View v2;
	private MediaPlayer mp=null;
	private MediaPlayer mp_bg=null;
	List<MyObject> myObjects=null;
	MyObject firstObject;
	MyObject secondObject;
	
	/**
	 * Used both as the grid's column count and as the divisor for the cell width, so the two stay
	 * in step.
	 */
	public int columnCount=3;
	public int mImageWidth=0;
	public int mWindowWidth=0;
	Button xc_title;
	/**
	 * Counts taps for the whole life of the activity and is never reset, so each cover-ad
	 * threshold below is reached at most once per activity.
	 */
	int clickNo=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
		         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.xc_activity);
		MyActivityManager.getInstance().addActivity(KpActivity.this);    
		initView() ;
		
		WindowManager w = getWindowManager();
		// Must be set before play(), which derives mImageWidth from it.
		mWindowWidth =w.getDefaultDisplay().getWidth();
		mp=MediaPlayer.create(this, R.raw.studycard2);
		mp.start();
		// The first tap replaces mp, so each sound releases its own player when it ends.
		mp.setOnCompletionListener(MediaPlayer::release);
		
		mp_bg=MediaPlayer.create(this, R.raw.bg_media);
		mp_bg.start();
		play();
	 
	}
	
	private void initView() {
		gv = (GridView) findViewById(R.id.gridview);
		iv = (ImageView) findViewById(R.id.imageview);
		xc_title=(Button)findViewById(R.id.xc_title);
	}
	public void play(){
		
		xc_title.setBackgroundResource(R.drawable.ksxx_title);
		xc_title.setText("");
		// Takes 50 px off the screen width and then uses integer division, e.g. a 1080 px screen
		// gives (1080-50)/3 = 343 px per cell.
		mImageWidth =(mWindowWidth-50)/columnCount;
		myObjects=MyObjectList.getInstance().getMyObjectList();
		gv.setAdapter(new GridViewAdapter(this, myObjects, mImageWidth, false));
		gv.setNumColumns(columnCount);
		
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position,
					long id) {
				// position indexes the same list handed to the adapter, so the tapped cell maps to
				// its own object.
				final MyObject inMyObject = myObjects.get(position);
				
				
				clickNo++;//判断点击的次数
				
				//放大动画
				Animation as=new ScaleAnimation(1.0f,2.0f,1.0f,2.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
				// Both scale animations pivot on the centre of the view (0.5 of its own width and
				// height).
				as.setDuration(500);
				as.setFillAfter(true);
				view.startAnimation(as);
				//缩小动画
				Animation as2=new ScaleAnimation(2.0f,1.0f,2.0f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
				as2.setDuration(500);
				as2.setFillAfter(true);
				view.startAnimation(as2);
				// A new player is made for each tap and stored in mp; the earlier one is not
				// stopped here and releases itself when it ends.
				mp = MediaPlayer.create(KpActivity.this, inMyObject.getMusic1());
				mp.start();
				mp.setOnCompletionListener(MediaPlayer::release);
				
				// Fires on clicks 3, 6, 9 and so on; each time a new banner replaces the one in
				// adLayout_xc.
				if(clickNo%3==0){//每隔3次出现一次广告
					//播出广告。。
					adLayout=(LinearLayout) findViewById(R.id.adLayout_xc);
					myAdView=new AdBanner(KpActivity.this);
					adLayout.removeAllViews();
					adLayout.addView(myAdView);
					myAdView.setAppKey(Util.feiwoKey);
					
					RecevieAdListener adListener=new RecevieAdListener() {
						
						@Override
						public void onSucessedRecevieAd(AdBanner adView) {
							System.out.println("成功加载广告。。");
						}
						
						@Override
						public void onFailedToRecevieAd(AdBanner adView) {
							System.out.println("加载失败。。");
						}
					};
					myAdView.setRecevieAdListener(adListener);
				}
				
				// The cover ad appears only when the running count equals exactly one of these
				// values, e.g. on the 18th tap but not on the 19th.
				if(clickNo==18||clickNo==38||clickNo==70){
					CoverAdComponent.showAd(KpActivity.this);
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        
        // Back releases both players before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) { 
        	if(mp!=null){
        		mp.release();
        	}
        	if(mp_bg!=null){
        		mp_bg.release();
        	}
        }
        return super.onKeyDown(keyCode, event);  
    }  
	
	@Override  
    public void onResume() {  
        super.onResume();  
        MobclickAgent.onResume(this);  
        // Also runs after onCreate, where the player is already started.
        mp_bg.start();
    }  
	@Override  
    public void onPause() {  
        super.onPause();  
        MobclickAgent.onPause(this);  
        // Leaving by Back has released the music already.
        if(!isFinishing()){
        	mp_bg.pause();
        }
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp.release();
		mp_bg.release();
	}
}
