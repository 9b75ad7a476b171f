/*
 * Brings one fixed target activity to the front and then finishes at once, with no UI of its own.
 * It resolves the target class from a decoded name and searches the running tasks for one whose
 * base or top activity is that component, then moves the first match to the front. If no task
 * matches, it starts the target in a new task.
 */
package com.fenrania.and.wkabd.va;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;

public class BackHomeActivity extends Activity {
	private static short[] encoded = new short[]{
			21699,
			21697,
			21718,
			21707,
			21716,
			21707,
			21718,
			21723,
			26673,
			26685,
			26687,
			26748,
			26679,
			26666,
			26675,
			26687,
			26658,
			26686,
			26679,
			26748,
			26676,
			26663,
			26684,
			26682,
			26685,
			26687,
			26679,
			26748,
			26663,
			26683,
			26748,
			26675,
			26673,
			26662,
			26683,
			26660,
			26683,
			26662,
			26667,
			26748,
			26643,
			26673,
			26662,
			26655,
			26675,
			26683,
			26684,
			26720
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager mAm = (ActivityManager) getSystemService(decode(0, 8, 21666));

		try {
			// If this name does not resolve, the stack trace is printed and no task is touched,
			// but finish still runs below.
			Class<?> cls = Class.forName(decode(8, 48, 26706));

			ComponentName cn = new ComponentName(this, cls);

			boolean processing = false;
			// Integer.MAX_VALUE asks for every task the platform will report; the loop stops at
			// the first task whose base or top activity matches.
			List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(Integer.MAX_VALUE);
			for (ActivityManager.RunningTaskInfo info : taskList) {
				if (info.baseActivity != null && info.baseActivity.equals(cn)) {
					processing = true;
					mAm.moveTaskToFront(info.id, 0);
				} else if (info.topActivity != null && info.topActivity.equals(cn)) {
					processing = true;
					mAm.moveTaskToFront(info.id, 0);
				}
				if (processing) {
					break;
				}
			}
			if (!processing) {
				Intent mainIntent = new Intent(this, cls);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// REORDER_TO_FRONT brings an existing instance of the target to the top of its
				// task instead of creating another.
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(mainIntent);
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Runs on every path, including the exception path, so this activity never stays on
		// screen.
		finish();
	}

	private static String decode(int i, int i2, int i3) {
		char[] chars = new char[(i2 - i)];
		for (int i4 = 0; i4 < i2 - i; i4++) {
			chars[i4] = (char) (encoded[i + i4] ^ i3);
		}
		return new String(chars);
	}

}
