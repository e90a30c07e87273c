package com.project.sketchpad.photo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the album screens.
 */
public class PublicWay {
	// 打开的相册界面
	public static List<Activity> activityList = new ArrayList<Activity>();
	// 一次最多选4张
	public static int num4 = 4;
}
