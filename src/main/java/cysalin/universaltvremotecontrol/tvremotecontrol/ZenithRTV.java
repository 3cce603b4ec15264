/*
 * Drives one IR remote screen. onCreate reads the no-ads preference, then either loads the banner
 * and interstitial or removes the banner view. It then converts each button's hex code into a
 * comma-separated string stored in buttonCodes under the button's view id, and prepares the IR
 * service. A click goes to irSend, which picks a path. transmitConsumerIr splits the string into a
 * frequency and an int pattern, while sendViaIrda hands the string unchanged to a write_irsend
 * method found by reflection; with no emitter, both paths show a dialog with Customer Support and
 * Quit buttons.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Remote screen for one TV model. Each button's IR code is converted once in onCreate, then sent
 * through ConsumerIrManager on API 19 and up and through the irda service below that.
 */
public class ZenithRTV extends Activity
{

	/**
	 * Banner view, looked up and loaded only when noAdsState is 0.
	 */
	AdView adView;
	/**
	 * Created in onCreate only when noAdsState is 0 and null otherwise; loadAdRequest and
	 * showInterstitial both need it to exist.
	 */
	com.google.android.gms.ads.InterstitialAd interstitialAd;

	/**
	 * Set once in onCreate from the system feature list; both send paths test it and show the
	 * no-IR dialog when it is false.
	 */
	Boolean hasIrEmitter;

	int retryCount = 0;

	/**
	 * Read from shared preferences with default 0: 0 loads both ads, 1 removes the banner view
	 * from the layout.
	 */
	int noAdsState;

	ConsumerIrManager consumerIr;
	/**
	 * Maps a button's view id to its converted pattern string.
	 */
	SparseArray buttonCodes;

	/**
	 * Parses the stored string back into a frequency and an int pattern and transmits it. The
	 * annotation only affects lint; irSend's API check is what limits this path to API 19 and up.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	private void transmitConsumerIr(View view)
	{
		String code = (String) buttonCodes.get(view.getId());
		// A button with no entry on a device with an emitter matches neither branch and does
		// nothing.
		if (code != null && hasIrEmitter)
		{
			String[] parts = code.split(",");

			// The first value is the frequency and the rest are timings, e.g. '41451,20,164,'
			// splits into three parts, because split drops the trailing empty one, giving the
			// pattern {20, 164}.
			int[] pattern = new int[(parts.length) - 1];

			for (int i = 0; i < pattern.length; i++)
			{
				// Entries are decimal here because convertHexPattern converts every value on API
				// 19 and up.
				pattern[i] = Integer.parseInt(parts[i + 1]);
				Log.d("PATTERN", parts[i+1]);
			}
			// NumberFormatException from the frequency parse is a subclass of
			// IllegalArgumentException, so this catch logs it as well as an exception thrown by
			// transmit.
			try
			{
				int convFreq = Integer.parseInt(parts[0]);

				consumerIr.transmit(convFreq, pattern);
				Log.d("FREQ", parts[0]);
			} catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}

		} else if (!hasIrEmitter)
		{
			// Built anew on every tap while no emitter is reported.
			AlertDialog.Builder builder = new AlertDialog.Builder(ZenithRTV.this);
			builder.setTitle(getString(R.string.irnotavailable));
			builder.setMessage(">  " + getString(R.string.irdetail) + "\n" + "\n" + ">   " + getString(R.string.contactus))
					.setPositiveButton(
							"Customer Support", new ZenithRtvSupportListener(this))
					.setNeutralButton(
							"Quit", new ZenithRtvExitListener(this));

			// Create the AlertDialog and show it
			builder.create().show();
		}
	}

	/**
	 * This field and writeIrsendMethod are set only below API 19 when an emitter is reported;
	 * otherwise both stay null.
	 */
	Object irService;
	Method writeIrsendMethod;

	/**
	 * Passes the stored string unchanged to write_irsend. Below API 19 the string holds the
	 * frequency followed by hex timing words on most makers, e.g. '41451,0014,00A4,', and by
	 * times-26 decimal values on HTC.
	 */
	private void sendViaIrda(View view)
	{
		String code = (String) buttonCodes.get(view.getId());
		// If the method lookup failed, writeIrsendMethod is null and a tap does nothing even when
		// an emitter is present.
		if (code != null && hasIrEmitter && writeIrsendMethod != null)
		{
			// Reflection failures are only logged, including an exception thrown inside
			// write_irsend, which arrives wrapped as InvocationTargetException.
			try
			{
				writeIrsendMethod.invoke(irService, code);


			} catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			} catch (IllegalAccessException e)
			{
				e.printStackTrace();
			} catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
		}

		else if (!hasIrEmitter)

		{


			AlertDialog.Builder builder = new AlertDialog.Builder(ZenithRTV.this);
			builder.setTitle(getString(R.string.irnotavailable));
			builder.setMessage(">  " + getString(R.string.irdetail) + "\n" + "\n" + ">   " + getString(R.string.contactus))
					.setPositiveButton(
							"Customer Support", new ZenithRtvIrdaSupportListener(this))
					.setNeutralButton(
							"Quit", new ZenithRtvCloseListener(this)
					);

			// Create the AlertDialog and show it
			builder.create().show();
		}
	}

	private void showInterstitial()
	{

		// If the ad has not finished loading, nothing is shown and the back press goes ahead.
		if (interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
	}

	/**
	 * Each call builds a new empty AdRequest and loads it into interstitialAd, so interstitialAd
	 * must already be created, which onCreate does only when noAdsState is 0.
	 */
	final void loadAdRequest()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		if (noAdsState == 0)
			showInterstitial();

		ZenithRTV.this.finish();
	}


	/**
	 * Turns a space-separated hex code into 'frequency,t1,t2,...,' with a trailing comma. Words
	 * must be separated by exactly one space, since an empty token fails Integer.parseInt. At
	 * least four words are needed for the header removals.
	 */
	protected String convertHexPattern(String hexPattern)
	{

		// Copied into an ArrayList because the list from Arrays.asList has a fixed size and its
		// remove would throw UnsupportedOperationException.
		List<String> pattern = new ArrayList<String>(
				Arrays.asList(hexPattern.split(" ")));

		// The header is four words: the first is dropped, the second is read as the hex frequency
		// code, and the third and fourth are dropped.
		pattern.remove(0);
		int frequencyCode = Integer.parseInt(pattern.remove(0), 16);
		pattern.remove(0);
		pattern.remove(0);
		String carrierFrequency;

		// For example, a code word of 0064 (100) gives (int)(1000000 / 24.1246) = 41451. A code of
		// 0 divides by 0.0, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
		carrierFrequency = String.valueOf((int) (1000000 / (frequencyCode * 0.241246)));


		for (int i = 0; i < pattern.size(); i++)
		{

			// This test comes first, so an HTC device on API 19 or 20 gets plain decimal values,
			// 0014 becoming 20, not the times-26 values.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
					|| Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH)


			{

				pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
					|| Build.MANUFACTURER.equalsIgnoreCase("HTC"))

			{

				// On API 21 and up, or on any HTC device, each value is also multiplied by 26, so
				// 00A4 becomes 4264. Below API 19 on other makers the entries stay as hex text.
				pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
			}


		}
		// Inserted after the loop so the frequency, already decimal, never goes through the hex
		// conversion.
		pattern.add(0, carrierFrequency);
		// Every item, the last one included, gets a comma after it; String.split in
		// transmitConsumerIr drops the resulting empty tail.
		String newPatternString = "";
		Iterator<String> iter = pattern.iterator();
		while (iter.hasNext())
		{
			String item = iter.next();
			newPatternString += item + ",";
		}

		return newPatternString;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	public void initConsumerIr()
	{
		consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Looks up a public write_irsend(String) method on the runtime class of the 'irda' service
	 * object. If it is missing, the exception is logged and writeIrsendMethod stays null, so
	 * sendViaIrda sends nothing.
	 */
	public void initIrdaService()
	{
		irService = getSystemService("irda");
		Class<? extends Object> irClass = irService.getClass();
		@SuppressWarnings("rawtypes")
		Class[] parameter = new Class[1];
		parameter[0] = String.class;

		try
		{
			writeIrsendMethod = irClass.getMethod("write_irsend", parameter);

		} catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Opens a mail app addressed to the support address with the subject filled in. Uri.encode
	 * turns spaces into %20, so the subject becomes IR%20Not%20Available, and the body is empty.
	 * If no app handles ACTION_SENDTO, a short toast appears instead.
	 */
	protected void sendNotAvailableEmail()
	{
		String emailTo = "support@remote.example";

		String emailSubject = Uri.encode("IR Not Available");
		String emailBody = Uri.encode("");

		Intent sendIntent = new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:" + emailTo
						+ "?subject=" + emailSubject
						+ "&body=" + emailBody));

		try
		{
			startActivity(sendIntent);
			Log.i("Finished sending email", "");
		} catch (ActivityNotFoundException ex)
		{
			Toast.makeText(ZenithRTV.this,
					"There is no email client installed.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Click handler for the remote buttons. This API 19 test must match the one in onCreate,
	 * because each path uses what was set up there.
	 */
	public void irSend(View view)
	{

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			transmitConsumerIr(view);
		else sendViaIrda(view);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_new);


		// Read once here; every send and every no-IR dialog depend on this value.
		hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
		SharedPreferences noAdsSP = ZenithRTV.this.getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
		// Values other than 0 and 1 take neither branch below: the banner view stays in the layout
		// unloaded and interstitialAd stays null.
		noAdsState = noAdsSP.getInt("noAds_KEY", 0);

		if (noAdsState == 0)
		{

			// interstitialAd must be assigned and given its unit id before loadAdRequest, which
			// loads into it.
			interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
			loadAdRequest();
			interstitialAd.setAdListener(new ZenithRtvAdListener(this));

			adView = findViewById(R.id.adView2);

			AdRequest adRequest = new AdRequest.Builder().build();


			adView.loadAd(adRequest);

		} else if (noAdsState == 1)
		{

			// removeView acts on direct children, so adView2 has to sit directly inside
			// adsContainer for the banner to be removed.
			LinearLayout adsContainer = findViewById(R.id.adsContainer);
			View adsViewContainer = findViewById(R.id.adView2);
			adsContainer.removeView(adsViewContainer);
		}


		// Every code is converted here for the running device, so the stored strings already match
		// the send path irSend will pick.
		buttonCodes = new SparseArray();

		buttonCodes.put(R.id.powerOnOff, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014" +
				" 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 0BA5"));

buttonCodes.put(R.id.mute, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0BCD"));

			buttonCodes.put(R.id.button1, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 0BCD"));
			buttonCodes.put(R.id.button2, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 0BA5"));
			buttonCodes.put(R.id.button3, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0BCD"));
			buttonCodes.put(R.id.button4, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 0BA5"));
			buttonCodes.put(R.id.button5, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 0BCD"));
			buttonCodes.put(R.id.button6, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 0BA5"));
			buttonCodes.put(R.id.button7, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0BCD"));
			buttonCodes.put(R.id.button8, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 0BA5"));
			buttonCodes.put(R.id.button9, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 0BCD"));
			buttonCodes.put(R.id.button0, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 0BA5"));

			buttonCodes.put(R.id.volume_UP, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 0BA5"));
			buttonCodes.put(R.id.channel_UP, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 0BCD"));

buttonCodes.put(R.id.volume_DOWN, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 00CC 0000 0014 0000 0BA5"));
buttonCodes.put(R.id.channel_DOWN, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 0BCD"));

buttonCodes.put(R.id.menu_full, convertHexPattern("0000 0067 0000 0011 0000 0014 0000 00A4 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 00CC 0000 0014 0000 00A4 0000 0BCD"));


				// Below API 19 without an emitter, neither service is prepared; sendViaIrda then
				// shows the dialog because hasIrEmitter is false.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
					initConsumerIr();
				else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) initIrdaService();

	}
}
