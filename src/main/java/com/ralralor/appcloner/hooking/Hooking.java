/*
 * Passes a method or constructor and its callback straight to Pine.hook, so every hook the cloner
 * installs goes through this one call.
 */
package com.ralralor.appcloner.hooking;

import java.lang.reflect.Member;

import top.canyie.pine.Pine;
import top.canyie.pine.callback.MethodHook;

/**
 * The cloner's entry into the hook engine: installs a callback around one method or constructor.
 */
public class Hooking {

    public static void pineHook(Member member, MethodHook callback) {
        Pine.hook(member, callback);
    }
}
