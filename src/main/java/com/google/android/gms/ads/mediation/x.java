/*
 * Subclass of d_2 that adds no state or behavior. Its single constructor forwards all ten
 * arguments unchanged to d_2, including the nullable Location and nullable String.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class x extends d_2 {
    public x(@RecentlyNonNull Context context, @RecentlyNonNull String stringValue, @RecentlyNonNull Bundle bundle, @RecentlyNonNull Bundle secondBundle, boolean flag, @Nullable Location location, int firstValue, int secondValue, @Nullable String optionalString, @RecentlyNonNull String lastString) {
        super(context, stringValue, bundle, secondBundle, flag, location, firstValue, secondValue, optionalString, lastString);
    }
}
