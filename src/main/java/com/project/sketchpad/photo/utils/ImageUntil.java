package com.project.sketchpad.photo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files for display.
 */
public class ImageUntil {

	/**
	 * The longest side a decoded image keeps, at most.
	 */
	private static final int MAX_SIDE = 800;

	/**
	 * Decodes the image file, halving its size while its longest side is over MAX_SIDE.
	 */
	public static Bitmap getimage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int side = Math.max(options.outWidth, options.outHeight);
		options.inSampleSize = 1;
		while (side / options.inSampleSize > MAX_SIDE) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

}
