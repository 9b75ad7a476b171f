package com.fenrania.and.wkabd;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import app.lib.kit.net.common.NetCommon;

/**
 * Runs each test in a fresh app process, as the device would after the app is closed: its own
 * sandbox, so no static state (the router's, the app's singletons) carries over from a test before.
 * The app is pointed at the stand-in backend's address on 127.0.0.1 (the default port, since the
 * app signs only for a base URL of the form scheme://host/), which a test's server binds to.
 */
public class AppRunner extends RobolectricTestRunner {
    static {
        if (System.getProperty(NetCommon.BASE_URL_PROPERTY, "").isEmpty()) {
            System.setProperty(NetCommon.BASE_URL_PROPERTY, "http://127.0.0.1/");
        }
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(method.getDeclaringClass().getName() + "$" + method.getName())
                .build();
    }
}
