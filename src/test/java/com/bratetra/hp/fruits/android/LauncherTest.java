/*
 * Starts the launcher through GameHost under two locale qualifiers and checks the ad requests, the
 * notice dialog and the platform calls. With el-rGR the static extras bundle must carry npa set to
 * "1" and go to both the banner and the interstitial request, and an alert dialog must show the
 * localized cookie notice. With en-rUS the bundle stays empty and no dialog appears. The second
 * test then drives hideLoading from another thread, createTextPixmap and flush.
 */
package com.bratetra.hp.fruits.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.Pixmap;
import com.bratetra.framewrok.core.font.FontParameter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * Takes the first child of the view group with this id; the cast fails if that child is not an
	 * AdView.
	 */
	static AdView banner(AndroidLauncher l) {
		return (AdView) ((ViewGroup) l.findViewById(0x7f07001c)).getChildAt(0);
	}

	@Test
	public void euStartAsksNonPersonalisedAdsAndShowsCookieNotice() {
		RuntimeEnvironment.setQualifiers("el-rGR");
		GameHost host = new GameHost();
		AndroidLauncher l = host.launcher;
		// The libGDX view must be the first child of a different view group than the one the
		// banner is read from.
		assertSame(host.graphics.getView(), ((ViewGroup) l.findViewById(0x7f07001b)).getChildAt(0));
		AdView ad = banner(l);
		assertEquals("1", AndroidLauncher.extras.getString("npa"));
		// assertSame checks that the very same bundle object, not an equal copy, reaches the
		// banner request.
		assertSame(AndroidLauncher.extras, ad.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));
		assertEquals(1, ad.getLoadCount());
		assertSame(AndroidLauncher.extras, l.interstitialAd.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertEquals(l.localize("cookie_notice"), shadowOf(notice).getMessage().toString());
		// Tearing the activity down through the controller must also destroy the banner.
		host.controller.pause().stop().destroy();
		assertTrue(ad.isDestroyed());
	}

	@Test
	public void usStartAndPlatformCalls() throws Exception {
		RuntimeEnvironment.setQualifiers("en-rUS");
		AndroidLauncher l = new GameHost().launcher;
		// Under en-rUS no npa entry is set, so neither request carries network extras.
		assertTrue(AndroidLauncher.extras.isEmpty());
		assertNull(banner(l).getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));
		assertNull(l.interstitialAd.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Fruits Link", l.localize("app_name"));

		InterstitialAd loaded = l.interstitialAd;
		// hideLoading runs off the main thread, so the show lands on the main looper: the count
		// stays 0 until the looper is idled, then becomes 1.
		Thread gl = new Thread(l::hideLoading);
		gl.start();
		gl.join();
		assertEquals(0, loaded.getShowCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, loaded.getShowCount());
		// A new InterstitialAd, not loaded here, must not be shown, and a null one must not throw.
		l.interstitialAd = new InterstitialAd(l);
		l.hideLoading();
		assertEquals(0, l.interstitialAd.getShowCount());
		l.interstitialAd = null;
		l.hideLoading();

		// Expected sizes follow Paint at text size 30: width is measureText("Hello") truncated to
		// int, height is descent minus ascent.
		FontParameter size30 = new FontParameter(30);
		Pixmap text = l.createTextPixmap("Hello", size30), empty = l.createTextPixmap("", size30);
		Paint paint = new Paint();
		paint.setTextSize(30);
		Paint.FontMetrics fm = paint.getFontMetrics();
		assertEquals((int) paint.measureText("Hello"), text.getWidth());
		assertEquals((int) (fm.descent - fm.ascent), text.getHeight());
		// -1 is an opaque white RGBA8888 pixel; finding one shows the text was drawn, not just a
		// blank pixmap allocated.
		boolean white = false;
		for (int x = 0; x < text.getWidth(); x++) {
			for (int y = 0; y < text.getHeight(); y++) {
				white |= text.getPixel(x, y) == -1;
			}
		}
		assertTrue(white);
		// Empty text still yields a pixmap, 30 by 30, the font size in each direction.
		assertEquals(30, empty.getWidth());
		assertEquals(30, empty.getHeight());

		// A SecurityManager that allows everything except exit turns System.exit into an
		// exception, so flush must exit with 0 and leave the activity finishing.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			l.flush();
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		assertTrue(l.isFinishing());
	}
}
