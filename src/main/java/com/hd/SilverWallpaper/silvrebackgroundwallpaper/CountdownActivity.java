/*
 * Shows a full-screen, centered white message taken from the "imports" extra for "burnett"
 * milliseconds, then finishes with RESULT_OK. AdHelper starts it for result, and the caller's
 * result handler passes that result to onCountdownResult, which shows the ad.
 */
package com.hd.SilverWallpaper.silvrebackgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CountdownActivity extends Activity
{
	long durationMillis;
	String message, resultKey;
	Bundle extras;
	SharedPreferences prefs;
	CountDownTimer timer;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	  super.onCreate(savedInstanceState);

	  extras = getIntent().getExtras();
	  if(extras == null)
	  {
		  durationMillis = 0;
		  message = "";
	  } else
	  {
		  durationMillis = extras.getLong("burnett");
		  message = extras.getString("imports");
	  }
	  prefs = getSharedPreferences("rainy", Context.MODE_PRIVATE);
	  // Key of the extra placed in the result; an empty preference yields an empty key.
	  resultKey = prefs.getString("resale", "");
		prefs.edit().putString("romania" , prefs.getString("visor", "")).apply();

	  // This must come before setContentView, or the window feature request throws.
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	  RelativeLayout layout = new RelativeLayout(this);
	  TextView text = new TextView(this);

	  layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	  text.setText(message);
	  text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
	  text.setTextColor(Color.WHITE);

	  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	  layout.addView(text, params);

	  setContentView(layout);

	  // With no extras, zero or a negative value, no timer starts, and the screen stays until the
	  // user leaves it, which returns RESULT_CANCELED.
	  if(durationMillis > 0){
	      // The interval equals the duration, so only onFinish does any work.
	      timer = new CountDownTimer(durationMillis, durationMillis)
		  {
			    @Override
			    public void onTick(long millisUntilFinished) {
			    }

			   @Override
			   public void onFinish()
			   {
			    Intent returnIntent = new Intent();
			    returnIntent.putExtra(resultKey, "");
			      setResult(Activity.RESULT_OK, returnIntent);
				  finish();
			   }
			}.start();
	  }
	}

	@Override
	protected void onDestroy()
	{
	    // Cancelling stops onFinish from setting a result and calling finish on an activity that
	    // is already destroyed.
	    if (timer != null) timer.cancel();
	    super.onDestroy();
	}

   @Override
   protected void onResume()
   {
      super.onResume();
   }
}
