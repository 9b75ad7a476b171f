/*
 * One-method interface; v.a calls release() on a failed result that implements it.
 */
package com.google.android.gms.common.api;

@com.google.android.gms.common.annotation.a_2
public interface p {
    @com.google.android.gms.common.annotation.a_2
    void release();
}
