/*
 * Feeds a GridView with square image tiles, one per entry of a MyObject list. A flag fixed at
 * construction decides whether each tile shows the entry's picture or its face-down image.
 */
package com.galbevex.lsq.yyyx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galbevex.lsq.util.MyObject;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Boolean isJy_question = false;
    private Context mContext;
    private List<MyObject> myObjectsAdapter;
    private int mImageWidth;

    /**
     * Keeps the given list by reference, so getCount and getView follow whatever the caller's list
     * holds when they run.
     */
    public GridViewAdapter(Context context, List<MyObject> myObjectsAdapter, int imageWidth, Boolean isJy_question) {
        this.mContext = context;
        this.myObjectsAdapter = myObjectsAdapter;
        this.mImageWidth = imageWidth;
        this.isJy_question = isJy_question;
    }

    @Override
    public int getCount() {
        return this.myObjectsAdapter.size();
    }

    /**
     * Returns the position itself, not the MyObject, so callers look entries up in their own list
     * by index.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView img;
        // Size, scale and padding are set only on new views. A recycled view already has them, so
        // only its image is replaced below.
        if (convertView == null) {
            img = new ImageView(this.mContext);
            img.setLayoutParams(new AbsListView.LayoutParams(this.mImageWidth, this.mImageWidth));
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setPadding(5, 5, 5, 5);
        } else {
            img = (ImageView) convertView;
        }
        if (!this.isJy_question) {
            img.setImageResource(this.myObjectsAdapter.get(position).getPic());
        } else {
            img.setImageResource(this.myObjectsAdapter.get(position).getJy_question());
        }
        return img;
    }
}
