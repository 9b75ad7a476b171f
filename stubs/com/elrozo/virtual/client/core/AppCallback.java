/* Stand-in for the virtual-app engine's callback around a virtual app's application and activities. */
package com.elrozo.virtual.client.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppCallback {
    void beforeStartApplication(String packageName, String processName, Context context);

    void beforeApplicationCreate(String packageName, String processName, Application application);

    void afterApplicationCreate(String packageName, String processName, Application application);

    void beforeActivityCreate(Activity activity);

    void afterActivityCreate(Activity activity);

    void beforeActivityResume(Activity activity);

    void afterActivityResume(Activity activity);

    void beforeActivityPause(Activity activity);

    void afterActivityPause(Activity activity);

    void beforeActivityStart(Activity activity);

    void afterActivityStart(Activity activity);

    void beforeActivityDestroy(Activity activity);

    void afterActivityDestroy(Activity activity);
}
