/*
 * Runs a landscape piano game on the engine: 14 white and 10 black keys sit on the lower screen,
 * and pressing or sliding onto a key plays its note and launches a random falling physics object
 * from it. The engine calls onLoadEngine, onLoadResources and onLoadScene in that order, so
 * textures, sounds and music exist before the scene, menu and keys are built. Key sprites, pressed
 * overlays and note sounds sit in parallel lists and arrays that share one index. A menu picks one
 * of three looping tracks or silence, and that choice is restored on resume.
 */
package com.lanlatix.lanlatix;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.net.Uri;
import android.opengl.GLES20;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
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
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Acts as its own scene touch, area touch and menu click listener, so all input arrives through
 * the callbacks in this class.
 */
public class piano14 extends
    BaseGameActivity implements Scene.IOnSceneTouchListener,
    Scene.IOnAreaTouchListener, MenuScene.IOnMenuItemClickListener {
  /**
   * Ad unit identifiers: the banner in onSetContentView uses the first, and the interstitial
   * created in onLoadScene uses the second.
   */
  private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
  private static final String FULLAD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";

  // ===========================================================
  // Constants
  // ===========================================================
  private static final short MASK_BASKET = 1;
  /**
   * Collision category of the fixture below, while MASK_BASKET lists the categories it may touch.
   */
  private static final short BASKET = 2;

  /**
   * Density 0.1, no bounce and no friction, not a sensor. Box2D lets two fixtures collide only
   * when each one's category shares a bit with the other's mask, and here 2 & 1 = 0, so two bodies
   * built from this definition pass through each other.
   */
  public static final FixtureDef OBJECT_NINJA_FIXTURE_DEF = PhysicsFactory
      .createFixtureDef(0.1f, 0.0f, 0.0f, false, BASKET,
          MASK_BASKET, (short) 0);

  /**
   * Replaced by a new map on every addNinjaSprite call, so each launched body gets its own map
   * even though the field is shared.
   */
  private static HashMap<String, String> userData;

  /**
   * Item IDs given to the menu items in createMenuScene. onMenuItemClicked maps MENU_0 to MENU_2
   * onto themes 1 to 3 and MENU_3 onto theme 0.
   */
  private static final int MENU_0 = 0;
  private static final int MENU_1 = 1;
  private static final int MENU_2 = 2;
  private static final int MENU_3 = 3;

  /**
   * Logical camera size. RatioResolutionPolicy scales it to the screen and keeps the 800:480
   * ratio, and every sprite position in this class is in these units.
   */
  private static final int CAMERA_WIDTH = 800;
  private static final int CAMERA_HEIGHT = 480;
  // ===========================================================
  // Fields
  // ===========================================================
  public AdView adView;

  private float mLaunchFirstNinjaTimeElapsed;

  private PhysicsWorld mPhysicsWorld;

  private TextureRegion mMenu0TextureRegion;
  private TextureRegion mMenu1TextureRegion;
  private TextureRegion mMenu2TextureRegion;
  private TextureRegion mMenu3TextureRegion;

  private TextureRegion mSocketTextureRegion;
  private TextureRegion mCandyTextureRegion;

  private TextureRegion mPrivateTextureRegion;

  private TiledTextureRegion mAni1Region;

  private Camera mCamera;

  // Record the current launcher interval
  private float mFirstLauncherInterval = 10;

  /**
   * Reused for each atlas built in onLoadResources. Each atlas is handed to the texture manager
   * before the field is overwritten, and the regions cut from it keep their own atlas.
   */
  private Texture mBitmapTextureAtlas;

  private Texture mBackTexture;

  public List<Sprite> mMoveSprite;

  // Move ninjas array
  public List<NinjaSprite> mNinjaSprite;

  protected TextureRegion mBackTextureRegion;
  private TextureRegion mBack2TextureRegion;
  private TextureRegion mStarGlowTextureRegion;

  // sprite for setting up keyboard==================
  private TextureRegion mWhite1TextureRegion;
  private TextureRegion mBlack1TextureRegion;
  private TextureRegion mWhite2TextureRegion;
  private TextureRegion mBlack2TextureRegion;
  private TextureRegion mSwitchTextureRegion;
  // sprite for setting up keyboard==================

  private ChangeableText mScoreText;

  private Font mFont;

  /**
   * Keyboard background image, placed behind the keys in the first scene layer.
   */
  private Sprite bk2;
  private Sprite mStarGlow;
  private Texture mFontTexture;

  private Sprite mSwitch; // 切換

  /**
   * Main game scene built in onLoadScene. The key, HUD and launch code all attach to its two
   * layers.
   */
  public Scene mScene;

  private HUD hud;

  private boolean isShow = false;

  // sprite for setting up keyboard==================
  private ArrayList<SpriteKey> Black2Objects;
  /**
   * BlackObjects and WhiteObjects hold the touchable keys, and Black2Objects and White2Objects
   * hold the hidden pressed overlays at the same positions. Index i in each pair, and in the
   * matching sound array, refers to the same key.
   */
  private ArrayList<SpriteKey> BlackObjects;
  private ArrayList<SpriteKey> White2Objects;
  private ArrayList<SpriteKey> WhiteObjects;

  // MenuScene----------------------------------------------------------
  private CustomMenuScene mMenuScene;

  /**
   * Index of the key last played by the current gesture. 100 is higher than any key index (at most
   * 13), so it means none, and a finger-up in onAreaTouched resets both fields to 100.
   */
  private int iblack = 100;
  private int iwhite = 100;

  private static Sound sBellSound;

  /**
   * One note per key, filled in key order by loadSounds: 14 white and 10 black.
   */
  private static Sound[] sWhiteSounds;
  private static Sound[] sBlackSounds;

  /**
   * Looping background tracks. onLoadResources leaves them paused, and only the one chosen by
   * theme is played.
   */
  private Music backgroundMusic1;
  private Music backgroundMusic2;
  private Music backgroundMusic3;
  private Random mRandom = new Random();


  /**
   * 0 means no music, and 1 to 3 select backgroundMusic1 to 3. onMenuItemClicked sets it and
   * onResumeGame reads it.
   */
  private int theme = 0;

  /**
   * Builds the content view by hand so that an ad banner can overlay the game surface inside one
   * RelativeLayout.
   */
  @Override
  protected void onSetContentView() {
    final RelativeLayout relativeLayout = new RelativeLayout(this);
    final FrameLayout.LayoutParams relativeLayoutLayoutParams =
        new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
            LayoutParams.FILL_PARENT);

    adView = new AdView(this);
    // Full-banner size. The ad request starts loading as soon as the view is created, before the
    // game scene exists.
    adView.setAdSize(AdSize.FULL_BANNER);
    adView.setAdUnitId(AD_UNIT_ID);
    adView.refreshDrawableState();
    adView.setVisibility(View.VISIBLE);
    adView.loadAd(new AdRequest.Builder().build());
    adView.setBackgroundColor(0);

    // Render the view.

    this.mRenderSurfaceView = new RenderSurfaceView(this);
    // Binds the engine as the surface's renderer. Without this, nothing in the scene would be
    // drawn.
    this.mRenderSurfaceView.setRenderer(this.mEngine);

    RelativeLayout.LayoutParams surfaceViewLayoutParams =
        new RelativeLayout.LayoutParams(
            super.createSurfaceViewLayoutParams());

    // Centres the surface, so the ratio policy's letterboxing is split evenly on both sides.
    surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

    // Starts from the surface's parameters, but the width and height are overridden just below so
    // the banner spans the full width at its natural height.
    RelativeLayout.LayoutParams adViewLayoutParams =
        new RelativeLayout.LayoutParams(
            super.createSurfaceViewLayoutParams());

    adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    adViewLayoutParams.height = LayoutParams.WRAP_CONTENT;
    adViewLayoutParams.width = LayoutParams.FILL_PARENT;
    // Add it to the Relative Layout.

    // AndEngine
    relativeLayout.addView(this.mRenderSurfaceView,
        surfaceViewLayoutParams);

    // The banner is added after the surface, so it draws above the game along the top edge.
    relativeLayout.addView(adView, adViewLayoutParams);


    this.setContentView(relativeLayout, relativeLayoutLayoutParams);

  }

  /**
   * Posts the check to the UI thread. If no interstitial has finished loading yet, nothing is
   * shown and the call has no other effect.
   */
  public void showInterstitialAds() {

    // Show the ad when it's done loading.
    runOnUiThread(new Runnable() {

      @Override
      public void run() {

        if (interstitialAd.isLoaded()) {

          interstitialAd.show();

        }

      }

    });

  }

  /**
   * Requests a new interstitial on the UI thread, which showInterstitialAds can display once the
   * load finishes. Both methods need interstitialAd, which is created in onLoadScene.
   */
  public void loadInterstitialAds() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
      }
    });
  }

  private InterstitialAd interstitialAd;

  // ===========================================================
  // Methods for/from SuperClass/Interfaces
  // ===========================================================

  @Override
  public Engine onLoadEngine() {

    // The camera covers the whole 800x480 logical area from the origin.
    this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
    // true requests fullscreen, and the landscape orientation matches the wide camera.
    final EngineOptions engineOptions =
        new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
            new RatioResolutionPolicy(CAMERA_WIDTH,
                CAMERA_HEIGHT), this.mCamera);
    engineOptions.setNeedsSound(true);
    engineOptions.setNeedsMusic(true);

    // Touch events are handled on the update thread, the same thread that steps the physics world.
    // This lets onAreaTouched create bodies between steps.
    engineOptions.getTouchOptions()
        .setRunOnUpdateThread(true);
    engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

    final Engine engine = new Engine(engineOptions);
    try {
      // Multi-touch is used only where the device supports it. The exception is swallowed, which
      // leaves the engine's default single-touch controller in place.
      if (MultiTouch.isSupported(this)) {
        engine.setTouchController(
            new MultiTouchController());
      }
    } catch (final MultiTouchException e) {
    }
    return engine;
  }

  @Override
  public void onLoadResources() {
    // Every texture asset name below is resolved under the gfx folder of the assets.
    TextureRegionFactory.setAssetBasePath("gfx/");

    // A 512x512 atlas for keys, the menu button, the three launchable object images and the policy
    // button.
    this.mBitmapTextureAtlas =
        new Texture(512, 512,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    // sprite for setting up keyboard==================
    mWhite1TextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "white12.png", 0, 0);
    // Each image gets its own offset in the atlas, and the offsets must keep images from
    // overlapping. Making one image larger can mean moving the images next to it.
    mWhite2TextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "white22.png", 120, 0);
    mBlack1TextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "black12.png", 240, 0);
    mBlack2TextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "black22.png", 320, 0);

    mSwitchTextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "menu.png", 240, 155);

    mSocketTextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "socket.png", 300, 170);
    mCandyTextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "candy.png", 360, 170);

    mStarGlowTextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "star_glow.png", 420, 170);

    mPrivateTextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "policy.png", 0, 258);


    // The atlas must be loaded before the field is reused for the next atlas. Otherwise the
    // regions above would point at a texture that is never uploaded.
    this.mEngine.getTextureManager()
        .loadTexture(
            this.mBitmapTextureAtlas);

    // ---------------------

    this.mBitmapTextureAtlas =
        new Texture(1024, 1024,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    // A larger 1024x1024 atlas holds the full-screen background at the top and the keyboard
    // background lower down, at y = 780.
    this.mBackTextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "bg.png", 0, 0);
    mBack2TextureRegion =
        TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
            "bg1.png", 0, 780);

    this.mEngine.getTextureManager()
        .loadTexture(
            this.mBitmapTextureAtlas);

    // -------------------
    this.mBitmapTextureAtlas =
        new Texture(128, 128,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    // Each menu icon gets its own small 128x128 atlas, which is loaded immediately.
    this.mMenu0TextureRegion =
        TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,
            "menu0.png", 0, 0);
    this.mEngine.getTextureManager()
        .loadTexture(
            this.mBitmapTextureAtlas);

    // --------------

    this.mBitmapTextureAtlas =
        new Texture(128, 128,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.mMenu1TextureRegion =
        TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,
            "menu1.png", 0, 0);
    this.mEngine.getTextureManager()
        .loadTexture(
            this.mBitmapTextureAtlas);

    // --------------

    this.mBitmapTextureAtlas =
        new Texture(128, 128,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.mMenu2TextureRegion =
        TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,
            "menu2.png", 0, 0);
    this.mEngine.getTextureManager()
        .loadTexture(
            this.mBitmapTextureAtlas);
    // --------------

    this.mBitmapTextureAtlas =
        new Texture(128, 128,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.mMenu3TextureRegion =
        TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,
            "menu3.png", 0, 0);
    this.mEngine.getTextureManager()
        .loadTexture(
            this.mBitmapTextureAtlas);


    // Glyphs are rendered into this texture, which is loaded together with the font itself.
    this.mFontTexture =
        new Texture(512, 512,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);

    // Size 40, antialiased and white, taken from a TrueType asset. It is used for the score text.
    this.mFont =
        FontFactory.createFromAsset(this.mFontTexture, this,
            "font/font.ttf", 40, true, Color.WHITE);
    this.mEngine.getTextureManager()
        .loadTexture(this.mFontTexture);

    this.mEngine.getFontManager().loadFont(this.mFont);

    // The sizes must equal the key counts in addWhiteKeys (14) and addBlackKeys (10), because
    // onAreaTouched indexes these arrays by a key's list position.
    sWhiteSounds = new Sound[14];
    sBlackSounds = new Sound[10];

    // Called after the arrays exist, because loadSounds fills them in place.
    loadSounds();

    // Music assets are resolved under sfx, the same folder loadSounds uses.
    MusicFactory.setAssetBasePath("sfx/");
    try {
      this.backgroundMusic1 =
          MusicFactory.createMusicFromAsset(
              this.mEngine.getMusicManager(), this,
              "music1.ogg");
      // Each track is set to loop, then started and paused at once, so it sits ready and a later
      // play() call starts it.
      this.backgroundMusic1.setLooping(true);
      this.backgroundMusic1.play();
      this.backgroundMusic1.pause();

      this.backgroundMusic2 =
          MusicFactory.createMusicFromAsset(
              this.mEngine.getMusicManager(), this,
              "music2.ogg");
      this.backgroundMusic2.setLooping(true);
      this.backgroundMusic2.play();
      this.backgroundMusic2.pause();

      this.backgroundMusic3 =
          MusicFactory.createMusicFromAsset(
              this.mEngine.getMusicManager(), this,
              "music3.ogg");
      this.backgroundMusic3.setLooping(true);
      this.backgroundMusic3.play();
      this.backgroundMusic3.pause();
    } catch (final IllegalStateException e) {
      // Failures are only printed. A track that fails, and any track after it, keeps its field
      // unassigned.
      e.printStackTrace();
    } catch (final IOException e) {
      e.printStackTrace();
    }



  }

  @Override
  public Scene onLoadScene() {
    // Created here rather than in onSetContentView. loadInterstitialAds must run after this before
    // any ad can be shown.
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(FULLAD_UNIT_ID);

    WhiteObjects = new ArrayList<SpriteKey>();
    BlackObjects = new ArrayList<SpriteKey>();
    White2Objects = new ArrayList<SpriteKey>();
    Black2Objects = new ArrayList<SpriteKey>();
    // Holds every launched object that is still alive. The update handler below prunes it.
    mNinjaSprite = new ArrayList<NinjaSprite>();
    // ====================================================

    NINJAOBJECT1_POOL =
        new NinjaObject2Pool(this.mStarGlowTextureRegion, this);
    // One pool per launch type, each tied to its own image: type 1 uses the star glow, type 2 the
    // socket and type 3 the candy.
    NINJAOBJECT2_POOL =
        new NinjaObject2Pool(this.mSocketTextureRegion, this);
    NINJAOBJECT3_POOL =
        new NinjaObject2Pool(this.mCandyTextureRegion, this);
    // Built before the scene. It needs only the camera and the menu textures, which already exist
    // at this point.
    createMenuScene();

    // Two layers. The first holds the backgrounds and white keys, and the last holds the black
    // keys and the score, so the last layer draws on top.
    this.mScene = new Scene(2);

    // Both the parallax speed and the entity factor are 0, so the background image does not
    // scroll.
    final AutoParallaxBackground autoParallaxBackground =
        new AutoParallaxBackground(0, 0, 0, 0);

    autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0,
        new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
            this.mBackTextureRegion)));
    this.mScene.setBackground(autoParallaxBackground);

    this.mScene.setOnSceneTouchListener(this);

    // Positive y points down the screen, so bodies fall toward the bottom and a negative y
    // velocity throws them up.
    final Vector2 gravity =
        new Vector2(0,
            SensorManager.GRAVITY_EARTH);

    // false turns off body sleeping, so bodies keep being simulated even when they come to rest.
    mPhysicsWorld = new PhysicsWorld(gravity, false);
    // y = 267 places the keyboard background's top just below the screen
    // middle.
    bk2 =
        new Sprite(0, 267, mBack2TextureRegion);
    // Goes into the first layer, and its z-index of 3 is applied by the sortChildren call that
    // follows.
    this.mScene.getFirstChild()
        .attachChild(bk2);
    bk2.setZIndex(3);
    this.mScene.getFirstChild().sortChildren();

    // Black keys go into the last layer and white keys into the first, so the black keys draw over
    // the white ones they overlap.
    addBlackKeys();
    addWhiteKeys();
    // Registering the world on the scene makes it step every frame. Without this, launched bodies
    // would never move.
    this.mScene.registerUpdateHandler(mPhysicsWorld);

    this.mScene.setOnAreaTouchListener(this);

    // Record the score
    this.mScoreText =
        new ChangeableText(0, 0, this.mFont, "0", 10);
    this.mScoreText.setBlendFunction(GLES20.GL_SRC_ALPHA,
        GLES20.GL_ONE_MINUS_SRC_ALPHA);
    this.mScoreText.setVisible(false);
    this.mScene.getLastChild().attachChild(this.mScoreText);
    // Must run after the scene exists, because it attaches the HUD to the camera that renders this
    // scene.
    createHUD();

    // Launched objects that have fallen below the camera leave the scene and the world.
    this.mScene.registerUpdateHandler(new IUpdateHandler() {

      @Override
      public void reset() {}

      @Override
      public void onUpdate(final float pSecondsElapsed) {
        piano.removeFallenNinjaSprites(mNinjaSprite, mScene, mPhysicsWorld);
      }
    });

    return this.mScene;
  }

  @Override
  public void onLoadComplete() {

  }

  /**
   * Clears the touched flag on every black key, not only the one just played. The 1-second timer
   * registered in the slide branch of onAreaTouched calls this.
   */
  private void releaseAllBlackkeys() {
    for (int i = 0; i < this.BlackObjects.size(); i++) {
      this.BlackObjects.get(i).isTouched = false;
    }
  }

  /**
   * The white-key counterpart of releaseAllBlackkeys, called by the timer in the white slide
   * branch.
   */
  private void releaseAllWhitekeys() {
    for (int i = 0; i < this.WhiteObjects.size(); i++) {
      this.WhiteObjects.get(i).isTouched = false;
    }
  }

  /**
   * Dispatches a touch on a registered area by comparing it with every black key and then every
   * white key. A matching key shows its overlay, plays its note and launches an object, and every
   * non-matching key hides its overlay. A finger-up resets all key state. Only down, move and up
   * are consumed.
   */
  @Override
  public boolean onAreaTouched(
      final TouchEvent pSceneTouchEvent,
      final Scene.ITouchArea pTouchArea,
      final float pTouchAreaLocalX,
      final float pTouchAreaLocalY) {
    // Finger down: the note plays only if the key is not the last one played and is not flagged as
    // touched.
    if (pSceneTouchEvent.isActionDown()) {
      for (int i = 0; i < BlackObjects.size(); i++) {
        if (pTouchArea.equals(BlackObjects.get(i))) {
          // Example: if the second black key (i = 1) was played last in this gesture, iblack is 1
          // and a repeat down on it stays silent until a finger-up resets iblack to 100.
          if (iblack != i
              && !BlackObjects.get(i).isTouched) {
            Black2Objects.get(i).setVisible(true);
            sBlackSounds[i].play();
            iblack = i;
            BlackObjects.get(i).isTouched = true;
          }

          // This launch sits outside the check above, so every down on a black key launches an
          // object, upward at 10, even when the note did not replay. nextInt(3) + 1 gives a type
          // from 1 to 3.
          final int type = mRandom.nextInt(3) + 1;

          addNinjaSprite(

              BlackObjects.get(i).getX(),

              BlackObjects.get(i).getY(), 0, -10,
              type);


        } else {
          // Each black key that was not touched hides its overlay, so at most one black overlay
          // stays visible after the loop.
          Black2Objects.get(i).setVisible(false);
        }
      }
      for (int j = 0; j < WhiteObjects.size(); j++) {
        if (pTouchArea.equals(WhiteObjects.get(j))) {
          // Unlike the black branch, a white down launches its object only when the note plays,
          // and it throws upward at 11.
          if (iwhite != j
              && !WhiteObjects.get(j).isTouched) {

            White2Objects.get(j).setVisible(true);
            sWhiteSounds[j].play();
            iwhite = j;
            WhiteObjects.get(j).isTouched = true;


            final int type = mRandom.nextInt(3) + 1;

            addNinjaSprite(

                WhiteObjects.get(j).getX(),

                WhiteObjects.get(j).getY(), 0, -11,
                type);


          }
        } else

        {
          White2Objects.get(j).setVisible(false);

        }
      }
      return true;
    } else if (pSceneTouchEvent.isActionMove()) {
      // Finger sliding: entering a new key plays it once and launches an object more slowly (9 for
      // black, 8 for white) than a down does.
      for (int i = 0; i < BlackObjects.size(); i++) {
        if (pTouchArea.equals(BlackObjects.get(i))) {
          if (iblack != i
              && !BlackObjects.get(i).isTouched) {

            Black2Objects.get(i).setVisible(true);
            sBlackSounds[i].play();
            iblack = i;

            BlackObjects.get(i).isTouched = true;
            final int type = mRandom.nextInt(3) + 1;

            addNinjaSprite(

                BlackObjects.get(i).getX(),

                BlackObjects.get(i).getY(), 0, -9,
                type);



            // After 1 second, every black key's flag is cleared and the handler unregisters
            // itself, so it fires once. This lets a finger that slides back onto a key sound it
            // again.
            getEngine()
                .registerUpdateHandler(
                    new TimerHandler(
                        1,
                        new ITimerCallback() {
                          @Override
                          public void onTimePassed(
                              final TimerHandler pTimerHandler) {
                            releaseAllBlackkeys();
                            getEngine().unregisterUpdateHandler(pTimerHandler);

                          }
                        }));

          }
        } else {
          Black2Objects.get(i).setVisible(false);

        }
      }

      for (int j = 0; j < WhiteObjects.size(); j++) {
        if (pTouchArea.equals(WhiteObjects.get(j))) {
          if (iwhite != j
              && !WhiteObjects.get(j).isTouched) {

            White2Objects.get(j).setVisible(true);
            sWhiteSounds[j].play();
            // Here the launch comes before iwhite and the flag are updated. The order does not
            // matter, because the condition above was already checked.
            final int type = mRandom.nextInt(3) + 1;

            addNinjaSprite(

                WhiteObjects.get(j).getX(),

                WhiteObjects.get(j).getY(), 0, -8,
                type);

            iwhite = j;
            WhiteObjects.get(j).isTouched = true;
            // The same one-shot 1-second release as in the black branch, but for the white keys'
            // touched flags.
            getEngine()
                .registerUpdateHandler(
                    new TimerHandler(
                        1,
                        new ITimerCallback() {
                          @Override
                          public void onTimePassed(
                              final TimerHandler pTimerHandler) {
                            releaseAllWhitekeys();
                            getEngine().unregisterUpdateHandler(pTimerHandler);
                          }
                        }));

          }
        } else

        {
          White2Objects.get(j).setVisible(false);


        }
      }
      return true;
    } else if (pSceneTouchEvent.isActionUp()) {
      // Finger up: both indexes return to the 100 sentinel, every overlay is hidden and every flag
      // is cleared, so the next gesture starts fresh.
      iblack = 100;
      iwhite = 100;
      // Bounded by the overlay list, which is the same size as the key list because each key is
      // created together with its overlay.
      for (int i = 0; i < White2Objects.size(); i++) {
        White2Objects.get(i).setVisible(false);
        WhiteObjects.get(i).isTouched = false;
      }
      for (int i = 0; i < Black2Objects.size(); i++) {
        Black2Objects.get(i).setVisible(false);
        BlackObjects.get(i).isTouched = false;
      }
      return true;
    } else
      return false;

  }

  @Override
  public boolean onSceneTouchEvent(final Scene pScene,
      final TouchEvent pSceneTouchEvent) {
    // Once the physics world exists, the scene consumes only down events and lets other actions
    // pass.
    if (this.mPhysicsWorld != null) {
      return pSceneTouchEvent.isActionDown();
    }
    return false;
  }

  @Override
  public void onResumeGame() {
    super.onResumeGame();
    adView.resume();
    // Theme 0 matches no case, so a game resumed in silent mode plays no music.
    switch (theme) {
      case 1:
        this.backgroundMusic1.play();
        break;
      case 2:
        this.backgroundMusic2.play();
        break;
      case 3:
        this.backgroundMusic3.play();
        break;
    }


  }

  @Override
  public void onPauseGame() {
    // Pauses all three tracks whatever the theme, so no music continues while the activity is in
    // the background.
    super.onPauseGame();
    adView.pause();
    this.backgroundMusic1.pause();
    this.backgroundMusic2.pause();
    this.backgroundMusic3.pause();


  }

  /**
   * Lays out 14 white keys 55 units apart starting at x = 15: key 0 at 15, key 1 at 70 and key 13
   * at 730. Each key has a hidden pressed overlay at the same spot, and both are registered as
   * touch areas.
   */
  private void addWhiteKeys() {
    for (int i = 0; i < 14; i++) {
      final SpriteKey white1 =
          new SpriteKey(15 + (55 * i), 265, mWhite1TextureRegion);
      WhiteObjects.add(white1);
      mScene.registerTouchArea(white1);
      this.mScene.getFirstChild().attachChild(white1);
      white1.setZIndex(8);
      this.mScene.sortChildren();

      final SpriteKey white2 =
          new SpriteKey(15 + (55 * i), 265,
              mWhite2TextureRegion);
      white2.setVisible(false);
      White2Objects.add(white2);
      mScene.registerTouchArea(white2);
      this.mScene.getFirstChild().attachChild(white2);
      white2.setZIndex(8);
      this.mScene.sortChildren();
    }


  }

  /**
   * Adds the 10 black keys left to right, each followed by its hidden overlay at the same spot.
   * The x values are 55 apart, and the steps at 161, 381 and 546 are skipped, giving groups of 2,
   * 3, 2 and 3 keys. For example, x = 51 lies between white keys 0 (15) and 1 (70). The order
   * fixes each key's index into sBlackSounds.
   */
  private void addBlackKeys() {
    final SpriteKey black1 =
        new SpriteKey(51, 265, mBlack1TextureRegion);
    BlackObjects.add(black1);

    mScene.registerTouchArea(black1);
    this.mScene.getLastChild().attachChild(black1);

    final SpriteKey black2 =
        new SpriteKey(51, 265, mBlack2TextureRegion);
    black2.setVisible(false);
    Black2Objects.add(black2);

    mScene.registerTouchArea(black2);
    this.mScene.getLastChild().attachChild(black2);

    final SpriteKey black3 =
        new SpriteKey(106, 265, mBlack1TextureRegion);
    BlackObjects.add(black3);

    mScene.registerTouchArea(black3);
    this.mScene.getLastChild().attachChild(black3);

    final SpriteKey black4 =
        new SpriteKey(106, 265, mBlack2TextureRegion);
    black4.setVisible(false);
    Black2Objects.add(black4);

    mScene.registerTouchArea(black4);
    this.mScene.getLastChild().attachChild(black4);

    final SpriteKey black5 =
        new SpriteKey(216, 265, mBlack1TextureRegion);
    BlackObjects.add(black5);

    mScene.registerTouchArea(black5);
    this.mScene.getLastChild().attachChild(black5);

    final SpriteKey black6 =
        new SpriteKey(216, 265, mBlack2TextureRegion);
    black6.setVisible(false);
    Black2Objects.add(black6);

    mScene.registerTouchArea(black6);
    this.mScene.getLastChild().attachChild(black6);

    final SpriteKey black7 =
        new SpriteKey(271, 265, mBlack1TextureRegion);
    BlackObjects.add(black7);

    mScene.registerTouchArea(black7);
    this.mScene.getLastChild().attachChild(black7);

    final SpriteKey black8 =
        new SpriteKey(271, 265, mBlack2TextureRegion);
    black8.setVisible(false);
    Black2Objects.add(black8);

    mScene.registerTouchArea(black8);
    this.mScene.getLastChild().attachChild(black8);

    final SpriteKey black9 =
        new SpriteKey(326, 265, mBlack1TextureRegion);
    BlackObjects.add(black9);

    mScene.registerTouchArea(black9);
    this.mScene.getLastChild().attachChild(black9);

    final SpriteKey black10 =
        new SpriteKey(326, 265, mBlack2TextureRegion);
    black10.setVisible(false);
    Black2Objects.add(black10);

    mScene.registerTouchArea(black10);
    this.mScene.getLastChild().attachChild(black10);

    final SpriteKey black11 =
        new SpriteKey(436, 265, mBlack1TextureRegion);
    BlackObjects.add(black11);

    mScene.registerTouchArea(black11);
    this.mScene.getLastChild().attachChild(black11);

    final SpriteKey black12 =
        new SpriteKey(436, 265, mBlack2TextureRegion);
    black12.setVisible(false);
    Black2Objects.add(black12);

    mScene.registerTouchArea(black12);
    this.mScene.getLastChild().attachChild(black12);

    final SpriteKey black13 =
        new SpriteKey(491, 265, mBlack1TextureRegion);
    BlackObjects.add(black13);

    mScene.registerTouchArea(black13);
    this.mScene.getLastChild().attachChild(black13);

    final SpriteKey black14 =
        new SpriteKey(491, 265, mBlack2TextureRegion);
    black14.setVisible(false);
    Black2Objects.add(black14);

    mScene.registerTouchArea(black14);
    this.mScene.getLastChild().attachChild(black14);

    final SpriteKey black15 =
        new SpriteKey(601, 265, mBlack1TextureRegion);
    BlackObjects.add(black15);

    mScene.registerTouchArea(black15);
    this.mScene.getLastChild().attachChild(black15);

    final SpriteKey black16 =
        new SpriteKey(601, 265, mBlack2TextureRegion);
    black16.setVisible(false);
    Black2Objects.add(black16);

    mScene.registerTouchArea(black16);
    this.mScene.getLastChild().attachChild(black16);

    final SpriteKey black17 =
        new SpriteKey(656, 265, mBlack1TextureRegion);
    BlackObjects.add(black17);

    mScene.registerTouchArea(black17);
    this.mScene.getLastChild().attachChild(black17);

    final SpriteKey black18 =
        new SpriteKey(656, 265, mBlack2TextureRegion);
    black18.setVisible(false);
    Black2Objects.add(black18);

    mScene.registerTouchArea(black18);
    this.mScene.getLastChild().attachChild(black18);

    final SpriteKey black19 =
        new SpriteKey(711, 265, mBlack1TextureRegion);
    BlackObjects.add(black19);

    mScene.registerTouchArea(black19);
    this.mScene.getLastChild().attachChild(black19);

    final SpriteKey black20 =
        new SpriteKey(711, 265, mBlack2TextureRegion);
    black20.setVisible(false);
    Black2Objects.add(black20);

    mScene.registerTouchArea(black20);
    this.mScene.getLastChild().attachChild(black20);
  }

  /**
   * Fills the note arrays from sfx, naming files from 1: sWhiteSounds[0] is white1.ogg and
   * sWhiteSounds[13] is white14.ogg, and the black array uses black1 to black10 in the same way.
   * An IOException is logged, and any entries not yet reached stay null.
   */
  private void loadSounds() {
    final SoundManager soundManager =
        this.mEngine.getSoundManager();

    SoundFactory.setAssetBasePath("sfx/");

    try {
      for (int i = 0, len = sWhiteSounds.length; i < len; i++) {
        sWhiteSounds[i] =
            SoundFactory.createSoundFromAsset(
                soundManager, this,
                "white" + (i + 1) + ".ogg");
      }
      for (int i = 0, len = sBlackSounds.length; i < len; i++) {
        sBlackSounds[i] =
            SoundFactory.createSoundFromAsset(
                soundManager, this,
                "black" + (i + 1) + ".ogg");
      }
      sBellSound =
          SoundFactory.createSoundFromAsset(soundManager, this,
              "bell.mp3");
    } catch (final IOException e) {
      Debug.e(e.toString());
    }
  }

  @Override
  public void onBackPressed() {
    // Ends the activity directly instead of leaving it to the default back handling.
    finish();
  }

  @Override
  protected void onDestroy() {
    // The banner is destroyed before the base class tears down the activity.
    adView.destroy();
    super.onDestroy();
  }



  /**
   * Builds a HUD, which stays fixed to the camera above the scene, holding one tappable policy
   * button.
   */
  private void createHUD() {
    hud = new HUD();
    // The button is placed at (632, 215) in camera coordinates.
    mPolicy = new Sprite(632, 215, mPrivateTextureRegion) {
      @Override
      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
          final float pTouchAreaLocalY) {
        // The page opens only on finger-up, through a view intent handed to whatever app handles
        // the link.
        if (pSceneTouchEvent.isActionUp()) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri
              .parse("https://policy.example/"));
          startActivity(intent);



        }

        // Returns true for every action, so touches on the button never reach the scene below.
        return true;
      }



    };
    hud.attachChild(mPolicy);
    hud.registerTouchArea(mPolicy);

    // Setting the HUD on the camera is what makes the button draw and receive touches.
    this.mCamera.setHUD(hud);

  }

  private Sprite mPolicy;

  // ===========================================================
  // Methods
  // ===========================================================



  @Override
  public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem,
      final float pMenuItemLocalX, final float pMenuItemLocalY) {
    // Each music item stores the new theme, pauses the other tracks, closes the menu and starts
    // its own track. MENU_3 pauses all three and sets theme 0.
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
   * Builds the theme menu from four sprite items whose IDs reach onMenuItemClicked. The menu is
   * not shown until showMenu attaches it.
   */
  protected void createMenuScene() {

    this.mMenuScene = new CustomMenuScene(this.mCamera);
    final SpriteMenuItem MenuItem0 =
        new SpriteMenuItem(MENU_0, this.mMenu0TextureRegion);
    MenuItem0.setBlendFunction(GLES20.GL_SRC_ALPHA,
        GLES20.GL_ONE_MINUS_SRC_ALPHA);

    final SpriteMenuItem MenuItem1 =
        new SpriteMenuItem(MENU_1, this.mMenu1TextureRegion);
    MenuItem1.setBlendFunction(GLES20.GL_SRC_ALPHA,
        GLES20.GL_ONE_MINUS_SRC_ALPHA);

    final SpriteMenuItem MenuItem2 =
        new SpriteMenuItem(MENU_2, this.mMenu2TextureRegion);
    MenuItem2.setBlendFunction(GLES20.GL_SRC_ALPHA,
        GLES20.GL_ONE_MINUS_SRC_ALPHA);


    final SpriteMenuItem MenuItem3 =
        new SpriteMenuItem(MENU_3, this.mMenu3TextureRegion);
    MenuItem3.setBlendFunction(GLES20.GL_SRC_ALPHA,
        GLES20.GL_ONE_MINUS_SRC_ALPHA);

    // The string keys given to add here are the ones showMenu later looks up through mItems, so
    // the two places must match.
    this.mMenuScene.br()
        .br()
        .add("menu0", MenuItem0)
        .add("menu1", MenuItem1)
        .add("menu2", MenuItem2)
        .add("menu3", MenuItem3).br();

    // buildAnimations must run after the animator is set, and showMenu runs it again before each
    // display.
    this.mMenuScene.setMenuAnimator(new CustomMenuAnimator(1.0f));
    this.mMenuScene.buildAnimations();
    // With its background disabled, the menu draws over the game without covering it.
    this.mMenuScene.setBackgroundEnabled(false);

    this.mMenuScene.setOnMenuItemClickListener(this);
  }

  /**
   * Makes all four items visible again, rebuilds their animations and attaches the menu as a child
   * scene of the game.
   */
  public void showMenu() {

    this.mMenuScene.mItems.get("menu0").setVisible(true);
    this.mMenuScene.mItems.get("menu1").setVisible(true);
    this.mMenuScene.mItems.get("menu2").setVisible(true);
    this.mMenuScene.mItems.get("menu3").setVisible(true);
    this.mMenuScene.buildAnimations();
    // Per the engine's child-scene flags, the game keeps drawing under the menu while its updates
    // and touches pause until the menu goes back.
    this.mScene.setChildScene(this.mMenuScene, false, true, true);

  }

  /**
   * Created in onLoadScene with the star glow, socket and candy regions. addNinjaSprite selects
   * among them by type.
   */
  private static NinjaObject2Pool NINJAOBJECT1_POOL;
  private static NinjaObject2Pool NINJAOBJECT2_POOL;
  private static NinjaObject2Pool NINJAOBJECT3_POOL;

  // Ninja Launcher ---

  // Launches a physics object of the given type (1-3) from (x, y) with velocity (speedx, speedy)
  private void addNinjaSprite(
      final float x,
      final float y, int speedx, int speedy, int type) {

    // A new map on each call, so bodies never share a user-data map.
    userData = new HashMap<String, String>();

    // Only types 1, 2 and 3 launch anything. Any other value leaves the method with no effect.
    if (type == 1) {


      final NinjaSprite ninjaobject =
          NINJAOBJECT1_POOL.obtainNinjaSprite(x,
              y);

      // A dynamic box body sized to the sprite is created at the sprite's current position in the
      // shared physics world.
      final Body ninjabody =
          PhysicsFactory.createBoxBody(
              this.mPhysicsWorld, ninjaobject,
              BodyDef.BodyType.DynamicBody,
              piano.OBJECT_NINJA_FIXTURE_DEF);
      // A constant -1 radian per second spin, which keeps turning as it falls since no damping is
      // set here.
      ninjabody.setAngularVelocity(-1);

      // Example: a down on a white key passes (0, -11), a throw straight up at 11 m/s. With
      // gravity at about 9.81 m/s², the object rises for roughly 1.1 s before it falls back. The
      // pooled vector goes back to the pool once the velocity is set.
      final Vector2 vector = Vector2Pool.obtain(speedx, speedy);
      ninjabody.setLinearVelocity(vector);

      Vector2Pool.recycle(vector);
      userData.put("type", "object");
      ninjabody.setUserData(userData);

      // Each launched sprite becomes a touch area and is kept in mNinjaSprite, until it has fallen
      // below the camera and the update handler of onLoadScene removes it.
      mScene.registerTouchArea(ninjaobject);
      mNinjaSprite.add(ninjaobject);

      // The connector copies the body's position and rotation onto the sprite every step, which is
      // what makes the sprite fly.
      mPhysicsWorld
          .registerPhysicsConnector(new PhysicsConnector(
              ninjaobject, ninjabody, true, true));
    }
    // Same steps as type 1, using the socket pool.
    if (type == 2) {


      final NinjaSprite socketobject =
          NINJAOBJECT2_POOL.obtainNinjaSprite(x,
              y);

      final Body socketbody =
          PhysicsFactory.createBoxBody(
              this.mPhysicsWorld, socketobject,
              BodyDef.BodyType.DynamicBody,
              piano.OBJECT_NINJA_FIXTURE_DEF);
      socketbody.setAngularVelocity(-1);

      final Vector2 vector = Vector2Pool.obtain(speedx, speedy);
      socketbody.setLinearVelocity(vector);

      Vector2Pool.recycle(vector);
      userData.put("type", "object");
      socketbody.setUserData(userData);

      mScene.registerTouchArea(socketobject);
      mNinjaSprite.add(socketobject);

      mPhysicsWorld
          .registerPhysicsConnector(new PhysicsConnector(
              socketobject, socketbody, true, true));
    }
    // Same steps as type 1, using the candy pool.
    if (type == 3) {


      final NinjaSprite candyobject =
          NINJAOBJECT3_POOL.obtainNinjaSprite(x,
              y);

      final Body candybody =
          PhysicsFactory.createBoxBody(
              this.mPhysicsWorld, candyobject,
              BodyDef.BodyType.DynamicBody,
              piano.OBJECT_NINJA_FIXTURE_DEF);
      candybody.setAngularVelocity(-1);

      final Vector2 vector = Vector2Pool.obtain(speedx, speedy);
      candybody.setLinearVelocity(vector);

      Vector2Pool.recycle(vector);
      userData.put("type", "object");
      candybody.setUserData(userData);

      mScene.registerTouchArea(candyobject);
      mNinjaSprite.add(candyobject);

      mPhysicsWorld
          .registerPhysicsConnector(new PhysicsConnector(
              candyobject, candybody, true, true));
    }

  }

}
