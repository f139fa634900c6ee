/*
 * Runs a landscape piano screen on an 800 by 480 camera: onLoadEngine, onLoadResources and
 * onLoadScene run in that order to build the engine, pack images, sounds and music, then lay out
 * seven white keys, five black keys, a bell and six hidden figures. Touches on keys reach
 * onAreaTouched, which shows the pressed image, plays the matching sound and launches a pooled
 * object through addNinjaSprite into the physics world, where gravity pulls it back down until an
 * update handler removes it below the screen. A second update handler reveals a random figure
 * every ten seconds. A HUD button opens a menu whose choice sets theme, the field onResumeGame
 * reads to pick the looping track. Key state is shared through parallel normal and pressed lists,
 * the isTouched flags and the iwhite and iblack indices.
 */
package com.lanlatix.lanlatix;

import android.graphics.Color;
import android.hardware.SensorManager;
import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.ease.EaseBackIn;
import org.anddev.andengine.util.modifier.ease.EaseBackOut;

/**
 * Acts as the activity, the scene-touch listener, the area-touch listener for registered areas and
 * the menu's click listener, so all input paths end in this one object.
 */
public class piano extends BaseGameActivity implements Scene.IOnSceneTouchListener,
		Scene.IOnAreaTouchListener, MenuScene.IOnMenuItemClickListener {
	/**
	 * Two-layer scene: the first layer holds the backdrop pieces, figures and white keys, and the
	 * last layer holds black keys, bell, front panel and score text, and is the layer fallen
	 * launched objects are detached from.
	 */
	public Scene mScene;
	/**
	 * All positions in this class are pixels in this fixed 800 by 480 camera space.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Seconds summed since the last figure was shown; reset to 0 each time it reaches
	 * mFirstLauncherInterval.
	 */
	private float mLaunchFirstNinjaTimeElapsed;
	private boolean isShow = false;
	/**
	 * Ten seconds between figures, longer than the 7-second timer in show1 to show6, so a figure's
	 * timer has fired before the next figure is due.
	 */
	private float mFirstLauncherInterval = 10f;
	/**
	 * Menu item IDs 0 to 3, each the one before plus one, matched in onMenuItemClicked.
	 */
	private static final int MENU_0 = 0;
	private static final int MENU_1 = MENU_0 + 1;
	private static final int MENU_2 = MENU_1 + 1;
	private static final int MENU_3 = MENU_2 + 1;
	private Camera mCamera;
	/**
	 * Reassigned for each atlas in onLoadResources; each atlas is handed to the texture manager
	 * before the field moves on, so only the last one stays reachable here.
	 */
	private Texture mBitmapTextureAtlas;
	private TextureRegion mWhite1TextureRegion;
	private TextureRegion mWhite2TextureRegion;
	private TextureRegion mBlack1TextureRegion;
	private TextureRegion mBlack2TextureRegion;
	private TextureRegion mBellTextureRegion;
	private TextureRegion mFrontTextureRegion;
	private TextureRegion mStarGlowTextureRegion;
	private TiledTextureRegion mAni1Region;
	private TextureRegion mSocketTextureRegion;
	private TextureRegion mCandyTextureRegion;
	private PhysicsWorld mPhysicsWorld;
	/**
	 * Index of the white key last sounded in the current gesture; 100 lies outside every white key
	 * index (0 to 6), means none, and is restored on action up.
	 */
	private int iwhite = 100;
	/**
	 * Same as iwhite for the black keys, whose indices run 0 to 4.
	 */
	private int iblack = 100;
	/**
	 * Static pools, one per launched image (star glow, socket, candy), replaced each time
	 * onLoadScene runs; addNinjaSprite picks one by type 1 to 3.
	 */
	private static NinjaObject1Pool NINJAOBJECT1_POOL;
	private static NinjaObject1Pool NINJAOBJECT2_POOL;
	private static NinjaObject1Pool NINJAOBJECT3_POOL;
	/**
	 * Collision filter bits: launched bodies get category BASKET (2) and mask MASK_BASKET (1);
	 * since 2 & 1 is 0, two launched bodies never collide with each other.
	 */
	private static final short MASK_BASKET = 1;
	private static final short BASKET = 2;
	private Sprite mBell;
	public List<Sprite> mMoveSprite;
	/**
	 * Launched objects still in play; added by addNinjaSprite and pruned by
	 * removeFallenNinjaSprites on every scene update.
	 */
	public List<NinjaSprite> mNinjaSprite;
	/**
	 * Parallel lists: index i of WhiteObjects is a key and index i of White2Objects its pressed
	 * image at the same spot, and likewise for the black lists. Index i also selects
	 * sWhiteSounds[i] or sBlackSounds[i], so creation order fixes which sound file each key plays.
	 */
	private ArrayList<SpriteKey> WhiteObjects;
	private ArrayList<SpriteKey> BlackObjects;
	private ArrayList<SpriteKey> White2Objects;
	private ArrayList<SpriteKey> Black2Objects;
	private Random mRandom = new Random();
	/**
	 * Replaced by a fresh map on each addNinjaSprite call and set as the new body's user data,
	 * tagging it with type=object.
	 */
	private static HashMap<String, String> userData;
	// music and sound
	private Music backgroundMusic1, backgroundMusic2, backgroundMusic3;
	/**
	 * Static sound banks sized in onLoadResources and then filled by loadSounds.
	 */
	private static Sound[] sWhiteSounds;
	private static Sound[] sBlackSounds;
	private static Sound sBellSound;
	// the basket box object fixture
	public static final FixtureDef OBJECT_NINJA_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(0.1f, 0, 0.0f, false, BASKET, MASK_BASKET,
					(short) 0);
	// menu scene
	private TextureRegion mMenu0TextureRegion;
	private TextureRegion mMenu1TextureRegion;
	private TextureRegion mMenu2TextureRegion;
	private TextureRegion mMenu3TextureRegion;
	private CustomMenuScene mMenuScene;
	private static final String FULLAD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitialAd;
	private ChangeableText mScoreText;
	// the back ground
	protected TextureRegion mBackTextureRegion;
	private Texture mFontTexture;
	private Font mFont;
	private Texture mBackTexture;
	private TextureRegion mBack2TextureRegion;
	private Sprite bk2, mWindows, mLu, christma, mCat, mBear, mSnow, monster;
	private TextureRegion mChristmaTextureRegion;
	private TextureRegion mWindowsTextureRegion;
	private TextureRegion mMonsterTextureRegion;

	private TextureRegion mLuTextureRegion;
	private TextureRegion mCatTextureRegion;
	private TextureRegion mBearTextureRegion;
	private TextureRegion mSnowTextureRegion;
	private HUD hud;
	private TextureRegion mSwitchTextureRegion;
	private Sprite mSwitch, mStarGlow, mFront;
	/**
	 * Posts the ad request to the UI thread; interstitialAd is only created in onLoadScene, so
	 * this must not be called before that.
	 */
	public void loadInterstitialAds() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });
    }
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen and landscape; RatioResolutionPolicy scales the view while keeping the
		// 800:480 ratio. Sound and music are enabled so the managers used in onLoadResources
		// exist.
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsSound(true).setNeedsMusic(true);
		// Touch events are delivered on the update thread, so onAreaTouched runs between frames
		// alongside the physics step and the update handlers it shares state with.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		final Engine engine = new Engine(engineOptions);
		// Multi-touch lets several keys be held at once; if it is not supported the exception is
		// swallowed and the engine keeps its default touch controller.
		try {
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (final MultiTouchException e) {
			// no multi-touch support
		}
		return engine;
	}

	@Override
	public void onLoadResources() {
		// Each atlas below receives images at fixed pixel offsets that must not overlap and must
		// fit the atlas size, for example white1 at x 0 and white2 at x 120 in the 512 by 256
		// atlas.
		TextureRegionFactory.setAssetBasePath("gfx/");
		mBitmapTextureAtlas = new Texture(512, 256, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mWhite1TextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "white1.png", 0, 0);
		this.mWhite2TextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "white2.png", 120, 0);
		this.mBlack1TextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "black1.png", 240, 0);
		this.mBlack2TextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "black2.png", 320, 0);
		this.mSwitchTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "menu.png", 240, 130);
		this.mSocketTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "socket.png", 300, 130);
		this.mCandyTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "candy.png", 360, 130);
		this.mStarGlowTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "star_glow.png", 420, 130);
		// The atlas is loaded into the texture manager before the field is reused for the next
		// one.
		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);

		// The 1024 by 1024 atlas holds the backdrop pieces down the left column at y 0, 485 and
		// 780, and the bell and figures stacked at x 810.
		mBitmapTextureAtlas = new Texture(1024, 1024, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mBackTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "bg.png", 0, 0);
		this.mFrontTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "front.png", 0, 485);
		this.mBack2TextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "bg1.png", 0, 780);
		this.mBellTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "bell.png", 810, 0);
		this.mBearTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "bear.png", 810, 140);
		this.mSnowTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "snow.png", 810, 310);
		this.mCatTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "cat.png", 810, 480);
		this.mLuTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "lu.png", 810, 650);
		this.mChristmaTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "christma.png", 810, 820);

		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);
		mBitmapTextureAtlas = new Texture(1024, 512, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mWindowsTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "window.png", 0, 0);
		this.mMonsterTextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "monster.png", 0, 270);
		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);
		// Each of the four menu buttons gets its own 128 by 128 atlas.
		mBitmapTextureAtlas = new Texture(128, 128, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenu0TextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "menu0.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);
		mBitmapTextureAtlas = new Texture(128, 128, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenu1TextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "menu1.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);
		mBitmapTextureAtlas = new Texture(128, 128, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenu2TextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "menu2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);
		mBitmapTextureAtlas = new Texture(128, 128, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenu3TextureRegion = TextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "menu3.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);
		mFontTexture = new Texture(512, 512, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 40-pixel antialiased white font; both its texture and the font itself have to be
		// loaded before use.
		mFont = FontFactory.createFromAsset(mFontTexture, this,
				"font/font.ttf", 40, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);

		// 14 white and 10 black sound slots; loadSounds fills them in index order from white1.ogg
		// to white14.ogg and black1.ogg to black10.ogg.
		sWhiteSounds = new Sound[14];
		sBlackSounds = new Sound[10];
		loadSounds();
		
		MusicFactory.setAssetBasePath("sfx/");
		// Each track is looped, started and immediately paused, leaving it paused;
		// onMenuItemClicked and onResumeGame later play the one matching theme. If a file fails,
		// the catch skips the remaining tracks and their fields stay null.
		try {
			backgroundMusic1 = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this, "music1.ogg");
			backgroundMusic1.setLooping(true);
			backgroundMusic1.play();
			backgroundMusic1.pause();
			backgroundMusic2 = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this, "music2.ogg");
			backgroundMusic2.setLooping(true);
			backgroundMusic2.play();
			backgroundMusic2.pause();
			backgroundMusic3 = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this, "music3.ogg");
			backgroundMusic3.setLooping(true);
			backgroundMusic3.play();
			backgroundMusic3.pause();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public Scene onLoadScene() {
		// ads
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(FULLAD_UNIT_ID);
		// The lists must exist before addBlackKeys and addWhiteKeys fill them, and the pools
		// before any key touch launches an object.
		this.WhiteObjects = new ArrayList<SpriteKey>();
		this.BlackObjects = new ArrayList<SpriteKey>();
		this.White2Objects = new ArrayList<SpriteKey>();
		this.Black2Objects = new ArrayList<SpriteKey>();
		this.mNinjaSprite = new ArrayList<NinjaSprite>();
		NINJAOBJECT1_POOL = new NinjaObject1Pool(mStarGlowTextureRegion, this);
		NINJAOBJECT2_POOL = new NinjaObject1Pool(mSocketTextureRegion, this);
		NINJAOBJECT3_POOL = new NinjaObject1Pool(mCandyTextureRegion, this);
		// The menu is built before the scene so showMenu can attach it whenever the HUD button is
		// released.
		createMenuScene();
		// Scene with two layers: getFirstChild returns the lower one and getLastChild the upper
		// one, which draws after it.
		mScene = new Scene(2);
		this.mScene.setOnSceneTouchListener(this);

		// The backdrop is stretched to the full camera and used as the single parallax layer with
		// factor 0, so it never scrolls.
		final Sprite layer1 = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mBackTextureRegion);
		// create a auto parallax background
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 0);
		// create and attach parallax layers
		// this layer moves at 0 times the speed of the camera
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0,
				layer1));
		// set the auto parallax background
		mScene.setBackground(autoParallaxBackground);
		// --- Initialize physics world.
		this.mPhysicsWorld = new PhysicsWorld(
				new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		// Six figures share the start point (300, 300), stay hidden until show1 to show6 reveal
		// one, and get z-index 6, above the window and lower backdrop at 3.
		monster = new Sprite(300, 300, this.mMonsterTextureRegion);
		mScene.getFirstChild().attachChild(monster);
		monster.setVisible(false);
		monster.setZIndex(6);
		mScene.sortChildren();
		christma = new Sprite(300, 300, this.mChristmaTextureRegion);
		mScene.getFirstChild().attachChild(christma);
		christma.setVisible(false);
		christma.setZIndex(6);
		mScene.sortChildren();
		mLu = new Sprite(300, 300, this.mLuTextureRegion);
		mScene.getFirstChild().attachChild(mLu);
		mLu.setVisible(false);
		mLu.setZIndex(6);
		mScene.sortChildren();
		mCat = new Sprite(300, 300, this.mCatTextureRegion);
		mScene.getFirstChild().attachChild(mCat);
		mCat.setVisible(false);
		mCat.setZIndex(6);
		mScene.sortChildren();
		mSnow = new Sprite(300, 300, this.mSnowTextureRegion);
		mScene.getFirstChild().attachChild(mSnow);
		mSnow.setVisible(false);
		mSnow.setZIndex(6);
		mScene.sortChildren();
		mBear = new Sprite(300, 300, this.mBearTextureRegion);
		mScene.getFirstChild().attachChild(mBear);
		mBear.setVisible(false);
		mBear.setZIndex(6);
		mScene.sortChildren();
		// The window is centred horizontally: for a window of width w, x is (800 - w) / 2.
		mWindows = new Sprite((CAMERA_WIDTH - mWindowsTextureRegion.getWidth()) * 0.5f,
				0, this.mWindowsTextureRegion);
		mScene.getFirstChild().attachChild(mWindows);
		mWindows.setZIndex(3);
		mScene.sortChildren();
		bk2 = new Sprite(0, 267, this.mBack2TextureRegion);
		mScene.getFirstChild().attachChild(bk2);
		bk2.setZIndex(3);
		// Sorting the first layer applies the z-indices set on its children.
		mScene.getFirstChild().sortChildren();
		// Add the keys
		addBlackKeys();
		addWhiteKeys();
		mFront = new Sprite(0, 186, this.mFrontTextureRegion);
		mScene.getLastChild().attachChild(mFront);
		mFront.setZIndex(8);
		mScene.sortChildren();
		// The bell grows to 110% and rings on press and returns to full size on release; both
		// changes are posted to the UI thread.
		mBell = new Sprite(308, 186, this.mBellTextureRegion) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					piano.this.runOnUiThread(new Runnable() {
						public void run() {
							mBell.setScale(1.1f);
							sBellSound.play();
						}
					});

				}
				if (pSceneTouchEvent.isActionUp()) {
					piano.this.runOnUiThread(new Runnable() {
						public void run() {
							mBell.setScale(1.0f);
							
						}
					});
				}
				// Returning true marks the touch as handled by the bell, so the scene's area
				// listener does not get it.
				return true;
			}
		};
		mScene.getLastChild().attachChild(mBell);
		mScene.registerTouchArea(mBell);
		mBell.setZIndex(8);
		mScene.sortChildren();
		// Physics stepping is registered before the removal handler, so each frame first moves
		// bodies and then drops those that left the screen.
		mScene.registerUpdateHandler(this.mPhysicsWorld);
		// removes the launched objects that have fallen below the camera
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				removeFallenNinjaSprites(mNinjaSprite, mScene, mPhysicsWorld);
			}

			@Override
			public void reset() {
			}
		});
		// Touches on registered areas that do not handle them themselves, such as the keys, reach
		// onAreaTouched below.
		mScene.setOnAreaTouchListener(this);
		// The score text holds up to 10 characters and starts hidden.
		mScoreText = new ChangeableText(0, 0, mFont, "0", 10);
		mScoreText.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mScoreText.setVisible(false);
		mScene.getLastChild().attachChild(mScoreText);
		// The HUD needs mCamera, created in onLoadEngine; its button opens the menu.
		createHUD();
		// periodically shows one of the animated figures
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Example: at 60 frames per second each call adds about 0.0167, so the check
				// passes after about 600 frames.
				mLaunchFirstNinjaTimeElapsed += pSecondsElapsed;
				if (mLaunchFirstNinjaTimeElapsed >= mFirstLauncherInterval) {
					// nextInt(6)+1 yields 1 to 6, one case for each figure.
					int type = mRandom.nextInt(6) + 1;
					launchObjectFromFirstLauncher(type);
					mLaunchFirstNinjaTimeElapsed = 0;

				}
			}

			@Override
			public void reset() {
			}
		});
		return mScene;
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Clears every black key's isTouched flag but leaves the pressed images and iblack unchanged;
	 * called from the one-second timer set in the move branch of onAreaTouched.
	 */
	private void releaseAllBlackkeys() {
		for (int i = 0; i < BlackObjects.size(); i++) {
			BlackObjects.get(i).isTouched = false;
		}
	}

	private void releaseAllWhitekeys() {
		for (int i = 0; i < WhiteObjects.size(); i++) {
			WhiteObjects.get(i).isTouched = false;
		}
	}

	/**
	 * Runs once per touched area per event. For down and move, every key other than the touched
	 * one has its pressed image hidden, and the touched key sounds only if it is not the key last
	 * sounded (iblack or iwhite) and its isTouched flag is clear. The result is true for down,
	 * move and up, false for any other action.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		boolean finished = false;

		if (pSceneTouchEvent.isActionDown()) {
			// On down, a black key launches an object every time it is touched, even when the
			// sound check fails; white keys below launch only when they sound.
			for (int i = 0; i < BlackObjects.size(); i++) {
				if (pTouchArea.equals(BlackObjects.get(i))) {
					// Example: pressing black key 2 sets iblack to 2, so a second down on it
					// before an up plays nothing.
					if (iblack != i && !BlackObjects.get(i).isTouched) {
						Black2Objects.get(i).setVisible(true);
						sBlackSounds[i].play();
						iblack = i;
						BlackObjects.get(i).isTouched = true;
					}
					// nextInt(3) + 1 gives 1 to 3, one value per pool in addNinjaSprite; velocity
					// (0, -8) sends the object straight up.
					int type = mRandom.nextInt(3) + 1;
					addNinjaSprite(BlackObjects.get(i).getX(), BlackObjects
							.get(i).getY(), 0, -8, type);
				} else
					Black2Objects.get(i).setVisible(false);
			}
			for (int j = 0; j < WhiteObjects.size(); j++) {
				if (pTouchArea.equals(WhiteObjects.get(j))) {
					if (iwhite != j && !WhiteObjects.get(j).isTouched) {
						White2Objects.get(j).setVisible(true);
						sWhiteSounds[j].play();
						iwhite = j;
						WhiteObjects.get(j).isTouched = true;
						int type = mRandom.nextInt(3) + 1;
						addNinjaSprite(WhiteObjects.get(j).getX(), WhiteObjects
								.get(j).getY(), 0, -8, type);
					}
				} else
					White2Objects.get(j).setVisible(false);
			}
			finished = true;
		}
		// Move handles sliding across keys: entering a new key sounds it, and a one-second timer
		// then clears every isTouched flag of that colour, so a key can sound again on a later
		// slide once iblack or iwhite no longer points at it.
		if (pSceneTouchEvent.isActionMove()) {
			for (int i = 0; i < BlackObjects.size(); i++) {
				if (pTouchArea.equals(BlackObjects.get(i))) {
					if (iblack != i && !BlackObjects.get(i).isTouched) {
						Black2Objects.get(i).setVisible(true);
						sBlackSounds[i].play();
						iblack = i;
						BlackObjects.get(i).isTouched = true;
						int type = mRandom.nextInt(3) + 1;
						addNinjaSprite(BlackObjects.get(i).getX(), BlackObjects
								.get(i).getY(), 0, -8, type);
						// Each sounded key registers its own one-shot timer, which unregisters
						// itself after firing.
						this.getEngine().registerUpdateHandler(
								new TimerHandler(1, new ITimerCallback() {
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										releaseAllBlackkeys();
										getEngine().unregisterUpdateHandler(pTimerHandler);
									}
								}));
					}
				} else
					Black2Objects.get(i).setVisible(false);
			}
			for (int j = 0; j < WhiteObjects.size(); j++) {
				if (pTouchArea.equals(WhiteObjects.get(j))) {
					if (iwhite != j && !WhiteObjects.get(j).isTouched) {
						White2Objects.get(j).setVisible(true);
						sWhiteSounds[j].play();
						int type = mRandom.nextInt(3) + 1;
						addNinjaSprite(WhiteObjects.get(j).getX(), WhiteObjects
								.get(j).getY(), 0, -8, type);
						iwhite = j;
						WhiteObjects.get(j).isTouched = true;
						this.getEngine().registerUpdateHandler(
								new TimerHandler(1, new ITimerCallback() {
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										releaseAllWhitekeys();
										getEngine().unregisterUpdateHandler(pTimerHandler);
									}
								}));
					}
				} else
					White2Objects.get(j).setVisible(false);
			}
			finished = true;

		}
		// Up ends the gesture: both indices return to the none value 100 and every pressed image
		// and flag is cleared, so the next down can sound any key.
		if (pSceneTouchEvent.isActionUp()) {
			iblack = 100;
			iwhite = 100;
			for (int j = 0; j < White2Objects.size(); j++) {
				White2Objects.get(j).setVisible(false);
				WhiteObjects.get(j).isTouched = false;

			}
			for (int i = 0; i < Black2Objects.size(); i++) {
				Black2Objects.get(i).setVisible(false);
				BlackObjects.get(i).isTouched = false;
			}
			finished = true;
		}
		return finished;
	}

	/**
	 * Consumes a down on the scene once the physics world exists; every other case returns false
	 * and passes the event on.
	 */
	public boolean onSceneTouchEvent(Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		if (this.mPhysicsWorld != null && pSceneTouchEvent.isActionDown()) {
			return true;
		}
		return false;
	}

	/**
	 * Resumes only the track chosen by theme; theme 0, the start value and the choice of the
	 * fourth menu item, stays silent.
	 */
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		switch(theme){
		case 0:
			break;
		case 1:
			backgroundMusic1.play();
			break;
		case 2:
			backgroundMusic2.play();
			break;
		case 3:
			backgroundMusic3.play();
			break;
		}
	}

	/**
	 * All three tracks are paused whatever theme is, so onResumeGame only has to restart one.
	 */
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		backgroundMusic1.pause();
		backgroundMusic2.pause();
		backgroundMusic3.pause();
	}

	/**
	 * Seven white keys 110 pixels apart from x 15: j = 0 gives 15 and j = 6 gives 675. Each
	 * pressed image is created hidden at the same spot and added at the same list index as its
	 * key.
	 */
	private void addWhiteKeys() {
		for (int j = 0; j < 7; j++) {
			final SpriteKey white1 = new SpriteKey(j * 110 + 15, 265,
					this.mWhite1TextureRegion);
			WhiteObjects.add(white1);
			mScene.registerTouchArea(white1);
			mScene.getFirstChild().attachChild(white1);
			white1.setZIndex(8);
			mScene.sortChildren();

			final SpriteKey white2 = new SpriteKey(j * 110 + 15, 265,
					this.mWhite2TextureRegion);
			white2.setVisible(false);
			White2Objects.add(white2);
			mScene.registerTouchArea(white2);
			mScene.getFirstChild().attachChild(white2);
			white2.setZIndex(8);
			mScene.sortChildren();

		}
	}

	/**
	 * Five black keys at x 95, 205, 425, 535 and 645; nothing sits near 315, leaving no black key
	 * between the third and fourth white keys. Each is added with its hidden pressed image at the
	 * same index of the parallel list.
	 */
	private void addBlackKeys() {
		final SpriteKey black1 = new SpriteKey(95, 265,
				this.mBlack1TextureRegion);
		BlackObjects.add(black1);
		mScene.registerTouchArea(black1);
		mScene.getLastChild().attachChild(black1);
		final SpriteKey black2 = new SpriteKey(95, 265,
				this.mBlack2TextureRegion);
		black2.setVisible(false);
		Black2Objects.add(black2);
		mScene.registerTouchArea(black2);
		mScene.getLastChild().attachChild(black2);
		final SpriteKey black3 = new SpriteKey(205, 265,
				this.mBlack1TextureRegion);
		BlackObjects.add(black3);
		mScene.registerTouchArea(black3);
		mScene.getLastChild().attachChild(black3);
		final SpriteKey black4 = new SpriteKey(205, 265,
				this.mBlack2TextureRegion);
		black4.setVisible(false);
		Black2Objects.add(black4);
		mScene.registerTouchArea(black4);
		mScene.getLastChild().attachChild(black4);
		final SpriteKey black5 = new SpriteKey(425, 265,
				this.mBlack1TextureRegion);
		BlackObjects.add(black5);
		mScene.registerTouchArea(black5);
		mScene.getLastChild().attachChild(black5);
		final SpriteKey black6 = new SpriteKey(425, 265,
				this.mBlack2TextureRegion);
		black6.setVisible(false);
		Black2Objects.add(black6);
		mScene.registerTouchArea(black6);
		mScene.getLastChild().attachChild(black6);
		final SpriteKey black7 = new SpriteKey(535, 265,
				this.mBlack1TextureRegion);
		BlackObjects.add(black7);
		mScene.registerTouchArea(black7);
		mScene.getLastChild().attachChild(black7);
		final SpriteKey black8 = new SpriteKey(535, 265,
				this.mBlack2TextureRegion);
		black8.setVisible(false);
		Black2Objects.add(black8);
		mScene.registerTouchArea(black8);
		mScene.getLastChild().attachChild(black8);
		final SpriteKey black9 = new SpriteKey(645, 265,
				this.mBlack1TextureRegion);
		BlackObjects.add(black9);
		mScene.registerTouchArea(black9);
		mScene.getLastChild().attachChild(black9);
		final SpriteKey black10 = new SpriteKey(645, 265,
				this.mBlack2TextureRegion);
		black10.setVisible(false);
		Black2Objects.add(black10);
		mScene.registerTouchArea(black10);
		mScene.getLastChild().attachChild(black10);
	}

	/**
	 * Files load from sfx/ in index order; the first IOException is logged and stops the rest,
	 * leaving those slots null.
	 */
	private void loadSounds() {
		SoundManager soundManager = mEngine.getSoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		try {
			for (int i = 0, len = sWhiteSounds.length; i < len; ++i) { // white
				// keys
				sWhiteSounds[i] = SoundFactory.createSoundFromAsset(soundManager, this,
						"white" + (i + 1) + ".ogg");
			}
			for (int i = 0, len = sBlackSounds.length; i < len; ++i) { // black
				// keys
				sBlackSounds[i] = SoundFactory.createSoundFromAsset(soundManager, this,
						"black" + (i + 1) + ".ogg");
			}
			sBellSound = SoundFactory.createSoundFromAsset(soundManager, this,
					"bell.mp3");
		} catch (IOException e) {
			Debug.e(e.toString());
		}
	}

	/**
	 * Back closes the activity directly.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * The button sits at x 738 on the HUD, which stays fixed to the camera; release rather than
	 * press opens the menu, and the call is moved to the update thread.
	 */
	private void createHUD() {

		this.hud = new HUD();
		this.mSwitch = new Sprite(738, 0, this.mSwitchTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {
					piano.this.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

							showMenu();
							
						}

					});

				}
				return true;
			}
		};
		this.hud.attachChild(mSwitch);
		this.hud.registerTouchArea(mSwitch);
		mCamera.setHUD(hud);

	}

	/**
	 * 0 means no music and 1 to 3 select backgroundMusic1 to backgroundMusic3; set by
	 * onMenuItemClicked and read by onResumeGame.
	 */
	private int theme = 0;

	/**
	 * Each music choice pauses the other two tracks, closes the menu with back, then plays its
	 * own; MENU_3 pauses all three and sets theme 0. Any other ID returns false.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_0:
			theme = 1;
			backgroundMusic2.pause();
			backgroundMusic3.pause();
			mMenuScene.back();
			backgroundMusic1.play();
			return true;
		case MENU_1:
			theme = 2;
			backgroundMusic1.pause();
			backgroundMusic3.pause();
			mMenuScene.back();
			backgroundMusic2.play();
			return true;
		case MENU_2:
			theme = 3;
			backgroundMusic1.pause();
			backgroundMusic2.pause();
			mMenuScene.back();
			backgroundMusic3.play();
			return true;
		case MENU_3:
			theme = 0;
			backgroundMusic1.pause();
			backgroundMusic2.pause();
			backgroundMusic3.pause();
			mMenuScene.back();
			return true;

		default:
			return false;
		}
	}

	/**
	 * Items are stored by name, menu0 to menu3, so showMenu can look them up; br lays them out,
	 * CustomMenuAnimator animates them and the menu background is turned off so the piano shows
	 * through.
	 */
	protected void createMenuScene() {

		this.mMenuScene = new CustomMenuScene(this.mCamera);

		final SpriteMenuItem MenuItem0 = new SpriteMenuItem(MENU_0,
				this.mMenu0TextureRegion);
		MenuItem0.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);

		final SpriteMenuItem MenuItem1 = new SpriteMenuItem(MENU_1,
				this.mMenu1TextureRegion);
		MenuItem1.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);

		final SpriteMenuItem MenuItem2 = new SpriteMenuItem(MENU_2,
				this.mMenu2TextureRegion);
		MenuItem2.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);

		final SpriteMenuItem MenuItem3 = new SpriteMenuItem(MENU_3,
				this.mMenu3TextureRegion);
		MenuItem3.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);

		this.mMenuScene.add("menu0", MenuItem0).add("menu1", MenuItem1)
				.add("menu2", MenuItem2).add("menu3", MenuItem3).br();

		this.mMenuScene.setMenuAnimator(new CustomMenuAnimator(1));
		this.mMenuScene.buildAnimations();
		this.mMenuScene.setBackgroundEnabled(false);

		this.mMenuScene.setOnMenuItemClickListener(this);
	}

	/**
	 * Shows all four items, rebuilds the animations and attaches the menu as a child scene; the
	 * flags keep the piano drawn but stop its updates and touches until back is called.
	 */
	public void showMenu() {
		mMenuScene.mItems.get("menu0").setVisible(true);
		mMenuScene.mItems.get("menu1").setVisible(true);
		mMenuScene.mItems.get("menu2").setVisible(true);
		mMenuScene.mItems.get("menu3").setVisible(true);
		mMenuScene.buildAnimations();
		mScene.setChildScene(mMenuScene, false, true, true);
	}

	/**
	 * Takes a sprite from the pool for type 1, 2 or 3, creates a dynamic box body where it stands,
	 * spins it at -1 radians per second and sets velocity (speedx, speedy); any other type adds
	 * nothing. The connector copies the body's position and rotation to the sprite each step.
	 * Example: with speedy -8 and gravity 9.81 the object rises for about 0.8 s, about 3.3 m or
	 * 104 pixels at the default 32 pixels per meter, before falling.
	 */
	private void addNinjaSprite(float x, float y, int speedx, int speedy,
			int type) {
		userData = new HashMap<String, String>();
		if (type == 1) {
			final NinjaSprite ninjaobject = NINJAOBJECT1_POOL
					.obtainNinjaSprite(x, y);
			final Body ninjabody = PhysicsFactory.createBoxBody(
					this.mPhysicsWorld, ninjaobject, BodyDef.BodyType.DynamicBody,
					OBJECT_NINJA_FIXTURE_DEF);
			ninjabody.setAngularVelocity(-1);
			// The pooled vector is recycled right after setLinearVelocity has read its values into
			// the body.
			Vector2 vector = Vector2Pool.obtain(speedx, speedy);
			ninjabody.setLinearVelocity(vector);
			Vector2Pool.recycle(vector);
			userData.put("type", "object");
			ninjabody.setUserData(userData);
			mScene.registerTouchArea(ninjaobject);
			this.mNinjaSprite.add(ninjaobject);
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					ninjaobject, ninjabody, true, true));

		}
		if (type == 2) {
			final NinjaSprite socketobject = NINJAOBJECT2_POOL
					.obtainNinjaSprite(x, y);
			final Body socketbody = PhysicsFactory.createBoxBody(
					this.mPhysicsWorld, socketobject, BodyDef.BodyType.DynamicBody,
					OBJECT_NINJA_FIXTURE_DEF);
			socketbody.setAngularVelocity(-1);
			Vector2 vector = Vector2Pool.obtain(speedx, speedy);
			socketbody.setLinearVelocity(vector);
			Vector2Pool.recycle(vector);
			userData.put("type", "object");
			socketbody.setUserData(userData);
			mScene.registerTouchArea(socketobject);
			this.mNinjaSprite.add(socketobject);
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					socketobject, socketbody, true, true));
		}
		if (type == 3) {
			final NinjaSprite candyobject = NINJAOBJECT3_POOL
					.obtainNinjaSprite(x, y);
			final Body candybody = PhysicsFactory.createBoxBody(
					this.mPhysicsWorld, candyobject, BodyDef.BodyType.DynamicBody,
					OBJECT_NINJA_FIXTURE_DEF);
			candybody.setAngularVelocity(-1);
			Vector2 vector = Vector2Pool.obtain(speedx, speedy);
			candybody.setLinearVelocity(vector);
			Vector2Pool.recycle(vector);
			userData.put("type", "object");
			candybody.setUserData(userData);
			mScene.registerTouchArea(candyobject);
			this.mNinjaSprite.add(candyobject);
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					candyobject, candybody, true, true));

		}
	}

	/**
	 * Takes the launched objects that have fallen below the camera out of the list, the scene's
	 * touch areas and last layer, and the physics world. piano14 shares it.
	 */
	static void removeFallenNinjaSprites(List<NinjaSprite> ninjaSprites, Scene scene,
			PhysicsWorld physicsWorld) {
		// Walks from the end so removing index i does not shift entries not yet checked; with
		// three objects where the last has fallen, index 2 goes and indices 1 and 0 keep their
		// places.
		for (int i = ninjaSprites.size() - 1; i >= 0; i--) {
			final NinjaSprite ninjaobject = ninjaSprites.get(i);
			// getY is the sprite's top edge, so an object counts as fallen only once it lies
			// wholly below y 480.
			if (ninjaobject.getY() > CAMERA_HEIGHT) {
				// The connector is found and unregistered before its body is destroyed, so no
				// later step copies a destroyed body's position to the sprite.
				final PhysicsConnector connector = physicsWorld.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(ninjaobject);
				physicsWorld.unregisterPhysicsConnector(connector);
				physicsWorld.destroyBody(connector.getBody());
				scene.unregisterTouchArea(ninjaobject);
				scene.getLastChild().detachChild(ninjaobject);
				ninjaSprites.remove(i);
			}
		}
	}

	/**
	 * Types 1 to 6 map to show1 to show6; any other value shows nothing.
	 */
	private void launchObjectFromFirstLauncher(int type) {

		switch (type) {
		case 1:
			show1();
			break;
		case 2:
			show2();
			break;
		case 3:
			show3();
			break;
		case 4:
			show4();
			break;
		case 5:
			show5();
			break;
		case 6:
			show6();
			break;

		}

	}

	/**
	 * Moves the figure from y 300 up to y 80 over 3 s, waits 2 s and returns in 1 s, 6 s in all;
	 * the 7-second timer then removes the modifier, hides the figure and unregisters itself.
	 */
	private void show1() {
		christma.setVisible(true);
		final IEntityModifier entityModifier = new SequenceEntityModifier(
				new MoveModifier(3f, 300, 300, 300, 80,
						EaseBackIn.getInstance()), new DelayModifier(2f),
				new MoveModifier(1f, 300, 300, 80, 300, EaseBackOut
						.getInstance()));
		christma.registerEntityModifier(entityModifier);

		this.getEngine().registerUpdateHandler(
				new TimerHandler(7, new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						christma.unregisterEntityModifier(entityModifier);
						christma.setVisible(false);
						getEngine().unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	/**
	 * Same sequence and timing as show1, applied to the monster figure.
	 */
	private void show2() {
		monster.setVisible(true);
		final IEntityModifier entityModifier = new SequenceEntityModifier(
				new MoveModifier(3f, 300, 300, 300, 80,
						EaseBackIn.getInstance()), new DelayModifier(2f),
				new MoveModifier(1f, 300, 300, 80, 300, EaseBackOut
						.getInstance()));
		monster.registerEntityModifier(entityModifier);
		this.getEngine().registerUpdateHandler(
				new TimerHandler(7, new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						monster.unregisterEntityModifier(entityModifier);
						monster.setVisible(false);
						getEngine().unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	/**
	 * Same sequence and timing as show1, applied to mCat.
	 */
	private void show3() {
		mCat.setVisible(true);
		final IEntityModifier entityModifier = new SequenceEntityModifier(
				new MoveModifier(3f, 300, 300, 300, 80,
						EaseBackIn.getInstance()), new DelayModifier(2f),
				new MoveModifier(1f, 300, 300, 80, 300, EaseBackOut
						.getInstance()));
		mCat.registerEntityModifier(entityModifier);

		this.getEngine().registerUpdateHandler(
				new TimerHandler(7, new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						mCat.unregisterEntityModifier(entityModifier);
						mCat.setVisible(false);
						getEngine().unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	/**
	 * Same sequence and timing as show1, applied to mSnow.
	 */
	private void show4() {
		mSnow.setVisible(true);
		final IEntityModifier entityModifier = new SequenceEntityModifier(
				new MoveModifier(3f, 300, 300, 300, 80,
						EaseBackIn.getInstance()), new DelayModifier(2f),
				new MoveModifier(1f, 300, 300, 80, 300, EaseBackOut
						.getInstance()));
		mSnow.registerEntityModifier(entityModifier);

		this.getEngine().registerUpdateHandler(
				new TimerHandler(7, new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						mSnow.unregisterEntityModifier(entityModifier);
						mSnow.setVisible(false);
						getEngine().unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	/**
	 * Same sequence and timing as show1, applied to mBear.
	 */
	private void show5() {
		mBear.setVisible(true);
		final IEntityModifier entityModifier = new SequenceEntityModifier(
				new MoveModifier(3f, 300, 300, 300, 80,
						EaseBackIn.getInstance()), new DelayModifier(2f),
				new MoveModifier(1f, 300, 300, 80, 300, EaseBackOut
						.getInstance()));
		mBear.registerEntityModifier(entityModifier);

		this.getEngine().registerUpdateHandler(
				new TimerHandler(7, new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						mBear.unregisterEntityModifier(entityModifier);
						mBear.setVisible(false);
						getEngine().unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	/**
	 * Same sequence and timing as show1, applied to mLu.
	 */
	private void show6() {
		mLu.setVisible(true);
		final IEntityModifier entityModifier = new SequenceEntityModifier(
				new MoveModifier(3f, 300, 300, 300, 80,
						EaseBackIn.getInstance()), new DelayModifier(2f),
				new MoveModifier(1f, 300, 300, 80, 300, EaseBackOut
						.getInstance()));
		mLu.registerEntityModifier(entityModifier);
		this.getEngine().registerUpdateHandler(
				new TimerHandler(7, new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						mLu.unregisterEntityModifier(entityModifier);
						mLu.setVisible(false);
						getEngine().unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}
}
