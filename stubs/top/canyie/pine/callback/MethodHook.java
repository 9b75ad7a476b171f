/*
 * Stand-in for Pine's hook callback (top.canyie.pine:core): what runs before and after a hooked call.
 */
package top.canyie.pine.callback;

import top.canyie.pine.Pine;

public abstract class MethodHook {
    public void beforeCall(Pine.CallFrame callFrame) throws Throwable {
    }

    public void afterCall(Pine.CallFrame callFrame) throws Throwable {
    }
}
