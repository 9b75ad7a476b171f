/*
 * Stand-in for the ads SDK's internal request builder (play-services-ads, obfuscated f4 in the tree's
 * AdRequest): keeps what AdRequest.Builder sets, for g4 to read.
 */
package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class f4 {
    final Set<String> keywords = new HashSet<>();
    final Bundle extras = new Bundle();
    final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
    final Map<Class<?>, Bundle> customEventExtras = new HashMap<>();
    final List<String> testDeviceIds = new ArrayList<>();
    final Set<String> testDevices = new HashSet<>();
    String contentUrl, publisherId, requestAgent, adUnitId;
    Location location;
    Object requestListener;
    Date birthday;
    int gender = -1, minAge = -1;
    boolean childDirected, underAge;

    public void I(String id) { publisherId = id; }
    public void H(Class<?> adapter, Bundle bundle) { customEventExtras.put(adapter, bundle); }
    public void E(String keyword) { keywords.add(keyword); }
    public void F(Object mediationExtras) { }
    public void G(Class<?> adapter, Bundle bundle) { networkExtras.put(adapter, bundle); }
    public void J(String device) { testDevices.add(device); }
    public void j(Object listener) { requestListener = listener; }
    public void k(String agent) { requestAgent = agent; }
    public void L(String url) { contentUrl = url; }
    public void l(int g) { gender = g; }
    public void c(Location l) { location = l; }
    public void a(List<String> ids) { testDeviceIds.clear(); testDeviceIds.addAll(ids); }
    public void e(String id) { adUnitId = id; }
    public void K(Date d) { birthday = d; }
    public void f(boolean b) { childDirected = b; }
    public void i(boolean b) { underAge = b; }
    public void b(int age) { minAge = age; }
}
