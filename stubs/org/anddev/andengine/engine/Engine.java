/*
 * Stand-in for AndEngine: the engine. It renders nothing and plays nothing. Once started it
 * updates itself on the main looper about 60 times a second, and it hands the game view's touches
 * to the camera's HUD and to the scene.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.input.touch.controller.SingleTouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private static final long UPDATE_INTERVAL_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	/**
	 * Updates run on the main looper here, whereas AndEngine runs them on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private ITouchController mTouchController = new SingleTouchController();
	private Scene mScene;
	private boolean mRunning;
	private long mLastUpdateMilliseconds;
	private float mSurfaceWidth;
	private float mSurfaceHeight;

	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastUpdateMilliseconds) / 1000f);
			Engine.this.mLastUpdateMilliseconds = now;
			Engine.this.mHandler.postDelayed(this, UPDATE_INTERVAL_MILLISECONDS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs the runnable at the start of the next update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastUpdateMilliseconds = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mUpdateRunnable, UPDATE_INTERVAL_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mUpdateRunnable);
	}

	/**
	 * Runs the runnables handed to the update thread, then updates the engine's own handlers (last
	 * first, so that one may unregister itself), the scene and the camera's HUD.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		while (!this.mUpdateThreadRunnables.isEmpty()) {
			this.mUpdateThreadRunnables.remove(0).run();
		}
		for (int i = this.mUpdateHandlers.size() - 1; i >= 0; i--) {
			this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		final Camera camera = this.mEngineOptions.getCamera();
		if (camera.getHUD() != null) {
			camera.getHUD().onUpdate(pSecondsElapsed);
		}
	}

	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		this.mSurfaceWidth = pView.getWidth();
		this.mSurfaceHeight = pView.getHeight();
		this.mTouchController.onHandleMotionEvent(pMotionEvent, this);
		return true;
	}

	/** Maps a point of the game view to the camera and hands it to the HUD, then to the scene. */
	public void onTouchEvent(final int pAction, final float pSurfaceX, final float pSurfaceY) {
		final Camera camera = this.mEngineOptions.getCamera();
		final TouchEvent touchEvent = new TouchEvent(pAction,
				camera.getMinX() + pSurfaceX * camera.getWidth() / this.mSurfaceWidth,
				camera.getMinY() + pSurfaceY * camera.getHeight() / this.mSurfaceHeight);
		if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(touchEvent)) {
			return;
		}
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(touchEvent);
		}
	}
}
