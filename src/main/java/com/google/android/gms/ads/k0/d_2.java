/*
 * Built through the nested a_2. Its constructor hands the view to an lg, b optionally adds a map
 * of views, and a() passes that lg to a new mg. Afterwards every public method forwards its
 * arguments unchanged to mg: touch events go through c, and Uri work goes through b or a with an
 * e_2 or f_2 callback.
 */
package com.google.android.gms.ads.k0;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.mg;

import java.util.List;
import java.util.Map;

@com.google.android.gms.common.annotation.a_2
public final class d_2 {
    private final mg a;

    @com.google.android.gms.common.annotation.a_2
    public static final class a_2 {
        private final lg a = new lg();

        @com.google.android.gms.common.annotation.a_2
        public a_2(@RecentlyNonNull View view) {
            this.a.c(view);
        }

        @com.google.android.gms.common.annotation.a_2
        @RecentlyNonNull
        public a_2 b(@RecentlyNonNull Map<String, View> map) {
            // Returns the same builder so calls can be chained before a().
            this.a.d(map);
            return this;
        }

        @com.google.android.gms.common.annotation.a_2
        @RecentlyNonNull
        public d_2 a() {
            // The g_2 argument is null here; the constructor reads only the builder's lg.
            return new d_2(this, null);
        }
    }

    d_2(a_2 builder, g_2 marker) {
        this.a = new mg(builder.a);
    }

    @com.google.android.gms.common.annotation.a_2
    public void a(@RecentlyNonNull MotionEvent motionEvent) {
        this.a.c(motionEvent);
    }

    @com.google.android.gms.common.annotation.a_2
    public void b(@RecentlyNonNull Uri uri, @RecentlyNonNull e_2 callback) {
        this.a.b(uri, callback);
    }

    @com.google.android.gms.common.annotation.a_2
    public void c(@RecentlyNonNull List<Uri> list, @RecentlyNonNull f_2 callback) {
        this.a.a(list, callback);
    }
}
