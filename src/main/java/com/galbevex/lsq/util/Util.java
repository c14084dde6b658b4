/*
 * Holds the shared ad key and the exit confirmation dialog that the game screens open when Back is
 * pressed.
 */
package com.galbevex.lsq.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.feiwothree.coverscreen.CoverAdComponent;

public class Util {
//	飞沃key
	 public static String feiwoKey = "YOUR_FEIWO_APP_KEY";
	    
	    /**
	     * Only builds and shows the dialog, and nothing happens until the user answers. The player
	     * may be null and is released only on confirm.
	     */
	    public static void out(final Context context, final MediaPlayer player) {   
	    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	        builder.setMessage("确认退出吗？");
	        builder.setTitle("提示");
	        builder.setPositiveButton("确认",
	                new android.content.DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                        dialog.dismiss();
	                        // On confirm, the full-screen ad is shown before the player is
	                        // released and MyActivityManager's exit is called.
	                        CoverAdComponent.showAd(context);//飞沃全屏
	                        if(player!=null){player.release();}
	                        MyActivityManager.getInstance().exit();
	                        System.gc();
	                    }
	                });
	        builder.setNegativeButton("点错了，还玩",
	                new android.content.DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                        dialog.dismiss();

	                    }
	                });
	        builder.create().show();
	    }
}
