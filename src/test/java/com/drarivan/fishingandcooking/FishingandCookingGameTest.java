/*
 * Drives the game's activity under Robolectric and checks its ads, dialogs, photo saving and
 * native messaging through what libraries log, which dialogs and toasts appear, and what JSON
 * reaches the native call. Each test starts from a fresh activity set up in launch.
 * RecieveCppMessage only queues work on the main looper, so fromNative idles that looper before
 * anything is asserted. Outgoing messages are caught by ShadowAndroidNDKHelper and read back with
 * sentMethod. Log checks compare whole ordered lists, so any added or reordered log call under a
 * tag breaks them.
 */
package com.drarivan.fishingandcooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shadow replaces CPPNativeCallHandler, so SendMessageWithParameters never needs a loaded
 * native library under the JVM runner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FishingandCookingGameTest.ShadowAndroidNDKHelper.class)
public class FishingandCookingGameTest {
	/** Watches what AndroidNDKHelper hands to the native side. */
	@Implements(AndroidNDKHelper.class)
	public static class ShadowAndroidNDKHelper {
		/**
		 * Keeps only the latest JSON sent; being static, it also keeps a value from an earlier
		 * test until something overwrites it.
		 */
		static String sent;

		@Implementation
		protected static void CPPNativeCallHandler(String json) {
			sent = json;
		}
	}

	private ActivityController<FishingandCookingGame> controller;
	private FishingandCookingGame game;

	@Before
	public void launch() {
		// setup runs create, start and resume, so the Chartboost calls up to onResume are already
		// logged when each test begins.
		controller = Robolectric.buildActivity(FishingandCookingGame.class).setup();
		game = controller.get();
	}

	/** Sends a message the way the native code does, and lets the UI thread run it. */
	private static void fromNative(String method, String params) {
		// Built by concatenation, so params must itself be valid JSON text; "{}" gives an empty
		// params object.
		AndroidNDKHelper.RecieveCppMessage("{\"method_name\":\"" + method + "\",\"method_params\":" + params + "}");
		// Runs the message RecieveCppMessage posted; without this the receiver's method hasn't run
		// yet. It also runs work that InterstitialAd posts in loadAd.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	private static String sentMethod() throws Exception {
		return new JSONObject(ShadowAndroidNDKHelper.sent).getString("method_name");
	}

	@Test
	public void startSetsUpChartboostAndEachLifecycleStepReachesIt() {
		assertSame(game, FishingandCookingGame.app_context);
		controller.pause().stop().destroy();
		// Expects exactly these nine calls in this order: six from setup, then one each from
		// pause, stop and destroy.
		assertEquals(Arrays.asList("startWithAppId YOUR_CHARTBOOST_APP_ID", "setLoggingLevel ALL", "setDelegate",
				"onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"), logs("Chartboost"));
	}

	@Test
	public void backFinishesWhenNoInterstitialShows() {
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void nativeMessageRunsRecieverMethodAndUnknownOnesAreDropped() {
		// Dropped inside RecieveCppMessage because getMethod finds no such method; the next line
		// fails JSON parsing and is dropped too, so nothing is queued.
		fromNative("noSuchMethod", "{}");
		AndroidNDKHelper.RecieveCppMessage("not json");
		// Shows that dispatch still works after the two dropped messages.
		fromNative("loadMoreApp", "{\"bundleid\":\"market://details?id=x\"}");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=x"), intent.getData());
	}

	@Test
	public void sendMessageHandsNameAndParamsToNativeAsJson() throws Exception {
		AndroidNDKHelper.SendMessageWithParameters("score", new JSONObject("{\"points\":5}"));
		assertEquals("score", sentMethod());
		assertEquals(5, new JSONObject(ShadowAndroidNDKHelper.sent).getJSONObject("method_params").getInt("points"));
	}

	@Test
	public void loadAdMobAddsLoadedBannerAtTop() {
		fromNative("loadAdMob", "{}");
		ViewGroup content = game.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		ViewGroup adLayout = (ViewGroup) content.getChildAt(0);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) adLayout.getLayoutParams()).gravity);
		assertTrue(logs("log").contains("AdMob Load : ANDROID"));
		assertEquals(game.getWindowManager().getDefaultDisplay().getHeight() / 2f, game.getY(480), 0.01);
	}

	@Test
	public void admobInterstitialShowsOnlyWhenLoaded() {
		game.displayInterstitial();
		fromNative("loadAdmobInterstitialAction", "{}");
		game.displayInterstitial();
		// The call before loading logs nothing under this tag; after the single loadAd, the list
		// still needs two shows.
		assertEquals(Arrays.asList("loadAd YOUR_ADMOB_INTERSTITIAL_UNIT_ID", "show YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
				"show YOUR_ADMOB_INTERSTITIAL_UNIT_ID"), logs("InterstitialAd"));
	}

	@Test
	public void startChartboostShowsInterstitialThatBackCloses() {
		fromNative("startChartboost", "{}");
		assertEquals(Arrays.asList("SHOULD REQUEST INTERSTITIAL", "DID CACHE INTERSTITIAL",
				"SHOULD DISPLAY INTERSTITIAL", "DID DISPLAY INTERSTITIAL"), logs("log"));
		game.onBackPressed();
		// Chartboost.onBackPressed returned true for the showing interstitial, so the activity
		// stays open, unlike in backFinishesWhenNoInterstitialShows.
		assertFalse(game.isFinishing());
	}

	@Test
	public void leadboltMessagesLoadTheirControllers() {
		fromNative("loadLeadBolt", "{}");
		fromNative("loadAlertLeadBolt", "{}");
		assertEquals(Arrays.asList("loadAd YOUR_LEADBOLT_INTERSTITIAL_SECTION_ID",
				"loadAd YOUR_LEADBOLT_ALERT_SECTION_ID"), logs("AdController"));
	}

	@Test
	public void restartAlertYesAndNoSendTheirMessagesToNative() throws Exception {
		fromNative("restartAlert", "{}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do You want to Play Again?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button click is delivered through a posted message, so the looper must run before
		// sent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("restartAlertCallBack", sentMethod());
		fromNative("restartAlert", "{}");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("backButtonCall", sentMethod());
	}

	@Test
	public void savePhotoWritesJpegWhenStorageIsMounted() throws Exception {
		File kid = new File("/mnt/sdcard/FishingAndCookingGame/kid.jpg");
		// Removing any earlier file makes sure the bytes read below were written by this test.
		kid.delete();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The storage state is set before this second setup, so anything read while the activity
		// is created sees mounted storage.
		Robolectric.buildActivity(FishingandCookingGame.class).setup();
		// A 4 by 4 PNG at this path gives savePhoto a source image to read.
		File png = new File("/data/data/com.drarivan.fishingandcooking/files/GalleryImageName.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		fromNative("savePhoto", "{}");
		byte[] jpeg = Files.readAllBytes(kid.toPath());
		// 0xFF followed by 0xD8 is the JPEG start-of-image marker, so the saved file is a JPEG
		// rather than a copy of the PNG.
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
	}

	@Test
	public void savePhotoToastsWhenStorageIsNotMounted() {
		// No storage state is set here, and the expected toast shows storage counts as not
		// mounted.
		fromNative("savePhoto", "{}");
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void complainShowsOkDialogWithError() {
		game.complain("no network");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error: no network", shadowOf(dialog).getMessage());
		// The dialog's only checked button is the neutral one, labelled OK.
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
	}
}
