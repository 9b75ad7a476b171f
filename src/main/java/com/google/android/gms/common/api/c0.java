/*
 * Empty package-private class with no fields or methods.
 */
package com.google.android.gms.common.api;

final class c0 {
}
