package com.project.sketchpad.photo.utils;

import java.util.ArrayList;

/**
 * The photos picked in the album, shared by PhotoSelect4Activity, its adapter and the main
 * screen.
 */
public class Bimp {
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
