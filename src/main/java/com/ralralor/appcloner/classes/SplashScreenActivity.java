package com.ralralor.appcloner.classes;

import android.app.Activity;

/**
 * The clone's splash screen, which the pattern lock lets through.
 */
public class SplashScreenActivity extends Activity {
}
