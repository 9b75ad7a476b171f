/*
 * Extends Android's Handler, with constructors for the default Looper or a supplied one.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler
{
	private static Listener listener;
	
	public MainHandler(){super();}

	public MainHandler(Looper looper){
		super(looper);
	}
}
