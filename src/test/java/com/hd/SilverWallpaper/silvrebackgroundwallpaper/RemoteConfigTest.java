/*
 * Tests how a start picks the config it applies. The first start publishes the bundled defaults
 * remotely. A remote record with another version is fetched, cached and applied. A remote version
 * of 999 leaves a cache that is at least the bundled version. Offline, the cache is used only when
 * its version is at least the bundled one. Which config won is seen through the "societies" flag,
 * which only the debugConfig value of "reactions" turns on.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

public class RemoteConfigTest extends AppTestSupport {

    private static prabhav remoteRecord() {
        // The one-element array lets the anonymous listener hand back the snapshot. It is read
        // right after registering, so this works only when the callback runs before
        // addListenerForSingleValueEvent returns, and otherwise it gives null.
        prabhav[] record = new prabhav[1];
        FirebaseDatabase.getInstance().getReference(conf("tetris") + conf("repeating")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                record[0] = snapshot.getValue(prabhav.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return record[0];
    }

    /** A config whose "reactions" turns on the debug flag "societies" when applyConfig applies it. */
    private static collegiate debugConfig() {
        collegiate config = cachedConfig();
        // The "cops" string in "reactions" is what makes applying the config set "societies".
        config.reactions = conf("cops");
        return config;
    }

    private static void cache(collegiate config, long version) {
        // Writes the config JSON and its version the way the app caches them. commit is
        // synchronous, so the next start reads them.
        prefs().edit().putString("contracted", new Gson().toJson(config)).putLong("emphasis", version).commit();
    }

    @Test
    public void firstStartPublishesBundledDefaultsAndAppliesThem() {
        start();

        prabhav published = remoteRecord();
        // The first start must publish a record whose version is the bundled version and whose
        // config serializes to the same JSON the app cached.
        assertEquals(bundledVersion(), published.doctorate);
        assertEquals(conf("contracted"), new Gson().toJson(published.dharmpal));
        assertEquals(bundledVersion(), prefs().getLong("emphasis", 0));
    }

    @Test
    public void anotherRemoteVersionIsFetchedCachedAndApplied() {
        start();
        // One above bundled, so the next start sees a different version and fetches it.
        publish(debugConfig(), bundledVersion() + 1);

        start();

        assertEquals(bundledVersion() + 1, prefs().getLong("emphasis", 0));
        assertEquals(conf("cops"), cachedConfig().reactions);
        assertTrue(prefs().getBoolean("societies", false));
    }

    @Test
    public void version999KeepsCacheThatIsAtLeastBundled() {
        start();
        collegiate remote = cachedConfig();
        // The cache holds debugConfig at the bundled version, and the remote holds the plain
        // config at 999. The next start must keep the cache, which shows in "societies" staying
        // true.
        cache(debugConfig(), bundledVersion());
        publish(remote, 999);

        start();

        assertEquals(bundledVersion(), prefs().getLong("emphasis", 0));
        assertEquals(conf("cops"), cachedConfig().reactions);
        assertTrue(prefs().getBoolean("societies", false));
    }

    @Test
    public void offlineAppliesCacheOnlyWhenAtLeastBundledVersion() {
        start();
        // A null active network makes the app behave as offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // A cache one version below bundled is ignored offline, so the flag stays false.
        cache(debugConfig(), bundledVersion() - 1);
        start();
        assertFalse(prefs().getBoolean("societies", false));

        // A cache at exactly the bundled version is applied offline.
        cache(debugConfig(), bundledVersion());
        start();
        assertTrue(prefs().getBoolean("societies", false));
    }
}
