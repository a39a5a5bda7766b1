/*
 * Keeps a single shared stack of open activities so they can be closed together. Every method
 * locks the one instance. addActivity pushes onto the stack, finishActivity removes one activity
 * and finishes it, and finishAllActivity finishes all of them and empties the stack.
 */
package com.example.phonetest.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 记录打开的 Activity，用于统一关闭
 */
public class AppAcManager {

    /**
     * Created eagerly; getAppAcManager returns this instance.
     */
    private static final AppAcManager appAcManager = new AppAcManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppAcManager() {
    }

    public static AppAcManager getAppAcManager() {
        return appAcManager;
    }

    public synchronized void addActivity(Activity activity) {
        // Duplicates are not checked, and remove takes out only the first match.
        activityStack.add(activity);
    }

    /**
     * 移除并关闭指定的 Activity；已销毁的（如从 onDestroy 调用时）只移除
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有记录的 Activity
     */
    public synchronized void finishAllActivity() {
        // Loops over a copy so finishing cannot disturb the iteration; unlike finishActivity, this
        // loop does not check isDestroyed.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
