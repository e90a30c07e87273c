package com.project.sketchpad.info;

import android.graphics.Bitmap;

/**
 * One image in a grid. Every image starts unmarked, that is not marked for deletion. selected
 * marks the selected thumbnail on the main screen.
 */
public class PhotoInfo {

	private Bitmap bitmap;
	private String filePath;
	private String courseName;
	private boolean unmarked = true;
	private boolean selected = false;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public boolean isUnmarked() {
		return unmarked;
	}

	public void setUnmarked(boolean unmarked) {
		this.unmarked = unmarked;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
