package com.android.garvivik;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher's welcome screen: it opens the game and stays under it until the game closes it.
 */
public class hjsgwelcom extends Activity {
	private static hjsgwelcom welcome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept static so closeWelcomActivity can finish this screen without the game holding a
		// reference to it.
		welcome = this;
		garvivik.show(this, false);
	}

	/** Called by the game when it is destroyed. */
	public static void closeWelcomActivity() {
		if (welcome != null) {
			welcome.finish();
			// Cleared so a second call does nothing.
			welcome = null;
		}
	}
}
