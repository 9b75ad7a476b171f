/*
 * Options type with no fields; h_2 receives it as obj and casts it to this type.
 */
package com.google.android.gms.common.internal;

@com.google.android.gms.common.annotation.a_2
public final class c_2 implements com.google.android.gms.common.api.a_2.d_2.f_2 {
}
