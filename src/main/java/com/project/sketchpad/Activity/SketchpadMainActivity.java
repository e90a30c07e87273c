package com.project.sketchpad.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.project.sketchpad.adapter.MainGridviewAdapter;
import com.project.sketchpad.info.PhotoInfo;
import com.project.sketchpad.photo.utils.Bimp;
import com.project.sketchpad.photo.utils.ImageItem;
import com.project.sketchpad.photo.utils.ImageUntil;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a grid of the photos picked in the album, a button to the album and a button
 * to the saved courses. PhotoSelect4Activity sends message 15 to handler when a pick is done.
 */
public class SketchpadMainActivity extends Activity {
	public static Handler handler;
	private GridView gridView;
	private MainGridviewAdapter adapter;
	List<PhotoInfo> photos = new ArrayList<PhotoInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		gridView = findViewById(R.id.horizontalListView);
		adapter = new MainGridviewAdapter(photos, this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the tapped thumbnail keeps the selection frame.
				for (int i = 0; i < photos.size(); i++)
					photos.get(i).setSelected(i == position);
				adapter.refresh(photos);
			}
		});
		findViewById(R.id.right_photo_button).setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View v) {
						startActivity(new Intent(SketchpadMainActivity.this,
								PhotoSelect4Activity.class));
					}
				});
		findViewById(R.id.right_button1).setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View v) {
						startActivity(new Intent(SketchpadMainActivity.this,
								OpenGridViewActivity.class));
					}
				});
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 15:
					// The pick stays in Bimp.tempSelectBitmap until the album opens again.
					for (ImageItem item : Bimp.tempSelectBitmap) {
						PhotoInfo info = new PhotoInfo();
						info.setBitmap(ImageUntil.getimage(item.imagePath));
						info.setFilePath(item.imagePath);
						photos.add(info);
					}
					adapter.refresh(photos);
					break;
				}
			}
		};
	}
}
