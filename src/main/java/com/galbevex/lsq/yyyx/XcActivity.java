/*
 * Runs a tile-matching memory game in which each level fills a grid with every picture twice and
 * the player taps two cells to find pairs. onCreate sets up a full-screen window, registers with
 * MyActivityManager, reads the screen width and starts the first level through play(). play()
 * advances checkpoint, lets setPoint pick the pair and column counts, builds the doubled list and
 * installs a tap handler that tracks the current selection in firstView/firstObject and
 * secondView/secondObject by the parity of clickNo. Clearing every pair calls success(), whose
 * overlay calls play() again when tapped, so levels chain without restarting the activity.
 */
package com.galbevex.lsq.yyyx;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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

public class XcActivity extends Activity{
	MyObject firstObject; 
	MyObject secondObject; 
	LinearLayout overlay ;
	private GridView gv;
	private ImageView iv;
	private MediaPlayer mp = null; 
	/**
	 * myObjects holds pairCount distinct objects, while myObjectsAdapter holds each of them twice
	 * and also backs the grid, so a grid position indexes it directly.
	 */
	List<MyObject> myObjects = null;
	List<MyObject> myObjectsAdapter = null;
	View firstView ; 
	View secondView ; 
	/**
	 * Odd values mean the next tap picks the first cell of a pair, even values the second; play()
	 * resets it to 0 for each level.
	 */
	int clickNo = 0 ; 
	/**
	 * The starting 8 is replaced by setPoint before play() first uses it.
	 */
	int pairCount = 8 ; 
	/**
	 * Counts matched pairs in the current level; the level is complete when it reaches pairCount.
	 */
	int rightNo = 0 ;
	int checkpoint = 0 ; 
	public int columnCount= 3 ;
	public int mImageWidth  = 0;
	public int mWindowWidth = 0;
	Button xc_title ; 
	LinearLayout  adLayout;
	/**
	 * Unlike rightNo and clickNo, this is never reset, so it counts levels completed over the
	 * activity's whole life.
	 */
	int finishedLevels = 0; 
	private  AdBanner myAdView; 
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏 
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   //去掉信息栏 
			        WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.xc_activity);
		MyActivityManager.getInstance().addActivity(this);
		// initView must run before play(), which writes to xc_title and gv.
		initView() ; 
         WindowManager w = getWindowManager();
         // Read before play() because play() divides this width among the columns.
         mWindowWidth = w.getDefaultDisplay().getWidth();
		play() ; 

	}

	private void initView() {
		gv = (GridView) findViewById(R.id.gridview);
		iv = (ImageView) findViewById(R.id.imageview);
		xc_title = (Button) findViewById(R.id.xc_title);

	}

	public void play() {
		checkpoint  = checkpoint + 1 ;
		setPoint(checkpoint) ; 
		xc_title.setText(checkpoint+"");
		xc_title.setTextColor(Color.RED);
		// For example, on a 1080-pixel-wide screen at level 1 (2 columns) each image is (1080 -
		// 50) / 2 = 515 pixels; at level 3 (3 columns) it is 1030 / 3 = 343.
		mImageWidth = (mWindowWidth-50) / columnCount;
		myObjectsAdapter = new ArrayList<MyObject>();
		myObjects = MyObjectList.getInstance().getNoMyObjects(
				pairCount);
		// Each object goes in twice, once in the order returned and once shuffled, so the grid
		// holds 2 × pairCount cells and every object has exactly one partner.
		for (int i = 0; i < myObjects.size(); i++) {
			myObjectsAdapter.add(myObjects.get(i));
		}
		Collections.shuffle(myObjects) ; 
		for (int i = 0; i < myObjects.size(); i++) {
			myObjectsAdapter.add(myObjects.get(i));
		}
		gv.setAdapter(new GridViewAdapter(this, myObjectsAdapter,mImageWidth,false));
		gv.setNumColumns(columnCount) ; 
		clickNo = 0;
		gv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MyObject inMyObject = myObjectsAdapter.get(position);
				Animation rIn = new RotateAnimation(0, 360,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				rIn.setDuration(500);
				view.startAnimation(rIn);

				mp = MediaPlayer.create(XcActivity.this, inMyObject.getMusic1());
				mp.start();
				// The next tap replaces mp, so each sound releases its own player when it ends.
				mp.setOnCompletionListener(MediaPlayer::release);

				clickNo++;
				if (clickNo % 2 == 1) {
					firstView = view;
					view.setBackgroundResource(R.drawable.mask100);
					firstObject = inMyObject;
				}
			
				if (clickNo % 2 == 0) {
					secondView = view;
					view.setBackgroundColor(Color.RED);
					secondObject = inMyObject;
					// Comparing references works because the same instance sits in the list twice;
					// the view check keeps a second tap on the same cell from counting as a match.
					if (firstObject == secondObject && firstView != secondView) {
						rightNo++;
						firstView.setVisibility(View.INVISIBLE);
						secondView.setVisibility(View.INVISIBLE);
						
						if (rightNo == pairCount) {
							System.out.println("完成");
							success();
							// Reset here so the next level starts counting pairs from zero.
							rightNo = 0; 
							mp = MediaPlayer.create(XcActivity.this, R.raw.yes);
							mp.start();
							mp.setOnCompletionListener(MediaPlayer::release);
							finishedLevels++;
							// The cover ad shows after the 5th, 15th and 25th finished level.
							if(finishedLevels == 5 || finishedLevels == 15 ||finishedLevels == 25){
								CoverAdComponent.showAd(XcActivity.this); 
							}
						}
					} else {
						// On a miss, or a repeated tap on one cell, both highlights are cleared
						// and the selection dropped, so the next odd tap starts a fresh pair.
						firstView.setBackgroundResource(0);
						secondView.setBackgroundResource(0);
						firstObject = null;
						secondObject = null;
						firstView = null;
						secondView = null;
					}
				}
			}
		});
		/**
		 * 广告开始
		 */
		adLayout=(LinearLayout)findViewById(R.id.adLayout_xc); 

		myAdView = new AdBanner(this);
		// play() runs once per level, so the previous level's banner is removed before a new one
		// is added.
		adLayout.removeAllViews();
		adLayout.addView(myAdView);
		myAdView.setAppKey(Util.feiwoKey); 

		/**
		 * 广告结束
		 */

	}
	

	public void success(){
		// Separately from the finishedLevels check in the tap handler, this shows the cover ad
		// whenever the just-finished checkpoint is a multiple of 5.
		if(checkpoint % 5 ==0){
			CoverAdComponent.showAd(this) ; 
		}
		 overlay = new LinearLayout(this); 
		 overlay.setGravity(Gravity.CENTER); 
		final ImageView imageView = new ImageView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,  
                LinearLayout.LayoutParams.FILL_PARENT);  
        imageView.setLayoutParams(lp);  
        imageView.setScaleType(ScaleType.CENTER);  
        imageView.setImageResource(R.drawable.zcm);
        imageView.setBackgroundColor(Color.parseColor("#86222222"));
        overlay.addView(imageView);
		 // addContentView layers the dimmed overlay above the existing grid layout instead of
		 // replacing it.
		 this.addContentView(overlay, lp);
		imageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the overlay's children are removed, so it stays attached but empty; play()
				// then raises checkpoint and builds the next level.
				overlay.removeAllViews(); 
				play() ;
			}
		});
		
	}
	/**
	 * Sets the grid size for a level; for example checkpoint 6 gives 7 pairs, 14 cells in 4
	 * columns, which is 4 rows with 2 cells in the last, and from checkpoint 15 on the size stays
	 * at 15 pairs in 5 columns.
	 */
	public void setPoint(int checkpoint){
	     if(checkpoint == 1){
				pairCount = 2  ;
				columnCount  = 2 ;
			}
	     if(checkpoint == 2){
				pairCount = 3  ;
				columnCount  = 2 ;
	     }
	     if(checkpoint == 3){
				pairCount = 4  ;
				columnCount  = 3 ;				
	     }
	     if(checkpoint == 4){
				pairCount = 5  ;
				columnCount  = 3 ;
	     }
	     if(checkpoint == 5){
			pairCount = 6  ;
			columnCount  = 3 ;
	      }
	     if(checkpoint == 6){
			pairCount = 7  ;
			columnCount  = 4 ;
	        }
	     if(checkpoint == 7){
			pairCount = 8  ;
			columnCount  = 4 ;
	     }
	     if(checkpoint == 9){
			pairCount = 9  ;
			columnCount  = 4 ;
	     }
	     if(checkpoint == 10){
			pairCount = 10  ;
			columnCount  = 4 ;
		     }
	     if(checkpoint == 11){
			pairCount = 11  ;
			columnCount  = 4 ;
	        }
	     if(checkpoint == 12){
			pairCount = 12  ;
			columnCount  = 5 ;
	        }
	     if(checkpoint == 13){
			pairCount = 13  ;
			columnCount  = 5 ;
	     }
	     if(checkpoint == 14){
			pairCount = 14  ;
			columnCount  = 5 ;
	     }
	     if(checkpoint>=15){
			pairCount = 15  ;
			columnCount  = 5 ;
		}
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // MobclickAgent is paired with onPause below so Umeng analytics can time each visit to
	    // this screen.
	    MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
}
