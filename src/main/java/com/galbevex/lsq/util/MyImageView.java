/*
 * Adds nothing to ImageView; its only constructor is the one that layout inflation calls with
 * attributes.
 */
package com.galbevex.lsq.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView that activity_main and kkn_activity inflate for their pictures.
 */
public class MyImageView extends ImageView {

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
