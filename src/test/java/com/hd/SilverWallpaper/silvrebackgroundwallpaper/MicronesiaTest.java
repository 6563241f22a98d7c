/*
 * Tests the more-apps screen micronesia, reached by setting a wallpaper and taking the follow-up
 * screen's first button with "temporal" already 1. Its heading, eight tile titles and last label
 * come from the stored config. Tiles open a web link, or a store link once a store app answers
 * them. The share menu item sends the app's web link as text, and the close button finishes the
 * screen.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MicronesiaTest extends AppTestSupport {

    /** From the launcher: set a wallpaper, and on the follow-up screen (already rated) take the first button. */
    private static micronesia openMoreApps() {
        // With "temporal" at 1, the follow-up's first button opens micronesia instead of starting
        // a rating.
        prefs().edit().putLong("temporal", 1).commit();
        oxidation activity = start().get();
        activity.findViewById(R.id.ninja).performClick();
        etiology followUp = followUp(activity);
        followUp.findViewById(R.id.albania).performClick();
        Intent next = shadowOf(followUp).getNextStartedActivity();
        // The screen is built from the intent the follow-up started, so any extras on it arrive as
        // in the app.
        return Robolectric.buildActivity(micronesia.class, next).setup().get();
    }

    @Test
    public void showsEightTilesWithConfiguredTitles() {
        micronesia screen = openMoreApps();

        assertEquals(conf("intra"), ((TextView) screen.findViewById(R.id.paintball)).getText().toString());
        int[] titles = {R.id.manila, R.id.dolphins, R.id.suite, R.id.jewellery, R.id.features, R.id.bruins, R.id.referral, R.id.faster};
        // Keys pair by index with the title views above, so the two arrays must keep the same
        // order and length.
        String[] keys = {"remedies", "nokia", "shopper", "rheumatoid", "telefonsex", "believers", "altogether", "weblog"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(conf(keys[i]), ((TextView) screen.findViewById(titles[i])).getText().toString());
        }
        assertEquals(conf("prahlad"), ((TextView) screen.findViewById(R.id.apply)).getText().toString());
    }

    @Test
    public void tileOpensWebLinkOrStoreAppWhenInstalled() throws Exception {
        micronesia screen = openMoreApps();

        screen.findViewById(R.id.plaque).performClick();
        // Without a store app, the first tile's link is the "crete" prefix plus the "forward"
        // string.
        assertEquals(Uri.parse(conf("crete") + conf("forward")), shadowOf(screen).getNextStartedActivity().getData());

        // After the store app is installed, a second tile is clicked, since its link is built at
        // click time with the "goodies" prefix and the "failures" string.
        EtiologyTest.installStoreApp();
        screen.findViewById(R.id.hourly).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(conf("standings"), store.getComponent().getPackageName());
        assertEquals(Uri.parse(conf("goodies") + conf("failures")), store.getData());
    }

    @Test
    public void shareItemSendsAppLinkAsText() {
        micronesia screen = openMoreApps();

        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));

        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(conf("marietta"), send.getType());
        // The shared text is the same web link the rating fallback uses: the "crete" prefix plus
        // the package name.
        assertEquals(conf("crete") + app().getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closeButtonCloses() {
        micronesia screen = openMoreApps();

        screen.findViewById(R.id.uptown).performClick();

        assertTrue(screen.isFinishing());
    }
}
