/*
 * Declares one operation, b, whose result is an m_2 of Void; d_2 takes it on and leaves it
 * abstract.
 */
package com.google.android.gms.auth.i.e;

import app.tasks.m_2;

public interface c_2 {
    m_2<Void> b();
}
