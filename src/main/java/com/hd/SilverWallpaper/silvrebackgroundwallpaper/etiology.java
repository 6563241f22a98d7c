/*
 * Runs a screen whose buttons, texts and optional rating bar are driven by strings and counters in
 * the "rainy" preferences and by a collegiate record parsed from the JSON under "contracted".
 * onCreate loads those values, decides whether to show the rating bar and recenter the first
 * button, and asks AdHelper to preload ads for the placements keyed by liked and norton. The first
 * button runs bishops and bumps "temporal", opens a view intent, or starts micronesia. The second
 * button shows a ready ad through AdHelper or closes the screen. The "romania" preference is
 * written before leaving and checked again in onResume, which decides whether the screen stays or
 * finishes.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class etiology extends Activity{
    String coating;
    String factor;
    String loosely;
    String monuments;
    String eventually;
    String homeland;
    String folder;
    String chandramohan;
    String hiking;
    String cellar;
    String blueprint;
    String norton;
    String thrilled;
    String wilcox;
    String acid;
    String liked;
    String calculator;
    String invision;
    int zelda;
    SharedPreferences seahawks;
    SharedPreferences.Editor nripa;
    Button clarke;
    Button australia;
    String hasbro;
    String anuha;
    String executable;
    String irrelevant;
    String marine;
    String bounce;
    /**
     * Loaded from long preferences in onCreate; revocation mirrors "temporal" and frozen mirrors
     * "signaling", and each is incremented in memory alongside its stored counter so later checks
     * on this screen see the new value without reloading.
     */
    long frozen;
    long erectile;
    long varying;
    long revocation;
    long producers;
    long seperate;
    long practice;
    private InterstitialAd pascal;

    collegiate k;
    /**
     * Counts onResume calls; the first resume follows onCreate and is skipped, so only returns to
     * this screen are judged.
     */
    long maiden;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        maiden=0;
        k=new collegiate();
        // Every preference here comes from the private "rainy" file; absent string keys read as ""
        // and absent long keys as 0.
        seahawks = getSharedPreferences("rainy", Context.MODE_PRIVATE);
        marine=seahawks.getString("pharmacist","");
        liked=seahawks.getString("pulish","");
        norton=seahawks.getString("becker","");
        anuha=seahawks.getString("visor","");
        acid=seahawks.getString("concluding","");
        coating=seahawks.getString("patralika","");
        factor=seahawks.getString("employee","");
        thrilled=seahawks.getString("regulatory","");
        cellar=seahawks.getString("yashwant","");
        wilcox=seahawks.getString("standings","");
        blueprint="";
        hasbro=seahawks.getString("firmware","");
        calculator=seahawks.getString("typed","");
        invision=seahawks.getString("nirmohi","");
        loosely=seahawks.getString("styles","");
        monuments=seahawks.getString("forms","");
        homeland=seahawks.getString("fragile","");
        chandramohan=seahawks.getString("susie","");
        folder=seahawks.getString("goodies","");
        executable=seahawks.getString("crete","");
        hiking=seahawks.getString("proverbs","");
        bounce=seahawks.getString("diary","");
        irrelevant=seahawks.getString("amber","");
        eventually=seahawks.getString("eagles","");
        // Both "skipping" and its fallback "amber" must hold a decimal int; the value is later
        // added as flags to the view intent in FirstButtonListener.
        zelda=Integer.parseInt(seahawks.getString("skipping",irrelevant));
        // Resets "romania" to marine at start, so any other value seen in onResume was written
        // after this point.
        getSharedPreferences("rainy", Context.MODE_PRIVATE).edit().putString("romania",marine).apply();
        Gson gson = new Gson();
        String json = seahawks.getString("contracted", "");
        // Field reads below need "contracted" to hold a JSON object, since Gson maps an empty
        // string to null.
        collegiate projectile=gson.fromJson(json, collegiate.class);
        practice=seahawks.getLong("heaven",0);
        erectile=seahawks.getLong("zhang",0);
        producers=seahawks.getLong("johnson",0);
        seperate=seahawks.getLong("showtimes",0);
        varying=seahawks.getLong("every",0);
        revocation=seahawks.getLong("temporal",0);
        frozen=seahawks.getLong("signaling",0);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.tucker);

        australia=findViewById(R.id.albania);
        australia.setText(seahawks.getString("toronto",""));
        clarke=findViewById(R.id.divorced);
        clarke.setText(seahawks.getString("urging",""));

        australia.setOnClickListener(new FirstButtonListener(this));
        clarke.setOnClickListener(new SecondButtonListener(this));
        Button exempt=findViewById(R.id.exemptions);

        final RatingBar ratingbar =findViewById(R.id.suddenly);
        // Hidden by default and made visible only in the rating branch below.
        ratingbar.setVisibility(View.GONE);
        // The third button only closes the screen.
        exempt.setOnClickListener(new cartoon(this));
        // unrelated31 and unrelated32 are set to "" when absent so that AdRecord always gets a
        // string to split.
        if (projectile.unrelated31==null){
            projectile.unrelated31="";
        }
        // Runs before every AdHelper count or load call in this method.
        AdHelper.initPrefs(this);
        // Parsed from unrelated31, this record supplies the limits, timing values, ad type, ad id
        // and countdown for the liked placement.
        AdRecord first=new AdRecord(projectile.unrelated31);
        // whether the offer for the "pulish" entry applies on this launch
        boolean primaryOffer=
                (AdHelper.getShowCount(this,liked)<first.maxShows)&&
                        (AdHelper.getClickCount(this,liked)<first.maxClicks)&&
                        (seahawks.getLong("temporal",0)<1)&&
                        (seahawks.getBoolean("suns",false))&&
                        (AdHelper.shouldShowAd(this,liked,first.after,first.delta,first.fair));
        // The rating block runs only when the show count for factor is 0, the primary offer does not
        // apply, no store visit is recorded yet ("temporal" < 1), and the button change below has
        // happened fewer than 5 times.
        if ((AdHelper.getShowCount(this,factor)==0)&&(!primaryOffer)&&(revocation<1)&&(frozen<5)) {
            ((TextView) findViewById(R.id.sambhddha)).setText(seahawks.getString("dalajit", ""));
            ratingbar.setVisibility(View.VISIBLE);
            gson = new Gson();
            json = seahawks.getString("contracted", "");
            // Re-parses "contracted" into a fresh projectile, which the rest of onCreate then
            // uses.
            projectile=gson.fromJson(json, collegiate.class);
            if (projectile.unrelated32==null){
                projectile.unrelated32="";
            }
            new AdRecord(projectile.unrelated32);
            // Example: practice 3 plus erectile 2 gives 5, which beats aware 4, so the first half
            // passes when ganesh equals eventually (its inner zero-show-count test is already
            // required by the enclosing check); or producers 10 plus seperate 6 gives 16 > 15 with
            // 5 > 1.
            if ((((!seahawks.getBoolean("suns",false))||(AdHelper.getShowCount(this,factor)==0))&&(practice+erectile>projectile.aware)&&(projectile.ganesh.equals(eventually)))
                    ||((producers+seperate>15)&&(practice+erectile>1))) {
                ((Button) findViewById(R.id.divorced)).setVisibility(View.GONE);
                Button button=findViewById(R.id.albania);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                button.setLayoutParams(params);
                nripa = seahawks.edit();
                nripa.putLong("signaling", seahawks.getLong("signaling", 0) + 1);
                nripa.apply();
                // Re-fetches the same "rainy" file after the edit so later reads go through a
                // fresh handle.
                seahawks = getSharedPreferences("rainy", Context.MODE_PRIVATE);
                frozen++;
            }
        } else {
            ((TextView) findViewById(R.id.sambhddha)).setText(seahawks.getString("karl", ""));
        }
        ((TextView) findViewById(R.id.seymour)).setText(seahawks.getString("hier", ""));

                ((TextView) findViewById(R.id.fateh)).setText(seahawks.getString("orders", ""));
        // Preloads the liked placement with its record's countdown only when every part of
        // primaryOffer held.
        if (primaryOffer)
        {
            AdHelper.setAdType(first.adType);
            AdHelper.loadAdProactive(first.adId,this,first.countdownMillis,liked);
        }
        // projectile may be the second parse if the rating block ran; either way unrelated32 must
        // be non-null before AdRecord reads it.
        if (projectile.unrelated32==null){
            projectile.unrelated32="";
        }
        // Each new AdRecord re-parses unrelated32. Parsing has no side effects, so every instance
        // yields the same values.
        if (
                (AdHelper.getShowCount(this,norton)<(new AdRecord(projectile.unrelated32).maxShows))&&
                        (AdHelper.getClickCount(this,norton)<(new AdRecord(projectile.unrelated32).maxClicks))&&
                        (seahawks.getLong("temporal",0)<1)&&
                        (seahawks.getBoolean("suns",false))
                )
        {
            // setAdType is called right before each load so that load uses its own record's ad
            // type.
            AdHelper.setAdType(new AdRecord(projectile.unrelated32).adType);
            AdHelper.loadAdSupplied(new AdRecord(projectile.unrelated32).adId,this,norton);
        }
    }
    @Override
    protected void onDestroy(){
        // Leaves "romania" at marine whenever the screen is destroyed.
        getSharedPreferences("rainy", Context.MODE_PRIVATE).edit().putString("romania",marine).apply();
        super.onDestroy();
    }
    class FirstButtonListener implements View.OnClickListener{
        final etiology prostate;
        collegiate investing;
        /**
         * Parses "contracted" once when the listener is built; onClick reads sartaj from this
         * snapshot, not from later preference changes.
         */
        FirstButtonListener(etiology kalcha){
            prostate=kalcha;
            Gson gson = new Gson();
            String json = seahawks.getString("contracted", "");
            investing = gson.fromJson(json, collegiate.class);
        }
        @Override
        public void onClick(View view) {
            // Same factor, revocation and frozen conditions as the rating block in onCreate,
            // without the primaryOffer test.
            if ((AdHelper.getShowCount(prostate,factor)==0)&&(revocation<1)&&(frozen<5)) {
                try {
                    etiology.this.bishops(prostate,prostate.getPackageName());
                    nripa = prostate.seahawks.edit();
                    // Raising "temporal" above 0 turns off this branch via revocation and every ad
                    // check that needs "temporal" < 1.
                    nripa.putLong("temporal", prostate.seahawks.getLong("temporal", 0)+1);
                    nripa.apply();
                    seahawks = getSharedPreferences("rainy", Context.MODE_PRIVATE);
                    revocation++;
                } catch (ActivityNotFoundException e) {
                    prostate.finish();
                }
            } else if (
                    (((practice+erectile)%2==0)&&(investing.sartaj.toLowerCase().equals(thrilled)))
                            ||
                            (investing.sartaj.toLowerCase().equals(cellar))
                    )
            {
                // The URI is hiking followed by the "chiranjeev" string, and the flags come from
                // zelda.
                Intent rtrn = new Intent(Intent.ACTION_VIEW, Uri.parse(hiking+prostate.seahawks.getString("chiranjeev","")));
                rtrn.addFlags(zelda);
                try {
                    // Writing coating before the start means onResume later finishes the screen
                    // unless coating equals anuha, acid with a matching placement, or marine.
                    getSharedPreferences("rainy", Context.MODE_PRIVATE).edit().putString("romania",coating).apply();
                    prostate.startActivity(rtrn);
                } catch (ActivityNotFoundException e) {
                    prostate.finish();
                }
            } else {
                // Any other case simply opens micronesia on top of this screen.
                Intent b=new Intent(prostate,micronesia.class);
                prostate.startActivity(b);
            }

        }
    }
    /**
     * Every activity result is forwarded to AdHelper without checking the request code.
     */
    protected void onActivityResult(int i, int j, Intent intent)
    {
        AdHelper.onCountdownResult(i,j,intent);
    }
    class cartoon implements View.OnClickListener{
        final etiology kool;
        cartoon(etiology lol) {
            kool = lol;
        }
        public void onClick(View blu)
        {
            kool.finish();
        }
    }
    @Override
    protected void onResume(){
        super.onResume();
        maiden=maiden+1;
        // Skips the resume that directly follows onCreate.
        if ((maiden)>1)
        {
            boolean rastaFari;
            // The screen stays when romania equals anuha; when it equals acid, it stays only if
            // AdHelper.placementKey equals liked; otherwise it stays only if romania still holds marine.
            if (getSharedPreferences("rainy",Context.MODE_PRIVATE).getString("romania","").equals(anuha))
            {
                rastaFari=true;
            }
            else if (getSharedPreferences("rainy",Context.MODE_PRIVATE).getString("romania","").equals(acid))
            {
                rastaFari=AdHelper.placementKey.equals(liked);
            }
            else
            {
                rastaFari=getSharedPreferences("rainy",Context.MODE_PRIVATE).getString("romania","").equals(marine);
            }
            if (rastaFari)
            {

                // Reads a fresh record on each return so updated "contracted" data is used.
                Gson gson = new Gson();
                String json = seahawks.getString("contracted", "");
                collegiate projectile=gson.fromJson(json, collegiate.class);
                if (projectile.unrelated32==null){
                    projectile.unrelated32="";
                }
                if ((AdHelper.getShowCount(this,norton)<(new AdRecord(projectile.unrelated32).maxShows))&&
                        (AdHelper.getClickCount(this,norton)<(new AdRecord(projectile.unrelated32).maxClicks))&&
                        (seahawks.getLong("temporal",0)<1)&&
                        (seahawks.getBoolean("suns",false))
                        )
                {
                    // A ready ad for another placement is destroyed and replaced by a norton load;
                    // a ready norton ad is kept as is.
                    if (AdHelper.isAdReady(this)) {
                        if (!(AdHelper.suppliedPlacement).equals(norton)) {
                            AdHelper.destroyAds(this);
                            AdHelper.setAdType(new AdRecord(projectile.unrelated32).adType);
                            AdHelper.loadAdSupplied(new AdRecord(projectile.unrelated32).adId, this, norton);
                        }
                    } else {
                        AdHelper.setAdType(new AdRecord(projectile.unrelated32).adType);
                        AdHelper.loadAdSupplied(new AdRecord(projectile.unrelated32).adId, this, norton);
                    }
                }
            }
            // Both branches reset "romania" to marine so the next return starts from the same
            // baseline.
            if (rastaFari==false){
                getSharedPreferences("rainy",Context.MODE_PRIVATE).edit().putString("romania",marine).apply();
                finish();
            }else {

                getSharedPreferences("rainy",Context.MODE_PRIVATE).edit().putString("romania",marine).apply();
            }
        }
    }
    class SecondButtonListener implements View.OnClickListener {
        final etiology kool;
        SecondButtonListener(etiology lol) {
            kool = lol;
        }
        public void onClick(View blu)
        {
            Gson gson = new Gson();
            // Parses "contracted" on each click, unlike FirstButtonListener, which keeps its
            // snapshot.
            String json = seahawks.getString("contracted", "");
            collegiate projectile=gson.fromJson(json, collegiate.class);
            if (projectile.unrelated32==null){
                projectile.unrelated32="";
            }
            // Same four checks on norton as in onCreate, plus AdHelper.shouldShowAd. If any check fails,
            // or AdHelper.isAdReady returns false, the screen closes.
            if (
                    (AdHelper.getShowCount(kool,norton)<(new AdRecord(projectile.unrelated32).maxShows))&&
                            (AdHelper.getClickCount(kool,norton)<(new AdRecord(projectile.unrelated32).maxClicks))&&
                            (seahawks.getLong("temporal",0)<1)&&
                            (seahawks.getBoolean("suns",false))&&
                            (AdHelper.shouldShowAd(kool,norton,new AdRecord(projectile.unrelated32).after,new AdRecord(projectile.unrelated32).delta,new AdRecord(projectile.unrelated32).fair))
                    )
            {
                if (AdHelper.isAdReady(kool)) {
                    // Shows the ready ad through AdHelper with the record's countdown and the
                    // norton placement.
                    AdHelper.recordAndShow(kool,new AdRecord(projectile.unrelated32).countdownMillis,norton);
                } else {
                    kool.finish();
                }
            }else {
                kool.finish();
            }
        }
    }
    /**
     * Opens folder+packageName in the first activity whose package equals wilcox, if one resolves
     * it. Otherwise it views executable+packageName directly. An ActivityNotFoundException from
     * that fallback reaches FirstButtonListener, which finishes the screen.
     */
    public void bishops(Context ctx, String packageName)
    {
        boolean alreadyinstalled=false;
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(folder+packageName));
        PackageManager manager = ctx.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(market, 0);
        for (ResolveInfo info : infos) {
            // Only an activity whose package equals wilcox is used, and the break keeps the first
            // match.
            if (info.activityInfo.applicationInfo.packageName.equals(wilcox)) {

                ActivityInfo activity = info.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // NEW_TASK lets the start work when ctx is not an Activity; the other flags reuse
                // and clear an existing task for that target.
                market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                market.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                market.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                market.setComponent(name);
                ctx.startActivity(market);
                alreadyinstalled=true;
                break;
            }
        }
        // Reached when no resolved activity belongs to wilcox, including when the query returns an
        // empty list.
        if (!alreadyinstalled)
        {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(executable+packageName)));
        }
    }
}
