/*
 * Tests the ad flow from outside the app, so each test drives activities and then reads what they
 * stored. Each test first starts the launcher through AppTestSupport so the bundled config is
 * cached, edits that config and publishes it under a higher version so the next start fetches it.
 * Launch ads come from the config's unrelated21 record and follow-up ads from unrelated32, both in
 * AdRecord's eight-field comma format. A shown ad is confirmed by the CountdownActivity round trip
 * that finishCountdown replays, by the "romania" marker, and by AdHelper.getShowCount under keys
 * read from the stored config.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class AdHelperTest extends AppTestSupport {

    /** A record: shows a day, countdown ms, clicks a day, after, every, fair, network, id. */
    private static String adRecord(long showsPerDay, long countdownMillis, String networkKey) {
        // The sixth field is the bundled version plus one, not a fixed number. With a bundled
        // version of 7 the result is "5, 1000, 5, 0, 1, 8, <network string>, game#placement".
        // Every other field stays numeric, so AdRecord accepts the record.
        return showsPerDay + ", " + countdownMillis + ", 5, 0, 1, " + (bundledVersion() + 1) + ", " + conf(networkKey) + ", game#placement";
    }

    /** Plays the countdown that activity started and hands its result back, as Android would. */
    private static void finishCountdown(Activity activity) {
        // This takes the intent off the shadow's queue of results-expected starts, so a second
        // call sees the next start or null.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CountdownActivity.class.getName(), started.intent.getComponent().getClassName());
        // The countdown is built from the exact started intent, so the extras the caller put
        // there, including its duration, reach it.
        CountdownActivity countdown = Robolectric.buildActivity(CountdownActivity.class, started.intent).setup().get();
        assertEquals(conf("sect"), shownMessage(countdown));
        // This advances the main looper by exactly the duration carried in the "burnett" extra, or
        // by 0 if it is absent. The countdown must have finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started.intent.getLongExtra("burnett", 0)));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        // This delivers the countdown's result intent back to the caller as onActivityResult
        // would, which lets the caller go on to show the ad.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(countdown).getResultIntent());
    }

    private static String shownMessage(CountdownActivity countdown) {
        ViewGroup content = countdown.findViewById(android.R.id.content);
        // The path is fixed by the countdown's layout: the content view's first child is a
        // ViewGroup whose first child is the TextView. Any other structure makes a cast throw.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /** Starts once, publishes a config whose launch-ad record is the given one, and starts again. */
    private static oxidation startWithLaunchAd(long showsPerDay, long countdownMillis, String networkKey) {
        // The first start caches the bundled config, which cachedConfig then reads.
        start();
        collegiate config = cachedConfig();
        config.unrelated21 = adRecord(showsPerDay, countdownMillis, networkKey);
        // A version other than the cached one makes the next start fetch and apply this record.
        publish(config, bundledVersion() + 1);
        // Only this second start has the launch-ad record, so it is the one that must start the
        // countdown.
        return start().get();
    }

    @Test
    public void launchAdLoadsAndShowsThroughCountdown() {
        oxidation activity = startWithLaunchAd(5, 1000, "wildcats");

        finishCountdown(activity);

        assertEquals(conf("concluding"), conf("romania"));
        // One show is counted both under "avkash" and under "employee".
        assertEquals(1, AdHelper.getShowCount(activity, conf("avkash")));
        assertEquals(1, AdHelper.getShowCount(activity, conf("employee")));
    }

    @Test
    public void launchAdRecordWithEmptySixthFieldStartsWithoutAd() {
        start();
        collegiate config = cachedConfig();
        // The sixth field is empty, so AdRecord's numeric check fails on "". Every number is left
        // 0 and the type and id are left empty, and no countdown is started.
        config.unrelated21 = "5, 1000, 5, 0, 1, , " + conf("wildcats") + ", game#placement";
        publish(config, bundledVersion() + 1);

        oxidation activity = start().get();

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(0, AdHelper.getShowCount(activity, conf("avkash")));
    }

    /** Publishes a config whose follow-up ad record is the given one, sets a wallpaper and opens the follow-up screen. */
    private static ActivityController<etiology> followUpWithSuppliedAd(String record, long version) {
        collegiate config = cachedConfig();
        // The follow-up ad record goes in unrelated32, not the launch record unrelated21.
        config.unrelated32 = record;
        publish(config, version);
        oxidation launcher = start().get();
        launcher.findViewById(R.id.ninja).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(etiology.class, intent).setup();
    }

    @Test
    public void followUpSecondButtonShowsSuppliedAdOfEachNetworkThenCloses() {
        start();
        String[] networks = {"wildcats", "sofia", "schneider"};
        for (int i = 0; i < networks.length; i++) {
            collegiate config = cachedConfig();
            config.unrelated32 = adRecord(5, 1000, networks[i]);
            // The version rises each round (bundled + 1, + 2, + 3), so every start refetches and
            // applies the record for the next network.
            publish(config, bundledVersion() + 1 + i);
            oxidation launcher = start().get();
            launcher.findViewById(R.id.ninja).performClick();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            ActivityController<etiology> followUp = Robolectric.buildActivity(etiology.class, intent).setup();
            // Readiness is asked per activity: the follow-up screen has the supplied ad loaded,
            // while the launcher does not.
            assertTrue(AdHelper.isAdReady(followUp.get()));
            assertFalse(AdHelper.isAdReady(launcher));

            followUp.get().findViewById(R.id.divorced).performClick();
            // The screen is paused during the countdown and resumed after it, so onResume runs
            // after the "romania" marker has been set.
            followUp.pause();
            finishCountdown(followUp.get());
            assertEquals(conf("concluding"), conf("romania"));
            followUp.resume();

            // The "becker" count grows by one per network, to 1, 2 and then 3.
            assertEquals(i + 1, AdHelper.getShowCount(launcher, conf("becker")));
            assertTrue(followUp.get().isFinishing());
        }
    }

    @Test
    public void unityIdWithoutHashLeavesSecondButtonClosingFollowUp() {
        start();
        // The first round uses a well-formed id, so exactly one follow-up show is counted before
        // the id without '#' is tried.
        ActivityController<etiology> shown = followUpWithSuppliedAd(adRecord(5, 1000, "schneider"), bundledVersion() + 1);
        shown.get().findViewById(R.id.divorced).performClick();
        finishCountdown(shown.get());

        // The version is bundled + 2 so this record replaces the previous one. Without a '#' in
        // the id, no countdown starts, the count stays at 1 and the screen just closes.
        etiology followUp = followUpWithSuppliedAd(adRecord(5, 1000, "schneider").replace("game#placement", "nohash"), bundledVersion() + 2).get();
        followUp.findViewById(R.id.divorced).performClick();

        assertNull(shadowOf(followUp).getNextStartedActivityForResult());
        assertEquals(1, AdHelper.getShowCount(followUp, conf("becker")));
        assertTrue(followUp.isFinishing());
    }

    @Test
    public void dailyShowCapStopsFurtherLaunchAds() {
        // The limit is one show a day, so the first start uses it up.
        oxidation activity = startWithLaunchAd(1, 1000, "wildcats");
        finishCountdown(activity);

        // A third start on the same day must find the cap reached.
        oxidation again = start().get();

        assertNull(shadowOf(again).getNextStartedActivityForResult());
        assertEquals(1, AdHelper.getShowCount(again, conf("avkash")));
    }

    @Test
    public void countdownOfZeroShowsAtOnceAndCountsUnderTodayAndPlacement() {
        // A countdown of 0 ms shows the ad directly, without starting CountdownActivity.
        oxidation activity = startWithLaunchAd(5, 0, "wildcats");

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(conf("concluding"), conf("romania"));
        assertEquals(1, AdHelper.getShowCount(activity, conf("avkash")));
        assertEquals(0, AdHelper.getShowCount(activity, conf("pixels")));
        assertEquals(1, AdHelper.getShowCount(activity, conf("employee")));
        // BASIC_ISO_DATE gives eight digits, year then month then day, with no separators.
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // The raw per-day key is "ballots", then the date, then the "avkash" string.
        assertEquals(1, prefs().getLong("ballots" + today + conf("avkash"), 0));
    }

    @Test
    public void shouldShowAdSkipsAfterThenFiresEveryDeltaWhileBelowFair() {
        oxidation activity = start().get();
        // With the arguments 2, 3 and 1 on the key "rule", only the third and sixth of eight calls
        // return true. The first two are skipped, then one call in three fires.
        boolean[] expected = {false, false, true, false, false, true, false, false};
        for (boolean shows : expected) {
            assertEquals(shows, AdHelper.shouldShowAd(activity, "rule", 2L, 3L, 1L));
        }
        // With "averagerule" stored as 1, the next call returns false. commit writes
        // synchronously, so that call sees the value.
        prefs().edit().putLong("averagerule", 1).commit();
        assertFalse(AdHelper.shouldShowAd(activity, "rule", 2L, 3L, 1L));
    }
}
