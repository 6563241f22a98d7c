/*
 * Shows a gallery of bundled wallpapers with a full-size preview and lets the user set one as
 * wallpaper, share it, or save it to Downloads. onCreate first decodes a bundled raw resource into
 * the "rainy" preferences and reads its settings from there. It then picks a config record (a
 * collegiate inside a prabhav) from the cache, from bundled defaults or from Firebase Realtime
 * Database by comparing version numbers, and applyConfig uses that record to decide whether
 * AdHelper loads ads. The gallery adapter and onResume re-read the cached record and may load or
 * show an ad as views and resumes accumulate. Setting or saving a wallpaper bumps counters in the
 * preferences and starts etiology. The preferences (seahawks) and their editor (nripa) are shared
 * by every method here, and seahawks is fetched again after each apply.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class oxidation extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Request code passed to requestPermissions; it is left at its default 0, and
     * onRequestPermissionsResult uses sciences rather than this code to pick the pending action.
     */
    int wasan;
    /**
     * Bitmap currently shown in the preview, kept so that DecodeTask can recycle it when a newer
     * image arrives.
     */
    private Bitmap sata;
    private ImageView antibiotic;
    private Gallery lymphoma;
    /**
     * DecodeTask still in flight, if any; DecodeTask clears it through copenhagen once its result
     * is shown.
     */
    private DecodeTask births;
    /**
     * Thumbnail resource ids for the gallery cells; getCount reads the item count from this list.
     */
    private ArrayList<Integer> madhav;
    /**
     * Full-size resource ids used for preview, wallpaper, share and save; a gallery position
     * indexes both lists, so they line up only when every name in both arrays resolves.
     */
    private ArrayList<Integer> salt;

    String chandramohan;
    String kausar;
    String tours;
    String dolce;
    String norton;
    String fravash;
    String amend;
    String calculator;
    String tyre;
    String fileplanet;
    String marine;
    String liked;
    String gadget;
    String eventually;
    String enclosed;
    String quiz;
    String blueprint;
    String match;
    String edmund;
    String invision;
    String idris;
    String fatik;
    FirebaseDatabase glucose;
    DatabaseReference grande;
    boolean sameen;
    /**
     * Number of onResume calls since onCreate.
     */
    long maiden;

    prabhav yaalmani;
    prabhav actively;
    prabhav searching;
    String desirable;
    String loosely;
    String acid;
    String anuha;
    String invasion;
    String lily;
    collegiate mLocalConfig;
    /**
     * Default record built by cacheDefaults or publishDefaults.
     */
    collegiate jacob;
    /**
     * Config record most recently parsed from "contracted" by applyConfig, showSuppliedAdIfDue or
     * getView.
     */
    collegiate investing;
    /**
     * Action to resume once storage permission is granted: 1 saves and 2 shares.
     */
    int sciences;

    Long rental;
    int singers;
    String irrelevant;
    SharedPreferences seahawks;
    /**
     * getView calls since the last ad check triggered from the adapter.
     */
    int aafreen = 0;
    String mitigate;
    /**
     * Ad checks triggered from getView so far; while it is 0 the maestro threshold applies, and
     * after that ripencc.
     */
    long warmer;
    /**
     * Bundled config version read from "ojayit"; it is compared with the cached and remote
     * versions.
     */
    long sparkling;
    /**
     * Random draw compared with the config's robert in applyConfig.
     */
    long ingredient;
    String hasbro;
    /**
     * While false, its default, each gallery selection starts a new decode.
     */
    boolean passion;
    String bull;
    String puma;
    String monuments;
    String homeland;
    String waterloo;
    String crater;
    long straps;

    boolean sitikantha;
    /**
     * Editor shared across methods; callers replace it with a fresh edit() before batching writes.
     */
    SharedPreferences.Editor nripa;
    /**
     * Version of the cached config, or 0 when none is cached.
     */
    Long opposite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        maiden = 0;
        warmer = 0;
        seahawks = getSharedPreferences("rainy", 0);
        nripa = seahawks.edit();
        // loadBundledConfig must run before the reads below, because it writes the keys they read.
        loadBundledConfig();

        // Default for every missing key; the "contracted" check later compares against it to
        // detect an empty cache.
        blueprint = "";

        match = seahawks.getString("jams", blueprint);
        irrelevant = seahawks.getString("amber", blueprint);
        tours = seahawks.getString("divyendu", blueprint);
        fravash = seahawks.getString("gamer", blueprint);
        amend = seahawks.getString("auditions", blueprint);
        desirable = seahawks.getString("unlock", blueprint);
        gadget = seahawks.getString("avkash", blueprint);
        edmund = seahawks.getString("pixels", blueprint);
        marine = seahawks.getString("pharmacist", blueprint);
        liked = seahawks.getString("pulish", blueprint);
        norton = seahawks.getString("becker", blueprint);
        idris = seahawks.getString("dharmveer", blueprint);
        fileplanet = seahawks.getString("fakes", blueprint);
        lily = seahawks.getString("clearer", blueprint);
        dolce = seahawks.getString("tetris", blueprint);
        acid = seahawks.getString("concluding", blueprint);
        anuha = seahawks.getString("visor", blueprint);
        enclosed = seahawks.getString("cops", blueprint);
        kausar = seahawks.getString("duluth", blueprint);
        hasbro = seahawks.getString("firmware", blueprint);
        calculator = seahawks.getString("typed", blueprint);
        tyre = seahawks.getString("malta", blueprint);
        invision = seahawks.getString("nirmohi", blueprint);
        quiz = seahawks.getString("jaikrishna", blueprint);
        loosely = seahawks.getString("styles", blueprint);
        monuments = seahawks.getString("forms", blueprint);
        homeland = seahawks.getString("fragile", blueprint);
        chandramohan = seahawks.getString("susie", blueprint);
        mitigate = seahawks.getString("glenn", blueprint);
        bull = seahawks.getString("stories", blueprint);
        puma = seahawks.getString("holland", blueprint);
        irrelevant = seahawks.getString("amber", blueprint);
        eventually = seahawks.getString("eagles", blueprint);
        fatik = seahawks.getString("ziya", blueprint);
        invasion = seahawks.getString("prudential", blueprint);
        // If "ojayit" is absent, the value stored under "jams" is parsed instead; a non-numeric
        // result throws NumberFormatException and onCreate fails.
        sparkling = Long.parseLong(seahawks.getString("ojayit", match));
        straps = Long.parseLong(seahawks.getString("harendra", match));
        // singers is the upper bound for every random draw below and also the quality argument in
        // share; nextInt throws IllegalArgumentException when it is 0 or less.
        singers = Integer.parseInt(seahawks.getString("ojayit", match));

        singers = Integer.parseInt(seahawks.getString("ojayit", match));

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int verstionn = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        aafreen = 0;
        AdHelper.initPrefs(this);
        // Ranges from 1 to singers inclusive. applyConfig compares it with the config's robert to decide
        // whether "suns" stays on for this launch.
        ingredient = new Random().nextInt(singers) + 1;
        // A fresh editor batches the writes that follow, which are committed together by the apply
        // call further down.
        nripa = seahawks.edit();
        nripa.putString("romania", desirable);
        // "every" counts launches across sessions.
        long heaven = seahawks.getLong("every", 0);
        nripa.putLong("every", heaven + 1);

        // These per-launch counters restart at 0; openFollowUpAfterSet increments "heaven" and
        // openFollowUpAfterSave increments "zhang".
        nripa.putLong("heaven", 0);
        nripa.putLong("zhang", 0);
        nripa.putLong("signaling", 0);
        int rand = 0;
        // Each of the eight placement names gets its own draw in 1..singers, stored under
        // "average" plus the name; with singers at 100, each value lies between 1 and 100.
        rand = new Random().nextInt(singers) + 1;
        nripa.putLong("average" + fravash, rand);
        rand = new Random().nextInt(singers) + 1;
        nripa.putLong("average" + amend, rand);
        rand = new Random().nextInt(singers) + 1;
        nripa.putLong("average" + gadget, rand);
        rand = new Random().nextInt(singers) + 1;
        nripa.putLong("average" + edmund, rand);
        rand = new Random().nextInt(singers) + 1;
        nripa.putLong("average" + liked, rand);
        rand = new Random().nextInt(singers) + 1;
        nripa.putLong("average" + norton, rand);
        rand = new Random().nextInt(singers) + 1;
        nripa.putLong("average" + fileplanet, rand);
        rand = new Random().nextInt(singers) + 1;
        nripa.putLong("average" + lily, rand);
        // "suns" starts true on every launch, and applyConfig may turn it off for this launch.
        nripa.putBoolean("suns", true);
        // "societies" starts false and is set only by applyConfig when reactions matches.
        nripa.putBoolean("societies", false);
        nripa.putString("imports", seahawks.getString("sect", blueprint));
        nripa.apply();
        seahawks = getSharedPreferences("rainy", 0);

        // The gallery is built before any config is fetched, so getView can run before
        // applyConfig; getView parses "contracted" itself and skips the ad check when the result
        // is null.
        setUpGallery();

        Gson gson = new Gson();
        // "contracted" holds the cached collegiate as JSON, and "emphasis" holds its version.
        String json = seahawks.getString("contracted", blueprint);
        actively = new prabhav();
        opposite = 0L;

        // With nothing cached, opposite stays 0 and is handled just below.
        if (!json.equals(blueprint)) {

            actively.dharmpal = gson.fromJson(json, collegiate.class);
            opposite = seahawks.getLong("emphasis", 0);
            actively.doctorate = opposite;
        }
        // Zero means no config is cached yet. cacheDefaults caches the bundled defaults, and sparkling
        // becomes the local version.
        if (opposite == 0) {
            cacheDefaults();
            opposite = sparkling;
        }
        // Offline, the cached config is applied only if it is not older than the bundled one; a
        // cached version of 5 against a bundled 7 applies nothing.
        if (isOnline()) {
            try {
                if (isPlayServicesAvailable(oxidation.this)) {
                    rental = null;
                    glucose = FirebaseDatabase.getInstance();

                    // The record lives at dolce plus the "repeating" value, and its "doctorate"
                    // child holds just the version, so this first read fetches a single number
                    // rather than the whole record.
                    grande = glucose.getReference(dolce + seahawks.getString("repeating", blueprint)).child("doctorate");
                    sameen = false;
                    // A single-value listener fires once and is then removed, so this callback
                    // runs at most once per launch.
                    glucose.getReference(dolce + seahawks.getString("repeating", blueprint)).child("doctorate").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            sameen = true;
                            rental = dataSnapshot.getValue(Long.class);

                            // No version exists remotely, so publishDefaults publishes the bundled
                            // defaults, and the bundled version is used for the comparison.
                            if (rental == null) {
                                publishDefaults();
                                rental = new Long(sparkling);
                            }
                            // Equal versions mean the cached copy is current, and it is applied
                            // without downloading the record.
                            if (rental.longValue() == opposite.longValue()) {

                                applyConfig();
                            } else {
                                // The remote value 999 means the local copy is kept whenever it is
                                // at least the bundled version. Any other mismatch fetches the
                                // full record in fetchRemoteConfig.
                                if (rental == 999L && opposite >= sparkling) {
                                    applyConfig();
                                } else {

                                    fetchRemoteConfig();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                            sameen = true;
                            SharedPreferences xz = getSharedPreferences("rainy", 0);
                            // "societies" is set by applyConfig when the config's reactions equals
                            // enclosed. It only gates whether error toasts are shown.
                            boolean aag = xz.getBoolean("societies", false);
                            if (aag) {
                                Toast.makeText(oxidation.this, error.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // On a failed read, the cached config is still applied if it is not
                            // older than the bundled one.
                            if (opposite >= sparkling) {
                                applyConfig();
                            }
                        }
                    });
                } else {

                    // Play services unavailable: same fallback as offline, with an optional toast.
                    SharedPreferences xz = getSharedPreferences("rainy", 0);
                    boolean aag = xz.getBoolean("societies", false);
                    if (aag) {
                        Toast.makeText(oxidation.this, "decatur", Toast.LENGTH_LONG).show();
                    }
                    if (opposite >= sparkling) {
                        applyConfig();
                    }
                }
            } catch (Exception e) {
                // Any exception thrown while setting up the Firebase read ends here, with the same
                // fallback.
                SharedPreferences xz = getSharedPreferences("rainy", 0);
                boolean aag = xz.getBoolean("societies", false);
                if (aag) {
                    Toast.makeText(oxidation.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (opposite >= sparkling) {
                    applyConfig();
                }
            }
        } else {
            if (opposite >= sparkling) {
                applyConfig();
            }
        }
    }


    private void requestStoragePermission() {
        // Results arrive in onRequestPermissionsResult in the order of this array.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, wasan);
    }

    /**
     * Builds the same default record as cacheDefaults but writes it to the database under dolce +
     * "repeating", with version sparkling.
     */
    private void publishDefaults() {
        jacob = new collegiate();
        // Numeric defaults come from preference strings; a missing or non-numeric value throws
        // NumberFormatException.
        jacob.robert = Long.parseLong(seahawks.getString("unsecured", blueprint));
        jacob.niue = 0;
        jacob.maestro = Long.parseLong(seahawks.getString("boys", blueprint));
        jacob.ripencc = Long.parseLong(seahawks.getString("exchanged", blueprint));
        jacob.aware = Long.parseLong(seahawks.getString("coupling", blueprint));
        jacob.ganesh = seahawks.getString("saturday", blueprint);
        jacob.sartaj = seahawks.getString("awarded", blueprint);
        jacob.manth = seahawks.getString("chiranjeev", blueprint);
        // reactions is set to kausar here; applyConfig compares it with enclosed.
        jacob.reactions = kausar;
        // All eight slot strings start empty; AdRecord parses slots 21 and 22 in applyConfig.
        jacob.unrelated11 = blueprint;
        jacob.unrelated12 = blueprint;
        jacob.unrelated21 = blueprint;
        jacob.unrelated22 = blueprint;
        jacob.unrelated31 = blueprint;
        jacob.unrelated32 = blueprint;
        jacob.unrelated41 = blueprint;
        jacob.unrelated42 = blueprint;

        prabhav x = new prabhav();
        x.doctorate = sparkling;
        x.dharmpal = jacob;
        // setValue overwrites the whole node with the version in doctorate and the record in
        // dharmpal, which is the shape fetchRemoteConfig reads back.
        glucose.getReference(dolce + seahawks.getString("repeating", blueprint)).setValue(x);

    }

    /**
     * Builds the default record from bundled preference values and caches it as JSON under
     * "contracted" with version sparkling under "emphasis"; apply updates the in-memory
     * preferences at once, so applyConfig can read the record right afterwards.
     */
    private void cacheDefaults() {
        jacob = new collegiate();
        jacob.robert = Long.parseLong(seahawks.getString("unsecured", blueprint));
        jacob.niue = 0;
        jacob.maestro = Long.parseLong(seahawks.getString("boys", blueprint));
        jacob.ripencc = Long.parseLong(seahawks.getString("exchanged", blueprint));
        jacob.aware = Long.parseLong(seahawks.getString("coupling", blueprint));
        jacob.ganesh = seahawks.getString("saturday", blueprint);
        jacob.sartaj = seahawks.getString("awarded", blueprint);
        jacob.manth = seahawks.getString("chiranjeev", blueprint);
        jacob.reactions = kausar;
        jacob.unrelated11 = blueprint;
        jacob.unrelated12 = blueprint;
        jacob.unrelated21 = blueprint;
        jacob.unrelated22 = blueprint;
        jacob.unrelated31 = blueprint;
        jacob.unrelated32 = blueprint;
        jacob.unrelated41 = blueprint;
        jacob.unrelated42 = blueprint;
        Gson gson = new Gson();
        String json = gson.toJson(jacob);
        nripa.putLong("emphasis", sparkling);
        nripa.putString("contracted", json);
        nripa.apply();
        seahawks = getSharedPreferences("rainy", 0);
    }

    /**
     * Replaces the cached config with the full remote record and then applies it. A null record
     * leaves the cache unchanged and applyConfig is not called.
     */
    private void fetchRemoteConfig() {

        glucose.getReference(dolce + seahawks.getString("repeating", blueprint)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        searching = null;
                        // The whole node is mapped onto prabhav, with the version in doctorate and
                        // the record in dharmpal.
                        searching = dataSnapshot.getValue(prabhav.class);
                        if (searching != null) {
                            nripa = seahawks.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(searching.dharmpal);
                            nripa.putString("contracted", json);
                            nripa.putLong("emphasis", searching.doctorate);
                            nripa.apply();
                            seahawks = getSharedPreferences("rainy", 0);
                            applyConfig();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A failed full read leaves the cache as it was and applies nothing.
                        Toast.makeText(oxidation.this, "meridia", Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Applies the cached config. "contracted" must hold JSON first: cacheDefaults or fetchRemoteConfig
     * writes it on every path that reaches here.
     */
    private void applyConfig() {
        String json = seahawks.getString("contracted", blueprint);
        Gson gson = new Gson();
        investing = gson.fromJson(json, collegiate.class);

        // With robert at 30 and singers at 100, draws of 31 to 100 turn "suns" off, so both ad
        // blocks below and the other ad checks skip this launch.
        if (ingredient > investing.robert) {
            nripa.putBoolean("suns", false);
            nripa.apply();
            seahawks = getSharedPreferences("rainy", 0);
        }

        // A matching reactions value skips both AdHelper blocks below.
        if (investing.reactions.equals(enclosed)) {
            nripa.putBoolean("societies", true);
            nripa.apply();
            seahawks = getSharedPreferences("rainy", 0);
        } else {

            // Missing slots in stored JSON come back null. AdRecord is always given a string.
            if (investing.unrelated21 == null) {
                investing.unrelated21 = "";
            }
            // The AdRecord built from the slot string supplies the limits and ad settings checked
            // below.
            AdRecord basic = new AdRecord(investing.unrelated21);
            // The gadget placement loads an ad only while its show and click counts are under the
            // record's limits, "temporal" is below 1, "suns" is on and shouldShowAd agrees.
            if (
                    AdHelper.getShowCount(oxidation.this, gadget) < basic.maxShows &&
                            AdHelper.getClickCount(oxidation.this, gadget) < basic.maxClicks &&
                            seahawks.getLong("temporal", 0) < 1 &&
                            seahawks.getBoolean("suns", false) == true
                            && AdHelper.shouldShowAd(this, gadget, basic.after, basic.delta, basic.fair)) {
                AdHelper.setAdType(basic.adType);
                AdHelper.loadAdProactive(basic.adId, oxidation.this, basic.countdownMillis, gadget);
            }
            if (investing.unrelated22 == null) {
                investing.unrelated22 = "";
            }
            // The edmund placement uses the same checks without shouldShowAd and only loads here;
            // showing happens later in showSuppliedAdIfDue.
            basic = new AdRecord(investing.unrelated22);
            if (
                    AdHelper.getShowCount(oxidation.this, edmund) < basic.maxShows &&
                            AdHelper.getClickCount(oxidation.this, edmund) < basic.maxClicks &&
                            seahawks.getLong("temporal", 0) < 1 &&
                            seahawks.getBoolean("suns", false) == true) {
                AdHelper.setAdType(basic.adType);
                AdHelper.loadAdSupplied(basic.adId, oxidation.this, edmund);
            }
        }
    }

    public boolean hasStoragePermission() {
        // Only the write permission is checked, and it decides both the share path and the save
        // path.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static setter that DecodeTask uses to store the bitmap now shown.
     */
    static void defendant(oxidation _order, Bitmap _value) {
        _order.sata = _value;
    }

    /**
     * Static setter that DecodeTask uses to clear the pending task.
     */
    static void copenhagen(oxidation _order, DecodeTask _value) {
        _order.births = _value;
    }

    /**
     * Sets the image at the gallery position as the wallpaper. The follow-up in openFollowUpAfterSet
     * runs only if that succeeded.
     */
    private void setAsWallpaper(int _position) {
        // The try-with-resources block closes the raw stream whether or not setting the wallpaper
        // succeeds.
        try (InputStream wallpaper = getResources().openRawResource(salt.get(_position))) {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            openFollowUpAfterSet();
        } catch (IOException e) {
            // On an IOException the error is only logged, and no result or follow-up happens.
            Log.e("sword", e.getMessage());
        }
    }

    /**
     * Same edmund check as the second block in applyConfig, plus shouldShowAd and isAdReady. It is called
     * from getView at the view-count thresholds.
     */
    private void showSuppliedAdIfDue() {
        Gson gson = new Gson();
        String json = seahawks.getString("contracted", blueprint);
        investing = gson.fromJson(json, collegiate.class);

        if (investing.unrelated22 == null) {
            investing.unrelated22 = "";
        }
        AdRecord basic = new AdRecord(investing.unrelated22);
        if (
                AdHelper.getShowCount(oxidation.this, edmund) < basic.maxShows &&
                        AdHelper.getClickCount(oxidation.this, edmund) < basic.maxClicks &&
                        seahawks.getLong("temporal", 0) < 1 &&
                        seahawks.getBoolean("suns", false) == true
                        && AdHelper.shouldShowAd(this, edmund, basic.after, basic.delta, basic.fair)
                        && AdHelper.isAdReady(this)) {
            // recordAndShow receives the record's countdown and the placement name.
            AdHelper.recordAndShow(this, basic.countdownMillis, edmund);
        }
    }

    /**
     * Resolves each name in the two string arrays to a resource id of type fatik; names that do
     * not resolve (id 0) are dropped.
     */
    private void resolveImageIds(Resources resources, String pkgName, int image, int thumbs) {
        String[] imageArray = resources.getStringArray(image);
        for (String outThere : imageArray) {
            int id = resources.getIdentifier(outThere, fatik, pkgName);
            if (id != 0) {
                salt.add(id);
            }
        }
        String[] thumbsArray = resources.getStringArray(thumbs);
        for (String aThumbsArr : thumbsArray) {
            int id = resources.getIdentifier(aThumbsArr, fatik, pkgName);
            if (id != 0) {
                madhav.add(id);
            }
        }
    }

    private void loadImageIds() {
        // 24 is only the starting capacity, and both lists grow as needed.
        madhav = new ArrayList<>(24);
        salt = new ArrayList<>(24);
        Resources resources = getResources();
        String pkgName = getApplication().getPackageName();
        // exercised holds the full-size names and sensors the thumbnail names; saveToDownloads
        // reads exercised again by position.
        resolveImageIds(resources, pkgName, R.array.exercised, R.array.sensors);

    }

    /**
     * Stores the "framework" value under "orders", increments the per-launch "heaven" count and
     * the lasting "johnson" count, then starts etiology.
     */
    public void openFollowUpAfterSet() {
        nripa = seahawks.edit();
        nripa.putString("orders", seahawks.getString("framework", blueprint));
        long hdExport = seahawks.getLong("heaven", 0);

        nripa.putLong("heaven", hdExport + 1);
        long jim = seahawks.getLong("johnson", 0);
        nripa.putLong("johnson", jim + 1);
        nripa.apply();
        seahawks = getSharedPreferences("rainy", 0);
        Intent redir = new Intent(oxidation.this, etiology.class);
        startActivity(redir);
    }

    /**
     * Stores under "orders" a value built from the same parts as the saved file name, using
     * waterloo as set by saveToDownloads, increments "zhang" and "showtimes", then starts
     * etiology.
     */
    public void openFollowUpAfterSave() {
        nripa = seahawks.edit();
        nripa.putString("orders", seahawks.getString("thoughts", blueprint) + seahawks.getString("mentioning", blueprint) + quiz + waterloo + invision + chandramohan);
        long jim = seahawks.getLong("zhang", 0);
        nripa.putLong("zhang", jim + 1);
        jim = seahawks.getLong("showtimes", 0);
        nripa.putLong("showtimes", jim + 1);
        nripa.apply();
        seahawks = getSharedPreferences("rainy", 0);
        Intent redir = new Intent(oxidation.this, etiology.class);
        startActivity(redir);
    }


    @Override
    public void onClick(View v) {
        // The three buttons set the wallpaper (ninja), share (pads) and save (wrongful) the
        // selected image.
        final int id = v.getId();
        if (id == R.id.ninja) {

            setAsWallpaper(lymphoma.getSelectedItemPosition());
        } else if (id == R.id.pads) {
            // From API 23 on, storage needs a runtime grant; sciences records which action to
            // resume after the grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    share(lymphoma.getSelectedItemPosition());
                } else {
                    sciences = 2;
                    requestStoragePermission();
                }
            } else {
                share(lymphoma.getSelectedItemPosition());
            }
        } else if (id == R.id.wrongful) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    if (saveToDownloads(lymphoma.getSelectedItemPosition())) {
                        openFollowUpAfterSave();
                    }
                    return;
                } else {
                    sciences = 1;
                    requestStoragePermission();
                }
            } else {
                if (saveToDownloads(lymphoma.getSelectedItemPosition())) {
                    openFollowUpAfterSave();
                }
            }
        }
    }

    private void share(int index) {
        Bitmap x;
        // The full-size image is decoded and then re-encoded as PNG into the cache subfolder tyre.
        InputStream ims = getResources().openRawResource(salt.get(index));
        x = BitmapFactory.decodeStream(ims);
        FileOutputStream fos = null;
        try {
            ims.close();
            File dir = new File(getCacheDir(), tyre);
            dir.mkdirs();
            // This path is joined as plain strings, while the lookup below uses File(dir, name),
            // so both name the same file only when monuments supplies the separator.
            fos = new FileOutputStream(dir + monuments + calculator + invision + homeland);
            // PNG is lossless, so Android ignores the quality argument singers here.
            x.compress(Bitmap.CompressFormat.PNG, singers, fos);
            fos.close();
        } catch (IOException l) {
            l.printStackTrace();
            return;
        }
        File dir = new File(getCacheDir(), tyre);
        File file = new File(dir, calculator + invision + homeland);
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(oxidation.this, "com.hd.SilverWallpaper.silvrebackgroundwallpaper", file);
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The chooser title is the invasion string.
            startActivity(Intent.createChooser(shareIntent, invasion));
        }
    }

    @Override
    protected void onDestroy() {
        AdHelper.destroyAds(this);
        super.onDestroy();
        // Cancelling the pending decode keeps onPostExecute from touching views after destruction.
        if (births != null && births.getStatus() != AsyncTask.Status.FINISHED) {
            births.cancel(true);
            births = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // The previous decode is cancelled so that only the latest selection reaches the preview;
        // cancelDecode also asks BitmapFactory to abort.
        if (births != null && births.getStatus() != AsyncTask.Status.FINISHED) {
            births.cancelDecode();
        }
        if (!passion) {
            births = (DecodeTask) new DecodeTask(oxidation.this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    protected void onResume() {

        super.onResume();
        seahawks = getSharedPreferences("rainy", 0);
        // Counts resumes. The first one, right after onCreate, is skipped. From the second on,
        // investing must already be set by applyConfig or getView.
        maiden += 1;
        long bind = maiden;
        if (maiden > 1) {
            boolean anna = false;

            // Both branches set anna, so every resume after the first goes on to the edmund ad
            // check.
            if (maiden == 2) {
                anna = true;
            }

            if (maiden > 2) {
                anna = true;

            }


            if (anna) {

                if (investing.unrelated22 == null) {
                    investing.unrelated22 = "";
                }
                AdRecord basic = new AdRecord(investing.unrelated22);
                // Same limits as the edmund block in applyConfig, checked against the record
                // parsed most recently.
                if (
                        AdHelper.getShowCount(oxidation.this, edmund) < basic.maxShows &&
                                AdHelper.getClickCount(oxidation.this, edmund) < basic.maxClicks &&
                                seahawks.getLong("temporal", 0) < 1 &&
                                seahawks.getBoolean("suns", false) == true) {


                    // When isAdReady holds, the ad is torn down and reloaded only if
                    // AdHelper.suppliedPlacement differs from edmund.
                    if (AdHelper.isAdReady(this)) {
                        if (!AdHelper.suppliedPlacement.equals(edmund)) {
                            AdHelper.destroyAds(this);
                            AdHelper.setAdType(basic.adType);
                            AdHelper.loadAdSupplied(basic.adId, oxidation.this, edmund);
                        }
                    } else {
                        AdHelper.setAdType(basic.adType);
                        AdHelper.loadAdSupplied(basic.adId, oxidation.this, edmund);
                    }
                }
            }


            if (!anna) {
                finish();
            }

        }

    }


    /**
     * Only the first result is checked. It belongs to WRITE_EXTERNAL_STORAGE, the first permission
     * requested by requestStoragePermission.
     */
    @Override
    public void onRequestPermissionsResult(final int requestID, final String[] permissions, final int[] paramArrayOfInt) {
        if ((paramArrayOfInt.length > 0) && (paramArrayOfInt[0] == PackageManager.PERMISSION_GRANTED)) {


            // sciences picks the action the permission request was made for.
            if (sciences == 1) {
                if (saveToDownloads(lymphoma.getSelectedItemPosition())) {
                    openFollowUpAfterSave();
                }
            }
            if (sciences == 2) {
                share(lymphoma.getSelectedItemPosition());
            }
        }
    }


    @Override
    protected void onActivityResult(final int f, final int l, final Intent OP) {
        // All activity results go to AdHelper.
        AdHelper.onCountdownResult(f, l, OP);
    }

    /**
     * Copies the wallpaper at gallery position j to Downloads. Returns false when the copy failed,
     * so that no save is counted.
     */
    private boolean saveToDownloads(int j) {
        Bitmap img;
        InputStream stream = getResources().openRawResource(salt.get(j));
        img = BitmapFactory.decodeStream(stream);
        // Sets waterloo, which openFollowUpAfterSave reads, so that must always run after this.
        waterloo = getResources().getStringArray(R.array.exercised)[j];
        // The saved file name is built from the same parts that openFollowUpAfterSave stores under "orders".
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        // The file name is built from monuments, "mentioning", quiz, waterloo, invision and
        // chandramohan, placed under the public Downloads folder.
        path = path + monuments + seahawks.getString("mentioning", blueprint) + quiz + waterloo + invision + chandramohan;

        File file = new File(path);
        // The raw bytes of the resource are copied by looking its name up again, so the file
        // matches the bundled resource rather than the decoded bitmap.
        int id = getResources().getIdentifier(waterloo, fatik, getPackageName());
        InputStream ins = getResources().openRawResource(id);

        try {
            stream.close();
            // copyToFile closes ins itself, while stream is closed here.
            copyToFile(ins, file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    /**
     * Copies the stream to dst and registers the copy with MediaStore. An existing file of the
     * same name is replaced.
     */
    public void copyToFile(InputStream in, File dst) throws IOException {
        // mkdirs creates any missing folders; createNewFile does nothing when the file exists, and
        // FileOutputStream then truncates it.
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        try (InputStream source = in; FileOutputStream out = new FileOutputStream(dst)) {
            byte[] bbn = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read returns 0 or -1.
            while ((len = source.read(bbn)) > 0) {
                out.write(bbn, 0, len);
            }
        }
        // The file is registered only after the copy has finished and the streams are closed.
        addToMediaStore(dst);

    }

    /**
     * Inserts one MediaStore image row with three values whose column names come from preference
     * strings: quiz plus mitigate gets the file path, puma gets calculator and chandramohan joined
     * by a slash, and bull gets the current time in milliseconds.
     */
    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues(3);
        values.put(quiz + mitigate, file.getAbsolutePath());
        values.put(puma, calculator + "/" + chandramohan);
        values.put(bull, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true if the folder exists or could be created, and logs and returns false otherwise.
     */
    public static boolean distance(String path) {
        File file = new File(path);
        if (file.exists()) {

            return true;
        } else {
            if (file.mkdirs()) {
                return true;
            } else {

                Log.e("reaches :: ", "operations");
                return false;
            }

        }
    }

    private void setUpGallery() {
        aafreen = 0;
        setContentView(R.layout.pundit);
        // loadImageIds must run before the adapter is set, because getCount reads madhav.
        loadImageIds();
        setContentView(R.layout.pundit);

        // This lookup runs after the last setContentView, so it finds the gallery in the view tree
        // that is actually shown.
        lymphoma = findViewById(R.id.kaushik);

        lymphoma.setAdapter(new ImageAdapter(this));
        lymphoma.setOnItemSelectedListener(this);
        // Selection callbacks, and so decodes, fire only once a fling settles, not for every item
        // passed.
        lymphoma.setCallbackDuringFling(false);
        findViewById(R.id.ninja).setOnClickListener(this);
        findViewById(R.id.wrongful).setOnClickListener(this);
        findViewById(R.id.pads).setOnClickListener(this);
        antibiotic = findViewById(R.id.tribune);
    }

    /**
     * Any status other than SUCCESS, such as an update being required, counts as unavailable.
     */
    public boolean isPlayServicesAvailable(Context context) {

        int statusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return statusCode == ConnectionResult.SUCCESS;
    }

    /**
     * Decodes one full-size image for a gallery position on a background thread and posts it to
     * the preview.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        oxidation expecting;
        BitmapFactory.Options hidden;

        DecodeTask(oxidation list) {
            expecting = list;
            // Full 32-bit colour without dithering during decode.
            hidden = new BitmapFactory.Options();
            hidden.inDither = false;
            hidden.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode sets mCancel and asks an in-progress decode to stop, and
            // cancel(true) also interrupts the worker.
            hidden.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... j) {
            if (isCancelled())
                return null;
            try {
                return BitmapFactory.decodeResource(expecting.getResources(), expecting.salt.get(j[0]), hidden);
            } catch (OutOfMemoryError e) {

                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null)
                return;
            // A result that arrives after cancellation is recycled instead of being shown.
            if (isCancelled() || hidden.mCancel) {
                bitmap.recycle();
                return;
            }
            // The old bitmap is recycled just before the new one replaces it in the ImageView.
            if (expecting.sata != null) {
                expecting.sata.recycle();
            }
            expecting.antibiotic.setImageBitmap(bitmap);
            oxidation.defendant(expecting, bitmap);
            Drawable d = expecting.antibiotic.getDrawable();
            d.setFilterBitmap(true);
            d.setDither(true);
            expecting.antibiotic.postInvalidate();
            // Clearing births tells onItemSelected and onDestroy that no decode is pending.
            oxidation.copenhagen(expecting, null);
        }
    }

    private class ImageAdapter extends BaseAdapter {
        oxidation expecting;
        private LayoutInflater vidyadhar;

        ImageAdapter(oxidation o) {
            expecting = o;
            vidyadhar = expecting.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return expecting.madhav.size();
        }

        @Override
        public Object getItem(int j) {
            return j;
        }

        @Override
        public long getItemId(int j) {
            return j;
        }

        @Override
        public View getView(int j, View wallpaperServiceValues, ViewGroup viewGroup) {
            ImageView n;
            // Counts every getView call, including calls for recycled cells, so scrolling back and
            // forth also counts.
            aafreen++;
            Gson gson = new Gson();
            String json = seahawks.getString("contracted", blueprint);
            investing = gson.fromJson(json, collegiate.class);
            if (investing != null) {
                if (warmer == 0) {
                    // The first check fires once the count passes maestro plus 5; with maestro at
                    // 10 that is the 16th call, and afterwards, with ripencc at 20, every 21st
                    // call.
                    if (expecting.aafreen - 5 > investing.maestro) {
                        expecting.showSuppliedAdIfDue();
                        expecting.aafreen = 0;
                        warmer += 1;
                    }
                } else {
                    if (expecting.aafreen > investing.ripencc) {
                        expecting.showSuppliedAdIfDue();
                        expecting.aafreen = 0;
                        warmer += 1;
                    }
                }
            }
            // Recycled cells are reused as they are, and a cell is inflated only when none is
            // passed in.
            if (wallpaperServiceValues == null) {
                n = (ImageView) vidyadhar.inflate(R.layout.highs, viewGroup, false);

            } else {
                n = (ImageView) wallpaperServiceValues;
            }
            int resource = expecting.madhav.get(j);

            n.setImageResource(resource);
            Drawable d = n.getDrawable();
            if (d != null) {

                d.setDither(true);
            } else {
                Log.e("everest", String.format("maaran", resource, j));
            }

            return n;
        }
    }

    /**
     * Reads the raw resource as text, decodes it with heavy using a key produced by embrace, and
     * stores each line that splits on double quotes into at least four parts as a preference, with
     * the second part as key and the fourth as value; for a line like "x" "y", x becomes the key
     * and y the value. The returned string is always the empty local.
     */
    private String loadBundledConfig() {


        String fragile = "";
        BufferedReader in = null;
        try {
            InputStream freya = getResources().openRawResource(R.raw.dharmendra);

            in = new BufferedReader(new InputStreamReader(freya));

            String process = "";
            // The buffer is sized from available(), and a single read fills it.
            char[] pixel = new char[freya.available()];
            in.read(pixel);
            in.close();
            process = new String(pixel);
            // heavy reads pairs of hex digits, so the resource text must be an even-length hex
            // string, or the last substring call throws.
            process = heavy(process, embrace("com.hd.SilverWallpaper.silvrebackgroundwallpapergoogle", "repapllawdnuorgkcabervlis.repapllaWrevliS.dh.moc"));

            // The decoded lines are written in one batch, so applyConfig and onCreate see them
            // only after this apply.
            nripa = seahawks.edit();
            String[] safety = process.split("\n");
            for (int i = 0; i < safety.length; i++) {

                String[] parts = safety[i].split("\"");
                if (parts.length > 3) {
                    String amy = parts[1];
                    String soc = parts[3];
                    nripa.putString(amy, soc);

                }
            }
            nripa.apply();
            seahawks = getSharedPreferences("rainy", 0);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return fragile;
    }

    /**
     * Undoes embrace: each pair of hex digits becomes one value that is XORed with the key
     * character at half its offset; for example, pair "4A" (74) with key char 'A' (65) gives 74 ^
     * 65 = 11.
     */
    private static String heavy(String akeso, String code) {
        StringBuilder mlm = new StringBuilder();
        int ada = 0;
        // The key is doubled until it covers one character per hex pair.
        while (code.length() < akeso.length() / 2) {
            code = code + code;
        }
        for (int j = 0; j < akeso.length(); j += 2) {
            ada = Integer.parseInt(akeso.substring(j, j + 2), 16);
            mlm.append(Character.toString((char) (ada ^ code.charAt((j / 2)))));
        }
        return mlm.toString();
    }

    /**
     * XORs each character of data with the key at the same offset and writes the result in hex,
     * padded to two digits; for example, 'a' (97) with 'b' (98) gives 3, written "03".
     */
    private static String embrace(String data, String code) {

        String brs = "";
        // The key is doubled until it is at least as long as data.
        while (code.length() < data.length()) {
            code = code + code;
        }
        for (int j = 0; j < data.length(); j += 1) {
            int k = Integer.valueOf(data.charAt(j)) ^ Integer.valueOf(code.charAt(j));
            String c = Integer.toHexString(k);
            String e = "0" + c;
            // The first character starts the string and the rest are appended, and both use the
            // same zero padding; results above 255 produce more than two digits.
            brs = j == 0 ? c.length() >= 2 ? c : e : brs + (c.length() >= 2 ? c : e);
        }
        return brs;
    }


    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Reports only that an active network is connected, not that the database is reachable.
        return network != null && network.isConnected();
    }
}
