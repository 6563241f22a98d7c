/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads, picking the
 * network by comparing adType with identifiers read from the "rainy" shared preferences. initPrefs
 * must run first because it fills those identifiers, the date separator and requestCode, and
 * setAdType must run before any load. The proactive slot shows its ad from the network's load
 * callback, while the supplied slot is only loaded and later checked with isAdReady and shown by
 * recordAndShow. A nonzero length routes the show through CountdownActivity, whose OK result
 * reaches showLoadedAd via onCountdownResult. Daily show and click counters live under keys built
 * from a prefix, the dashless date and a placement.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdHelper {

		/**
		 * Created by loadAdSupplied; isAdReady and showLoadedAd use it when isProactive is false
		 * and the type is AdMob.
		 */
		public static com.google.android.gms.ads.InterstitialAd adMobAdSupplied;
		private static InterstitialAd fbAdSupplied;
		/**
		 * Stays null until setAdType runs, and every load and show method then throws inside its
		 * try. It is lowercased, but the three network identifiers are compared exactly as stored,
		 * so they only match if stored in lowercase.
		 */
		private static String adType;
		/**
		 * Reassigned from whichever activity was passed last; the listeners and showLoadedAd read
		 * whatever instance was assigned most recently.
		 */
		private static SharedPreferences prefs;
		/**
		 * Set to false by recordAndShow and true by showProactive; showLoadedAd uses it to choose
		 * the slot, including when the show is deferred until a countdown returns.
		 */
		private static boolean isProactive;
		private static com.google.android.gms.ads.InterstitialAd adMobAdProactive;
		private static InterstitialAd fbAdProactive;
		/**
		 * proactivePlacement and suppliedPlacement are set at load time and used as suffixes by
		 * the click counters in the listeners. lastPlacement holds whichever of the two was loaded
		 * most recently.
		 */
		public static String proactivePlacement, suppliedPlacement, lastPlacement;
		private static AdRequest adRequest;
		public static String unityGameIdSupplied = "";
		public static String unityPlacementIdSupplied = "";
		public static String unityPlacementIdProactive = "";
		public static String unityGameIdProactive = "";
		/**
		 * Incremented on every load call and only reset by the first initPrefs call; isAdReady
		 * returns false while it is zero.
		 */
		private static int loadCount;
		/**
		 * errorSuffix is appended to logged error codes and messages. handheldDefault is the
		 * fallback string for parsing requestCode.
		 */
		private static String emptyString, errorSuffix, handheldDefault;
		// network identifiers, read from the preferences
		private static String facebookType, adMobType, unityType;
		/**
		 * appContext is set only by recordAndShow, while toastContext is set by both load methods;
		 * each is used for toasts on its own path.
		 */
		private static Context appContext, toastContext;
		/**
		 * adActivity is the activity that made the latest load call. It launches the proactive
		 * countdown and Unity shows, and its class name gates isAdReady and recordAndShow.
		 */
		private static Activity currentActivity, adActivity;
		/**
		 * Passed to startActivityForResult and matched again in onCountdownResult.
		 */
		private static int requestCode;
		private static String dateSeparator;
		/**
		 * Set by recordAndShow and showProactive and used as the suffix of the show counter.
		 */
		public static String placementKey;
		
		
		/**
		 * Throws NullPointerException if s is null.
		 */
		public static void setAdType(String s){adType = s.toLowerCase();}


		/**
		 * Runs its body only while facebookType is null. getString never returns null here because
		 * of the empty default, so later calls change nothing, even from another activity.
		 * facebookType is assigned before the parse, so if parseInt throws, the exception escapes,
		 * this block never reruns and requestCode stays 0.
		 */
		public static void initPrefs(Activity activity) {
			if (facebookType==null) {
				prefs = activity.getSharedPreferences(
						"rainy", Context.MODE_PRIVATE);
				loadCount = 0;
				emptyString = "";
				errorSuffix = prefs.getString("firmware", emptyString);
				handheldDefault = prefs.getString("jams", emptyString);
				facebookType = prefs.getString("sofia", emptyString);
				adMobType = prefs.getString("wildcats", emptyString);
				unityType = prefs.getString("schneider", emptyString);
				// The "handheld" string is read with the "jams" string as its default. If both are
				// absent, parseInt("") throws NumberFormatException.
				requestCode = Integer.parseInt(prefs.getString("handheld", handheldDefault));
				// java.sql.Date.toString yields yyyy-mm-dd, and removing this separator gives the
				// yyyymmdd day part of every counter key.
				dateSeparator = "-";
			}
		}
		
		/**
		 * Returns today's show count for a placement, or 0 when none is stored. It needs initPrefs
		 * to have run first, because with a null dateSeparator the replace call throws.
		 */
		public static long getShowCount(Activity activity, String placement) {
			String day = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
			String label = "ballots" + day + placement;
			prefs = activity.getSharedPreferences("rainy", Context.MODE_PRIVATE);
			return prefs.getLong(label, 0);
		}
		
		/**
		 * Reads today's click counter, which the listeners increment on AdMob leave-application,
		 * Facebook click and Unity completion or error.
		 */
		public static long getClickCount(Activity activity, String placement) {
			String day = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
			String label = "portuguese" + day + placement;
			prefs = activity.getSharedPreferences("rainy", Context.MODE_PRIVATE);
			return prefs.getLong(label, 0);
		}
		
		/**
		 * Increments and stores a per-tag call counter, then returns true when the count is past
		 * after, lies on a delta-spaced step and the stored "average"+tag value is below fair.
		 * With after=2 and delta=3, counts 3, 6 and 9 give remainders 0, 3 and 6 mod 3, which are
		 * all 0, so they pass, while count 4 gives 1 and fails. A delta of 0 throws
		 * ArithmeticException, and a null argument throws on unboxing.
		 */
		public static Boolean shouldShowAd(Activity activity, String tag, Long after
				, Long delta, Long fair) {
			prefs = activity.getSharedPreferences(
					"rainy", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			String countLabel = "intrinsic" + tag;
			long count = prefs.getLong(countLabel, 0);
			count++;
			editor.putLong(countLabel, count);
			editor.apply();
			prefs = activity.getSharedPreferences(
					"rainy", Context.MODE_PRIVATE);
			// This class never writes this key, so it reads 0 here unless other code stores it;
			// any positive fair then passes this condition.
			long previous = prefs.getLong("average" + tag, 0);
		    if (count > after && (count - after -1) % delta == 0 && previous < fair) {
		    	return true;
		    } else {
		    	return false;
		    }
		}
		
		/**
		 * Records the activity and placement, bumps loadCount and builds and loads an interstitial
		 * for the current adType. Each network's callback then shows the ad as soon as it is
		 * ready. Any exception, such as a null adType, lands in the catch at the end.
		 */
		public static void loadAdProactive(String id, Activity activity
				, final Long length, final String previous) {
			prefs = activity.getSharedPreferences(
					"rainy", Context.MODE_PRIVATE);
			try {
				adActivity = activity;
				toastContext = activity;
				proactivePlacement = previous;
				lastPlacement = previous;
				loadCount++;
		    	// If adType matches none of the three identifiers, this method does nothing; the
		    	// "cocktails" toast below belongs to the Unity id check.
		    	if (adType.equals(adMobType)) {
			adMobAdProactive = new com.google.android.gms.ads.InterstitialAd(activity);
	    	adMobAdProactive.setAdUnitId(id);
	    	adRequest = new AdRequest.Builder().build();
	    	adMobAdProactive.setAdListener(new AdListener() {
	      @Override
	      public void onAdClosed() {
	    	  
	      }

	      @Override
	      public void onAdFailedToLoad(int errorCode) {
				  // Toasts here and below appear only when the "societies" preference is true.
				  System.out.println(errorCode + errorSuffix);
				  if (prefs.getBoolean("societies", false)) {
					  Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
				  }
	      }

	      @Override
	      public void onAdLeftApplication() {
				  // Leaving the app through the ad counts as a click. The method increments
				  // today's counter for this placement and the one for the placement name stored
				  // under "employee".
				  SharedPreferences.Editor editor = prefs.edit();
				  String day = new Date(System.currentTimeMillis()).toString();
				  String label = "portuguese" + day.replace(dateSeparator, emptyString) + proactivePlacement;
				  editor.putLong(label, 1 + prefs.getLong(label, 0));
				  label = "portuguese" + day.replace(dateSeparator, emptyString) + prefs.getString("employee", emptyString);
				  editor.putLong(label, 1 + prefs.getLong(label, 0));
				  editor.apply();
				  prefs = adActivity.getSharedPreferences(
						  "rainy", Context.MODE_PRIVATE);
	      }

	      @Override
	      public void onAdOpened() {
				  
	      }

	      @Override
	      public void onAdLoaded() {
				  // Shows at once through showProactive, which may run a countdown first. length
				  // and previous come from this call, but adActivity is whichever activity loaded
				  // last.
				  if (adMobAdProactive!=null) {
					  showProactive(adActivity, length, previous);
				  }
	      }
	  });
	  adMobAdProactive.loadAd(adRequest);
		    	} else if (adType.equals(facebookType)) {
		    		fbAdProactive = new InterstitialAd(activity, id);
		    		fbAdProactive.setAdListener(new InterstitialAdListener() {
		    			@Override
		    			public void onError(Ad ad, AdError error) {
		    				System.out.println(error.getErrorMessage());
		    				if (prefs.getBoolean("societies", false)) {
		    					Toast.makeText(toastContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
		    				}
		    			}
		    			@Override
		    			public void onAdLoaded(Ad ad) {
		    				if (fbAdProactive!=null) {
		    					// The Facebook proactive ad is shown directly, skipping
		    					// showProactive, so no show counter is incremented and no
		    					// countdown runs.
		    					fbAdProactive.show();
		    				}
		    			}
		    			@Override
		    			public void onAdClicked(Ad ad){
		    				SharedPreferences.Editor editor = prefs.edit();
		    				String day = new Date(System.currentTimeMillis()).toString();
		    				String label = "portuguese" + day.replace(dateSeparator, emptyString) + proactivePlacement;
		    				editor.putLong(label, 1 + prefs.getLong(label, 0));
		    				label = "portuguese" + day.replace(dateSeparator, emptyString) + prefs.getString("employee", emptyString);
		    				editor.putLong(label, 1 + prefs.getLong(label, 0));
		    				editor.apply();
		    				prefs = adActivity.getSharedPreferences(
		    						"rainy", Context.MODE_PRIVATE);
		    			}
		    			@Override
		    			public void onInterstitialDisplayed(Ad ad){
		    				
		    			}
		    			@Override
		    			public void onInterstitialDismissed(Ad ad){
		    				
		    			}
		    			@Override
		    			public void onLoggingImpression(Ad ad){
		    				
		    			}
		    		});
					fbAdProactive.loadAd();
		    	} else if (adType.equals(unityType)) {
		    		
		    		// id holds "gameId#placementId"
		    		String[] parts = id.split("#");
		    		unityGameIdProactive = "";
		    		unityPlacementIdProactive = "";
		    		if (parts.length==2) {
		    			unityGameIdProactive = parts[0];
		    			unityPlacementIdProactive = parts[1];
						// When the placement is already ready, nothing is initialized and this
						// call shows nothing.
						if (!UnityAds.isReady(unityPlacementIdProactive)) {
			    		IUnityAdsListener listener = new IUnityAdsListener() {
	            @Override
	            public void onUnityAdsStart(String placementId) {

	            } 
	            @Override
	            public void onUnityAdsReady(String placementId) {
					// The listener can report readiness for other placements, so only the one
					// loaded here is shown.
					if(placementId.equals(unityPlacementIdProactive)){
					UnityAds.show(adActivity, unityPlacementIdProactive);
					}
	            }
	            @Override
	            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
	            	// COMPLETED and ERROR both increment the click counters, while SKIPPED records
	            	// nothing.
	            	if(result == UnityAds.FinishState.COMPLETED)
	            	{
						SharedPreferences.Editor editor = prefs.edit();
						String day = new Date(System.currentTimeMillis()).toString();
						String label = "portuguese" + day.replace(dateSeparator, emptyString) + proactivePlacement;
						editor.putLong(label, 1 + prefs.getLong(label, 0));
						label = "portuguese" + day.replace(dateSeparator, emptyString) + prefs.getString("employee", emptyString);
						editor.putLong(label, 1 + prefs.getLong(label, 0));
						editor.apply();
						prefs = adActivity.getSharedPreferences(
								"rainy", Context.MODE_PRIVATE);
	            	} else if(result == UnityAds.FinishState.SKIPPED)
	            	{
	            	} else if(result == UnityAds.FinishState.ERROR)
	            	{
						SharedPreferences.Editor editor = prefs.edit();
						String day = new Date(System.currentTimeMillis()).toString();
						String label = "portuguese" + day.replace(dateSeparator, emptyString) + proactivePlacement;
						editor.putLong(label, 1 + prefs.getLong(label, 0));
						label = "portuguese" + day.replace(dateSeparator, emptyString) + prefs.getString("employee", emptyString);
						editor.putLong(label, 1 + prefs.getLong(label, 0));
						editor.apply();
						prefs = adActivity.getSharedPreferences(
								"rainy", Context.MODE_PRIVATE);
	            	}
	            } 
	            @Override
	            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
					System.out.println(message);
					if (prefs.getBoolean("societies", false)) {
						Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
					}
	            } 
	        };
	        // The last argument is the SDK's test-mode flag, taken from the same preference that
	        // enables toasts.
	        UnityAds.initialize(adActivity, unityGameIdProactive, listener, prefs.getBoolean("societies", false));
						}

		    		} else if (prefs.getBoolean("societies", false)) {
					// Reached only for a Unity id that does not split into exactly two parts.
					Toast.makeText(toastContext, prefs.getString("cocktails", emptyString), Toast.LENGTH_LONG).show();
				}
		    	}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				if (prefs.getBoolean("societies", false)) {
					Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
		  }
		
		/**
		 * Works like loadAdProactive, but each ready callback is empty, so the ad waits for
		 * isAdReady and recordAndShow.
		 */
		public static void loadAdSupplied(String id, Activity activity
				, final String previous) {
			prefs = activity.getSharedPreferences(
					"rainy", Context.MODE_PRIVATE);
			try {
			adActivity = activity;
			toastContext = activity;
			suppliedPlacement = previous;
			lastPlacement = previous;
			loadCount++;
			if (adType.equals(adMobType)) {
	    		adMobAdSupplied = new com.google.android.gms.ads.InterstitialAd(activity);
		    	adMobAdSupplied.setAdUnitId(id);
		    	adRequest = new AdRequest.Builder().build();
		    	adMobAdSupplied.setAdListener(new AdListener() {
		      @Override
		      public void onAdClosed() {
		      }

		      @Override
		      public void onAdFailedToLoad(int errorCode) {
		    	  Log.e("pertaining", errorCode + errorSuffix);
		    	  if (prefs.getBoolean("societies", false)) {
		    		  Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
		    	  }
		      }

		      @Override
		      public void onAdLeftApplication() {
					// Counted against suppliedPlacement, which a later supplied load call
					// overwrites.
					SharedPreferences.Editor editor = prefs.edit();
					String day = new Date(System.currentTimeMillis()).toString();
					String label = "portuguese" + day.replace(dateSeparator, emptyString) + suppliedPlacement;
					editor.putLong(label, 1 + prefs.getLong(label, 0));
					label = "portuguese" + day.replace(dateSeparator, emptyString) + prefs.getString("employee", emptyString);
					editor.putLong(label, 1 + prefs.getLong(label, 0));
					editor.apply();
					prefs = adActivity.getSharedPreferences(
							"rainy", Context.MODE_PRIVATE);
		      }

		      @Override
		      public void onAdOpened() {
		      }

		      @Override
		      public void onAdLoaded() {
	    				
		      }
		  });
		  adMobAdSupplied.loadAd(adRequest);
		    	} else if (adType.equals(facebookType)) {
		    		fbAdSupplied = new InterstitialAd(activity, id);
		    		fbAdSupplied.setAdListener(new InterstitialAdListener() {
		    			@Override
		    			public void onError(Ad ad, AdError error) {
		    				Log.e("pertaining",error.getErrorMessage() + errorSuffix);
		    				if (prefs.getBoolean("societies", false)) {
		    					Toast.makeText(toastContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
		    				}
		    			}
		    			@Override
		    			public void onAdLoaded(Ad ad) {
		    				
		    			}
		    			@Override
		    			public void onAdClicked(Ad ad){
							SharedPreferences.Editor editor = prefs.edit();
							String day = new Date(System.currentTimeMillis()).toString();
							String label = "portuguese" + day.replace(dateSeparator, emptyString) + suppliedPlacement;
							editor.putLong(label, 1 + prefs.getLong(label, 0));
							label = "portuguese" + day.replace(dateSeparator, emptyString) + prefs.getString("employee", emptyString);
							editor.putLong(label, 1 + prefs.getLong(label, 0));
							editor.apply();
							prefs = adActivity.getSharedPreferences(
									"rainy", Context.MODE_PRIVATE);
		    			}
		    			@Override
		    			public void onInterstitialDisplayed(Ad ad){
		    				
		    			}
		    			@Override
		    			public void onInterstitialDismissed(Ad ad){
		    				
		    			}
		    			@Override
		    			public void onLoggingImpression(Ad ad){
		    			}
		    		});
					fbAdSupplied.loadAd();
		    	} else if (adType.equals(unityType)) {
		    		// id holds "gameId#placementId"
		    		String[] parts = id.split("#");
		    		unityGameIdSupplied = "";
		    		unityPlacementIdSupplied = "";
		    		if (parts.length==2) {
				unityGameIdSupplied = parts[0];
				unityPlacementIdSupplied = parts[1];
						// If the placement is already ready, initialization is skipped, and
						// isAdReady can report true for it right away.
						if (!UnityAds.isReady(unityPlacementIdSupplied)) {
			    		IUnityAdsListener listener= new IUnityAdsListener() {
	            @Override
	            public void onUnityAdsStart(String placementId) {

	            } 
	            @Override
	            public void onUnityAdsReady(String placementId) {
	            } 
	            @Override
	            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
	            	if(result == UnityAds.FinishState.COMPLETED)
	            	{
						SharedPreferences.Editor editor = prefs.edit();
						String day = new Date(System.currentTimeMillis()).toString();
						String label = "portuguese" + day.replace(dateSeparator, emptyString) + suppliedPlacement;
						editor.putLong(label, 1 + prefs.getLong(label, 0));
						label = "portuguese" + day.replace(dateSeparator, emptyString) + prefs.getString("employee", emptyString);
						editor.putLong(label, 1 + prefs.getLong(label, 0));
						editor.apply();
						prefs = adActivity.getSharedPreferences(
								"rainy", Context.MODE_PRIVATE);
	            	} else if(result == UnityAds.FinishState.SKIPPED)
	            	{
	            	} else if(result == UnityAds.FinishState.ERROR)
	            	{
						SharedPreferences.Editor editor = prefs.edit();
						String day = new Date(System.currentTimeMillis()).toString();
						String label = "portuguese" + day.replace(dateSeparator, emptyString) + suppliedPlacement;
						editor.putLong(label, 1 + prefs.getLong(label, 0));
						label = "portuguese" + day.replace(dateSeparator, emptyString) + prefs.getString("employee", emptyString);
						editor.putLong(label, 1 + prefs.getLong(label, 0));
						editor.apply();
						prefs = adActivity.getSharedPreferences(
								"rainy", Context.MODE_PRIVATE);
	            	}
	            } 
	            @Override
	            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
					System.out.println(message);
					if (prefs.getBoolean("societies", false)) {
						Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
					}
	            } 
	        };
	        UnityAds.initialize(adActivity, unityGameIdSupplied, listener, prefs.getBoolean("societies", false));
				} 
		    		}
		    	} else if (prefs.getBoolean("societies", false)) {
				Toast.makeText(toastContext, toastContext.getSharedPreferences("rainy", Context.MODE_PRIVATE).getString("cocktails", emptyString), Toast.LENGTH_LONG).show();
			}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				Log.e("pertaining", e.getMessage() + errorSuffix);
				if (prefs.getBoolean("societies", false)) {
					Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
		  }
		
		    /**
		     * Returns true only when both activities are non-null, the loading activity has the
		     * same local class name as the caller, a load has run, and the supplied slot for the
		     * current type reports loaded.
		     */
		    public static boolean isAdReady(Activity activity) {
		    	if (adActivity==null) {
		    		return false;
		    	} else if (activity==null) {
		    		return false;
		    	}
		    	prefs = activity.getSharedPreferences(
					"rainy", Context.MODE_PRIVATE);
		    	// Comparing class names lets a new instance of the same screen count as a match.
		    	if (!adActivity.getLocalClassName().equals(activity.getLocalClassName())) {
		    		return false;
		    	}
		    	try {
		    		if (loadCount==0) {
		    			return false;
		    		}
		    	if (adType.equals(adMobType)) {
		    		if (adMobAdSupplied==null) {
		    			return false;
		    		} else {
		    			return adMobAdSupplied.isLoaded();
		    		}
		    	} else if (adType.equals(facebookType)) {
		    		if (fbAdSupplied==null) {
		    			return false;
		    		} else {
		    			return fbAdSupplied.isAdLoaded();
		    		}
		    	} else if (adType.equals(unityType)) {
		    		// Checking Unity readiness clears the proactive Unity ids, so a later
		    		// proactive showLoadedAd would pass an empty placement.
		    		unityGameIdProactive = "";
		    		unityPlacementIdProactive = "";
				// Empty when the last supplied id lacked exactly one '#'.
				return UnityAds.isReady(unityPlacementIdSupplied);
		    	} else {
		    		if (prefs.getBoolean("societies", false)) {
						Toast.makeText(appContext, prefs.getString("cocktails", emptyString), Toast.LENGTH_LONG).show();
					}
		    		return false;
		    	}
		    	} catch (Exception e) {
		    		Log.e("pertaining", e.getMessage() + errorSuffix);
					if (prefs.getBoolean("societies", false)) {
						Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
					}
		    	}
		    	// Reached only after an exception is caught above.
		    	return false;
		    }
		    
			/**
			 * Shows the supplied ad. isProactive=false makes showLoadedAd pick the supplied
			 * instance. Needs a previous load call; a null adActivity throws inside the try.
			 */
			public static void recordAndShow(Activity activity, final long length
					, final String key) {
				prefs = activity.getSharedPreferences(
						"rainy", Context.MODE_PRIVATE);
				isProactive = false;
				try {
				currentActivity = activity;
				appContext = activity.getApplicationContext();
				// When a different screen loaded the ad, this toasts the "episode" text and
				// returns without counting or showing anything.
				if (!adActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {
					if (prefs.getBoolean("societies", false)) {
						Toast.makeText(appContext, prefs.getString("episode", emptyString), Toast.LENGTH_LONG).show();
					}
					return;
				} else {
					placementKey = key;
				SharedPreferences.Editor editor = prefs.edit();
				String day = new Date(System.currentTimeMillis()).toString();
				// The show is counted before any display is attempted, for the key and for the
				// "employee" placement, so a later failed show still counts.
				String label = "ballots" + day.replace(dateSeparator, emptyString) + placementKey;
				editor.putLong(label, 1 + prefs.getLong(label, 0));
				label = "ballots" + day.replace(dateSeparator, emptyString) + prefs.getString("employee", emptyString);
				editor.putLong(label, 1 + prefs.getLong(label, 0));
				editor.apply();
				prefs = activity.getSharedPreferences(
						"rainy", Context.MODE_PRIVATE);
				// The countdown path defers the show until onCountdownResult. A negative length
				// still launches CountdownActivity, which starts no timer for it and so never
				// returns OK by itself.
				if(length!=0){
				Intent intent = new Intent(appContext, CountdownActivity.class);
		        intent.putExtra("burnett", length);
		        intent.putExtra("imports", prefs.getString("imports", emptyString));
		        // currentActivity's result handler must forward to onCountdownResult for the ad to
		        // appear.
		        currentActivity.startActivityForResult(intent, requestCode);
				}
				else
				{
					showLoadedAd();
				}
				}
				} catch (Exception e) {
					Log.e("pertaining", e.getMessage() + errorSuffix);
					if (prefs.getBoolean("societies", false)) {
						Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
		  }
		    
			/**
			 * Counts and shows the proactive slot without isAdReady's class-name check; the
			 * countdown is launched from adActivity.
			 */
			public static void showProactive(Activity activity, final long length
					, final String key) {
				prefs = activity.getSharedPreferences(
						"rainy", Context.MODE_PRIVATE);
				isProactive = true;
				try {
				placementKey = key;
				SharedPreferences.Editor editor = prefs.edit();
				String day = new Date(System.currentTimeMillis()).toString();
				String label = "ballots" + day.replace(dateSeparator, emptyString) + placementKey;
				editor.putLong(label, 1 + prefs.getLong(label, 0));
				label = "ballots" + day.replace(dateSeparator, emptyString) + prefs.getString("employee", emptyString);
				editor.putLong(label, 1 + prefs.getLong(label, 0));
				editor.apply();
				prefs = activity.getSharedPreferences(
						"rainy", Context.MODE_PRIVATE);
				if(length!=0){
					// Stores the "visor" value under "romania" before the countdown, the same
					// write CountdownActivity makes in onCreate.
					prefs.edit().putString("romania" , prefs.getString("visor", emptyString)).apply();
				// toastContext was set by the most recent load call.
				Intent intent = new Intent(toastContext, CountdownActivity.class);
		        intent.putExtra("burnett", length);
		        intent.putExtra("imports", prefs.getString("imports", emptyString));
		        adActivity.startActivityForResult(intent, requestCode);
				}
				else
				{
					showLoadedAd();
				}
				} catch (Exception e) {
					if (prefs.getBoolean("societies", false)) {
						Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
		  }
		    
		    /**
		     * AdMob references are dropped without a destroy call, while Facebook ads get destroy
		     * but stay referenced, so isAdReady and showLoadedAd still see non-null objects. Unity
		     * keeps no objects here. The activity is used only for toasts.
		     */
		    public static void destroyAds(Activity activity) {
				try {
					if (adType!=null) {
						if (adType.equals(adMobType)) {
							if (adMobAdSupplied!=null) {
								adMobAdSupplied = null;
							}
							if (adMobAdProactive!=null) {
								adMobAdProactive = null;
							}
				    	} else if (adType.equals(facebookType)) {
				    		if (fbAdSupplied!=null) {
				    			fbAdSupplied.destroy();
				    		}
				    		if (fbAdProactive!=null) {
				    			fbAdProactive.destroy();
				    		}
				    	} else if (adType.equals(unityType)) {
				    		
				    		
				    	} else if (prefs.getBoolean("societies", false)) {
							Toast.makeText(activity, prefs.getString("cocktails", emptyString), Toast.LENGTH_LONG).show();
						}
					}
				} catch (Exception e) {
			    	Log.e("pertaining", e.getMessage());
					if (prefs.getBoolean("societies", false)) {
						Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
					}
			    }
		    }
		    
		    /**
		     * The host activity's result handler must call this. Only RESULT_OK, which
		     * CountdownActivity sets when its timer ends, shows the ad; backing out leaves the
		     * default RESULT_CANCELED.
		     */
		    static void onCountdownResult(int requestCode, int resultCode, Intent data) 
		    {
		  if (requestCode == AdHelper.requestCode) {
		      if (resultCode == Activity.RESULT_OK) {
		    	  showLoadedAd();		    	  
		      }
		  }
		 }
		    
		    /**
		     * Chooses the proactive or supplied slot through isProactive and writes the
		     * "concluding" value under "romania" just before showing. A null ad object is skipped
		     * silently, and Unity is shown by placement id without a readiness check.
		     */
		    static void showLoadedAd() {
		    	try {
		    		String concluding = prefs.getString("concluding", emptyString);
		    		if (adType.equals(adMobType)) {
		    			if (isProactive) {
		    				if (adMobAdProactive!=null) {
		    					prefs.edit().putString("romania", concluding).apply();
		    					adMobAdProactive.show();
		    				}
		    			} else {
		    				if (adMobAdSupplied!=null) {
		    					prefs.edit().putString("romania", concluding).apply();
		    					adMobAdSupplied.show();
		    				}
		    			}
		    		}
		    	
		    	
		    	else if (adType.equals(facebookType)) {
		    		if (isProactive) {
		    			if (fbAdProactive!=null) {
			    			prefs.edit().putString("romania", concluding).apply();
		    				fbAdProactive.show();
		    			}
		    		} else {
		    			if (fbAdSupplied!=null) {
			    			prefs.edit().putString("romania", concluding).apply();
		    				fbAdSupplied.show();
		    			}
		    		}
		    		
		    	}
		    	
		    	
		    	else if (adType.equals(unityType)) {
		    		if (isProactive) {
						prefs.edit().putString("romania" , concluding).apply();
		    			UnityAds.show(adActivity, unityPlacementIdProactive);
		    		} else {
						prefs.edit().putString("romania" , concluding).apply();
		    			UnityAds.show(adActivity, unityPlacementIdSupplied);
		    		}
		    	} else if (prefs.getBoolean("societies", false)) {
					Toast.makeText(appContext, prefs.getString("cocktails", emptyString), Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
		    	Log.e("pertaining", e.getMessage());
				if (prefs.getBoolean("societies", false)) {
					Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
				}
		    }
		    }

}
