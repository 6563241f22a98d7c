/*
 * Tests the follow-up screen that clicking the launcher's ninja button opens after setting a
 * wallpaper. Its texts come from the stored config. Its first button rates the app, through the
 * store app when one answers store links and through a web link otherwise, and opens more apps or
 * a configured link once the "temporal" flag is 1. The second and third buttons close it. On
 * resume, the "romania" marker decides whether it stays open. installStoreApp is shared with
 * MicronesiaTest.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class EtiologyTest extends AppTestSupport {

    private static etiology afterSettingWallpaper() {
        oxidation activity = start().get();
        activity.findViewById(R.id.ninja).performClick();
        return followUp(activity);
    }

    private static String text(etiology screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Makes the store app (the config's "standings") answer store links. */
    static void installStoreApp() throws Exception {
        // The fake store activity lives in the package named by the "standings" string, which is
        // what the screen sets as the target package.
        ComponentName store = new ComponentName(conf("standings"), "StoreActivity");
        IntentFilter storeLinks = new IntentFilter(Intent.ACTION_VIEW);
        // The filter accepts the scheme of the "goodies" prefix, so store links built from that
        // prefix resolve to this activity.
        storeLinks.addDataScheme(Uri.parse(conf("goodies")).getScheme());
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(store, storeLinks);
    }

    @Test
    public void showsConfiguredTextsAndRatingPrompt() {
        etiology screen = afterSettingWallpaper();

        assertEquals(conf("toronto"), text(screen, R.id.albania));
        assertEquals(conf("urging"), text(screen, R.id.divorced));
        assertEquals(conf("dalajit"), text(screen, R.id.sambhddha));
        assertEquals(conf("hier"), text(screen, R.id.seymour));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.suddenly).getVisibility());
    }

    @Test
    public void firstButtonRatesInStoreAppWhenInstalledAndRecordsIt() throws Exception {
        etiology screen = afterSettingWallpaper();
        // The store app is installed after the screen opens, so the test shows that the check
        // happens when the button is clicked.
        installStoreApp();

        screen.findViewById(R.id.albania).performClick();

        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(conf("standings"), store.getComponent().getPackageName());
        assertEquals(Uri.parse(conf("goodies") + app().getPackageName()), store.getData());
        // Rating by either route stores "temporal" as 1.
        assertEquals(1, prefs().getLong("temporal", 0));
    }

    @Test
    public void firstButtonRatesThroughWebLinkWithoutStoreApp() {
        etiology screen = afterSettingWallpaper();

        screen.findViewById(R.id.albania).performClick();

        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Without a store app, the link is the "crete" prefix followed by the app's package name.
        assertEquals(Uri.parse(conf("crete") + app().getPackageName()), web.getData());
        assertEquals(1, prefs().getLong("temporal", 0));
    }

    @Test
    public void afterRatingFirstButtonOpensMoreAppsOrConfiguredLink() {
        // This marks the app as already rated before the screen opens, which changes the third
        // text and the first button's target.
        prefs().edit().putLong("temporal", 1).commit();
        etiology screen = afterSettingWallpaper();
        // Once rated, the third text becomes the "karl" string instead of "dalajit".
        assertEquals(conf("karl"), text(screen, R.id.sambhddha));
        screen.findViewById(R.id.albania).performClick();
        assertEquals(micronesia.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        collegiate config = cachedConfig();
        // Setting sartaj to the "yashwant" string, published under a higher version, makes the
        // first button open a link instead of micronesia.
        config.sartaj = conf("yashwant");
        publish(config, bundledVersion() + 1);
        screen = afterSettingWallpaper();
        screen.findViewById(R.id.albania).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        // The link is the "proverbs" string plus the "chiranjeev" string, and following it sets
        // the "romania" marker to "patralika".
        assertEquals(Uri.parse(conf("proverbs") + conf("chiranjeev")), link.getData());
        assertEquals(conf("patralika"), conf("romania"));
    }

    @Test
    public void secondButtonWithoutReadyAdAndThirdButtonClose() {
        etiology screen = afterSettingWallpaper();
        screen.findViewById(R.id.divorced).performClick();
        assertTrue(screen.isFinishing());

        screen = afterSettingWallpaper();
        screen.findViewById(R.id.exemptions).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onReturnRomaniaMarkerDecidesWhetherItStays() {
        oxidation activity = start().get();
        activity.findViewById(R.id.ninja).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();

        ActivityController<etiology> stays = Robolectric.buildActivity(etiology.class, intent).setup();
        // The marker is written after setup and before the pause-resume cycle, so onResume is what
        // reads it.
        prefs().edit().putString("romania", conf("visor")).commit();
        stays.pause().resume();
        assertFalse(stays.get().isFinishing());

        // The same intent builds a second, independent screen for the opposite case.
        ActivityController<etiology> leaves = Robolectric.buildActivity(etiology.class, intent).setup();
        prefs().edit().putString("romania", conf("patralika")).commit();
        leaves.pause().resume();
        assertTrue(leaves.get().isFinishing());
    }
}
