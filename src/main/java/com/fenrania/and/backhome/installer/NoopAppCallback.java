/*
 * Implements the virtual core's application callback with every lifecycle hook left empty, so
 * application and activity events pass through without side effects. The constructor only creates
 * an empty class set and writes one debug log line, whose two strings are unmasked from the static
 * table by decode.
 */
package com.fenrania.and.backhome.installer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.elrozo.virtual.helper.utils.VLog;

import java.util.HashSet;
import java.util.Set;

public class NoopAppCallback implements com.elrozo.virtual.client.core.AppCallback {
	private static final boolean DEBUG = false;
	/**
	 * Masked text for the constructor's log call: slice 0 to 10 uses key 8887 and slice 10 to 31
	 * uses key 4571.
	 */
	private static short[] encoded = new short[]{
			8929,
			8926,
			8901,
			8899,
			8898,
			8918,
			8923,
			8950,
			8903,
			8903,
			17344,
			20257,
			4502,
			4514,
			4504,
			4532,
			4534,
			4523,
			4532,
			4533,
			4542,
			4533,
			4527,
			4511,
			4542,
			4535,
			4542,
			4540,
			4538,
			4527,
			4542
	};

	Set<Class<?>> knownClasses;

	public NoopAppCallback() {
		knownClasses = new HashSet<>();
		VLog.d(decode(0, 10, 8887), decode(10, 31, 4571), new Object[0]);
	}

	/**
	 * XORs entries i up to but excluding i2 with key i3, one char each, so the result has i2 minus
	 * i characters.
	 */
	private static String decode(int i, int i2, int i3) {
		char[] chars = new char[(i2 - i)];
		for (int i4 = 0; i4 < i2 - i; i4++) {
			chars[i4] = (char) (encoded[i + i4] ^ i3);
		}
		return new String(chars);
	}

	/**
	 * This hook and every other hook below have empty bodies, so adding behaviour to one affects
	 * only that event.
	 */
	@Override
	public void beforeApplicationCreate(String packageName, String processName, Application app) {

	}

	@Override
	public void beforeActivityCreate(Activity activity) {

	}

	@Override
	public void afterApplicationCreate(String packageName, String processName, Application app) {

	}

	@Override
	public void afterActivityCreate(Activity activity) {

	}

	@Override
	public void beforeActivityResume(Activity activity) {

	}

	@Override
	public void afterActivityResume(Activity activity) {

	}

	@Override
	public void beforeActivityPause(Activity activity) {

	}

	@Override
	public void afterActivityPause(Activity activity) {

	}

	@Override
	public void beforeActivityStart(Activity activity) {

	}

	@Override
	public void afterActivityStart(Activity activity) {

	}

	@Override
	public void beforeActivityDestroy(Activity activity) {

	}

	@Override
	public void beforeStartApplication(String packageName, String processName, Context context) {

	}

	@Override
	public void afterActivityDestroy(Activity activity) {

	}
}
