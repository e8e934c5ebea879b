package org.cocos2dx.lib;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * STAND-IN for the game engine's activity, which the game activity extends. There is no renderer:
 * the game view is a plain placeholder view.
 */
public class Cocos2dxActivity extends Activity {

	/** Puts the engine's game view on the screen. */
	public void showGameView() {
		TextView gameView = new TextView(this);
		gameView.setText("game view (engine stand-in)");
		setContentView(gameView);
	}

	/** Takes the game view off the screen. */
	public void resetMainView() {
		((ViewGroup) findViewById(android.R.id.content)).removeAllViews();
	}
}
