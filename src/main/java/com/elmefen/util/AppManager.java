/*
 * Keeps a list of activities registered through addActivity on the object from getInstance, then
 * finishes them in bulk through finishActivities. With CLOSE_OTHERS, the static keepActivityName
 * picks the class that stays open.
 */
package com.elmefen.util;

import android.app.Activity;
import android.app.Application;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class AppManager extends Application {
    private static AppManager instance;

    /**
     * Builds the object with new on the first call, so it is a separate object from any
     * Application the platform creates.
     */
    public static AppManager getInstance() {
        if (instance == null)
            instance = new AppManager();
        return instance;
    }

    public static final int CLOSE_ALL = 0x1;
    public static final int CLOSE_OTHERS = 0x2;
    public static String keepActivityName = "";
    /**
     * Nothing here removes entries, so activities that were already finished stay listed and get
     * finish called again later.
     */
    private List activityStack = new LinkedList();

    /**
     * CLOSE_ALL finishes every registered activity; CLOSE_OTHERS keeps those of class keepActivityName.
     */
    public final void finishActivities(int mode) {
        if (mode == CLOSE_ALL) {
            for (Iterator iter = activityStack.iterator(); iter.hasNext();)
                ((Activity) iter.next()).finish();

        } else
        if (mode == CLOSE_OTHERS) {
            for (Iterator iter = activityStack.iterator(); iter.hasNext();) {
                Activity activity = (Activity) iter.next();
                // The match is exact on the fully qualified name, so a simple class name never
                // matches.
                if (!activity.getClass().getName().equals(keepActivityName))
                    activity.finish();
            }
        }
    }

    public final void addActivity(Activity activity) {
        activityStack.add(activity);
    }

}
