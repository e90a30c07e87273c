/*
 * Robolectric tests of the Teachers screens on external storage: the teacher list, one teacher's
 * courses, the page viewer and deleting pages in edit mode. openAlice builds a teacher with a
 * two-page Math course and an empty course. It then opens the courses screen and waits for the
 * single course row, and the helpers below reach into that row's page grid.
 */
package com.project.sketchpad;

import static com.project.sketchpad.TestSupport.touchWord;
import static com.project.sketchpad.TestSupport.waitFor;
import static com.project.sketchpad.TestSupport.writeImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.sketchpad.Activity.OpenCoursesActivity;
import com.project.sketchpad.Activity.OpenGridViewActivity;
import com.project.sketchpad.Activity.R;
import com.project.sketchpad.Activity.ViewFlipperActivity;
import com.project.sketchpad.Dialog.Delete_Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

	/**
	 * page1 and page2 are set by openAlice, so the tests that use them call it first.
	 */
	private File teachers;
	private File page1;
	private File page2;

	@Before
	public void setUp() {
		teachers = new File(Environment.getExternalStorageDirectory(), "Teachers");
	}

	private OpenCoursesActivity openAlice() throws Exception {
		// The names make sorting by name, as FileOper_All does, put p1 before p2.
		page1 = writeImage(new File(teachers, "Alice/Math/p1.png"), 30);
		page2 = writeImage(new File(teachers, "Alice/Math/p2.png"), 40);
		// A course folder with no file, which the screen is expected to leave out.
		new File(teachers, "Alice/Empty").mkdirs();
		Intent intent = new Intent().putExtra("name", "Alice");
		final OpenCoursesActivity activity = Robolectric.buildActivity(OpenCoursesActivity.class, intent).setup().get();
		// Course rows appear only once the screen has read the folders, so the test waits for the
		// one row instead of checking at once.
		waitFor(() -> courses(activity).getChildCount() == 1);
		return activity;
	}

	private static LinearLayout courses(OpenCoursesActivity activity) {
		return activity.findViewById(R.id.courses_ll);
	}

	private static GridView pages(OpenCoursesActivity activity, int course) {
		// Each course row carries its own grid of pages under signup_gridview.
		return courses(activity).getChildAt(course).findViewById(R.id.signup_gridview);
	}

	private static int deleteIcon(GridView grid, int position) {
		// A fresh view is built on each call, so the icon's visibility follows the page's current
		// mark rather than a stale cell.
		return grid.getAdapter().getView(position, null, grid).findViewById(R.id.delete_image).getVisibility();
	}

	@Test
	public void teachersListMakesItsFolderAndOpensATeacher() throws Exception {
		// The first screen must leave Teachers as a folder and show an empty grid; once the Alice
		// folder exists, a new screen shows one cell with that name.
		OpenGridViewActivity empty = Robolectric.buildActivity(OpenGridViewActivity.class).setup().get();
		assertTrue(teachers.isDirectory());
		assertEquals(0, ((GridView) empty.findViewById(R.id.grid)).getAdapter().getCount());

		new File(teachers, "Alice").mkdirs();
		OpenGridViewActivity activity = Robolectric.buildActivity(OpenGridViewActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.grid);
		assertEquals(1, grid.getAdapter().getCount());
		View item = grid.getAdapter().getView(0, null, grid);
		assertEquals("Alice", ((TextView) item.findViewById(R.id.open_gridview_txt)).getText().toString());

		// Tapping a teacher starts the courses screen with the folder name in the name extra, the
		// same extra that openAlice passes.
		grid.performItemClick(item, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(OpenCoursesActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Alice", next.getStringExtra("name"));
		touchWord(activity.findViewById(R.id.back_img), "返回");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void teacherCoursesShowOneTitledGridPerCourseWithFiles() throws Exception {
		OpenCoursesActivity activity = openAlice();
		// Time for the empty course's message, which the screen drops.
		Thread.sleep(200);
		waitFor(() -> true);
		// Only Math is shown, titled by its folder name and holding its two pages; the Empty
		// folder makes no row.
		assertEquals(1, courses(activity).getChildCount());
		assertEquals("Math", ((TextView) courses(activity).getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals(2, pages(activity, 0).getAdapter().getCount());
		touchWord(activity.findViewById(R.id.back_img), "返回");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tappedPageOpensViewerAtThatPage() throws Exception {
		OpenCoursesActivity activity = openAlice();
		GridView grid = pages(activity, 0);
		// Tapping the second page passes every page path of the course, in name order, under
		// photos, and the tapped index, 1, under length.
		grid.performItemClick(null, 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewFlipperActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList(page1.getPath(), page2.getPath()), next.getStringArrayListExtra("photos"));
		assertEquals(1, next.getIntExtra("length", 0));

		ViewFlipperActivity viewer = Robolectric.buildActivity(ViewFlipperActivity.class, next).setup().get();
		ViewPager pager = viewer.findViewById(R.id.viewPager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(2, pager.getAdapter().getCount());
		// Pager children may be laid out in any order, so their background widths are compared as
		// a set: 30 and 40, the values given to writeImage for p1 and p2.
		HashSet<Integer> widths = new HashSet<Integer>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			ImageView image = pager.getChildAt(i).findViewById(R.id.image);
			widths.add(((BitmapDrawable) image.getBackground()).getBitmap().getWidth());
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(30, 40)), widths);
	}

	@Test
	public void editModeMarksPagesAndDeletesTheMarkedOnes() throws Exception {
		final OpenCoursesActivity activity = openAlice();
		TextView edit = activity.findViewById(R.id.delete_edtor_togglebtn);
		View bar = activity.findViewById(R.id.delete_layout);
		assertEquals(View.GONE, bar.getVisibility());
		// Entering edit mode relabels the button and shows the delete bar.
		edit.performClick();
		assertEquals("删除", edit.getText().toString());
		assertEquals(View.VISIBLE, bar.getVisibility());

		GridView grid = pages(activity, 0);
		// Pages start unmarked, so no delete icon shows until a page is tapped; each tap in edit
		// mode then toggles that page's mark.
		assertEquals(View.GONE, deleteIcon(grid, 0));
		grid.performItemClick(null, 0, 0);
		assertEquals(View.VISIBLE, deleteIcon(grid, 0));
		// A row recycled for the unmarked page shows that page.
		View row = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
		assertEquals(View.GONE, row.findViewById(R.id.delete_image).getVisibility());
		ImageView image = row.findViewById(R.id.main_gridview_imageview);
		// getItem returns the page's bitmap, and the recycled row must show that very bitmap
		// rather than page 0's.
		assertSame(grid.getAdapter().getItem(1), ((BitmapDrawable) image.getDrawable()).getBitmap());
		grid.performItemClick(null, 0, 0);
		assertEquals(View.GONE, deleteIcon(grid, 0));
		grid.performItemClick(null, 0, 0);
		assertEquals(View.VISIBLE, deleteIcon(grid, 0));

		// With p1 marked, confirming the dialog deletes p1 only, closes the dialog, leaves edit
		// mode and reloads the course with one page.
		activity.findViewById(R.id.delete_btn).performClick();
		Delete_Dialog dialog = (Delete_Dialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.save_dialog_okbtn).performClick();
		assertFalse(page1.exists());
		assertTrue(page2.exists());
		assertFalse(dialog.isShowing());
		assertEquals("编辑", edit.getText().toString());
		assertEquals(View.GONE, bar.getVisibility());
		waitFor(() -> courses(activity).getChildCount() == 1);
		assertEquals(1, pages(activity, 0).getAdapter().getCount());
	}
}
