/*
 * Contract for any class that returns an id for a given Context.
 */
package app.identifier;

import android.content.Context;

public abstract interface IdProvider {

    String getId(Context context);

}
