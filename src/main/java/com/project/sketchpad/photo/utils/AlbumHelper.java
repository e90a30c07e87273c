package com.project.sketchpad.photo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's images from the media store, grouped by their album folder (bucket).
 */
public class AlbumHelper {

	private static AlbumHelper instance;
	private ContentResolver cr;

	private AlbumHelper() {
	}

	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		cr = context.getContentResolver();
	}

	/**
	 * Every call reads the media store anew, so the list is always fresh whatever refresh says.
	 * A null cursor gives no bucket.
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
		String[] columns = { MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.DATA };
		Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				columns, null, null, null);
		if (cur != null) {
			while (cur.moveToNext()) {
				String bucketId = cur.getString(0);
				ImageBucket bucket = buckets.get(bucketId);
				if (bucket == null) {
					bucket = new ImageBucket();
					buckets.put(bucketId, bucket);
				}
				ImageItem item = new ImageItem();
				item.imagePath = cur.getString(1);
				bucket.imageList.add(item);
			}
			cur.close();
		}
		return new ArrayList<ImageBucket>(buckets.values());
	}

}
