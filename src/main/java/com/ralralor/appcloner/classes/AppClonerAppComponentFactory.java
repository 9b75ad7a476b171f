package com.ralralor.appcloner.classes;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.ralralor.appcloner.classes.util.ReflectionUtil;
import com.ralralor.appcloner.hooking.Hooking;

import java.lang.reflect.Method;
import java.util.Properties;

import top.canyie.pine.Pine;
import top.canyie.pine.callback.MethodHook;
import top.canyie.pine.utils.ReflectionHelper;

/**
 * Delegates every component-creation call to the app's own factory when one is configured,
 * otherwise to the platform default, and hooks the created Application.
 */
public class AppClonerAppComponentFactory extends AppComponentFactory {
    private static short[] encodedStrings = { 8923, 8902, 8925, 8915, 8925, 8922, 8917, 8920, 8949, 8900, 8900, 8951, 8923, 8921, 8900, 8923, 8922, 8913, 8922, 8896, 8946, 8917, 8919, 8896, 8923, 8902, 8909, 8951, 8920, 8917, 8903, 8903, 8954, 8917, 8921, 8913, 6347, 6394, 6394, 6345, 6374, 6373, 6372, 6383, 6392, 6347, 6394, 6394, 6345, 6373, 6375, 6394, 6373, 6372, 6383, 6372, 6398, 6348, 6379, 6377, 6398, 6373, 6392, 6387, 6321, 6314, 6373, 6392, 6371, 6381, 6371, 6372, 6379, 6374, 6347, 6394, 6394, 6345, 6373, 6375, 6394, 6373, 6372, 6383, 6372, 6398, 6348, 6379, 6377, 6398, 6373, 6392, 6387, 6345, 6374, 6379, 6393, 6393, 6340, 6379, 6375, 6383, 6320, 6314, 3012, 3061, 3061, 3014, 3049, 3050, 3051, 3040, 3063, 3012, 3061, 3061, 3014, 3050, 3048, 3061, 3050, 3051, 3040, 3051, 3057, 3011, 3044, 3046, 3057, 3050, 3063, 3068, 3006, 2981, 3048, 3018, 3063, 3052, 3042, 3052, 3051, 3044, 3049, 3012, 3061, 3061, 3014, 3050, 3048, 3061, 3050, 3051, 3040, 3051, 3057, 3011, 3044, 3046, 3057, 3050, 3063, 3068, 3007, 2981, 7410, 7400, 7391, 7422, 7417, 7406, 7420, 7420, 7418, 7417, 7415, 7422, 1334, 1287, 1287, 1332, 1307, 1304, 1305, 1298, 1285, 1334, 1287, 1287, 1332, 1304, 1306, 1287, 1304, 1305, 1298, 1305, 1283, 1329, 1302, 1300, 1283, 1304, 1285, 1294, 1356, 1367, 1310, 1284, 1331, 1298, 1301, 1282, 1296, 1296, 1302, 1301, 1307, 1298, 1357, 1367, 11512, 11519, 11519, 11515, 11473, 11488, 11488, 11516, 11513, 11507, 11505, 11492, 11513, 11519, 11518, 11435, 11440, 11505, 11488, 11488, 11516, 11513, 11507, 11505, 11492, 11513, 11519, 11518, 11434, 11440, 10746, 10742, 10677, 10682, 10679, 10668, 10668, 10732, 10742, 14870, 14851, 14851, 14870, 14868, 14879, 14901, 14870, 14852, 14866, 14900, 14872, 14873, 14851, 14866, 14863, 14851, 18318, 18313, 18324, 18323, 18310, 18313, 18323, 18318, 18310, 18323, 18306, 18342, 18308, 18323, 18318, 18321, 18318, 18323, 18334, 18396, 18375, 18308, 18315, 18397, 18375, 20888, 20884, 20951, 20952, 20949, 20935, 20935, 20986, 20949, 20953, 20945, 20878, 20884, 29483, 29479, 29550, 29545, 29555, 29538, 29545, 29555, 29501, 29479, 5386, 5389, 5392, 5399, 5378, 5389, 5399, 5386, 5378, 5399, 5382, 5410, 5395, 5395, 5391, 5386, 5376, 5378, 5399, 5386, 5388, 5389, 5464, 5443, 5376, 5391, 5465, 5443, 7269, 7273, 7210, 7205, 7208, 7226, 7226, 7175, 7208, 7204, 7212, 7283, 7273, -14993, -15000, -14987, -14990, -15001, -15000, -14990, -14993, -15001, -14990, -15005, -15035, -14998, -15001, -14987, -14987, -15030, -14999, -15001, -15006, -15005, -14988, -15043, -15066, -15003, -14998, -15044, -15066, -14414, -14402, -14337, -14377, -14352, -14344, -14351, -14428, -14402, 28503, 28496, 28493, 28490, 28511, 28496, 28490, 28503, 28511, 28490, 28507, 28526, 28492, 28497, 28488, 28503, 28506, 28507, 28492, 28421, 28446, 28509, 28498, 28420, 28446, 27182, 27170, 27233, 27246, 27235, 27249, 27249, 27212, 27235, 27247, 27239, 27192, 27170, 19207, 19200, 19229, 19226, 19215, 19200, 19226, 19207, 19215, 19226, 19211, 19260, 19211, 19213, 19211, 19207, 19224, 19211, 19228, 19285, 19278, 19213, 19202, 19284, 19278, 17163, 17159, 17220, 17227, 17222, 17236, 17236, 17257, 17222, 17226, 17218, 17181, 17159, 20261, 20265, 20320, 20327, 20349, 20332, 20327, 20349, 20275, 20265, -32200, -32193, -32222, -32219, -32208, -32193, -32219, -32200, -32208, -32219, -32204, -32254, -32204, -32221, -32217, -32200, -32206, -32204, -32150, -32143, -32206, -32195, -32149, -32143, -19213, -19201, -19268, -19277, -19266, -19284, -19284, -19311, -19266, -19278, -19270, -19227, -19201, -31379, -31391, -31448, -31441, -31435, -31452, -31441, -31435, -31365, -31391 };
    private static final String TAG = AppClonerAppComponentFactory.class.getSimpleName();

    private AppComponentFactory mOriginalAppComponentFactory;
    private boolean mIsDebuggable;

    /**
     * A failure here is only logged, so construction never throws and the factory falls back to
     * the default behaviour with debugging off.
     */
    public AppClonerAppComponentFactory() {
            super();
        try {
            Properties strings = Utils.getStringsProperties();

            String originalAppComponentFactoryClass = strings.getProperty(decodeString( 0, 36,8884 ));
            Log.i(TAG, decodeString( 36, 104,6282 ) + originalAppComponentFactoryClass);
            // A missing or empty class name leaves the delegate null, which sends every override
            // to super.
            if (!TextUtils.isEmpty(originalAppComponentFactoryClass)) {
                // The delegate class must be loadable by this class's loader and have a public
                // no-argument constructor, or the catch below swallows the error and leaves the
                // delegate null.
                mOriginalAppComponentFactory = (AppComponentFactory) Class.forName(originalAppComponentFactoryClass).newInstance();
                Log.i(TAG, decodeString( 104, 164,2949 ) + mOriginalAppComponentFactory);
            }

            // parseBoolean yields false for a missing property or any value other than "true" in
            // any case.
            mIsDebuggable = Boolean.parseBoolean(strings.getProperty(decodeString( 164, 176,7323 )));
            Log.i(TAG, decodeString( 176, 220,1399 ) + mIsDebuggable);
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
    }


    @Override
    public ClassLoader instantiateClassLoader(ClassLoader cl, ApplicationInfo aInfo) {
        Log.i(TAG, decodeString( 365, 393,-15098 ) + cl + decodeString( 393, 402,-14434 ) + aInfo);
        // A configured delegate fully replaces the default, so this and the overrides below never
        // call both.
        if (mOriginalAppComponentFactory != null)
            return mOriginalAppComponentFactory.instantiateClassLoader(cl, aInfo);
        return super.instantiateClassLoader(cl, aInfo);
    }

    @Override
    public Application instantiateApplication(ClassLoader cl, String className)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Log.i(TAG, decodeString( 324, 352,5475 ) + cl + decodeString( 352, 365,7241 ) + className);
        Application application;
        if (mOriginalAppComponentFactory != null)
            application = mOriginalAppComponentFactory.instantiateApplication(cl, className);
        else
            application = super.instantiateApplication(cl, className);

        // Every Application passes through the hook, whichever factory built it.
        return hookApplication(application);
    }

    @Override
    public Activity instantiateActivity(ClassLoader cl, String className, Intent intent)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Log.i(TAG, decodeString( 276, 301,18407 ) + cl + decodeString( 301, 314,20916 ) + className + decodeString( 314, 324,29447 ) + intent);
        if (mOriginalAppComponentFactory != null)
            return mOriginalAppComponentFactory.instantiateActivity(cl, className, intent);
        return super.instantiateActivity(cl, className, intent);
    }

    @Override
    public BroadcastReceiver instantiateReceiver(ClassLoader cl, String className, Intent intent)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Log.i(TAG, decodeString( 440, 465,19310 ) + cl + decodeString( 465, 478,17191 ) + className + decodeString( 478, 488,20233 ) + intent);
        if (mOriginalAppComponentFactory != null)
            return mOriginalAppComponentFactory.instantiateReceiver(cl, className, intent);
        return super.instantiateReceiver(cl, className, intent);
    }

    @Override
    public Service instantiateService(ClassLoader cl, String className, Intent intent)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Log.i(TAG, decodeString( 488, 512,-32175 ) + cl + decodeString( 512, 525,-19233 ) + className + decodeString( 525, 535,-31423 ) + intent);
        if (mOriginalAppComponentFactory != null)
            return mOriginalAppComponentFactory.instantiateService(cl, className, intent);
        return super.instantiateService(cl, className, intent);
    }

    @Override
    public ContentProvider instantiateProvider(ClassLoader cl, String className)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Log.i(TAG, decodeString( 402, 427,28478 ) + cl + decodeString( 427, 440,27138 ) + className);
        if (mOriginalAppComponentFactory != null)
            return mOriginalAppComponentFactory.instantiateProvider(cl, className);
        return super.instantiateProvider(cl, className);
    }

    /**
     * Installs a one-time setup around attachBaseContext of the concrete Application class and
     * returns the same instance even if hooking fails.
     */
    private Application hookApplication(final Application application) {
        try {
            Class<?> originalApplicationClass = application.getClass();
            Log.i(TAG, decodeString( 220, 250,11408 ) + application + decodeString( 250, 259,10710 ) + originalApplicationClass);

            // The hook engine is set up before pineHook is called.
            DefaultProvider.initPineHook(mIsDebuggable);

            // The method is looked up on the runtime class, so an Application subclass that does
            // not declare it may make the lookup fail; the catch below then leaves the app
            // unhooked.
            Method m = ReflectionHelper.getMethod(originalApplicationClass, decodeString( 259, 276,14967 ), Context.class);
            Hooking.pineHook(m, new MethodHook() {
                private final short[] hookEncodedStrings = { 21056, 21103, 21068, 21086, 21064, 29989, 29986, 29985, 29992, 30005, 29986, 29956, 29990, 29995, 29995, 30076, 30055, 29988, 29990, 29995, 29995, 29953, 30005, 29990, 29994, 29986, 30057, 30003, 29999, 29998, 30004, 29960, 29989, 29997, 29986, 29988, 30003, 30055, 30077, 30055, 23110, 23105, 23106, 23115, 23126, 23105, 23143, 23109, 23112, 23112, 23071, 23044, 23109, 23120, 23120, 23109, 23111, 23116, 23142, 23109, 23127, 23105, 23143, 23115, 23114, 23120, 23105, 23132, 23120, 23071, 23044, 23110, 23109, 23127, 23105, 23070, 23044, 22932, 22953, 22936, 22938, 22930, 22936, 22942, 22940, 22960, 22935, 22943, 22934, 29304, 29268, 29285, 29285, 29305, 29308, 29302, 29300, 29281, 29308, 29306, 29307 };

                @Override
                public void beforeCall(Pine.CallFrame callFrame) {
                    String fieldName = decodeHookString( 0, 5,21037 );
                    // The hook is on a class method, so other instances of the same class also
                    // pass through here; only the instance this factory created gets the setup.
                    if (callFrame.thisObject == application) {
                        Log.i(TAG, decodeHookString( 5, 40,30023 ) + callFrame.thisObject);

                        try {
                            // The first argument of the hooked method is the base Context being
                            // attached.
                            Context ctx = (Context) callFrame.args[0];
                            Log.i(TAG, decodeHookString( 40, 77,23076 ) + ctx);

                            // The field is filled temporarily so code run during setup sees the
                            // application as attached; the finally block clears it again before
                            // the real call sets it.
                            ReflectionUtil.setFieldValue(application, fieldName, ctx);
                            Object originalBase = ReflectionUtil.getFieldValue(ctx, decodeHookString( 77, 89,23033 ));
                            // Sets a field on the object read from the context back to this
                            // application.
                            ReflectionUtil.setFieldValue(originalBase, decodeHookString( 89, 101,29205 ), application);
                            // Published before DefaultProvider runs, so that code can reach the
                            // application through Utils.
                            Utils.sApplication = application;

                            new DefaultProvider().onCreate(ctx);
                        }
                        catch (Throwable e) {
                            Log.w(TAG, e);
                        }
                        finally {
                            // Cleared even on failure so that the hooked method itself performs
                            // the real attach with the field in its original empty state.
                            ReflectionUtil.setFieldValue(application, fieldName, null);
                        }
                    }
                }

                @Override
                public void afterCall(Pine.CallFrame callFrame) {
                    Throwable throwable = callFrame.getThrowable();
                    if (throwable != null) {
                        // Any exception thrown by the hooked method is passed to CrashHandler; it
                        // is not cleared here.
                        CrashHandler.handleThrowable(throwable);
                    }
                }

                // XOR-decodes a slice of hookEncodedStrings with the given key.
                private String decodeHookString(int _start, int _end,int _key) {
                    char[] _chars = new char[_end-_start];
                    for (int i=0; i<_end-_start; i++) {
                        short _c = hookEncodedStrings[_start+i];
                        _chars[i] = (char) (_c ^ _key);
                    }
                    return new String(_chars);
                }
            });
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
        return application;
    }


    // XOR-decodes a slice of encodedStrings with the given key.
    private static String decodeString(int _start, int _end,int _key) {
        char[] _chars = new char[_end-_start];
        for (int i=0; i<_end-_start; i++) {
            short _c = encodedStrings[_start+i];
            _chars[i] = (char) (_c ^ _key);
        }
        return new String(_chars);
    }
}
