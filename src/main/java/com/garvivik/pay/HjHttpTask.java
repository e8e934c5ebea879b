package com.garvivik.pay;

import android.os.AsyncTask;

/**
 * An HTTP request of the game run in the background.
 */
public abstract class HjHttpTask extends AsyncTask<Void, Void, Void> {
}
