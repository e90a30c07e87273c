/*
 * Shows a dialog from the delete_dialog layout and forwards clicks on its OK area to a
 * caller-supplied listener. Its public text view lets callers set the dialog's text once the
 * dialog has been created.
 */
package com.project.sketchpad.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.sketchpad.Activity.R;

public class Delete_Dialog extends Dialog implements
		android.view.View.OnClickListener {

	
	private DialogListener_delete dialogListener;
	private Context context;
	private RelativeLayout okLayout;
	/**
	 * Assigned only in onCreate, so it stays null until the dialog is first created, for example
	 * by show().
	 */
	public TextView deleteTextView;

	public Delete_Dialog(Context context) {
		super(context);
		this.context = context;
	}

	public Delete_Dialog(Context context, int themeResId,
			DialogListener_delete dialogListener) {
		super(context, themeResId);
		this.dialogListener = dialogListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delete_dialog);

		okLayout = findViewById(R.id.save_dialog_okbtn);
		deleteTextView=findViewById(R.id.delete_textview);
		okLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The dialog does not dismiss itself here; closing it is left to the listener.
		dialogListener.onClick(v);
	}

	/**
	 * 作为自定义弹出框的接口
	 */
	public interface DialogListener_delete {
		void onClick(View view);
	}
}
