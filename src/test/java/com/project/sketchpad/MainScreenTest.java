/*
 * Resolves the launcher intent the way the device would, starts that activity, and checks the main
 * screen's wiring: its grid adapter, the static handler that setup should fill, and which activity
 * each of two buttons starts.
 */
package com.project.sketchpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.project.sketchpad.Activity.OpenGridViewActivity;
import com.project.sketchpad.Activity.PhotoSelect4Activity;
import com.project.sketchpad.Activity.R;
import com.project.sketchpad.Activity.SketchpadMainActivity;
import com.project.sketchpad.adapter.MainGridviewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void launcherOpensMainScreenWhoseButtonsStartAlbumAndCourses() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// This fails if the manifest's launcher entry names any other class.
		assertEquals(SketchpadMainActivity.class.getName(), launch.getComponent().getClassName());
		SketchpadMainActivity main = Robolectric.buildActivity(SketchpadMainActivity.class, launch).setup().get();

		GridView grid = main.findViewById(R.id.horizontalListView);
		assertTrue(grid.getAdapter() instanceof MainGridviewAdapter);
		// handler is static, so this shows that some setup assigned it, not which instance did.
		assertNotNull(SketchpadMainActivity.handler);

		main.findViewById(R.id.right_photo_button).performClick();
		assertEquals(PhotoSelect4Activity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.right_button1).performClick();
		assertEquals(OpenGridViewActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
