/*
 * Backs a grid of page thumbnails with a list of PhotoInfo items. It inflates the cell layout only
 * when no view is offered for reuse, and recycles cells through a ViewHolder kept in each view's
 * tag. Each cell shows the item's bitmap and gets a highlight background when the item reports
 * itself selected. Callers swap in a new list with refresh, which makes the grid redraw its
 * visible cells.
 */
package com.project.sketchpad.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.project.sketchpad.Activity.R;
import com.project.sketchpad.info.PhotoInfo;

import java.util.List;

public class MainGridviewAdapter extends BaseAdapter {

    /**
     * 界面布局填充器
     */
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * May be null; getCount then reports zero, so the grid draws no cells.
     */
    private List<PhotoInfo> mImageResources = null;

    public MainGridviewAdapter(List<PhotoInfo> list, Context context) {
        super();
        mContext = context;
        this.mImageResources = list;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * Stores the passed list reference rather than a copy, so later changes to that list show up
     * on the next redraw.
     */
    public void refresh(List<PhotoInfo> list) {
        this.mImageResources = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mImageResources == null ? 0 : mImageResources.size();
    }

    public Object getItem(int position) {
        return mImageResources.get(position).getBitmap();
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = mLayoutInflater.inflate(R.layout.main_gridview_item,
                    parent, false);

            viewHolder.imageView = convertView
                    .findViewById(R.id.main_gridview_imageview);
            viewHolder.bgll = convertView
                    .findViewById(R.id.bg_ll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Bitmap bitmap = (Bitmap) getItem(position);
        viewHolder.imageView.setImageBitmap(bitmap);
        if (mImageResources.get(position).isSelected()) {
            viewHolder.bgll
                    .setBackgroundResource(R.drawable.xuanzhongkuang);
        } else {
            // Clearing the background is needed because a recycled cell may still carry the
            // highlight from a previously selected item.
            viewHolder.bgll.setBackground(null);
        }
        return convertView;
    }

    private class ViewHolder {
        public ImageView imageView;
        public LinearLayout bgll;
    }

}
