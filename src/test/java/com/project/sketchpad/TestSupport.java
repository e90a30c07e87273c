package com.project.sketchpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Shared steps of the tests. */
final class TestSupport {

	/** Runs the main looper until the condition holds, for the app's worker threads. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Checks the word laid over the image and touches its middle, as a finger would, through the whole window. */
	static void touchWord(View image, String word) {
		shadowOf(Looper.getMainLooper()).idle();
		TextView label = (TextView) ((ViewGroup) image.getParent()).getChildAt(1);
		assertEquals(word, label.getText().toString());
		assertTrue(label.isShown() && label.getWidth() > 0);
		int[] at = new int[2];
		label.getLocationInWindow(at);
		float x = at[0] + label.getWidth() / 2f, y = at[1] + label.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		image.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		image.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Writes a PNG of the given width, making its folder. */
	static File writeImage(File file, int width) throws Exception {
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(width, 20, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}
}
