/*
 * Photo picker that flattens AlbumHelper's image buckets into dataList and shows them in a
 * checkable grid. Picks are tracked in two places that must stay in step: the shared
 * Bimp.tempSelectBitmap list of items and the static fileList of Files. A pick is refused once
 * PublicWay.num4 items are chosen. The OK button posts what = 15 to SketchpadMainActivity.handler
 * and closes, and cancel clears the selection. Separately, startPhotoZoom crops an image into
 * path, onActivityResult uploads it, and send_zip zips and uploads fileList.
 */
package com.project.sketchpad.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.project.sketchpad.Api.ApiUtils;
import com.project.sketchpad.adapter.PhotoGridViewAdapter;
import com.project.sketchpad.photo.utils.AlbumHelper;
import com.project.sketchpad.photo.utils.Bimp;
import com.project.sketchpad.photo.utils.ImageBucket;
import com.project.sketchpad.photo.utils.ImageItem;
import com.project.sketchpad.photo.utils.PublicWay;
import com.project.sketchpad.photo.utils.Upload;
import com.project.sketchpad.photo.utils.ZipUtils;
import com.project.webservice.DBUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册主界面
 */
public class PhotoSelect4Activity extends Activity {
	// 显示手机里的所有图片的列表控件
	private GridView gridView;
	// 当手机里没有图片时，提示用户没有图片的控件
	private TextView tv;
	// 返回按钮
	private Button cancel;
	// 完成按钮
	private Button okButton;
	// 启动该Activity的Intent
	private Intent intent;
	// 相册中所有图片
	private ArrayList<ImageItem> dataList = new ArrayList<ImageItem>();
	// 临时的辅助类，用于刷新Gridview中的数据
	private PhotoGridViewAdapter gridImageAdapter;
	/**
	 * The crop writes its output here, and the request-code 4 upload reads the file from here.
	 */
	public String path = Environment.getExternalStorageDirectory().getPath()
			+ "/sketchstore/avatars.jpg";
	private AlbumHelper helper;
	public List<ImageBucket> contentList;

	private Context mContext;

	/**
	 * Holds one File per selected image. File equality compares paths, so remove(new
	 * File(imagePath)) finds the entry that was added for the same imagePath.
	 */
	public static List<File> fileList = new ArrayList<File>();

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			PhotoSelect4Activity.this.finish();
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_selector_main);
		// Registers this activity in the shared PublicWay.activityList.
		PublicWay.activityList.add(this);
		mContext = this;
		// Both selection lists are cleared before init hands Bimp.tempSelectBitmap to the adapter,
		// so every opening starts with nothing checked.
		fileList.clear();
		dataList.clear();
		Bimp.tempSelectBitmap.clear();
		init();
		// 组件的监听器
		initListener();
		// 判断“完成”按钮的状态
		isShowOkBt();
	}

	private void init() {
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
		contentList = helper.getImagesBucketList(false);
		// Buckets are concatenated in order, and a grid position is used directly as an index into
		// dataList.
		for (int i = 0; i < contentList.size(); i++)
			dataList.addAll(contentList.get(i).imageList);
		cancel = findViewById(R.id.cancel);
		cancel.setOnClickListener(new CancelListener());
		intent = getIntent();
		intent.getExtras();
		gridView = findViewById(R.id.myGrid);
		gridImageAdapter = new PhotoGridViewAdapter(this, dataList,
				Bimp.tempSelectBitmap);
		gridView.setAdapter(gridImageAdapter);
		tv = findViewById(R.id.myText);
		// tv appears in place of the grid when dataList is empty.
		gridView.setEmptyView(tv);
		okButton = findViewById(R.id.ok_button);
		okButton.setText("确定");
	}

	private void initListener() {
		gridImageAdapter
				.setOnItemClickListener(new PhotoGridViewAdapter.OnItemClickListener() {

					public void onItemClick(final ToggleButton toggleButton,
							int position, boolean isChecked,
							Button chooseBt) {
						// Once the count reaches PublicWay.num4, any tap unchecks. A tap on an
						// item that is already selected removes it from the pick.
						// Otherwise a limit toast is shown.
						if (Bimp.tempSelectBitmap.size() >= PublicWay.num4) {
							toggleButton.setChecked(false);
							chooseBt.setVisibility(View.GONE);
							if (!removeOneData(dataList.get(position))) {
								Toast.makeText(PhotoSelect4Activity.this,
										"最多4张!",
										Toast.LENGTH_SHORT).show();
							}
							return;
						}
						if (isChecked) {
							chooseBt.setVisibility(View.VISIBLE);
							Bimp.tempSelectBitmap.add(dataList.get(position));
							fileList.add(new File(dataList.get(position).imagePath));
						} else {
							fileList.remove(new File(dataList.get(position).imagePath));
							Bimp.tempSelectBitmap.remove(dataList
									.get(position));
							chooseBt.setVisibility(View.GONE);
						}
						isShowOkBt();
					}
				});
		okButton.setOnClickListener(new ButtonSendListener());
	}

	/**
	 * Returns true only if the item was selected. The limit branch uses this to tell a deselect
	 * apart from an attempt to pick past the cap.
	 */
	private boolean removeOneData(ImageItem imageItem) {
		if (Bimp.tempSelectBitmap.contains(imageItem)) {
			Bimp.tempSelectBitmap.remove(imageItem);
			fileList.remove(new File(imageItem.imagePath));
			return true;
		}
		return false;
	}

	private class CancelListener implements View.OnClickListener {// 取消按钮的监听器
		public void onClick(View v) {
			// "取消"按钮的处理逻辑：1.清除选中的图片列表；2.结束该Activity
			Bimp.tempSelectBitmap.clear();
			PhotoSelect4Activity.this.finish();
		}
	}

	private class ButtonSendListener implements View.OnClickListener {// 完成按钮的监听
		public void onClick(View v) {
			// The main activity is notified through its static handler before this activity
			// finishes; the selection stays in Bimp.tempSelectBitmap for it to read.
			Message message = new Message();
			message.what = 15;
			SketchpadMainActivity.handler.sendMessage(message);
			PhotoSelect4Activity.this.finish();
		}

	}

	// 控制“完成”按钮的状态
	public void isShowOkBt() {
		// The button is clickable only while at least one image is selected; otherwise it is shown
		// greyed with #E1E0DE text.
		if (Bimp.tempSelectBitmap.size() > 0) {
			okButton.setPressed(true);
			okButton.setClickable(true);
			okButton.setTextColor(Color.WHITE);
		} else {
			okButton.setPressed(false);
			okButton.setClickable(false);
			okButton.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 4 comes from startPhotoZoom. A cancelled crop uploads nothing. Once the
		// upload finishes, the handler closes this activity on the main thread.
		case 4:
			if (resultCode != RESULT_OK)
				break;
			new Thread(new Runnable() {
				public void run() {

					new DBUtil().setImage(ApiUtils.Student, path);
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
			}).start();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onRestart() {
		// Bimp.tempSelectBitmap is shared, so it can change while this activity is stopped, and
		// the button state is recomputed on return.
		isShowOkBt();
		super.onRestart();
	}

	public void send_zip() {

		new Thread(new Runnable() {

			public void run() {
				// The files are zipped to a fixed path, uploaded, and then the list and zip are
				// cleared. If zipping throws, nothing is uploaded and the list stays.
				File file = new File("/storage/emulated/0/DCIM/Camera/6.zip");
				ZipUtils zipUtils = new ZipUtils();
				try {
					zipUtils.zipFiles(fileList, file);
				} catch (IOException e) {
					e.printStackTrace();
					file.delete();
					return;
				}
				Upload uploadFile = new Upload();
				uploadFile.uploadFile(file);
				fileList.clear();
				file.delete();
			}
		}).start();
	}

	/**
	 * Asks the system crop action for a 1:1 crop scaled to 200×200 JPEG, written to path. The
	 * result returns to onActivityResult with request code 4.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 设置裁剪图片的宽高
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("noFaceDetection", true);
		// 设置要保存的文件名和位置,目录一定要存在
		intent.putExtra("output", Uri.parse("file:///" + path));
		// 设置输出的格式
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("path", "file:///" + path);
		startActivityForResult(intent, 4);
	}

}
