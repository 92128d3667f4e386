/*
 * Robolectric tests that drive TelaActivity through its buttons and identify images by the colour
 * of their top-left pixel. The shown background and the set wallpaper are each compared with the
 * drawable resource named "w" plus an image number. JUnit builds a new instance per test, so every
 * test starts from a freshly created activity.
 */
package evnedor.pokemonca.wallpapers;

import static org.junit.Assert.*;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.google.android.gms.ads.InterstitialAd;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TelaActivityTest {
	TelaActivity activity = Robolectric.setupActivity(TelaActivity.class);
	DisplayMetrics display = activity.getResources().getDisplayMetrics();

	void tap(int button) {
		activity.findViewById(button).performClick();
	}

	/**
	 * This only fingerprints the image: two drawables whose corner pixels share a colour would
	 * compare as equal.
	 */
	int image(int n) {
		int id = activity.res.getIdentifier("w" + n, "drawable", activity.getPackageName());
		return BitmapFactory.decodeResource(activity.res, id).getPixel(0, 0);
	}

	int shown() {
		return ((BitmapDrawable) activity.layout.getBackground()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void startsOnFirstImageFullScreen() {
		assertEquals(image(1), shown());
		assertEquals(display.heightPixels, activity.layout.getHeight());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Test
	public void browsesAndWrapsAround() {
		tap(R.id.next);
		tap(R.id.next);
		assertEquals(image(3), shown());
		tap(R.id.prev);
		tap(R.id.prev);
		tap(R.id.prev);
		// The trace from 3 goes prev to 2, then to 1, then wraps to 43, so the list has 43 images.
		assertEquals(image(43), shown());
		tap(R.id.next);
		assertEquals(image(1), shown());
	}

	@Test
	public void setsShownImageAsWallpaper() {
		tap(R.id.next);
		tap(R.id.ok);
		// The width and height checks show that the image was scaled to the display before it was
		// set.
		Bitmap wallpaper = Shadows.shadowOf(activity.myWallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(display.widthPixels, wallpaper.getWidth());
		assertEquals(display.heightPixels, wallpaper.getHeight());
		assertEquals(image(2), wallpaper.getPixel(0, 0));
		assertEquals("Wallpaper changed!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsLoadedInterstitialOnFirstBrowse() throws Exception {
		// Reflection is needed to read the activity's declared field "interstitial" directly.
		Field field = TelaActivity.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		InterstitialAd interstitial = (InterstitialAd) field.get(activity);
		assertTrue(interstitial.isLoaded());
		tap(R.id.next);
		// In the stub, only show() clears the loaded flag, so false means the first tap displayed
		// the ad.
		assertFalse(interstitial.isLoaded());
		assertTrue(activity.mostrado);
	}
}
