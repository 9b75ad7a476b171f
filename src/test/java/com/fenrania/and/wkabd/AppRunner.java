/*
 * Gives each test method its own Robolectric sandbox and points the app at BackendServer once, in
 * the static initializer, before any sandbox starts the app.
 */
package com.fenrania.and.wkabd;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.BackendServer;

/**
 * Runs each test in a fresh app process, as the device would after the app is closed: its own
 * sandbox, so no static state (the router's, the app's singletons) carries over from a test before.
 * The app is pointed at the stand-in backend before any app starts; a test's server takes the
 * app's requests from when it starts.
 */
public class AppRunner extends RobolectricTestRunner {
    static {
        BackendServer.pointAppHere();
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The class name DeclaringClass$methodName is unique per method, so each method's
        // configuration differs from every other's and it cannot share a sandbox, or the statics
        // left in one, with an earlier test.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(method.getDeclaringClass().getName() + "$" + method.getName())
                .build();
    }
}
