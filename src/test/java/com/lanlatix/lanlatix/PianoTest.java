/*
 * Robolectric tests for the piano activity, which builds and sets up a fresh activity through a
 * kept controller before each test, so that pause and resume can also be driven. Keys, the bell,
 * the switch and menu items are touched at camera points computed by white() and tapMenuItem().
 * Outcomes are read from logged sound plays, overlay visibility, the launched-object list, music
 * state, figure sprites and the menu child scene. Timing tests advance the main looper with
 * idle(), which also runs the engine's 16 ms updates, and one test swaps in a predictable Random.
 */
package com.lanlatix.lanlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PianoTest extends GameTest {
	/**
	 * Field names of the figure sprites that stay hidden until the timed rise shows one of them.
	 */
	private static final String[] FIGURES = {"christma", "monster", "mCat", "mSnow", "mBear", "mLu"};
	private ActivityController<piano> controller;
	private piano activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(piano.class).setup();
		activity = controller.get();
	}

	/** The centre of white key j, below the black keys. */
	private static float white(int j) {
		// Key j's centre lies 110 px to the right of key j - 1's; for example white(3) = 397.5.
		// Tests touch at y 440, which is below the black keys.
		return j * 110 + 67.5f;
	}

	private SpriteKey whiteOverlay(int j) {
		return key(activity, "White2Objects", j);
	}

	private Music music(int track) {
		return field(activity, "backgroundMusic" + track);
	}

	/** Taps the centre of item i of the open menu, whose one row is centred on the camera. */
	private void tapMenuItem(int i) {
		// Items are 121 px apart from 158.5, and +60 reaches an item's middle; y 240 is the middle
		// of the 480 px camera, since the menu has one row.
		tap(activity, 158.5f + i * 121 + 60, 240);
	}

	@Test
	public void startsWithKeysBellSwitchAndHiddenFigures() {
		assertEquals(7, ReflectionHelpers.<List<?>>getField(activity, "WhiteObjects").size());
		assertEquals(5, ReflectionHelpers.<List<?>>getField(activity, "BlackObjects").size());
		SpriteKey white = key(activity, "WhiteObjects", 0);
		assertEquals(105, white.getWidth(), 0);
		assertEquals(215, white.getHeight(), 0);
		Sprite bell = field(activity, "mBell");
		assertEquals(184, bell.getWidth(), 0);
		assertNotNull(field(activity, "mSwitch"));
		for (String figure : FIGURES) {
			assertFalse(figure, ReflectionHelpers.<Sprite>getField(activity, figure).isVisible());
		}
		for (Object sound : ReflectionHelpers.<Object[]>getStaticField(piano.class, "sWhiteSounds")) {
			assertNotNull(sound);
		}
		assertNotNull(ReflectionHelpers.getStaticField(piano.class, "sBellSound"));
		assertTrue(activity.getEngine().isRunning());
	}

	@Test
	public void whiteKeyPressShowsOverlaySoundsAndLaunchesAnObjectThatRisesFallsAndLeaves() {
		// Key index 3 plays white4.ogg, because the file numbers start at 1.
		touch(activity, DOWN, white(3), 440);
		assertTrue(whiteOverlay(3).isVisible());
		assertEquals(1, played("white4.ogg"));
		assertEquals(1, activity.mNinjaSprite.size());
		NinjaSprite object = activity.mNinjaSprite.get(0);
		assertSame(activity.mScene, object.getParent().getParent());
		// The object starts at 8 m/s upward and peaks at about 8 / 9.81 = 0.82 s, so at 0.9 s it
		// is near the top and at 1 s a little lower.
		idle(0.9);
		float nearTop = object.getY();
		assertTrue(nearTop < 265 - 80);
		idle(0.1);
		// y = 265 px + (-8 m/s * 1 s + 9.81 m/s2 * 1 s * 1 s / 2) * 32 px/m
		assertEquals(265 - 99, object.getY(), 5);
		assertTrue(object.getY() > nearTop);
		idle(2);
		assertGone(activity, object);
	}

	@Test
	public void blackKeyPressShowsOverlaySoundsAndLaunches() {
		// 205 + 30 lands on black key index 1; the white key below must neither light up nor
		// sound.
		touch(activity, DOWN, 205 + 30, 330);
		assertTrue(this.<SpriteKey>key(activity, "Black2Objects", 1).isVisible());
		assertFalse(whiteOverlay(1).isVisible());
		assertEquals(1, played("black2.ogg"));
		assertEquals(0, played("white2.ogg"));
		assertEquals(1, activity.mNinjaSprite.size());
	}

	@Test
	public void slidingOntoTheNextKeyPlaysIt() {
		touch(activity, DOWN, white(3), 440);
		touch(activity, MOVE, white(4), 440);
		assertEquals(1, played("white5.ogg"));
		assertTrue(whiteOverlay(4).isVisible());
		assertFalse(whiteOverlay(3).isVisible());
	}

	@Test
	public void liftingTheFingerHidesTheOverlays() {
		touch(activity, DOWN, white(2), 440);
		touch(activity, UP, white(2), 440);
		assertFalse(whiteOverlay(2).isVisible());
		// Lifting the finger also clears the key's sounded flag, so the next press sounds again.
		assertFalse(this.<SpriteKey>key(activity, "WhiteObjects", 2).isTouched);
	}

	@Test
	public void bellRingsGrowsAndShrinksBackOnFingerUp() {
		Sprite bell = field(activity, "mBell");
		// (400, 216) lies on the bell, which rings and grows to 1.1 on the down.
		touch(activity, DOWN, 400, 216);
		assertEquals(1, played("bell.mp3"));
		assertEquals(1.1f, bell.getScale(), 0);
		touch(activity, UP, 400, 216);
		assertEquals(1f, bell.getScale(), 0);
	}

	@Test
	public void switchOpensTheMenuWhoseItemsPlayTheirTracksAndOffSilencesThem() {
		// Items 0 to 2 play tracks 1 to 3 alone; item 3 matches no track, so all three must stay
		// silent.
		for (int item = 0; item < 4; item++) {
			touch(activity, DOWN, 768, 30);
			assertNull(activity.mScene.getChildScene());
			touch(activity, UP, 768, 30);
			// 20 ms lets at least one 16 ms engine update run, and the menu is only checked after
			// it.
			idle(0.02);
			assertNotNull(activity.mScene.getChildScene());
			tapMenuItem(item);
			assertNull(activity.mScene.getChildScene());
			for (int track = 1; track <= 3; track++) {
				assertEquals(track == item + 1, music(track).isPlaying());
			}
		}
	}

	@Test
	public void pauseAndResumeBringBackTheChosenTrack() {
		tap(activity, 768, 30);
		idle(0.02);
		tapMenuItem(1);
		// Pausing must stop both the track and the engine; resuming restarts only the track chosen
		// last.
		controller.pause();
		assertFalse(music(2).isPlaying());
		assertFalse(activity.getEngine().isRunning());
		controller.resume();
		assertTrue(music(2).isPlaying());
		assertFalse(music(1).isPlaying());
	}

	@Test
	public void everyTenSecondsAFigureRisesAndIsHiddenSevenSecondsLater() {
		// The n-th draw returns n modulo its bound, so the figure picks are fixed and step through
		// the indexes instead of repeating at random.
		ReflectionHelpers.setField(activity, "mRandom", new Random() {
			private int draws;

			@Override
			public int nextInt(int bound) {
				return draws++ % bound;
			}
		});
		Set<String> shown = new HashSet<String>();
		// Each loop pass spans 10 s: none shows at 9.5 s, one shows at 10.5 s, it reaches y 80 by
		// 13.5 s, and by 17.5 s it is hidden again at y 300.
		idle(9.5);
		for (int period = 0; period < 6; period++) {
			assertEquals(new ArrayList<String>(), visibleFigures());
			idle(1);
			List<String> visible = visibleFigures();
			assertEquals(1, visible.size());
			Sprite figure = field(activity, visible.get(0));
			idle(3);
			assertEquals(80, figure.getY(), 0.01);
			idle(4);
			assertFalse(figure.isVisible());
			assertEquals(300, figure.getY(), 0.01);
			shown.add(visible.get(0));
			idle(2);
		}
		assertEquals(6, shown.size());
	}

	private List<String> visibleFigures() {
		List<String> visible = new ArrayList<String>();
		for (String figure : FIGURES) {
			if (ReflectionHelpers.<Sprite>getField(activity, figure).isVisible()) {
				visible.add(figure);
			}
		}
		return visible;
	}

	@Test
	public void backFinishesTheActivity() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withMultiTouchASecondFingerPlaysItsOwnKey() {
		// The multitouch feature must be set before an activity is built, so a new activity
		// replaces the one from start().
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		activity = Robolectric.buildActivity(piano.class).setup().get();
		View view = field(activity, "mRenderSurfaceView");
		MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[2];
		for (int finger = 0; finger < 2; finger++) {
			fingers[finger] = new MotionEvent.PointerProperties();
			fingers[finger].id = finger;
			points[finger] = new MotionEvent.PointerCoords();
			// The fingers touch white keys 1 and 4, scaled from camera points to view pixels, so
			// each of white2.ogg and white5.ogg is expected to play.
			points[finger].x = white(1 + 3 * finger) * view.getWidth() / 800f;
			points[finger].y = 440 * view.getHeight() / 480f;
		}
		touch(activity, DOWN, white(1), 440);
		// The pointer index shifted into the action marks finger 1 as the one going down while
		// finger 0 stays held.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN
				| 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, fingers, points, 0, 0, 1, 1, 0, 0, 0, 0));
		assertEquals(1, played("white2.ogg"));
		assertEquals(1, played("white5.ogg"));
	}

	@Test
	public void aHeldKeySoundsOnce() {
		touch(activity, DOWN, white(5), 440);
		// A second down and a 10 px move on the same held key must not sound it again.
		touch(activity, DOWN, white(5), 440);
		touch(activity, MOVE, white(5) + 10, 440);
		assertEquals(1, played("white6.ogg"));
	}

	@Test
	public void slidingBackOntoAKeyStaysSilentUntilTheOneSecondRelease() {
		touch(activity, DOWN, white(3), 440);
		touch(activity, MOVE, white(4), 440);
		// Sliding back onto key 3 at once stays silent; only after more than a second does the
		// same move sound it again.
		touch(activity, MOVE, white(3), 440);
		assertEquals(1, played("white4.ogg"));
		idle(1.1);
		touch(activity, MOVE, white(3), 440);
		assertEquals(2, played("white4.ogg"));
	}

	@Test
	public void blackKeyLaunchesOnEveryDownWhiteKeyOnlyOnANewPress() {
		touch(activity, DOWN, 95 + 30, 330);
		// Two downs on black key 0 sound once but launch two objects, while two downs on white key
		// 0 add only one more, three in all.
		touch(activity, DOWN, 95 + 30, 330);
		assertEquals(1, played("black1.ogg"));
		assertEquals(2, activity.mNinjaSprite.size());
		touch(activity, DOWN, white(0), 440);
		touch(activity, DOWN, white(0), 440);
		assertEquals(3, activity.mNinjaSprite.size());
	}

	@Test
	public void withTheMenuOpenTouchesDoNotReachTheKeys() {
		activity.showMenu();
		// While the menu is open, a touch on a key must neither sound it nor show its overlay.
		touch(activity, DOWN, white(3), 440);
		assertEquals(0, played("white4.ogg"));
		assertFalse(whiteOverlay(3).isVisible());
	}

	@Test
	public void aDownOnEmptySceneSpaceIsTaken() {
		// The scene takes a down on empty space but not a move.
		assertTrue(activity.mScene.onSceneTouchEvent(new TouchEvent(DOWN, 400, 100)));
		assertFalse(activity.mScene.onSceneTouchEvent(new TouchEvent(MOVE, 400, 100)));
	}
}
