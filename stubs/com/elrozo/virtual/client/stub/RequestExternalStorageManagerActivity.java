/*
 * Stand-in for the virtual-app engine's screen that asks for all-files access on behalf of the virtual
 * apps: the host app holds the files of its clones, so it opens the system's all-files access page for
 * the host package.
 */
package com.elrozo.virtual.client.stub;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class RequestExternalStorageManagerActivity extends Activity {

    /** Opens the system page that grants the host all-files access; [forVirtualApps] says the clones ask. */
    public static void request(Activity activity, boolean forVirtualApps) {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }
}
