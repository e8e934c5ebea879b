package com.garvivik.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * The text input the game asks for: prefilled with dftStr, at most maxChar characters, one line
 * when isSingle is 1. OK hands id and the text back to the game.
 */
public class inputActivity extends AlertDialog {

	public inputActivity(Activity activity, final int id, int type, int limitMax, int maxChar, int isSingle,
			String dftStr) {
		super(activity);
		final EditText input = new EditText(activity);
		// LengthFilter also cuts the prefilled text: with maxChar 5, "hello world" shows as
		// "hello".
		input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxChar) });
		// Any isSingle other than 1 allows several lines.
		input.setSingleLine(isSingle == 1);
		input.setText(dftStr);
		setView(input);
		// Only a positive button is set, so a cancelled dialog sends nothing to the game.
		setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				hjPay.notifyInputResult(id, input.getText().toString());
			}
		});
	}
}
