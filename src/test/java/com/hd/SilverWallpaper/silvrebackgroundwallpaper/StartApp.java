/*
 * Launches whatever activity the manifest's launcher intent resolves to, finding its class by
 * reflection, then prints its window's view tree with ids and texts as one indented line per view.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): launches the activity that the manifest names MAIN/LAUNCHER, with
 * the real classes and stubs/, and prints what its first screen shows. It asserts nothing.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(launcherClass(launch), launch).setup().get();
        System.out.println("Started " + activity.getLocalClassName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView(), "");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent launch) {
        try {
            // The class name comes from the component the package manager resolved, so a launcher
            // change in the manifest needs no change here.
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // This is wrapped unchecked so the test fails with the cause rather than declaring the
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only views with an id or text, or ImageViews, get a line, so unnamed layout containers
        // print nothing.
        if (!id.isEmpty() || !text.isEmpty() || view instanceof ImageView) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Indentation grows only below views that have an id. A child of an unnamed
                // container prints at the container's own depth.
                print(group.getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
            }
        }
    }
}
