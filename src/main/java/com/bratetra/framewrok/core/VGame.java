package com.bratetra.framewrok.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.bratetra.framewrok.core.font.FontLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The game: shows the loading screen while the queued assets load, then the start screen; screens
 * are built by class, dialogs live on their own stage above the current screen.
 */
public abstract class VGame implements ApplicationListener {

	public enum Languages {
		en
	}

	public GameContext context;
	public int width;
	public int height;
	public Music music;
	public BaseScreen screen;
	public BaseScreen defaultScreen;
	public BaseScreen lastScreen;
	public Stage dialogStage;
	public boolean initialized;

	// 截图
	public String screenshotTag;
	public String screenshotPath;
	public int screenWidth, screenHeight;
	public int scaledWidth, scaledHeight;
	public String androidDir;
	public String iphone5sDir;

	private AssetManager assets;
	/**
	 * Both classes must extend BaseScreen; newScreen casts to it.
	 */
	private Class loadingScreenClass = ProgressScreen.class;
	private Class startScreenClass = EmptyScreen.class;
	/** Built before loading starts, so its constructor can queue assets; shown once they are loaded. */
	private BaseScreen startScreen;
	private final BackKeyListener backKey = new BackKeyListener(this);
	/**
	 * Keyed by class name; a dialog is built once and kept after it is hidden.
	 */
	private final HashMap<String, VDialog> dialogs = new HashMap<String, VDialog>();
	private final HashMap<String, Object> userData = new HashMap<String, Object>();
	/**
	 * Insertion order is kept because createLabel uses the first font added.
	 */
	private final LinkedHashMap<String, FontLoader> fonts = new LinkedHashMap<String, FontLoader>();
	private boolean soundOn = true;
	private boolean musicOn = true;
	private Languages language;

	public VGame(GameContext context) {
		this.context = context;
		context.setGame(this);
	}

	/**
	 * Registers fonts, the loading and the start screen; runs in create(), once GL is there.
	 */
	public abstract void init();

	@Override
	public void create() {
		assets = new AssetManager();
		assets.setLoader(LoadedAsset.class, new ResourceLoader());
		assets.setLoader(TiledMap.class, new TmxMapLoader());
		// This stage takes the game size now, so setGameSize must run before create(). Setting it
		// in init() is too late for the dialogs.
		dialogStage = new Stage(new StretchViewport(width, height));
		// Catching BACK stops the system from acting on it, so backKey can pass it to the screen.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		init();
		// changeScreen never disposes defaultScreen.
		defaultScreen = new EmptyScreen(this);
		// The loading screen must be current before the start screen is built, since that
		// constructor may queue assets.
		createScreen(loadingScreenClass).init();
		startScreen = newScreen(startScreenClass);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// A pending startScreen means loading is not done. Dialogs are neither acted on nor drawn
		// during loading.
		if (startScreen != null) {
			// The loading screen takes the progress, 0 to 1, in place of the frame time.
			boolean loaded = assets.update();
			screen.act(assets.getProgress());
			screen.draw();
			// The loading screen is disposed here, and init runs only once the start screen is
			// current. Clearing startScreen sends later frames down the normal path.
			if (loaded) {
				changeScreen(startScreen);
				startScreen = null;
				initialized = true;
				screen.init();
			}
			return;
		}
		// Dialogs are drawn after the screen, so they sit above it.
		float delta = Gdx.graphics.getDeltaTime();
		screen.act(delta);
		screen.draw();
		dialogStage.act(delta);
		dialogStage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// changing() gets the window size in pixels, not the world size.
		dialogStage.getViewport().update(width, height, true);
		if (screen != null) {
			screen.getViewport().update(width, height, true);
			screen.changing(width, height);
		}
	}

	@Override
	public void pause() {
		onPause();
	}

	@Override
	public void resume() {
		onResume();
	}

	@Override
	public void dispose() {
		// Only the assets are disposed here; screens and dialogs are not.
		assets.dispose();
	}

	public void onPause() {
		if (screen != null) {
			screen.pause();
		}
	}

	public void onResume() {
		if (screen != null) {
			screen.resume();
		}
	}

	// ============================== settings ==============================

	public void setGameSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setFrameRate(int frameRate) {
		context.setFrameCount(frameRate);
	}

	public void setLanguage(Languages language) {
		this.language = language;
	}

	public void addFont(String name, FontLoader font) {
		fonts.put(name, font);
	}

	public void setLoadingScreen(Class loadingScreen) {
		loadingScreenClass = loadingScreen;
	}

	public void setStartScreen(Class startScreen) {
		startScreenClass = startScreen;
	}

	// ============================== screens ==============================

	private BaseScreen newScreen(Class type) {
		try {
			try {
				// A public constructor taking VGame is preferred. Otherwise a no-argument
				// constructor is used and the game is set after. A failing constructor, or one
				// that cannot be reached, ends in GdxRuntimeException.
				return (BaseScreen) type.getConstructor(VGame.class).newInstance(this);
			} catch (NoSuchMethodException e) {
				BaseScreen created = (BaseScreen) type.getDeclaredConstructor().newInstance();
				created.setGame(this);
				return created;
			}
		} catch (ReflectiveOperationException e) {
			throw new GdxRuntimeException("Cannot build screen " + type.getName(), e);
		}
	}

	/**
	 * Builds a screen of the class and makes it current without initialising it.
	 */
	public BaseScreen createScreen(Class type) {
		// The old screen is neither disposed nor paused, and the new one is not initialised.
		setScreen(newScreen(type));
		return screen;
	}

	public void setScreen(Class type) {
		changeScreen(newScreen(type));
		// init runs after the switch, so the screen is current while it initialises.
		screen.init();
	}

	public void setScreen(BaseScreen screen) {
		this.screen = screen;
		// A null screen leaves the input processor as it was.
		if (screen != null) {
			updateInput();
		}
	}

	/**
	 * Makes the screen current; the one it replaces is kept as lastScreen and released.
	 */
	public void changeScreen(BaseScreen screen) {
		lastScreen = this.screen;
		setScreen(screen);
		// A screen set again over itself is kept. lastScreen still points at the screen disposed
		// here.
		if (lastScreen != null && lastScreen != defaultScreen && lastScreen != screen) {
			lastScreen.dispose();
		}
	}

	public BaseScreen getCurrentScreen() {
		return screen;
	}

	// ============================== dialogs ==============================

	public void showDialog(Class<? extends VDialog> type) {
		VDialog dialog = dialogs.get(type.getName());
		// init runs only when the dialog is first built; show runs on every call.
		if (dialog == null) {
			try {
				dialog = type.getConstructor(VGame.class).newInstance(this);
			} catch (ReflectiveOperationException e) {
				throw new GdxRuntimeException("Cannot build dialog " + type.getName(), e);
			}
			dialogs.put(type.getName(), dialog);
			dialog.init();
		}
		// Adding a dialog that is already shown moves it to the top.
		dialogStage.addActor(dialog);
		dialog.show();
		updateInput();
	}

	/**
	 * Hides the dialog on top.
	 */
	public void hideDialog() {
		// With no dialog this changes nothing but the input.
		if (dialogStage.getActors().size > 0) {
			dialogStage.getActors().peek().remove();
		}
		updateInput();
	}

	public void hideAllDialogs() {
		// Every actor on the dialog stage goes, but the built dialogs stay cached.
		dialogStage.clear();
		updateInput();
	}

	public HashMap<String, VDialog> getDialogs() {
		return dialogs;
	}

	/**
	 * While a dialog is open only the dialogs get touches; BACK always goes to the screen.
	 */
	private void updateInput() {
		// A new multiplexer replaces any processor set elsewhere. backKey comes first so it sees
		// BACK before either stage.
		Gdx.input.setInputProcessor(new InputMultiplexer(backKey,
				dialogStage.getActors().size > 0 ? dialogStage : screen));
	}

	// ============================== user data ==============================

	public Object getUserData(String key) {
		return userData.get(key);
	}

	public void setUserData(String key, Object value) {
		userData.put(key, value);
	}

	// ============================== assets ==============================

	/**
	 * Queues every path held by the holders' static String fields.
	 */
	public void loadAssets(Class type, Class[] holders) {
		for (Class holder : holders) {
			for (Field field : holder.getFields()) {
				// Only public static String fields count, including inherited public ones; other
				// fields are skipped.
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
					try {
						loadAsset(type, (String) field.get(null));
					} catch (IllegalAccessException e) {
						throw new GdxRuntimeException(e);
					}
				}
			}
		}
	}

	public void loadImages(Class[] holders) {
		loadAssets(Texture.class, holders);
	}

	public void loadAsset(Class type, String path) {
		// This only queues the path. Loading happens in render's update or in getAsset.
		assets.load(path, type);
	}

	/**
	 * Returns the asset, loading it now if it is not loaded yet.
	 */
	private <T> T getAsset(String path, Class<T> type) {
		if (!assets.isLoaded(path, type)) {
			// finishLoadingAsset blocks until this one asset is loaded, so call it on the render
			// thread.
			assets.load(path, type);
			assets.finishLoadingAsset(path);
		}
		return assets.get(path, type);
	}

	public TiledMap loadTiledMap(String path) {
		return getAsset(path, TiledMap.class);
	}

	public TextureRegion getTextureRegion(String path) {
		// Each call wraps the whole shared texture in a new region. The AssetManager owns the
		// texture, so do not dispose it.
		return new TextureRegion(getAsset(path, Texture.class));
	}

	public Drawable getDrawable(String path) {
		return new TextureRegionDrawable(getTextureRegion(path));
	}

	// ============================== actors ==============================

	public ActorBuilder<Image> getImage(String path) {
		return new ActorBuilder<Image>(this).setActor(new Image(getTextureRegion(path)));
	}

	/**
	 * A stretchable image cut at the given edges; a width or height of 0 keeps the image's own.
	 */
	public ActorBuilder<Image> getNinePatchImage(String path, int left, int right, int top, int bottom, int width, int height) {
		Image image = new Image(new NinePatch(getTextureRegion(path), left, right, top, bottom));
		// A width of 300 and a height of 0 give an image 300 wide at the image's own height.
		image.setSize(width > 0 ? width : image.getPrefWidth(), height > 0 ? height : image.getPrefHeight());
		return new ActorBuilder<Image>(this).setActor(image);
	}

	/**
	 * Labels are written with the first font added.
	 */
	public ActorBuilder<Label> createLabel(String text) {
		// With no font added, next() throws NoSuchElementException.
		Label.LabelStyle style = new Label.LabelStyle(fonts.values().iterator().next(), Color.WHITE);
		return new ActorBuilder<Label>(this).setActor(new Label(text, style));
	}

	public ActorBuilder<Label> createLabel() {
		return createLabel("");
	}

	public ActorBuilder<Group> createGroup() {
		return new ActorBuilder<Group>(this).setActor(new Group());
	}

	public ActorBuilder<Group> createGroup(float width, float height) {
		ActorBuilder<Group> builder = createGroup();
		builder.actor.setSize(width, height);
		return builder;
	}

	// ============================== audio ==============================

	public void playSound(String path) {
		if (soundOn) {
			// A sound that was not queued is loaded here, blocking, on first play.
			getAsset(path, Sound.class).play();
		}
	}

	public void playMusic(String path) {
		if (musicOn) {
			// music holds only the last one played, and stopMusic stops only that one.
			// setMusicOn(false) stops nothing that is already playing.
			music = getAsset(path, Music.class);
			music.setLooping(true);
			music.play();
		}
	}

	public void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}

	public boolean isSoundOn() {
		return soundOn;
	}

	public void setSoundOn(boolean soundOn) {
		this.soundOn = soundOn;
	}

	public boolean isMusicOn() {
		return musicOn;
	}

	public void setMusicOn(boolean musicOn) {
		this.musicOn = musicOn;
	}

	// ============================== screenshots ==============================

	/**
	 * Rebuilds the screen of the class on the render thread, runs it for the frames and, if asked,
	 * saves a screenshot of it into the folder named tag.
	 */
	public void reloadScreen(String tag, Class screenClass, int frames, boolean saveScreenshot) {
		// The task runs on the render thread after the current frame.
		Gdx.app.postRunnable(new ScreenReloadTask(this, tag, screenClass, frames, saveScreenshot));
	}

	/**
	 * Saves the pixmap, or the screen when it is null, under screenShot/tag on its own thread.
	 */
	public void saveScreenshot(String tag, String screenName, Pixmap pixmap) {
		// Each call starts a new thread.
		new Thread(new ScreenshotTask(this, tag, screenName, pixmap)).start();
	}

	public Pixmap getScreenPixmap() {
		// The back buffer size in pixels, which may differ from the game size.
		return ScreenUtils.getFrameBufferPixmap(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
	}

	public void savePixmap(FileHandle file, Pixmap pixmap) {
		PixmapIO.writePNG(file, pixmap);
	}

	public void endFrame() {
		// glFinish blocks until every GL command sent so far has run.
		Gdx.gl.glFinish();
	}
}
