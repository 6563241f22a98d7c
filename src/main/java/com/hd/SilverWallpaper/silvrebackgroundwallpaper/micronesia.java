/*
 * Fills a screen of text labels and tappable images from strings stored in the "rainy" preference
 * file, and makes each image open a link. The link is the stored prefix plus an id that is read
 * when the image is tapped; it goes to an activity of the stored package if one handles it, and
 * otherwise opens a link built from the share text. onCreate also copies the "dharmveer" value to
 * "romania", parses stored JSON into an AdRecord, and calls AdHelper.loadAdProactive only when its
 * show and click limits and two stored flags allow it. The share menu item and activity results
 * also use these stored strings and AdHelper.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * The String fields are set once in onCreate, and onOptionsItemSelected and bishops read them
 * later, so both depend on onCreate having run.
 */
public class micronesia extends Activity {
    /**
     * The listeners read this same preference object each time an image is tapped, so an id
     * changed after onCreate is still picked up.
     */
    SharedPreferences prefs;

    String savedId;
    String filePath;
    String uriPrefix;
    String shareText;
    String proverbs;
    String diary;
    String packageName;
    String mimeType;
    String defaultValue;
    String quiz;

    /**
     * Ends the activity, just as the listener on the uptown button does.
     */
    public void exits(View v) {
        finish();
    }

    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baptist);

        Button btn = null;
        btn = (Button) findViewById(R.id.uptown);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });
        prefs = getSharedPreferences("rainy", Context.MODE_PRIVATE);

        // Every read below falls back to this empty string, so a missing key shows empty text or
        // gives an empty id rather than null.
        defaultValue = "";
        savedId = prefs.getString("dharmveer", defaultValue);
        filePath = prefs.getString("fakes", defaultValue);
        uriPrefix = prefs.getString("goodies", defaultValue);
        shareText = prefs.getString("crete", defaultValue);
        proverbs = prefs.getString("proverbs", defaultValue);
        diary = prefs.getString("diary", defaultValue);
        packageName = prefs.getString("standings", defaultValue);
        mimeType = prefs.getString("marietta", defaultValue);
        quiz = prefs.getString("jaikrishna", defaultValue);

        // This opens the same "rainy" file as prefs, so "romania" gets the "dharmveer" value, or
        // an empty string when that key is missing; apply() writes it in the background.
        SharedPreferences prefs3 = getSharedPreferences("rainy", Context.MODE_PRIVATE);
        prefs3.edit().putString("romania", savedId).apply();

        TextView tv1 = null;
        tv1 = (TextView) findViewById(R.id.paintball);
        // Each card below follows the same pattern: a title from its own key, an ImageView, and a
        // second label that shows the "prahlad" value on every card.
        tv1.setText(prefs.getString("intra", defaultValue));

        tv1 = (TextView) findViewById(R.id.manila);
        tv1.setText(prefs.getString("remedies", defaultValue));
        ImageView iv1 = (ImageView) findViewById(R.id.plaque);
        tv1 = (TextView) findViewById(R.id.central);
        tv1.setText(prefs.getString("prahlad", defaultValue));

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is read when the image is tapped, not when the listener is set up, and
                // is then appended to uriPrefix inside bishops.
                bishops(micronesia.this, prefs.getString("forward", defaultValue));
            }
        });
        tv1 = (TextView) findViewById(R.id.dolphins);
        tv1.setText(prefs.getString("nokia", defaultValue));
        ImageView iv2 = (ImageView) findViewById(R.id.hobbies);
        tv1 = (TextView) findViewById(R.id.precedent);
        tv1.setText(prefs.getString("prahlad", defaultValue));

        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bishops(micronesia.this, prefs.getString("packs", defaultValue));
            }
        });
        tv1 = (TextView) findViewById(R.id.suite);
        tv1.setText(prefs.getString("shopper", defaultValue));
        ImageView iv3 = (ImageView) findViewById(R.id.poetry);
        tv1 = (TextView) findViewById(R.id.dhwani);
        tv1.setText(prefs.getString("prahlad", defaultValue));

        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bishops(micronesia.this, prefs.getString("clinics", defaultValue));
            }
        });
        tv1 = (TextView) findViewById(R.id.jewellery);
        tv1.setText(prefs.getString("rheumatoid", defaultValue));
        ImageView iv4 = (ImageView) findViewById(R.id.committee);
        tv1 = (TextView) findViewById(R.id.migrant);
        tv1.setText(prefs.getString("prahlad", defaultValue));

        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bishops(micronesia.this, prefs.getString("jargon", defaultValue));
            }
        });
        tv1 = (TextView) findViewById(R.id.features);
        tv1.setText(prefs.getString("telefonsex", defaultValue));
        ImageView iv6 = (ImageView) findViewById(R.id.pensions);
        tv1 = (TextView) findViewById(R.id.finland);
        tv1.setText(prefs.getString("prahlad", defaultValue));

        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bishops(micronesia.this, prefs.getString("utpal", defaultValue));
            }
        });
        tv1 = (TextView) findViewById(R.id.bruins);
        tv1.setText(prefs.getString("believers", defaultValue));
        ImageView iv7 = (ImageView) findViewById(R.id.thursdays);
        tv1 = (TextView) findViewById(R.id.tits);
        tv1.setText(prefs.getString("prahlad", defaultValue));

        iv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bishops(micronesia.this, prefs.getString("laminate", defaultValue));
            }
        });
        tv1 = (TextView) findViewById(R.id.referral);
        tv1.setText(prefs.getString("altogether", defaultValue));
        ImageView iv8 = (ImageView) findViewById(R.id.chart);
        tv1 = (TextView) findViewById(R.id.kimberly);
        tv1.setText(prefs.getString("prahlad", defaultValue));

        iv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bishops(micronesia.this, prefs.getString("santiago", defaultValue));
            }
        });
        tv1 = (TextView) findViewById(R.id.faster);
        tv1.setText(prefs.getString("weblog", defaultValue));
        ImageView iv9 = (ImageView) findViewById(R.id.hourly);
        tv1 = (TextView) findViewById(R.id.apply);
        tv1.setText(prefs.getString("prahlad", defaultValue));

        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bishops(micronesia.this, prefs.getString("failures", defaultValue));
            }
        });

        // background colour setting
        RelativeLayout rv = (RelativeLayout) findViewById(R.id.mainLL);
        // Color.rgb(0, 0, 0) is opaque black.
        rv.setBackgroundColor(Color.rgb(0, 0, 0));

        Gson gson = new Gson();
        // The stored JSON is parsed into collegiate; a missing unrelated41 is replaced with
        // defaultValue before AdRecord is built from it.
        collegiate ps = gson.fromJson(prefs.getString("contracted", defaultValue), collegiate.class);

        if (ps.unrelated41 == null)
            ps.unrelated41 = defaultValue;
        // initPrefs is called before any of the show or click counters below are read.
        AdHelper.initPrefs(this);
        final AdRecord ats = new AdRecord(ps.unrelated41);

        // All checks below must pass in order before shouldShowAd runs: lcl under maxShows, the
        // click count under maxClicks, "temporal" below 1 (0 when unset) and "suns" true (false when unset).
        long lcl = AdHelper.getShowCount(this, filePath);

        // For example, with maxShows 3 and lcl already 3, this check fails and nothing further
        // happens for this screen.
        if (lcl < ats.maxShows) {

            if (AdHelper.getClickCount(this, filePath) < ats.maxClicks) {

                long rtime = prefs.getLong("temporal", 0);

                if (rtime < 1 && prefs.getBoolean("suns", false)) {
                    if (AdHelper.shouldShowAd(micronesia.this, filePath,
                            ats.after,
                            ats.delta,
                            ats.fair)) {
                        // setAdType and loadAdProactive run only when shouldShowAd returns true.
                        AdHelper.setAdType(ats.adType);
                        // filePath is passed here as the same key used for the show and click
                        // counts above.
                        AdHelper.loadAdProactive(ats.adId, micronesia.this, ats.countdownMillis, filePath);

                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // After inflating the menu, it returns the superclass result rather than a fixed true.
        getMenuInflater().inflate(R.menu.methodist, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent sendIntent;
        // Only action_share is handled here; every other item goes to the superclass.
        if (id == R.id.action_share) {
            sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The app's package name is appended straight after shareText with no separator, so
            // the stored text has to supply any spacing or path.
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + getPackageName());
            // If "marietta" is unset, the type is an empty string.
            sendIntent.setType(mimeType);
            startActivity(sendIntent);

            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    /**
     * Resolves a view intent for uriPrefix plus id and starts it in the first matching activity of
     * packageName; if none matches, it opens shareText plus id instead.
     */
    public void bishops(Context c, String id) {
        // The strings are joined directly, for example a prefix "p=" and an id "42" give "p=42".
        String url = uriPrefix + id;
        PackageManager manager = c.getPackageManager();
        Intent openInAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> infos = manager.queryIntentActivities(openInAppIntent, 0);
        boolean installedMarketApp = false;
        ActivityInfo info = null;

        // The loop stops at the first activity whose package equals packageName. info may hold an
        // unmatched entry after the loop, but it is used only when installedMarketApp is true.
        for (ResolveInfo resolveInfo : infos) {
            info = resolveInfo.activityInfo;
            if (!info.applicationInfo.packageName.equals(packageName))
                continue;


            installedMarketApp = true;
            break;

        }
        if (installedMarketApp) {
            // Setting an explicit component sends the intent to that package's activity and not to
            // a chooser.
            ComponentName comp = new ComponentName(info.applicationInfo.packageName, info.name);
            // NEW_TASK is needed because c is a general Context, and starting an activity from a
            // non-activity context requires it.
            openInAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openInAppIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            openInAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openInAppIntent.setComponent(comp);
            c.startActivity(openInAppIntent);

        } else {

            // no matching app installed, fall back to the plain link
            Intent openInAppIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(shareText + id));

            // The fallback uses shareText rather than uriPrefix as its prefix, so the two stored
            // values have to suit both link forms.
            c.startActivity(openInAppIntent2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are handed to AdHelper.onCountdownResult unchanged.
        AdHelper.onCountdownResult(requestCode, resultCode, data);

    }

}
