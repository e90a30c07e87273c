package com.project.sketchpad.photo.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of one album folder (bucket) of the device.
 */
public class ImageBucket {
	public List<ImageItem> imageList = new ArrayList<ImageItem>();
}
