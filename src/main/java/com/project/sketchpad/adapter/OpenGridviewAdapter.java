/*
 * Feeds a GridView one text cell per Course in the given list, labelled with the course's name;
 * the adapter keeps the caller's list itself rather than a copy of it.
 */
package com.project.sketchpad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.sketchpad.Activity.R;
import com.project.sketchpad.info.Course;

import java.util.List;

/**
 * Grid of teacher folders, each shown by its name.
 */
public class OpenGridviewAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<Course> mCourses;

    public OpenGridviewAdapter(List<Course> list, Context context) {
        super();
        this.mCourses = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // A null list reads as an empty grid rather than failing.
        return mCourses == null ? 0 : mCourses.size();
    }

    public Object getItem(int position) {
        return mCourses.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A cell is inflated only when the grid offers none to recycle, and the name is set on every
     * call because a recycled cell still shows its last course.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.open_gridview_item,
                    parent, false);
        }
        TextView name = convertView.findViewById(R.id.open_gridview_txt);
        name.setText(mCourses.get(position).getName());
        return convertView;
    }

}
