/*
 * Appends a suffix holding the current virtual user's number to task labels. The label is rebuilt
 * only when it lacks that suffix, so repeated calls return a stable result.
 */
package com.fenrania.and.backhome.installer;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

import com.elrozo.virtual.helper.utils.VLog;
import com.elrozo.virtual.os.VUserHandle;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TaskLabelRewriter implements com.elrozo.virtual.client.core.TaskDescriptionDelegate {
	private static short[] encoded = new short[]{
			4146,
			4144,
			4129,
			4097,
			4148,
			4134,
			4158,
			4113,
			4144,
			4134,
			4150,
			4135,
			4156,
			4133,
			4129,
			4156,
			4154,
			4155,
			4207,
			9367,
			9384,
			9395,
			9397,
			9396,
			9376,
			9389,
			9344,
			9393,
			9393,
			693,
			701,
			9088
	};

	@Override
	public ActivityManager.TaskDescription getTaskDescription(ActivityManager.TaskDescription td) {
		if (td == null) {
			return null;
		}
		String label = "";
		VLog.d(decode(19, 29, 9409), decode(0, 19, 4181) + td.getLabel(), new Object[0]);

		// User ids count from 0 while the suffix counts from 1, so user 0 shows 1 and user 2 shows
		// 3.
		int index = VUserHandle.myUserId() + 1;
		String append = decode(29, 31, 661) + index + decode(31, 32, 9129);

		if (td.getLabel() != null) {
			label = td.getLabel();
		}
		// The endsWith check stops the suffix from stacking on repeated calls; a null label is
		// treated as empty, and the new description keeps the old icon and primary color.
		if (!label.endsWith(append)) {
			label += append;
			td = new ActivityManager.TaskDescription(label, td.getIcon(), td.getPrimaryColor());
		}
		return td;
	}

	private static String decode(int i, int i2, int i3) {
		char[] chars = new char[(i2 - i)];
		for (int i4 = 0; i4 < i2 - i; i4++) {
			chars[i4] = (char) (encoded[i + i4] ^ i3);
		}
		return new String(chars);
	}

}
