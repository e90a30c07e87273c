/*
 * Shows two dialogs over a freshly set-up main activity and checks them: one must close when the
 * label laid over its image is touched, and the other must hand its OK button's view to the
 * listener passed to its constructor.
 */
package com.project.sketchpad;

import static com.project.sketchpad.TestSupport.touchWord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.project.sketchpad.Activity.R;
import com.project.sketchpad.Activity.SketchpadMainActivity;
import com.project.sketchpad.Dialog.Plesae_Dialog;
import com.project.sketchpad.Dialog.Save_Success_Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own activity, already
	 * taken through setup().
	 */
	private final SketchpadMainActivity activity = Robolectric.buildActivity(SketchpadMainActivity.class).setup().get();

	@Test
	public void messageDialogClosesOnTheWordOverItsImage() {
		Plesae_Dialog dialog = new Plesae_Dialog(activity, R.style.MyDialog1);
		dialog.show();
		assertTrue(dialog.isShowing());
		// touchWord checks the image's sibling label text, then sends a down and an up at the
		// label's middle through the root view, so the close must happen through normal touch
		// dispatch.
		touchWord(dialog.findViewById(R.id.messge_delete), "关闭");
		assertFalse(dialog.isShowing());
	}

	@Test
	public void saveSuccessOkReachesListener() {
		final List<View> clicked = new ArrayList<View>();
		Save_Success_Dialog dialog = new Save_Success_Dialog(activity, R.style.MyDialog1,
				new Save_Success_Dialog.DialogListener() {
					public void onClick(View view) {
						clicked.add(view);
					}
				});
		dialog.show();
		dialog.findViewById(R.id.save_dialog_okbtn).performClick();
		assertEquals(1, clicked.size());
		// The listener receives the clicked view itself, so its ID tells which button fired.
		assertEquals(R.id.save_dialog_okbtn, clicked.get(0).getId());
	}
}
