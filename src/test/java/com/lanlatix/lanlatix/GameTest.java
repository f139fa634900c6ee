package com.lanlatix.lanlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.physics.box2d.World;

import java.time.Duration;
import java.util.List;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Plays an activity as a player does: touches on its game view and engine time. */
abstract class GameTest {
	static final int DOWN = MotionEvent.ACTION_DOWN;
	static final int MOVE = MotionEvent.ACTION_MOVE;
	static final int UP = MotionEvent.ACTION_UP;

	/** Touches the game view at a point of the 800 x 480 camera. */
	static void touch(BaseGameActivity activity, int action, float x, float y) {
		View view = field(activity, "mRenderSurfaceView");
		// Down time and event time are both now, so each call is a gesture of its own.
		long now = SystemClock.uptimeMillis();
		// Scales camera points to view pixels, which the engine scales back, so tests work in
		// camera units whatever the view size. On a 400 x 240 view, (712, 235) becomes (356,
		// 117.5).
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f,
				y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(BaseGameActivity activity, float x, float y) {
		touch(activity, DOWN, x, y);
		touch(activity, UP, x, y);
	}

	static void idle(double seconds) {
		// Advances the main looper's clock, which drives the engine's updates. Seconds are rounded
		// to whole milliseconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** How often the sound of the given file has played. */
	static int played(String file) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Debug.TAG)) {
			// Counts the Sound.play lines logged under Debug.TAG. The path must match exactly,
			// sfx/ prefix included.
			if (item.msg.equals("Sound.play sfx/" + file)) {
				count++;
			}
		}
		return count;
	}

	/** Asserts that a launched object has left the scene, its touch areas and the physics world. */
	static void assertGone(BaseGameActivity activity, NinjaSprite object) {
		assertTrue(GameTest.<List<?>>field(activity, "mNinjaSprite").isEmpty());
		assertNull(object.getParent());
		assertFalse(GameTest.<List<?>>field(activity.getEngine().getScene(), "mTouchAreas").contains(object));
		PhysicsWorld world = field(activity, "mPhysicsWorld");
		assertTrue(world.getPhysicsConnectorManager().isEmpty());
		// Both the connectors and the bodies must be gone, since a body left in the world would
		// still be simulated.
		assertEquals(0, GameTest.<World>field(world, "mWorld").getBodyCount());
	}

	/**
	 * The type is unchecked, so a wrong T fails only where the value is used.
	 */
	static <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	static <T> T key(Object activity, String list, int index) {
		// Item index of the list held in the named field.
		return ReflectionHelpers.<List<T>>getField(activity, list).get(index);
	}
}
