/*
 * Tests the launcher screen oxidation. At start it must store the bundled config and set its
 * flags, fill the gallery with one entry per thumbnail, preview the first wallpaper, and label the
 * ninja, wrongful and pads buttons. Choosing a thumbnail decodes its wallpaper into the preview.
 * The ninja button sets the system wallpaper and opens the follow-up screen. The wrongful button
 * copies the wallpaper's raw bytes to Downloads and registers it with MediaStore, asking for
 * storage permission first when it is not granted. The pads button writes a PNG to the cache and
 * shares it through a content URI.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

public class OxidationTest extends AppTestSupport {

    private static String previewName(oxidation activity) {
        ImageView preview = activity.findViewById(R.id.tribune);
        // The check relies on the description Robolectric's shadow bitmap records for a decode,
        // which here ends in the wallpaper's resource name.
        return shadowOf(((BitmapDrawable) preview.getDrawable()).getBitmap()).getDescription();
    }

    private static byte[] wallpaperBytes(oxidation activity, int position) throws Exception {
        String name = activity.getResources().getStringArray(R.array.exercised)[position];
        // The resource type is the "ziya" string, and the name is the entry of the "exercised"
        // array at the given position.
        int id = activity.getResources().getIdentifier(name, conf("ziya"), activity.getPackageName());
        // try-with-resources closes the raw stream even when reading throws.
        try (InputStream in = activity.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void startLoadsBundledConfigAndShowsGallery() {
        oxidation activity = start().get();

        // After the first start, the cached version "emphasis" equals the bundled version.
        assertEquals(bundledVersion(), prefs().getLong("emphasis", 0));
        assertNotNull(cachedConfig().reactions);
        assertEquals(1, prefs().getLong("every", 0));
        assertTrue(prefs().getBoolean("suns", false));
        Gallery gallery = activity.findViewById(R.id.kaushik);
        String[] thumbs = activity.getResources().getStringArray(R.array.sensors);
        // One gallery item per entry of the "sensors" thumbnail array.
        assertEquals(thumbs.length, gallery.getAdapter().getCount());
        // Before any selection, the preview shows entry 0 of the "exercised" array.
        assertTrue(previewName(activity).endsWith("/" + activity.getResources().getStringArray(R.array.exercised)[0]));
        for (int id : new int[] {R.id.ninja, R.id.wrongful, R.id.pads}) {
            assertTrue(((Button) activity.findViewById(id)).getText().length() > 0);
        }
    }

    @Test
    public void selectingThumbnailDecodesItsWallpaperIntoPreview() {
        oxidation activity = start().get();
        Gallery gallery = activity.findViewById(R.id.kaushik);

        gallery.setSelection(2);
        // The decode result is posted to the main looper, so the preview changes only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(previewName(activity).endsWith("/" + activity.getResources().getStringArray(R.array.exercised)[2]));
    }

    @Test
    public void setWallpaperSetsItAndOpensFollowUpWithMessage() {
        oxidation activity = start().get();

        activity.findViewById(R.id.ninja).performClick();

        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Setting the wallpaper stores "heaven" as 1.
        assertEquals(1, prefs().getLong("heaven", 0));
        etiology followUp = followUp(activity);
        assertEquals(conf("framework"), ((TextView) followUp.findViewById(R.id.fateh)).getText().toString());
    }

    private static void assertSaved(oxidation activity, int position) throws Exception {
        // The file name is config strings joined around the wallpaper's array entry. The message
        // on the follow-up screen must end with the same name.
        String name = conf("mentioning") + conf("jaikrishna") + activity.getResources().getStringArray(R.array.exercised)[position]
                + conf("nirmohi") + conf("susie");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // The saved file must equal the raw resource byte for byte, so it is a copy, not a
        // re-encoded image.
        assertArrayEquals(wallpaperBytes(activity, position), Files.readAllBytes(saved.toPath()));
        // The selection column is formed from the "jaikrishna" and "glenn" strings and matched
        // against the file's absolute path.
        try (Cursor row = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                conf("jaikrishna") + conf("glenn") + "=?", new String[] {saved.getAbsolutePath()}, null)) {
            assertTrue(row.moveToFirst());
            // The registered row's "holland" column must read the "typed" string, a slash and the
            // "susie" string.
            assertEquals(conf("typed") + "/" + conf("susie"), row.getString(row.getColumnIndexOrThrow(conf("holland"))));
        }
        TextView message = followUp(activity).findViewById(R.id.fateh);
        assertTrue(message.getText().toString().endsWith(name));
    }

    @Test
    public void saveWithPermissionCopiesToDownloadsAndRegistersIt() throws Exception {
        // Permission is granted before start, so the click saves at once without a request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        oxidation activity = start().get();
        ((Gallery) activity.findViewById(R.id.kaushik)).setSelection(1);

        activity.findViewById(R.id.wrongful).performClick();

        assertSaved(activity, 1);
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesOnceGranted() throws Exception {
        oxidation activity = start().get();

        activity.findViewById(R.id.wrongful).performClick();

        // Without permission, the click only records a request, and nothing is saved until the
        // result arrives.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        // Three zeros are passed as results, and 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0, 0});
        // With no selection made, the saved wallpaper is entry 0.
        assertSaved(activity, 0);
    }

    @Test
    public void shareWritesPngToCacheAndOpensChooserWithContentUri() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        oxidation activity = start().get();

        activity.findViewById(R.id.pads).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(conf("prudential"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority is the package name, so the provider that serves it must be
        // registered under that authority.
        assertEquals(activity.getPackageName(), uri.getAuthority());
        // Without the read-grant flag, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The PNG is expected in the cache subfolder named by "malta", under a name joined from
        // three config strings, and it must not be empty.
        File png = new File(new File(activity.getCacheDir(), conf("malta")), conf("typed") + conf("nirmohi") + conf("fragile"));
        assertTrue(png.length() > 0);
        assertTrue(uri.getPath().endsWith(png.getName()));
    }
}
