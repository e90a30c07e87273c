/*
 * Lists each entry of the external-storage Teachers/ directory in a grid. Tapping a cell opens
 * OpenCoursesActivity with that entry's name, which it appends to Teachers/ to find the courses.
 * The directory is read on the main thread in onCreate before the views are bound.
 */
package com.project.sketchpad.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.project.sketchpad.adapter.OpenGridviewAdapter;
import com.project.sketchpad.draw.utils.FileOper_All;
import com.project.sketchpad.info.Course;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OpenGridViewActivity extends Activity {
	private GridView my_gridview;
	private OpenGridviewAdapter adapter;
	private ImageView backView;

	List<Course> strDirs = new ArrayList<Course>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.open_gridview);
		File sdcarddir = Environment.getExternalStorageDirectory();
		String strDir = sdcarddir.getPath() + "/Teachers/";
		FileOper_All.isExist(strDir);
		File file = new File(strDir);
		File[] files = file.listFiles();
		strDirs = new ArrayList<Course>();
		// One Course per entry, in listFiles order. Because the adapter is built from this same
		// list, grid position equals the index in strDirs.
		for (int i = 0; i < files.length; i++) {
			if (files[i].exists()) {
				Course info = new Course();
				info.setPath(files[i].getPath());
				info.setName(files[i].getName());
				info.setFile(files[i]);
				strDirs.add(info);
			}
		}
		backView = findViewById(R.id.back_img);
		my_gridview = findViewById(R.id.grid);
		adapter = new OpenGridviewAdapter(strDirs, OpenGridViewActivity.this);
		my_gridview.setAdapter(adapter);
		my_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(OpenGridViewActivity.this,
						OpenCoursesActivity.class);
				// The entry name alone is sent; OpenCoursesActivity rebuilds the full path from
				// it.
				intent.putExtra("name", strDirs.get(position).getName());
				startActivity(intent);
			}
		});
		backView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		String orientation = getString(R.string.orientation);
		setRequestedOrientation("landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
}
