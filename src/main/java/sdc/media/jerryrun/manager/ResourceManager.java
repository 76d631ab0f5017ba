/*
 * Loads every texture atlas, font, skin, sound and music track the game uses through a libGDX
 * AssetManager, and exposes them as public fields on one lazily created shared instance. getLoad
 * must run before any model reads these fields. It calls load, which queues each file and blocks
 * in finishLoading until all of them are in memory, and then it fetches each asset into its field
 * by the same path and type. Models such as Bomb, Monter and HUD reach the assets through GI()
 * rather than holding their own copies.
 */
package sdc.media.jerryrun.manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ResourceManager {
	/**
	 * Null until the first GI() call builds it; every later call returns that same object.
	 */
	private static ResourceManager resource;

	public static ResourceManager GI() {
		if (resource == null) {
			resource = new ResourceManager();
		}
		return resource;
	}

	public BitmapFont fontNumber, fontthuong, fontRedNumber, fontYellowNumber, font;

	public TextureAtlas atlasenemy, atlasenemy2;
	public TextureAtlas atlasbomb, atlasmenu, atlaslevelSelect, atlasfinalLevel, atlastop;

	public TextureAtlas atlasPH, atlasNam;

	public TextureAtlas atlasplayer;
	public TextureAtlas atlasBG, atlasBG2;
	public TextureAtlas atlasdialog;
	public TextureAtlas atlasload;
	public Skin skin;
	public TiledMap tilemap;

	public Sound soundDeath, soundEat, soundJump, soundFinish, soundBomb, soundClick;
	public Music musicRun, musicGame;

	/**
	 * Queues each file under its path and type. Each path here must match the one getLoad passes
	 * to get, or get finds nothing loaded under that key and fails.
	 */
	public void load(AssetManager manager) {

		manager.load("map/duongchay.png", Texture.class);
		manager.load("map/duongnhay.png", Texture.class);
		manager.load("data/atlas/menu.atlas", TextureAtlas.class);
		manager.load("data/atlas/levelselect.atlas", TextureAtlas.class);
		manager.load("data/atlas/finallevel.atlas", TextureAtlas.class);

		manager.load("data/atlas/highscore.atlas", TextureAtlas.class);
		manager.load("data/monter/monter2.atlas", TextureAtlas.class);
		manager.load("data/monter/monter1.atlas", TextureAtlas.class);
		manager.load("data/monter/bomb123.atlas", TextureAtlas.class);

		manager.load("data/player/player.atlas", TextureAtlas.class);
		manager.load("data/backgroundStart/BGPlay.atlas", TextureAtlas.class);
		manager.load("data/backgroundStart/BGPlay2.atlas", TextureAtlas.class);

		manager.load("data/atlas/phomat.atlas", TextureAtlas.class);
		manager.load("data/atlas/mush.atlas", TextureAtlas.class);

		manager.load("data/dialog/DialogSkin.atlas", TextureAtlas.class);

		manager.load("data/font/font.fnt", BitmapFont.class);
		manager.load("data/font/number/font.fnt", BitmapFont.class);
		manager.load("data/font/fontthuong/font.fnt", BitmapFont.class);
		manager.load("data/font/red/redfont.fnt", BitmapFont.class);
		manager.load("data/font/Yellow/yellowfont.fnt", BitmapFont.class);
		manager.load("data/dialog/DialogSkin.json", Skin.class);

		// Short effects load as Sound and are held whole in memory, while the two tracks below
		// load as Music, which libGDX streams.
		manager.load("music/DEATH.mp3", Sound.class);
		manager.load("music/an.mp3", Sound.class);
		manager.load("music/nhay.mp3", Sound.class);
		manager.load("music/qumaan2.mp3", Sound.class);
		manager.load("music/music_box.mp3", Sound.class);
		manager.load("music/click.wav", Sound.class);

		manager.load("music/runmusic.mp3", Music.class);
		manager.load("music/game_face.mp3", Music.class);

		// Blocks the calling thread until every queued asset is loaded, so getLoad can fetch all
		// of them right away.
		manager.finishLoading();
	}

	/**
	 * Runs load first, so each get below finds its asset already in memory; every field stays null
	 * until this method returns.
	 */
	public void getLoad(AssetManager manager) {
		
		load(manager);
		atlasmenu = manager.get("data/atlas/menu.atlas", TextureAtlas.class);

		atlaslevelSelect = manager.get("data/atlas/levelselect.atlas", TextureAtlas.class);

		atlasfinalLevel = manager.get("data/atlas/finallevel.atlas", TextureAtlas.class);

		atlastop = manager.get("data/atlas/highscore.atlas", TextureAtlas.class);

		atlasenemy = manager.get("data/monter/monter2.atlas", TextureAtlas.class);
		atlasenemy2 = manager.get("data/monter/monter1.atlas", TextureAtlas.class);
		atlasbomb = manager.get("data/monter/bomb123.atlas", TextureAtlas.class);

		atlasplayer = manager.get("data/player/player.atlas", TextureAtlas.class);
		atlasBG = manager.get("data/backgroundStart/BGPlay.atlas", TextureAtlas.class);
		atlasBG2 = manager.get("data/backgroundStart/BGPlay2.atlas", TextureAtlas.class);

		atlasPH = manager.get("data/atlas/phomat.atlas", TextureAtlas.class);
		atlasNam = manager.get("data/atlas/mush.atlas", TextureAtlas.class);

		atlasdialog = manager.get("data/dialog/DialogSkin.atlas", TextureAtlas.class);

		font = manager.get("data/font/font.fnt", BitmapFont.class);
		fontNumber = manager.get("data/font/number/font.fnt", BitmapFont.class);
		fontthuong = manager.get("data/font/fontthuong/font.fnt", BitmapFont.class);
		fontRedNumber = manager.get("data/font/red/redfont.fnt", BitmapFont.class);
		fontYellowNumber = manager.get("data/font/Yellow/yellowfont.fnt", BitmapFont.class);
		skin = manager.get("data/dialog/DialogSkin.json", Skin.class);

		// Callers read these sounds by field name; for example, Bomb plays soundBomb at the moment
		// it goes off.
		soundDeath = manager.get("music/DEATH.mp3", Sound.class);
		soundEat = manager.get("music/an.mp3", Sound.class);
		soundJump = manager.get("music/nhay.mp3", Sound.class);
		soundFinish = manager.get("music/qumaan2.mp3", Sound.class);
		soundBomb = manager.get("music/music_box.mp3", Sound.class);
		soundClick = manager.get("music/click.wav", Sound.class);

		// The music tracks are only fetched here; starting and stopping them is left to the
		// callers.
		musicRun = manager.get("music/runmusic.mp3", Music.class);
		musicGame = manager.get("music/game_face.mp3", Music.class);

	}

}
