/*
 * Shows a remote-control screen that sends infrared codes for a TV. In onCreate it turns each
 * button's space-separated hex code into a comma-separated pulse string keyed by view id, reads a
 * stored preference to decide whether ads load, and prepares either ConsumerIrManager (SDK 19 and
 * up) or a reflective "irda" service (below 19, only with an emitter). A button press enters
 * irSend, which picks the same path by SDK level, looks up the pulse string and transmits it, or
 * shows a dialog when the device reports no IR emitter. Because irCodes, hasIrEmitter and the IR
 * handles are set in onCreate, irSend only works after onCreate has run.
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
import com.google.android.gms.ads.InterstitialAd;
import com.tvremotetvdostv.tvirremotecontrolneuf.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZenithDTV1100 extends Activity {

	// Define ads for add free option
	int adsRemovedFlag;
	/**
	 * Set only when adsRemovedFlag is 0 at onCreate; otherwise it stays null.
	 */
	AdView bannerAd;
	/**
	 * Created only when adsRemovedFlag is 0; onBackPressed checks the same flag before
	 * showInterstitial reads it.
	 */
	InterstitialAd interstitialAd;

	// Create a hashtable between user interface buttons
	// and commands to be sent to the infrared emitter
	SparseArray<String> irCodes;

	/**
	 * Turns a space-separated hex code into a comma-separated string: the first field is a carrier
	 * value and the rest are durations. Of the four header tokens, the first, third and fourth are
	 * dropped and the second is the frequency. Input with fewer than four tokens makes remove
	 * throw IndexOutOfBoundsException, and any non-hex token makes parseInt throw
	 * NumberFormatException. The output depends on the running device's SDK level and
	 * manufacturer.
	 */
	protected String buildPatternString(String irSequence) {

		// split the string on spaces
		List<String> tokens = new ArrayList<String>(Arrays.asList(irSequence
				.split(" ")));

		// strip first value since we can ignore that value for the ConsumerIR
		// API
		tokens.remove(0);

		// get and remove the frequency value
		int freq = Integer.parseInt(tokens.remove(0), 16);

		// strip 2 tokens because we also ignore the # of one and zero bits
		tokens.remove(0);
		tokens.remove(0);

		// Index 0 is now the first data token, because the header has been removed. In every code
		// below the data tokens alternate "0000" with a duration, so on SDK 19 and up each "0000"
		// comes out as "0".
		for (int i = 0; i < tokens.size(); i++) {

			// Durations are converted according to the SDK level at build time. On 19/20 they
			// become plain decimal, so 0x14 gives "20". Below 19 on a device that is not HTC,
			// they stay as the original hex text.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {

				tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i),
						16)));
			}

			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
					|| Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// On 21 and up or any HTC device they are scaled by 26, so 0x14 gives "520" and 0x09D4
				// (2516) gives "65416". The HTC check also applies at SDK levels that irSend
				// routes to the irda path.
				tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i),
						16) * 26));
			}

		}

		// insert frequency at the beginning
		tokens.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
		// put the tokens back into a string
		String delimiter = ",";
		// Index 0 now holds the carrier value. For the 0x67 header used by every code in onCreate,
		// 103 * 0.241246 = 24.848, and 1000000 / 24.848 truncates to 40244.
		String pattern = "";

		// Each token is followed by a comma, including the last, so ["40244","0","520"] becomes
		// "40244,0,520,". sendConsumerIr's split drops the trailing empty piece.
		for (String s : tokens) {
			pattern += s + delimiter;
		}
		return pattern;
	}

	int counter = 0;
	/**
	 * Boxed, so it is null until onCreate sets it from the "android.hardware.consumerir" system
	 * feature; the send methods unbox it.
	 */
	Boolean hasIrEmitter;

	// Initialization code that is needed if you are running pre-kitkat APIs
	Method writeIrsendMethod;
	/**
	 * Target object for writeIrsendMethod.invoke. It is obtained only when initIrdaService runs.
	 */
	Object irdaService;

	// Initialization code that is needed if you running KitKat or greater APIs
	ConsumerIrManager consumerIrManager;

	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	public void initConsumerIr() {
		consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Fetches the "irda" system service and looks up a public write_irsend(String) method on its
	 * runtime class by reflection.
	 */
	public void initIrdaService() {
		irdaService = getSystemService("irda");
		Class<? extends Object> irdaClass = irdaService.getClass();
		Class<?>[] parametersTypes = new Class[1];
		parametersTypes[0] = String.class;

		try {
			writeIrsendMethod = irdaClass.getMethod("write_irsend",
					parametersTypes);
		} catch (NoSuchMethodException e) {
			// On failure only a stack trace is printed, and writeIrsendMethod stays null, which
			// sendViaIrda checks before invoking.
			e.printStackTrace();
		}
	}

	// send the associated infrared sequence for the button that was pressed.
	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	private void sendConsumerIr(View v) {
		// Keys are view ids; a button with no entry gets null.
		String irCode = irCodes.get(v.getId());

		// With an emitter but no code, nothing happens. Without an emitter, the dialog appears
		// whether or not a code exists.
		if (irCode != null && hasIrEmitter) {

			String[] irSequence = irCode.split(",");

			// One less than the field count, because field 0 is the carrier. "40244,0,520," splits
			// into 3 fields, giving a pattern of 2.
			int[] pattern = new int[irSequence.length - 1];

			for (int i = 0; i < pattern.length; i++) {
				// Parsed as decimal, which matches the output of buildPatternString on SDK 19 and
				// up. irSend sends only those levels here.
				pattern[i] = Integer.parseInt(irSequence[i + 1]);
				Log.d("PATTERN", irSequence[i + 1]);
			}

			try {
				// The first field goes in as the carrier frequency and the array as alternating on
				// and off durations.
				consumerIrManager.transmit(Integer.parseInt(irSequence[0]),
						pattern);
				Log.d("FREQ", irSequence[0]);
			} catch (IllegalArgumentException e) {
				// A rejected pattern is only logged; the press has no other effect.
				e.printStackTrace();
			}

		} else if (!hasIrEmitter) {
			// Both buttons get listeners constructed with this activity; the dialog is rebuilt on
			// every press while no emitter is reported.
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(getString(R.string.irnotavailable));
			dialog.setMessage(">  " + getString(R.string.irdetail) + "\n\n"
					+ ">   " + getString(R.string.contactus))
					.setPositiveButton("Customer Support",
							new ZenithDTV1100SupportDialogListener(this))
					.setNeutralButton("Quit",
							new ZenithDTV1100ExitDialogListener(this));
			dialog.create().show();
		}

	}

	// send the associated infrared sequence for the button that was pressed.
	private void sendViaIrda(View v) {

		String irCode = irCodes.get(v.getId());
		// If the reflective lookup failed, presses on a device with an emitter do nothing.
		if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
			try {
				// Passes the whole comma string, carrier first. Below SDK 19 the durations are the
				// raw hex text, except on HTC devices, where they are decimal values scaled by 26.
				writeIrsendMethod.invoke(irdaService, irCode);
			} catch (IllegalArgumentException e) {
				// All three reflective failures are only logged, so the press fails silently.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

		} else if (!hasIrEmitter) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);

			dialog.setTitle(getString(R.string.irnotavailable));
			dialog.setMessage(">  " + getString(R.string.irdetail) + "\n\n"
					+ ">   " + getString(R.string.contactus))
					.setPositiveButton("Customer Support",
							new ZenithDTV1100IrdaSupportDialogListener(this))
					.setNeutralButton("Quit",
							new ZenithDTV1100FinishDialogListener(this));

			dialog.create().show();

		}

	}

	/**
	 * Opens a mail composer through ACTION_SENDTO with a mailto URI, a URI-encoded subject and an
	 * empty body.
	 */
	protected void sendNotAvailableEmail() {

		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setData(Uri
				.parse("mailto:support@mail.example" + "?subject="
						+ Uri.encode("IR Not Available") + "&body="
						+ Uri.encode("")));
		try {
			startActivity(emailIntent);
			Log.i("Finished sending email", "");
		} catch (ActivityNotFoundException ex) {
			// Without an app that handles mailto, the exception is caught and a toast is shown
			// instead of crashing.
			Toast.makeText(this, "There is no email client installed.",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Has the public void (View) signature that an android:onClick handler needs. It uses the same
	 * SDK 19 threshold as onCreate's setup, so each branch finds its own service prepared.
	 */
	public void irSend(View v) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			sendConsumerIr(v);
		} else {

			sendViaIrda(v);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same test that decided in onCreate whether interstitialAd was created, so
		// showInterstitial never sees it null here.
		if (adsRemovedFlag == 0) {
			showInterstitial();
		}
		finish();
	}

	/**
	 * The layout must be set before any findViewById call. The emitter check and ad setup come
	 * before the code table, and IR service setup comes last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_new);

		hasIrEmitter = ZenithDTV1100.this.getApplicationContext()
				.getPackageManager()
				.hasSystemFeature("android.hardware.consumerir");
		// Find if user paid for ads or not
		SharedPreferences sharedPreferences = getSharedPreferences(
				"noAds_KEY_SP", MODE_PRIVATE);
		// Defaults to 0 when the key is absent, so ads load until 1 is stored. Any other value
		// skips both branches, leaving the banner view unloaded and interstitialAd null.
		adsRemovedFlag = sharedPreferences.getInt("noAds_KEY", 0);

		if (adsRemovedFlag == 0) {
			// Setup Interstitial ad

			interstitialAd = new InterstitialAd(this);
			interstitialAd
					.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
			// The first load is requested before the listener is attached.
			loadAd();
			interstitialAd
					.setAdListener(new ZenithDTV1100AdListener(this));

			bannerAd = this.findViewById(R.id.adView2);
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			bannerAd.loadAd(adRequest);
		} else if (adsRemovedFlag == 1) {
			// Removes the banner view from its container so it takes no space when ads are off.
			LinearLayout linearLayout = findViewById(R.id.adsContainer);
			linearLayout.removeView(findViewById(R.id.adView2));
		}

		// Built on every onCreate. Each buildPatternString call reads the SDK level and
		// manufacturer, so the stored format fits the current device.
		irCodes = new SparseArray<String>();

		// Every code here shares the "0000 0067" header, so every pattern starts with the same
		// carrier value, 40244.
		irCodes.put(
				R.id.powerOnOff,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.mute,
				buildPatternString("0000 0067 0000 0026 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 09FC"));
		irCodes.put(
				R.id.button1,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09DF"));
		irCodes.put(
				R.id.button2,
				buildPatternString("0000 0067 0000 0026 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.button3,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.button4,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.button5,
				buildPatternString("0000 0067 0000 0026 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.button6,
				buildPatternString("0000 0067 0000 0026 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.button7,
				buildPatternString("0000 0067 0000 0026 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.button8,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.button9,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.button0,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.index,
				buildPatternString("0000 0067 0000 0026 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.Ch_list,
				buildPatternString("0000 0067 0000 0026 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.volume_UP,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 09FC"));
		irCodes.put(
				R.id.Ok_Up,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.channel_UP,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.Ok_left,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09DF"));
		irCodes.put(
				R.id.Ok,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09DF"));
		irCodes.put(
				R.id.Ok_right,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.volume_DOWN,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 09FC"));
		irCodes.put(
				R.id.OK_Down,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.channel_DOWN,
				buildPatternString("0000 0067 0000 0013 0000 00CE 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09D4"));
		irCodes.put(
				R.id.menu_full,
				buildPatternString("0000 0067 0000 0026 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 0014 0000 00A6 0000 00CE 0000 00CE 0000 0014 0000 09D4"));

		// Neither branch runs below SDK 19 without an emitter, so writeIrsendMethod remains null
		// there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {

			initIrdaService();
		}

	}

	/**
	 * Builds a fresh request each time. It needs interstitialAd to be non-null, which holds only
	 * when adsRemovedFlag was 0 at onCreate.
	 */
	final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);
	}

	private void showInterstitial() {
		// If the ad has not finished loading, nothing is shown and no retry is made here.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

}
