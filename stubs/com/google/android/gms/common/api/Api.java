/*
 * Stand-in for Play services' Api (play-services-base): a key for an API that a GoogleApiClient
 * is built with, together with that API's options.
 */
package com.google.android.gms.common.api;

public final class Api<O> {
}
