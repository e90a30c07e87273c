package com.project.sketchpad.draw.utils;

import com.project.sketchpad.info.PhotoInfo;
import com.project.sketchpad.photo.utils.ImageUntil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Folder and file helpers for the saved pages under Teachers on external storage.
 */
public class FileOper_All {

	/**
	 * Makes the folder, with any missing parents, when it does not exist yet.
	 */
	public static void isExist(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * One unmarked PhotoInfo for each file in the folder, in name order, with its path and its
	 * image. The list is empty when the folder holds no file.
	 */
	public List<PhotoInfo> getStrokeFilePaths_All(String path) {
		List<PhotoInfo> list = new ArrayList<PhotoInfo>();
		File[] files = new File(path).listFiles();
		if (files == null) {
			return list;
		}
		Arrays.sort(files);
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				PhotoInfo info = new PhotoInfo();
				info.setFilePath(files[i].getPath());
				info.setBitmap(ImageUntil.getimage(files[i].getPath()));
				list.add(info);
			}
		}
		return list;
	}

}
