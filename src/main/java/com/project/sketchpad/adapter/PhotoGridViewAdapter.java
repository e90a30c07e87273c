/*
 * Shows each album ImageItem as a thumbnail with a toggle and a picked mark, and reports each
 * toggle tap to one OnItemClickListener. Whether a cell looks picked comes only from
 * selectedDataList, which the adapter shares with its caller, so the caller updates that list and
 * the grid is redrawn from it.
 */
package com.project.sketchpad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.project.sketchpad.Activity.R;
import com.project.sketchpad.photo.utils.ImageItem;
import com.project.sketchpad.photo.utils.ImageUntil;

import java.util.ArrayList;

/**
 * Grid of the album's photos. A picked photo shows the mark choosedbt; a tap on a photo's toggle
 * goes to the listener with the toggle's new state.
 */
public class PhotoGridViewAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<ImageItem> dataList;
    private ArrayList<ImageItem> selectedDataList;
    private OnItemClickListener mOnItemClickListener;

    public PhotoGridViewAdapter(Context context, ArrayList<ImageItem> dataList,
            ArrayList<ImageItem> selectedDataList) {
        super();
        this.dataList = dataList;
        this.selectedDataList = selectedDataList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return dataList.size();
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.photo_imageview_item,
                    parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.image_view);
        final ToggleButton toggleButton = convertView
                .findViewById(R.id.toggle_button);
        final Button chosenMark = convertView.findViewById(R.id.choosedbt);
        ImageItem item = dataList.get(position);
        imageView.setImageBitmap(ImageUntil.getimage(item.imagePath));
        // contains uses equals, which ImageItem does not override, so an item counts as picked
        // only when the very object from dataList sits in the selected list.
        boolean picked = selectedDataList.contains(item);
        toggleButton.setChecked(picked);
        chosenMark.setVisibility(picked ? View.VISIBLE : View.GONE);
        // The listener is attached anew on every call, since a recycled cell's old listener would
        // report the position it showed before.
        toggleButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The toggle has already flipped when onClick runs, so isChecked is the newly
                // requested state; the mark button is passed along for the listener to show or
                // hide.
                mOnItemClickListener.onItemClick(toggleButton, position,
                        toggleButton.isChecked(), chosenMark);
            }
        });
        return convertView;
    }

    /**
     * Must be set before any toggle is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(ToggleButton view, int position, boolean isChecked,
                Button chooseBt);
    }

}
