package com.project.sketchpad.photo.utils;

/**
 * One image of the device's album.
 */
public class ImageItem {
	public String imagePath;
}
