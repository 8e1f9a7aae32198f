// Stand-in for QMUISwipeBackActivityManager of QMUI's arch module (not served by any registry),
// written for this app: the manager tracks activities for swipe-back, which the QMUIActivity
// replacement does not offer, so init() has nothing to set up.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
