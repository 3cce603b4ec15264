/*
 * Turns a fixed set of Pronto-style hex codes into comma-separated "carrier,burst,burst,…" strings
 * when the screen is created, storing each one in codeMap under the view id of its remote button.
 * onCreate also reads a stored ad preference to decide whether to load ads or remove the banner
 * view, and prepares one of two transmit routes: ConsumerIrManager on SDK 19 and up, or a
 * reflectively found write_irsend method on an "irda" system service below that. A button press
 * reaches irSend, which looks up the pressed view's id in codeMap and passes the string to the
 * matching sender. Both senders show a dialog instead when the device reports no consumer IR
 * feature. The back key shows a loaded interstitial unless ads are turned off, and
 * sendFeedbackEmail opens a mail compose screen.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import java.util.Iterator;
import java.util.List;

/**
 * Fields are package-private and are filled in onCreate, so each send and back-key method relies
 * on onCreate having run first.
 */
public class ZenithIQB64 extends Activity {

	/**
	 * Raw SparseArray from button view id to the string built by buildIrCode. Senders cast values
	 * back to String, and a view id with no entry yields null.
	 */
	SparseArray codeMap;
	/**
	 * Stays null unless initIrdaService finds write_irsend. sendIrdaCommand checks it before
	 * invoking.
	 */
	Method irSendMethod;
	/**
	 * The object returned for the "irda" service name, used as the receiver when irSendMethod is
	 * invoked.
	 */
	Object irdaService;
	/**
	 * Assigned only on SDK 19 and up, which is the only case where sendConsumerIr runs.
	 */
	ConsumerIrManager consumerIr;

	// Converts a Pronto hex code into "frequency,pattern..." form
	protected String buildIrCode(String irCodeFromELK) {
		// Filled only by the joining loop at the end, so the result always starts with the carrier
		// value.
		String patternResult = "";
		// The tokens are copied into an ArrayList because the list from Arrays.asList has a fixed
		// size, and the remove(0) calls below would throw UnsupportedOperationException on it. The
		// input must use single spaces: a double space gives an empty token that parseInt rejects,
		// and fewer than four tokens make remove(0) throw IndexOutOfBoundsException.
		List<String> splitResult = new ArrayList<String>(
				Arrays.asList(irCodeFromELK.split(" ")));
		// get rid of the first element
		splitResult.remove(0);
		// convert frequency from hex to dec and store it for later
		int frequency = Integer.parseInt(splitResult.remove(0), 16);
		// remove the next two other values we are not interested in
		splitResult.remove(0);
		// The two dropped words are the Pronto burst-pair counts. With them gone, the list holds
		// only burst durations, and the once and repeat sections are sent together as one pattern.
		splitResult.remove(0);
		// Each remaining token is a burst length counted in carrier cycles. On SDK 19 and 20 it is
		// only turned into decimal. On SDK 21 and up or any HTC device it is also multiplied by 26,
		// about the length in microseconds of one cycle near 38 kHz (1/38000 s ≈ 26.3 µs), so
		// 0x0014 = 20 becomes 520. Below SDK 19 on other devices the tokens stay as hex text.
		for (int i = 0; i < splitResult.size(); i++) {
			// The SDK 19/20 test is made first, so an HTC device on those versions takes the
			// plain-decimal branch and is not multiplied.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
				// just convert to decimal
				splitResult.set(i,
						Integer.toString(Integer.parseInt(splitResult.get(i),
								16)));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
					|| Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// multiply value by 26 and convert to decimal
				splitResult.set(i,
						Integer.toString(Integer.parseInt(splitResult.get(i),
								16) * 26));
			}
		}
		// calculate carrier frequency in hertz as int
		int carrierFrequency = (int) (1000000 / (frequency * 0.241246));
		// insert calculated frequency as the first element
		splitResult.add(0, Integer.toString(carrierFrequency));
		// prepare pattern string with a comma separator
		for (String part : splitResult) {
			// The carrier is inserted at index 0 only after the loop, so it is never scaled. For
			// 0x0067 = 103, 1000000 / (103 × 0.241246) ≈ 40244, and the joined text looks like
			// "40244,520,…," with a comma after every part, including the last.
			patternResult = patternResult + part + ",";
		}

		// The result is never empty, because the carrier is always present. sendConsumerIr can
		// keep the trailing comma, since String.split drops trailing empty strings.
		return patternResult;
	}

	/**
	 * Boxed Boolean set in onCreate from PackageManager.FEATURE_CONSUMER_IR. Both senders read it
	 * to choose between sending and showing the no-IR dialog.
	 */
	Boolean hasIrFeature;
	/**
	 * Read from SharedPreferences in onCreate. 0 loads both ads, 1 removes the banner view, and
	 * any other value skips both branches, leaving the ad fields null.
	 */
	int noAdsFlag;

	/**
	 * TargetApi only quiets lint and adds no runtime check. onCreate calls this method only on SDK
	 * 19 and up.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	public void initConsumerIr() {
		// The manager is kept for sendConsumerIr, which calls transmit on it for every press that
		// has a pattern.
		consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/*
	 * (non-Javadoc) use reflection to get a reference to irdaService, send
	 * write_irsend invoke method name.
	 */
	public void initIrdaService() {
		// Called from onCreate only below SDK 19, and only when the IR feature is reported.
		irdaService = getSystemService("irda");
		Class irdaClass = irdaService.getClass();
		Class[] paramTypes = new Class[1];
		// A single String parameter, matching the one comma-joined command string that
		// sendIrdaCommand passes.
		paramTypes[0] = String.class;
		// Get the "write_irsend" method from irdaService class.
		try {
			// getMethod finds only public methods, inherited ones included. On success the Method
			// is cached for every later press.
			irSendMethod = irdaClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			// When lookup fails, irSendMethod stays null. Later presses on an IR-equipped device
			// then match neither branch in sendIrdaCommand and do nothing.
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc) The actual irSend method calling a private method,
	 * manipulating each button irsend funtionality based on sdk version.
	 */
	public void irSend(View v) {
		// SDK 19 and up go through ConsumerIrManager. Older versions take the reflective irda
		// path, which relies on irSendMethod from initIrdaService.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// The pressed view itself is passed on, because its id is the key into codeMap.
			sendConsumerIr(v);
		} else {
			sendIrdaCommand(v);
		}
	}

	/*
	 * (non-Javadoc) sendConsumerIr method, transmits through ConsumerIrManager
	 * or tells the user that the device has no IR support.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	private void sendConsumerIr(View v) {
		// get pattern and frequency
		String irPattern = (String) codeMap.get(v.getId());
		// Three cases. If there is a pattern and IR, it transmits. If there is no IR, it shows the
		// dialog even when no pattern exists. If there is IR but the view id is unmapped, nothing
		// happens.
		if (irPattern != null && hasIrFeature) {
			// For "40244,520,4290," this gives ["40244","520","4290"]: the trailing empty element
			// is dropped, so the length is one carrier plus the burst count.
			String[] split = irPattern.split(",");
			// One slot smaller because element 0 is the carrier, not a burst. In the example
			// above, the pattern holds 2 values.
			int[] pattern = new int[split.length - 1];
			for (int i = 0; i < pattern.length; i++) {
				// Shifted by one to skip the carrier. This parse sits outside the try, so a
				// non-numeric burst would throw from here uncaught.
				pattern[i] = Integer.parseInt(split[i + 1]);
				// One debug log line per burst value, so long codes produce many lines on each
				// press.
				Log.d("PATTERN", split[i + 1]);
			}
			try {
				// The carrier is parsed inside the try, so a NumberFormatException there (a
				// subclass of IllegalArgumentException) is caught alongside the exceptions
				// transmit throws.
				consumerIr.transmit(Integer.parseInt(split[0]), pattern);
				// Logged only when transmit returns normally.
				Log.d("FREQ", split[0]);
			} catch (IllegalArgumentException e) {
				// The failure only goes to the stack trace. The user gets no message and the press
				// has no effect.
				e.printStackTrace();
			}
		} else if (!hasIrFeature) {
			// Built fresh on every press while IR is missing, so each tap opens a new dialog.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			// set title
			alertDialogBuilder.setTitle(getString(R.string.irnotavailable));

			// Both button listeners receive this activity. The text joins two string resources
			// with "> " prefixes and a blank line between them.
			alertDialogBuilder
					.setMessage(
							">  "
									+ getString(R.string.irdetail)
									+ "\n\n>   "
									+ getString(R.string.contactus))
					.setPositiveButton("Customer Support",
							new ZenithIQB64SupportDialogListener(
									ZenithIQB64.this))
					.setNeutralButton("Quit",
							new ZenithIQB64ExitDialogListener(
									ZenithIQB64.this));

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}
	}

	/*
	 * (non-Javadoc) sendIrdaCommand method,if the device doesn't have
	 * consumerIR support.
	 */
	private void sendIrdaCommand(View v) {
		// get irdaCode from button
		String irdaCommand = (String) codeMap.get(v.getId());
		// All three must hold. A failed reflective lookup leaves irSendMethod null, and the press
		// is then ignored.
		if (irdaCommand != null && hasIrFeature && irSendMethod != null) {
			try {
				// Method.invoke wraps the single String as the one argument. It is the whole
				// comma-joined text, trailing comma included, and on non-HTC devices below SDK 19
				// the bursts are still in hex.
				irSendMethod.invoke(irdaService, irdaCommand);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				// This exception wraps whatever write_irsend itself threw. Like the two above, it
				// is only printed.
				e.printStackTrace();
			}
		} else if (!hasIrFeature) {
			// Same dialog as the ConsumerIrManager path, but wired to the listener classes for the
			// irda route.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			// set title
			alertDialogBuilder.setTitle(getString(R.string.irnotavailable));

			alertDialogBuilder
					.setMessage(
							">  "
									+ getString(R.string.irdetail)
									+ "\n\n>   "
									+ getString(R.string.contactus))
					.setPositiveButton("Customer Support",
							new ZenithIQB64IrdaSupportDialogListener(
									ZenithIQB64.this))
					.setNeutralButton("Quit",
							new ZenithIQB64FinishDialogListener(
									ZenithIQB64.this));

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
	}

	
	int adCounter = 0;

	/**
	 * Created only when noAdsFlag is 0. Otherwise it stays null, and every use is guarded by the
	 * same flag check.
	 */
	InterstitialAd interstitialAd;

	/**
	 * Found and loaded only when noAdsFlag is 0.
	 */
	AdView bannerAd;

	// If Interstiaial ad is loaded, show it
	private void showInterstitialIfLoaded() {
		// isLoaded is false while the request is still running or after it fails, and then back
		// press shows nothing.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	// Create an ad request. Then start loading new Ad in the background.
	final void loadInterstitialAd() {
		// A new request is built on every call, so the method can be called again to fetch another
		// interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/* Override on Back Button Pressed ACTION */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// The flag guards the null interstitialAd when ads are disabled or the flag has an
		// unexpected value.
		if (noAdsFlag == 0) {
			showInterstitialIfLoaded();
		}
		finish();
	}

	/**
	 * Order matters. The layout is set before any findViewById, the IR feature and ad flag are
	 * read before use, codeMap is filled, and only then is a transmit route prepared.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, because adView2 and adsContainer are looked up from this layout below.
		setContentView(R.layout.full_remote_new);
		hasIrFeature = getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

		// The key missing from this preferences file gives the default 0, so ads are shown until
		// something stores 1.
		SharedPreferences preferences_noAds = getSharedPreferences("noAds_KEY_SP",
				Context.MODE_PRIVATE);
		noAdsFlag = preferences_noAds.getInt("noAds_KEY", 0);

		if (noAdsFlag == 0) {

			interstitialAd = new InterstitialAd(this);
			// The ad unit id has to be set before loadInterstitialAd sends its request. The
			// listener is attached only after loading has started.
			interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

			// Create ad request.
			loadInterstitialAd();

			// Set the interstitial ad listener.
			interstitialAd.setAdListener(new ZenithIQB64AdListener(this));

			// -----------Banner Ad area ----------//
			bannerAd = findViewById(R.id.adView2);
			// The banner uses its own request, separate from the interstitial's.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			bannerAd.loadAd(adRequest);

			// --------- END ----------//

		} else if (noAdsFlag == 1) {
			// With ads off, the banner view is taken out of its container instead of being left
			// empty.
			LinearLayout layout = findViewById(R.id.adsContainer);
			layout.removeView(findViewById(R.id.adView2));
		}

		// initialise array to store key/id mappings.
		codeMap = new SparseArray();

		// Power On/Off

		codeMap.put(
				R.id.powerOnOff,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// AV

		codeMap.put(
				R.id.buttonAV,
				buildIrCode("0000 0067 0000 0017 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 0863"));

		// 1

		codeMap.put(
				R.id.button1,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 0BA6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6"));

		// 2

		codeMap.put(
				R.id.button2,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// 3

		codeMap.put(
				R.id.button3,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0BA6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0AC6"));

		// 4

		codeMap.put(
				R.id.button4,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// 5

		codeMap.put(
				R.id.button5,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 0BA6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6"));

		// 6

		codeMap.put(
				R.id.button6,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// 7

		codeMap.put(
				R.id.button7,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0BA6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0AC6"));

		// 8

		codeMap.put(
				R.id.button8,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// 9

		codeMap.put(
				R.id.button9,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 0BA6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6"));

		// 0

		codeMap.put(
				R.id.button0,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// Volume Up

		codeMap.put(
				R.id.volume_UP,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// Ok Up

		codeMap.put(
				R.id.Ok_Up,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// Channel Up

		codeMap.put(
				R.id.channel_UP,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 0BA6 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6"));

		// Ok Left

		codeMap.put(
				R.id.Ok_left,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// Ok

		codeMap.put(
				R.id.Ok,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// Ok Right

		codeMap.put(
				R.id.Ok_right,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0BA6 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0AC6 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0AC6"));

		// Volume Down

		codeMap.put(
				R.id.volume_DOWN,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 0B86 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0AC6"));

		// Ok Down

		codeMap.put(
				R.id.OK_Down,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 0BA6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6"));

		// Channel Down

		codeMap.put(
				R.id.channel_DOWN,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 0BA6 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0AC6"));

		// Menu

		codeMap.put(
				R.id.menu_full,
				buildIrCode("0000 0067 0000 0035 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 0BA6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0AC6 0000 0014 0000 00A5 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0014 0000 00A5 0000 00CD 0000 0AC6"));

		/** Deciding which irsend operation should be executed for the App **/

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Initialisation follows the same version split as irSend. SDK 19 and up get
			// ConsumerIrManager, and below 19 the irda service is set up only when the IR feature
			// is present.
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// Below SDK 19 without the IR feature, no irda setup happens, and sendIrdaCommand
			// shows the dialog because hasIrFeature is false.
			if (hasIrFeature) {
				initIrdaService();
			}
		}
	}

	/*
	 * (non-Javadoc) opens an e-mail to customer support
	 */

	protected void sendFeedbackEmail() {
		// ACTION_SENDTO with a mailto URI lets only mail apps handle the intent. The subject and
		// the empty body are URI-encoded into the query.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"
				+ "support@remote-app.example" + "?subject=" + Uri.encode("IR Not Available") + "&body="
				+ Uri.encode("")));
		try {
			// When no installed app handles mailto, this throws ActivityNotFoundException, which
			// the catch turns into a toast.
			startActivity(intent);
			// This runs once the compose screen has been started, which does not mean a mail was
			// sent. The message part is empty.
			Log.i("Finished sending email", "");
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "There is no email client installed.",
					Toast.LENGTH_SHORT).show();
		}
	}

}
