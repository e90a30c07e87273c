package com.project.sketchpad.info;

import android.graphics.Bitmap;

/**
 * One image in a grid. boo true means the image is not marked for deletion, so every image
 * starts with boo true. isXZ marks the selected thumbnail on the main screen.
 */
public class PhotoInfo {

	private Bitmap bitmap;
	private String filePath;
	private String funame;
	private boolean boo = true;
	private boolean isXZ = false;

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

	public String getFuname() {
		return funame;
	}

	public void setFuname(String funame) {
		this.funame = funame;
	}

	public boolean getBoo() {
		return boo;
	}

	public void setBoo(boolean boo) {
		this.boo = boo;
	}

	public boolean getIsXZ() {
		return isXZ;
	}

	public void setIsXZ(boolean isXZ) {
		this.isXZ = isXZ;
	}

}
