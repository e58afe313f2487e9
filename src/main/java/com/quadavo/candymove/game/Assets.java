/*
 * Loads every texture, font, sound and the music through one AssetManager, in two steps. init()
 * queues the files by path. update() must then be called each frame: it returns false until the
 * manager finishes, and the first call that sees loading finished builds the public groups from
 * the loaded assets. The groups and music stay null until update() has returned true. A file that
 * fails to load goes to error(), which logs its name.
 */
package com.quadavo.candymove.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.candymove.util.Constants;

/**
 * Every texture, font, sound and the music, loaded through one AssetManager. init() queues them;
 * update() loads a piece at a time and fills the groups below once all are in.
 */
public class Assets implements Disposable, AssetErrorListener {

	public static final String TAG = Assets.class.getName();
	/**
	 * The one shared instance; init() must run before update() or dispose() use the manager.
	 */
	public static final Assets instance = new Assets();
	private static final String MUSIC = "music/music.wav";

	private AssetManager assetManager;
	public AssetGame assetGame;
	public AssetBackgroundTexture assetBackgroundTexture;
	public AssetFonts fonts;
	public AssetUI ui;
	public AssetSounds sounds;
	public Music music;

	// singleton: prevent instantiation from other classes
	private Assets() {
	}

	public void init(AssetManager assetManager) {
		this.assetManager = assetManager;
		assetManager.setErrorListener(this);
		// The UI skin is read with the UI atlas named as its texture source.
		assetManager.load(Constants.TEXTURE_ATLAS_OBJECTS, TextureAtlas.class);
		assetManager.load(Constants.SKIN_UI, Skin.class, new SkinLoader.SkinParameter(Constants.TEXTURE_ATLAS_UI));
		// Each name that a group constructor fetches must be in that group's NAMES, or
		// AssetManager.get fails because the file was never queued.
		for (String name : AssetBackgroundTexture.NAMES) {
			assetManager.load(AssetBackgroundTexture.path(name), Texture.class);
		}
		for (String name : AssetSounds.NAMES) {
			assetManager.load(AssetSounds.path(name), Sound.class);
		}
		assetManager.load(MUSIC, Music.class);
	}

	/**
	 * Returns true once every asset is loaded.
	 */
	public boolean update() {
		// AssetManager.update() loads a slice of the queue on each call and returns true only when
		// nothing is left.
		if (!assetManager.update()) {
			return false;
		}
		// Built once: later calls that find loading done return true without rebuilding.
		if (assetGame == null) {
			assetGame = new AssetGame(assetManager.get(Constants.TEXTURE_ATLAS_OBJECTS, TextureAtlas.class));
			assetBackgroundTexture = new AssetBackgroundTexture(assetManager);
			// The fonts are made directly, not by the manager, so dispose() frees them itself.
			fonts = new AssetFonts();
			ui = new AssetUI(assetManager.get(Constants.SKIN_UI, Skin.class));
			sounds = new AssetSounds(assetManager);
			music = assetManager.get(MUSIC, Music.class);
		}
		return true;
	}

	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		// With a listener set, the manager reports a failed file here instead of throwing.
		Gdx.app.error(TAG, "Couldn't load asset '" + asset.fileName + "'", throwable);
	}

	@Override
	public void dispose() {
		assetManager.dispose();
		// Assumes loading finished; fonts is null before that.
		fonts.defaultSmall.dispose();
		fonts.defaultBig.dispose();
	}

	public static class AssetGame {
		/**
		 * findRegion returns null for a name missing from the atlas, and the matching field is
		 * then null.
		 */
		public final AtlasRegion red, blue, green, yellow, tile;
		public final AtlasRegion redwrap, bluewrap, greenwrap, yellowwrap;
		public final AtlasRegion redcandywrap, bluecandywrap, greencandywrap, yellowcandywrap;
		public final AtlasRegion blocktile, tooltip, startindicator, movesbg, topbg;

		public AssetGame(TextureAtlas atlas) {
			red = atlas.findRegion("red");
			blue = atlas.findRegion("blue");
			green = atlas.findRegion("green");
			yellow = atlas.findRegion("yellow");
			tile = atlas.findRegion("tile");
			redwrap = atlas.findRegion("redwrap");
			bluewrap = atlas.findRegion("bluewrap");
			greenwrap = atlas.findRegion("greenwrap");
			yellowwrap = atlas.findRegion("yellowwrap");
			redcandywrap = atlas.findRegion("redcandywrap");
			bluecandywrap = atlas.findRegion("bluecandywrap");
			greencandywrap = atlas.findRegion("greencandywrap");
			yellowcandywrap = atlas.findRegion("yellowcandywrap");
			blocktile = atlas.findRegion("blocktile");
			tooltip = atlas.findRegion("tooltip");
			startindicator = atlas.findRegion("startindicator");
			movesbg = atlas.findRegion("movesbg");
			topbg = atlas.findRegion("topbg");
		}
	}

	public static class AssetBackgroundTexture {
		/**
		 * Each name becomes images/<name>.png, for example images/instruction.png.
		 */
		static final String[] NAMES = { "mainbackground", "gamebackground", "successbackground",
				"failurebackground", "instruction" };
		public final Texture mainbackground, gamebackground, successbackground, failurebackground, instruction;

		static String path(String name) {
			return "images/" + name + ".png";
		}

		public AssetBackgroundTexture(AssetManager assetManager) {
			mainbackground = assetManager.get(path("mainbackground"), Texture.class);
			gamebackground = assetManager.get(path("gamebackground"), Texture.class);
			successbackground = assetManager.get(path("successbackground"), Texture.class);
			failurebackground = assetManager.get(path("failurebackground"), Texture.class);
			instruction = assetManager.get(path("instruction"), Texture.class);
		}
	}

	/**
	 * Flipped for the y-down GUI camera.
	 */
	public static class AssetFonts {
		public final BitmapFont defaultSmall, defaultBig;

		public AssetFonts() {
			// BitmapFont(true) is the built-in font flipped for y-down; defaultBig is the same
			// font drawn at twice the size.
			defaultSmall = new BitmapFont(true);
			defaultBig = new BitmapFont(true);
			defaultBig.getData().setScale(2.0f);
		}
	}

	public static class AssetUI {
		public final Skin skin;
		public final Image pausebackground;

		public AssetUI(Skin skin) {
			this.skin = skin;
			// Looked up in the skin under the name pausebackground.
			pausebackground = new Image(skin, "pausebackground");
		}
	}

	public static class AssetSounds {
		/**
		 * Each name becomes sounds/<name>.wav, for example sounds/click.wav.
		 */
		static final String[] NAMES = { "swift", "click", "success", "failure" };
		public final Sound swift, click, success, failure;

		static String path(String name) {
			return "sounds/" + name + ".wav";
		}

		public AssetSounds(AssetManager assetManager) {
			swift = assetManager.get(path("swift"), Sound.class);
			click = assetManager.get(path("click"), Sound.class);
			success = assetManager.get(path("success"), Sound.class);
			failure = assetManager.get(path("failure"), Sound.class);
		}
	}
}
