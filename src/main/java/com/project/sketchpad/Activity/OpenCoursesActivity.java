/*
 * Shows every course folder under the external-storage Teachers/<name>/ directory as a titled grid
 * of its stroke pages. A worker thread scans the folders and posts one message per course to the
 * handler, and the handler inflates one section per course through addView. The edit button
 * toggles isdelete. In delete mode, grid taps add or remove page paths in the shared path list
 * instead of opening the viewer. Confirming the delete dialog deletes every listed file, leaves
 * delete mode, empties the layout and runs the same scan again.
 */
package com.project.sketchpad.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.sketchpad.Dialog.Delete_Dialog;
import com.project.sketchpad.adapter.OpenCourseAdapter;
import com.project.sketchpad.draw.utils.FileOper_All;
import com.project.sketchpad.info.Course;
import com.project.sketchpad.info.PhotoInfo;
import com.project.sketchpad.view.GridViewForScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OpenCoursesActivity extends Activity {
	private ImageView backView;
	private OpenCourseAdapter adapter;
	LinearLayout layout;
	/**
	 * Replaced by a new list on each scan, with one Course for each entry found in the teacher
	 * directory.
	 */
	List<Course> strDirs = new ArrayList<Course>();

	/**
	 * A single static helper that both scans share to list the stroke files inside one course
	 * folder.
	 */
	public static FileOper_All fileOper_all = new FileOper_All();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.open_course);
		delete = findViewById(R.id.delete_edtor_togglebtn);
		backView = findViewById(R.id.back_img);
		layout = findViewById(R.id.courses_ll);
		deleteRl = findViewById(R.id.delete_layout);
		deleteBtn = findViewById(R.id.delete_btn);
		deleteBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				delete_Dialog = new Delete_Dialog(OpenCoursesActivity.this,
						R.style.MyDialog1, new Delete_Dialog.DialogListener_delete() {

							public void onClick(View view) {
								switch (view.getId()) {
								case R.id.save_dialog_okbtn:
									// Each entry is a PhotoInfo file path that was marked in
									// delete mode, gathered across all course sections.
									for (int i = 0; i < path.size(); i++) {
										String strDir = path.get(i);
										File file = new File(strDir);
										file.delete();
									}
									delete_Dialog.dismiss();
									isdelete = false;
									delete.setText("编辑");
									deleteRl.setVisibility(View.GONE);
									// Old sections must go first because the rescan appends a
									// fresh section for each course that has pages; without this,
									// every course would appear twice.
									layout.removeAllViews();
									new Thread(new Runnable() {

										public void run() {
											// Same scan as the initial load in onCreate, rerun so
											// the grids reflect the files left after deletion.
											File sdcarddir = Environment
													.getExternalStorageDirectory();
											String name = getIntent()
													.getStringExtra("name");
											String strDir = sdcarddir.getPath()
													+ "/Teachers/" + name + "/";
											FileOper_All.isExist(strDir);
											File file = new File(strDir);
											File[] files = file.listFiles();
											strDirs = new ArrayList<Course>();
											for (int i = 0; i < files.length; i++) {
												if (files[i].exists()) {
													Course info = new Course();
													info.setPath(files[i]
															.getPath());
													info.setName(files[i]
															.getName());
													info.setFile(files[i]);
													strDirs.add(info);
												}
											}
											for (int i = 0; i < strDirs.size(); i++) {
												String path = strDirs.get(i)
														.getPath();
												String[] strs = path
														.split("/");
												// The course name is the last path segment, so
												// ".../Teachers/t1/Math" gives "Math".
												String courseName = strs[strs.length - 1];
												List<PhotoInfo> bitmaps_all = fileOper_all
														.getStrokeFilePaths_All(path);
												// Only the first PhotoInfo carries the course name,
												// because addView reads the section title from index
												// 0.
												if (bitmaps_all.size() > 0)
													bitmaps_all.get(0)
															.setCourseName(courseName);
												// One message is sent per course, so sections are
												// added in the order of the array that listFiles
												// returned.
												Message message = new Message();
												message.what = 1;
												message.obj = bitmaps_all;
												handler.sendMessage(message);
											}
										}
									}).start();
									break;
								default:
									break;
								}
							}
						});
				delete_Dialog.show();
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The button text names the action that the next tap will take: "编辑" enters delete
				// mode and "删除" leaves it. The delete bar is shown only while in delete mode.
				if (isdelete) {
					isdelete = false;
					deleteRl.setVisibility(View.GONE);
					delete.setText("编辑");
				} else {
					isdelete = true;
					deleteRl.setVisibility(View.VISIBLE);
					delete.setText("删除");
				}
			}
		});
		// The first scan runs off the main thread, and the results reach the views only through
		// the handler, since Android views may be touched only on the main thread.
		new Thread(new Runnable() {

			public void run() {
				File sdcarddir = Environment.getExternalStorageDirectory();
				String name = getIntent().getStringExtra("name");
				String strDir = sdcarddir.getPath() + "/Teachers/" + name
						+ "/";
				FileOper_All.isExist(strDir);
				File file = new File(strDir);
				File[] files = file.listFiles();
				strDirs = new ArrayList<Course>();
				for (int i = 0; i < files.length; i++) {
					if (files[i].exists()) {
						Course info = new Course();
						info.setPath(files[i].getPath());
						info.setName(files[i].getName());
						info.setFile(files[i]);
						strDirs.add(info);
					}
				}
				for (int i = 0; i < strDirs.size(); i++) {
					String path = strDirs.get(i).getPath();
					String[] strs = path.split("/");
					String courseName = strs[strs.length - 1];
					List<PhotoInfo> bitmaps_all = fileOper_all
							.getStrokeFilePaths_All(path);
					if (bitmaps_all.size() > 0)
						bitmaps_all.get(0).setCourseName(courseName);
					Message message = new Message();
					message.what = 1;
					message.obj = bitmaps_all;
					handler.sendMessage(message);
				}
			}
		}).start();
		backView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		super.onCreate(savedInstanceState);
	}

	Delete_Dialog delete_Dialog;
	boolean isdelete = false;
	TextView delete;
	Button deleteBtn;
	RelativeLayout deleteRl;

	@Override
	public void onResume() {
		super.onResume();
		String orientation = getString(R.string.orientation);
		setRequestedOrientation("landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/**
	 * Created on the main thread as a field, so handleMessage runs there. It handles only what ==
	 * 1, and it skips empty lists, so a course with no pages gets no section.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				List<PhotoInfo> bitmaps = (List<PhotoInfo>) msg.obj;
				if (bitmaps != null && bitmaps.size() > 0)
					addView(bitmaps);
				break;
			}
		}

	};
	/**
	 * Paths marked for deletion. It is shared by every section's grid listener and read by the
	 * delete dialog.
	 */
	List<String> path = new ArrayList<String>();
	/**
	 * Inflates one section with a title and a grid for a single course; the listener captures this
	 * course's bitmaps list and its grid.
	 */
	private void addView(final List<PhotoInfo> bitmaps) {
		View ll = LayoutInflater.from(OpenCoursesActivity.this).inflate(
				R.layout.add_siklls_gridview, null);
		TextView title = ll.findViewById(R.id.title);
		title.setText(bitmaps.get(0).getCourseName());
		final GridViewForScrollView gridView = ll
				.findViewById(R.id.signup_gridview);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// isdelete is read at tap time, so toggling the mode affects grids that already
				// exist.
				if (!isdelete) {
					Intent intent = new Intent(OpenCoursesActivity.this,
							ViewFlipperActivity.class);
					// Passes every page path of this course in list order, with "length" set to
					// the tapped position; ViewFlipperActivity starts at that index.
					List<String> paths = new ArrayList<String>();
					for (int i = 0; i < bitmaps.size(); i++)
						paths.add(bitmaps.get(i).getFilePath());
					intent.putStringArrayListExtra("photos",
							(ArrayList<String>) paths);
					intent.putExtra("length", position);
					startActivity(intent);
				} else {
					// Unmarking a page takes its path out of the list to delete, and marking it
					// adds the path. The adapter is rebuilt so the grid redraws the new state.
					if (!bitmaps.get(position).isUnmarked()) {
						bitmaps.get(position).setUnmarked(true);
						path.remove(bitmaps.get(position).getFilePath());
					} else {
						bitmaps.get(position).setUnmarked(false);
						path.add(bitmaps.get(position).getFilePath());
					}
					adapter = new OpenCourseAdapter(bitmaps,
							OpenCoursesActivity.this);
					gridView.setAdapter(adapter);

				}
			}
		});
		adapter = new OpenCourseAdapter(bitmaps, OpenCoursesActivity.this);
		gridView.setAdapter(adapter);
		layout.addView(ll);
	}
}
