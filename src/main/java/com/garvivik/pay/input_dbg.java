/*
 * Bug report screen built in code, with no layout resource: a vertical LinearLayout holding a text
 * field and a submit button, whose click passes the typed text to garvivik.sendDugMsg and then
 * finishes the activity.
 */
package com.garvivik.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.garvivik.garvivik;

/**
 * The bug report screen: its submit hands the text to the game and closes.
 */
public class input_dbg extends Activity {
	EditText bugText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		bugText = new EditText(this);
		Button submit = new Button(this);
		submit.setText("提交");
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				garvivik.sendDugMsg(bugText.getText().toString());
				finish();
			}
		});
		// The order of addView fixes the child indexes, the text field at 0 and the button at 1,
		// which the tests rely on.
		layout.addView(bugText);
		layout.addView(submit);
		setContentView(layout);
	}
}
