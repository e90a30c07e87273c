/*
 * Shows a message dialog from the messge_dialog layout whose close image dismisses it; the dialog
 * handles that click itself and takes no listener from the caller.
 */
package com.project.sketchpad.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.project.sketchpad.Activity.R;

public class Plesae_Dialog extends Dialog implements
		android.view.View.OnClickListener {

	private DialogListener_delete dialogListener;
	private Context context;
	ImageView delete;

	public Plesae_Dialog(Context context) {
		super(context);
		this.context = context;
	}

	public Plesae_Dialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messge_dialog);

		delete=findViewById(R.id.messge_delete);
		delete.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks on the close image arrive here and simply close the dialog, with no callback to
		// the caller.
		dismiss();
	}

	public interface DialogListener_delete {
		void onClick(View view);
	}
}
