/*
 * Robolectric tests that build a fresh piano14 activity before each test and drive it through the
 * GameTest helpers. Touches go to the game view in 800 x 480 camera points, and idle() advances
 * the main looper so the engine's updates and physics run. Results are read from logged sounds and
 * ad calls, the started intent, reflected fields and the menu child scene. Together the tests
 * cover the start-up layout, a key press and its launched object, the policy link, the menu and
 * the interstitial ad.
 */
package com.lanlatix.lanlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Piano14Test extends GameTest {
	private piano14 activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(piano14.class).setup().get();
	}

	@Test
	public void startsWithTheBannerOverTheGameViewKeysAndPolicyLink() {
		RelativeLayout layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content))
				.getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof RenderSurfaceView);
		assertSame(activity.adView, layout.getChildAt(1));
		// The banner sits at the top of the layout and must be shorter than it, so the game view
		// shows below it.
		assertEquals(0, activity.adView.getTop());
		assertTrue(activity.adView.getHeight() < layout.getHeight());
		assertEquals(14, ReflectionHelpers.<List<?>>getField(activity, "WhiteObjects").size());
		assertEquals(10, ReflectionHelpers.<List<?>>getField(activity, "BlackObjects").size());
		Sprite policy = field(activity, "mPolicy");
		assertEquals(160, policy.getWidth(), 0);
	}

	@Test
	public void keyPressSoundsShowsOverlayAndLaunchesAnObjectThatRisesFallsAndLeaves() {
		// 15 + 55 * 13 + 26 lands on white key index 13, which is why the fourteenth sound file
		// and overlay 13 are the ones checked.
		touch(activity, DOWN, 15 + 55 * 13 + 26, 440);
		assertEquals(1, played("white14.ogg"));
		assertTrue(this.<SpriteKey>key(activity, "White2Objects", 13).isVisible());
		NinjaSprite object = activity.mNinjaSprite.get(0);
		// The pool attaches each launched object to the scene's last layer, so its grandparent is
		// the scene itself.
		assertSame(activity.mScene, object.getParent().getParent());
		idle(1);
		// y = 265 px + (-11 m/s * 1 s + 9.81 m/s2 * 1 s * 1 s / 2) * 32 px/m
		assertEquals(265 - 195, object.getY(), 5);
		// Three seconds after the press the object must have left every list, layer and body count
		// that assertGone checks.
		idle(2);
		assertGone(activity, object);
	}

	@Test
	public void policyLinkOpensItsAddressOnFingerUp() {
		// A down alone must not open the link; only the matching up starts the activity.
		touch(activity, DOWN, 712, 235);
		assertNull(shadowOf(activity).getNextStartedActivity());
		touch(activity, UP, 712, 235);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://policy.example/", intent.getDataString());
	}

	@Test
	public void showMenuThenAnItemPlaysItsTrack() {
		activity.showMenu();
		// piano14's two leading rows are empty, so its one row of items lies below the middle.
		tap(activity, 158.5f + 2 * 121 + 60, 361);
		assertNull(activity.mScene.getChildScene());
		assertTrue(ReflectionHelpers.<Music>getField(activity, "backgroundMusic3").isPlaying());
		assertFalse(ReflectionHelpers.<Music>getField(activity, "backgroundMusic1").isPlaying());
	}

	@Test
	public void loadedInterstitialIsShown() {
		// Loading marks the ad as loaded, and show() writes exactly one line under the ad tag, so
		// a count of one proves that show() ran once.
		activity.loadInterstitialAds();
		activity.showInterstitialAds();
		assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
	}
}
