/* Stand-in for the virtual-app engine's cache of installed apps' labels and icons (empty until filled). */
package com.elrozo.virtual.helper;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public final class InstalledInfoCache {
    private static final Map<String, CacheItem> CACHE = new HashMap<>();

    public static synchronized CacheItem get(String packageName) {
        return CACHE.get(packageName);
    }

    public static final class CacheItem {
        public final String label;
        public final Drawable icon;

        public CacheItem(String label, Drawable icon) {
            this.label = label;
            this.icon = icon;
        }
    }
}
