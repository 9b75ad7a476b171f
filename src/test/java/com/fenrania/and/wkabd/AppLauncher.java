/*
 * Boots the app as the Android host would while a BackendServer answers its requests, builds the
 * activity that the launcher intent names, and lets the main looper run. The activity's decor view
 * is then printed as an indented tree and drawn into a PNG under target/screenshots. The server is
 * stopped in a finally block, so a failed boot still releases it.
 */
package com.fenrania.and.wkabd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program as the Android host does, against the stand-in backend: the manifest's
 * application, then its launcher activity from the launcher's intent. Prints the screen's view tree and writes
 * target/screenshots/start.png. Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            run();
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private void run() throws Exception {
        AppHost.boot();
        Intent launch = AppHost.launchIntent();
        // The launcher class comes from the intent's component name, so the test follows whatever
        // activity the manifest declares; the cast is unchecked because Class.forName yields
        // Class<?>.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs messages queued during setup before the tree is read.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getName());
        print(root, "");
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw, so setup must already have laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // FileOutputStream does not create parent directories, so target/screenshots is made first
        // when missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Views without an id print no "#name"; others show their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " " + view.getWidth() + "x" + view.getHeight() + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    public static void main(String[] args) {
        // The exit status is 0 only when the JUnit run succeeds, so a script can check it.
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }
}
