/*
 * Feeds a list of PhotoInfo pages to a list or grid view, inflating course_item cells only when no
 * view is offered for reuse and recycling them through a ViewHolder stored in each view's tag.
 * Each cell shows the page bitmap on a fixed background and toggles a delete icon by the page's
 * unmarked flag. refresh swaps in a new list and asks the host view to rebind its cells.
 */
package com.project.sketchpad.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.project.sketchpad.Activity.R;
import com.project.sketchpad.info.PhotoInfo;

import java.util.List;

public class OpenCourseAdapter extends BaseAdapter {

    /**
     * 界面布局填充器
     */
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Null is allowed until a list is supplied; getCount returns zero for it, so no cells are
     * requested.
     */
    private List<PhotoInfo> mImageResources = null;

    public OpenCourseAdapter(List<PhotoInfo> list, Context context) {
        super();
        mContext = context;
        this.mImageResources = list;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    public void refresh(List<PhotoInfo> list) {
        this.mImageResources = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mImageResources == null ? 0 : mImageResources.size();
    }

    /**
     * Returns the bitmap rather than the PhotoInfo, which is why getView casts the result to
     * Bitmap.
     */
    public Object getItem(int position) {
        return mImageResources.get(position).getBitmap();
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay tied to a page when the list is
        // replaced or reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = mLayoutInflater.inflate(R.layout.course_item, parent,
                    false);

            viewHolder.imageView = convertView
                    .findViewById(R.id.main_gridview_imageview);
            viewHolder.delete = convertView.
                    findViewById(R.id.delete_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row is bound again, so it shows this position's image and delete state.
        Bitmap bitmap = (Bitmap) getItem(position);
        // An unmarked page hides the delete icon; a marked one shows it.
        if (mImageResources.get(position).isUnmarked()) {
            viewHolder.delete.setVisibility(View.GONE);
        } else {
            viewHolder.delete.setVisibility(View.VISIBLE);
        }
        viewHolder.imageView.setImageBitmap(bitmap);
        // Lets the image view adjust its bounds to keep the bitmap's aspect ratio.
        viewHolder.imageView.setAdjustViewBounds(true);
        viewHolder.imageView.setBackgroundResource(R.drawable.bg_img);

        return convertView;
    }

    private class ViewHolder {
        public ImageView imageView;
        public ImageView delete;

    }

}
