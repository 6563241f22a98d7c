/*
 * Shared base for the app's Robolectric tests, with only static helpers apart from the setup.
 * Before each test, AsyncTask work runs inline and the remote database root is emptied, so no
 * record is published until a test or a start publishes one. start launches the manifest's
 * launcher activity and idles the main looper. conf and cachedConfig read back the strings and
 * JSON the app stored in the "rainy" preferences, so expected values come from the app's own
 * config rather than literals. publish writes a prabhav record under the path built from two
 * stored strings, and the next start picks it up.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app from its launcher intent, as a user would, and reads what it stored. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    @Before
    public void emptyRemoteDatabaseAndRunTasksInOrder() {
        // AsyncTask bodies run on the calling thread, in the order they are started, so their
        // results exist before the starting call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Setting null at the root removes all data, so one test's published record cannot reach
        // the next test.
        FirebaseDatabase.getInstance().getReference("").setValue(null);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ActivityController<oxidation> start() {
        // The component comes from the manifest's launcher entry, as a home-screen tap would
        // resolve it.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<oxidation> controller = Robolectric.buildActivity(oxidation.class, launch).setup();
        // Idling runs work the start posted to the main looper, such as remote-data callbacks and
        // AsyncTask results, before tests look at state.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The follow-up screen that the launcher screen opened last. */
    static etiology followUp(oxidation activity) {
        // This consumes the next started intent and fails unless it targets etiology.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(etiology.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(etiology.class, next).setup().get();
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return app().getSharedPreferences("rainy", 0);
    }

    static String conf(String key) {
        // A missing key reads as "".
        return prefs().getString(key, "");
    }

    static long bundledVersion() {
        // This throws NumberFormatException if "ojayit" is missing or not a whole number, for
        // example before any start has stored it.
        return Long.parseLong(conf("ojayit"));
    }

    static collegiate cachedConfig() {
        return new Gson().fromJson(conf("contracted"), collegiate.class);
    }

    /** Publishes a remote record: the cached config with the given change, under the given version. */
    static void publish(collegiate config, long version) {
        prabhav record = new prabhav();
        record.dharmpal = config;
        record.doctorate = version;
        // The path is the "tetris" string followed by the "repeating" string. The app reads its
        // remote record from the same location.
        FirebaseDatabase.getInstance().getReference(conf("tetris") + conf("repeating")).setValue(record);
    }
}
