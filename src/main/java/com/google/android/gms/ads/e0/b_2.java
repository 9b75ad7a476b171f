package com.google.android.gms.ads.e0;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.Nullable;
import androidx.annotation.p0;

import com.google.android.gms.internal.ads.ia;
import com.google.android.gms.internal.ads.va;

/**
 * Wraps a WebView through an internal delegate client.
 */
@p0(api = 21)
public final class b_2 extends ia {
    /**
     * Created once and never replaced, so the client returned by a() is the same object for this
     * instance's whole lifetime.
     */
    private final va a;

    /**
     * @param context The Context passed on to the delegate.
     * @param webView The WebView handed to the delegate.
     */
    public b_2(@RecentlyNonNull final Context context, @RecentlyNonNull final WebView webView) {
        this.a = new va(context, webView);
    }

    public void b() {
        this.a.b();
    }

    /**
     * May return null, so callers must check before use.
     */
    @RecentlyNullable
    public WebViewClient c() {
        return this.a.a();
    }

    /**
     * @param client The WebViewClient passed on to the delegate; may be <code>null</code>.
     */
    public void d(@Nullable final WebViewClient client) {
        this.a.c(client);
    }

    /**
     * Gives the superclass the delegate client owned by this instance.
     */
    @RecentlyNonNull
    @Override
    protected WebViewClient a() {
        return this.a;
    }
}
