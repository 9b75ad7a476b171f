/*
 * Stand-in for the Pine hook library (top.canyie.pine:core, an ART method-hooking engine whose
 * native part does not load on the JVM): Pine.hook keeps each member's callbacks in the order they
 * were added, and a CallFrame carries one call's target, arguments, result and throwable. The JVM
 * host cannot redirect a method to its hooks, so a hooked method itself runs unchanged here.
 */
package top.canyie.pine;

import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.canyie.pine.callback.MethodHook;

public final class Pine {
    private static final Map<Member, List<MethodHook>> sHooks = new HashMap<>();

    private Pine() {
    }

    /**
     * Unlike Pine, whose hook returns a MethodHook.Unhook, this returns nothing and only stores
     * the callback, and nothing here ever calls the stored hooks or reads a frame's result.
     */
    public static synchronized void hook(Member method, MethodHook callback) {
        if (method == null || callback == null) throw new IllegalArgumentException("method and callback must not be null");
        List<MethodHook> hooks = sHooks.get(method);
        if (hooks == null) sHooks.put(method, hooks = new ArrayList<>());
        hooks.add(callback);
    }

    public static class CallFrame {
        public final Member method;
        public final Object thisObject;
        public final Object[] args;
        private Object result;
        private Throwable throwable;

        public CallFrame(Member method, Object thisObject, Object[] args) {
            this.method = method;
            this.thisObject = thisObject;
            this.args = args;
        }

        /** Sets the call's result; set from beforeCall, the original method is skipped. */
        public void setResult(Object result) {
            this.result = result;
            this.throwable = null;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
