/*
 * Shows a save-success dialog from the save_success_dialog layout and hands clicks on its OK area
 * to a caller-supplied listener, leaving any dismissal to that listener.
 */
package com.project.sketchpad.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.project.sketchpad.Activity.R;

public class Save_Success_Dialog extends Dialog implements
		android.view.View.OnClickListener {

	private DialogListener dialogListener;
	private Context context;
	private RelativeLayout okLayout;

	public Save_Success_Dialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * This is the only constructor that sets the listener.
	 */
	public Save_Success_Dialog(Context context, int themeResId,
			DialogListener dialogListener) {
		super(context, themeResId);
		this.dialogListener = dialogListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save_success_dialog);

		// The view is looked up only after setContentView, because before that the dialog has no
		// layout to search.
		okLayout = findViewById(R.id.save_dialog_okbtn);
		okLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Delegates the click without closing the dialog.
		dialogListener.onClick(v);
	}

	/**
	 * 作为自定义弹出框的接口
	 */
	public interface DialogListener {
		void onClick(View view);
	}
}
