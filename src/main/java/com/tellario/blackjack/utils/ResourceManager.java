/*
 * Loads, looks up and unloads the textures, fonts and sounds each game scene needs, keyed by a
 * scene name. loadAllResources picks assets by scene name, builds texture atlases from gfx/ and
 * fonts from fnt/, and files every region and font in name-keyed maps that the get methods read.
 * It also records per-scene lists of atlases and fonts so that unloadAllResources can unload what
 * that scene loaded. The lookup maps are shared across scenes, so a name loaded again by a later
 * scene replaces the earlier entry. All maps live on the instance, so loading and lookups must go
 * through the same ResourceManager object.
 */
package com.tellario.blackjack.utils;

import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * The ResourceManager class loads/updates/unloads game/scene resources
 */
public class ResourceManager implements IGameResourceManager {

    /**
     * Game's Activity
     */
    private SimpleBaseGameActivity gameActivity;

    /**
     * Instance of ResourceManager
     */
    private final static ResourceManager resourceManager = null;

    /**
     * Scene Name Constants
     */
    private final static String MAIN_SCENE = "MainScene";
    /**
     * Scene names are matched with case-sensitive equals, so a caller must pass exactly these
     * strings; any other name loads no textures or fonts.
     */
    private final static String PLAY_SCENE = "PlayScene";
    private final static String ABOUT_SCENE = "AboutScene";

    /**
     * TextureAtlases
     */
    private BuildableBitmapTextureAtlas mainSceneBitmapTextureAtlas;
    /**
     * Second atlas of each scene, 1024x1024, holds the smaller button, card and chip images, while
     * the first, 1600x960, holds the full-screen background or table.
     */
    private BuildableBitmapTextureAtlas mainSceneBitmapTextureAtlas2;
    private BuildableBitmapTextureAtlas playSceneBitmapTextureAtlas;
    private BuildableBitmapTextureAtlas playSceneBitmapTextureAtlas2;

    /**
     * TextureRegions
     */
    private ITextureRegion mBackgroundTextureRegion;
    private ITextureRegion mBlackjackTableTextureRegion;
    private ITextureRegion mPlayUpTextureRegion;
    private ITextureRegion mPlayDownTextureRegion;
    private ITextureRegion mAboutUpTextureRegion;
    private ITextureRegion mAboutDownTextureRegion;
    private ITextureRegion mDealTextureRegion;
    private ITextureRegion mHitTextureRegion;
    private ITextureRegion mStandTextureRegion;
    private ITextureRegion mDoubleDownTextureRegion;
    private ITextureRegion mDisabledTextureRegion;
    private ITextureRegion mSplitTextureRegion;
    private ITextureRegion mPressedTextureRegion;
    private ITextureRegion mClearBetUpTextureRegion;
    private ITextureRegion mClearBetDownTextureRegion;
    private ITextureRegion mBlankDiamondCardTextureRegion;
    private ITextureRegion mBlankHeartCardTextureRegion;
    private ITextureRegion mBlankClubCardTextureRegion;
    private ITextureRegion mBlankSpadeCardTextureRegion;
    private ITextureRegion mBlankHundredChipTextureRegion;
    private ITextureRegion mBlankTwentyFiveChipTextureRegion;
    private ITextureRegion mBlankFiveChipTextureRegion;
    private ITextureRegion mBackOfCardTextureRegion;

    /**
     * Fonts
     */
    private Font mWhiteFont;
    private Font mBlackFontLarge;
    private Font mBlackFontSmall;

    /**
     * Loaded Resources
     */
    private Map<String, ITextureRegion> gameRegions;
    /**
     * Maps a font's field name to the font most recently loaded under that name; the get methods
     * read this map.
     */
    private Map<String, Font> gameFonts;
    /**
     * Fonts grouped by the scene that loaded them, so unloadFonts can unload only that scene's
     * fonts.
     */
    private Map<String, List<Font>> loadedFonts;
    private Map<String, Sound> gameSounds;
    /**
     * Keyed by scene name; unloadSounds releases the sound stored here for a scene.
     */
    private Map<String, Sound> loadedSounds;
    /**
     * Atlases grouped by the scene that built them; unloadTextures unloads every atlas in a
     * scene's list and then drops the entry.
     */
    private Map<String, List<BuildableBitmapTextureAtlas>> loadedBitmapTextureAtlas;

    /**
     * Constructor which instantiates member variables
     *
     * @param pSimpleBaseGameActivity Game's Activity
     */
    private ResourceManager(final SimpleBaseGameActivity pSimpleBaseGameActivity) {
        // Each instance starts with its own empty maps, so nothing loaded through one instance is
        // visible through another.
        gameActivity = pSimpleBaseGameActivity;

        gameRegions = new HashMap<String, ITextureRegion>();
        gameFonts = new HashMap<String, Font>();
        loadedFonts = new HashMap<String, List<Font>>();
        gameSounds = new HashMap<String, Sound>();
        loadedSounds = new HashMap<String, Sound>();
        loadedBitmapTextureAtlas = new HashMap<String, List<BuildableBitmapTextureAtlas>>();
    }

    /**
     * Returns the held ResourceManager, or a new one when none is held
     *
     * @param pSimpleBaseGameActivity Game's Activity
     * @return Instance of ResourceManager
     */
    public static ResourceManager getResourceManager(final SimpleBaseGameActivity pSimpleBaseGameActivity) {
        // The held field is declared final and null, so the null branch is always taken and each
        // call builds a new manager with empty maps; callers must keep the returned instance for
        // lookups after loading.
        return (resourceManager == null) ? new ResourceManager(pSimpleBaseGameActivity) : resourceManager;
    }

    /**
     * Loads all resources for a given scene
     *
     * @param pScene Scene which is loading resources
     */
    @Override
    public void loadAllResources(final String pScene) {
        // Each loader sets its own factory's asset base path before creating assets, so the three
        // can run in any order; an unknown scene name makes all three load nothing.
        loadTextures(pScene);
        loadSounds(pScene);
        loadFonts(pScene);
    }

    /**
     * Unloads all resources for a given scene
     *
     * @param pScene Scene which is unloading resources
     */
    @Override
    public void unloadAllResources(final String pScene) {
        // Textures, sounds and fonts are unloaded in that order; only resources recorded under
        // this exact scene name are affected.
        Log.d("Unloading Resources", "Unloading resources for " + pScene);
        unloadTextures(pScene);
        unloadSounds(pScene);
        unloadFonts(pScene);
    }

    //****************************************
    // Load Textures
    //****************************************
    private void loadTextures(final String pScene) {
        // The base path is static state on the factory, so it must be set before any
        // createFromAsset call below; every file name is then resolved under gfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // A null or empty scene name skips all texture creation, so no atlas is built or recorded
        // for it.
        if (pScene != null && pScene.length() > 0) {
            //****************************************
            // Main Scene Textures
            //****************************************
            if (pScene.equals(MAIN_SCENE)) {
                mainSceneBitmapTextureAtlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(), 1600, 960);
                mainSceneBitmapTextureAtlas2 = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(), 1024, 1024);

                mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainSceneBitmapTextureAtlas, gameActivity, "main_bg.png");
                mPlayUpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainSceneBitmapTextureAtlas2, gameActivity, "play_up.png");
                mPlayDownTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainSceneBitmapTextureAtlas2, gameActivity, "play_down.png");
                mAboutUpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainSceneBitmapTextureAtlas2, gameActivity, "about_up.png");
                mAboutDownTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainSceneBitmapTextureAtlas2, gameActivity, "about_down.png");

                // Keys are literal strings that match the field names; renaming a field leaves its
                // key unchanged, and callers of getTextureRegion must use these exact strings.
                gameRegions.put("mBackgroundTextureRegion", mBackgroundTextureRegion);
                gameRegions.put("mPlayUpTextureRegion", mPlayUpTextureRegion);
                gameRegions.put("mPlayDownTextureRegion", mPlayDownTextureRegion);
                gameRegions.put("mAboutUpTextureRegion", mAboutUpTextureRegion);
                gameRegions.put("mAboutDownTextureRegion", mAboutDownTextureRegion);

                loadTextureAtlas(pScene, mainSceneBitmapTextureAtlas);
                // Atlases are built only after all their createFromAsset calls, because building
                // packs just the image sources already added to the atlas; a region created
                // afterward would not be placed.
                loadTextureAtlas(pScene, mainSceneBitmapTextureAtlas2);
            } else

                //****************************************
                // Play Scene Textures
                //****************************************
                if (pScene.equals(PLAY_SCENE)) {
                    playSceneBitmapTextureAtlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(), 1600, 960);
                    playSceneBitmapTextureAtlas2 = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(), 1024, 1024);

                    // The table image alone goes into the large atlas; the other seventeen
                    // play-scene images are packed together into the 1024x1024 atlas.
                    mBlackjackTableTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas, gameActivity, "blackjack_table.png");
                    mDealTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "deal_button.png");
                    mHitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "hit_button.png");
                    mStandTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "stand_button.png");
                    mDoubleDownTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "double_down_button.png");
                    mDisabledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "disabled_button.png");
                    mSplitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "split_button.png");
                    mPressedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "pressed_button.png");
                    mClearBetUpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "clear_button_up.png");
                    mClearBetDownTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "clear_button_down.png");
                    mBlankDiamondCardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "blank_diamond_card.png");
                    mBlankHeartCardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "blank_heart_card.png");
                    mBlankClubCardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "blank_club_card.png");
                    mBlankSpadeCardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "blank_spade_card.png");
                    mBackOfCardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "back_of_card.png");
                    mBlankHundredChipTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "poker_chip_100.png");
                    mBlankTwentyFiveChipTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "poker_chip_25.png");
                    mBlankFiveChipTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playSceneBitmapTextureAtlas2, gameActivity, "poker_chip_5.png");

                    gameRegions.put("mBlackjackTableTextureRegion", mBlackjackTableTextureRegion);
                    gameRegions.put("mDealTextureRegion", mDealTextureRegion);
                    gameRegions.put("mHitTextureRegion", mHitTextureRegion);
                    gameRegions.put("mStandTextureRegion", mStandTextureRegion);
                    gameRegions.put("mDoubleDownTextureRegion", mDoubleDownTextureRegion);
                    gameRegions.put("mDisabledTextureRegion", mDisabledTextureRegion);
                    gameRegions.put("mSplitTextureRegion", mSplitTextureRegion);
                    gameRegions.put("mPressedTextureRegion", mPressedTextureRegion);
                    gameRegions.put("mClearBetUpTextureRegion", mClearBetUpTextureRegion);
                    gameRegions.put("mClearBetDownTextureRegion", mClearBetDownTextureRegion);
                    gameRegions.put("mBlankDiamondCardTextureRegion", mBlankDiamondCardTextureRegion);
                    gameRegions.put("mBlankHeartCardTextureRegion", mBlankHeartCardTextureRegion);
                    gameRegions.put("mBlankClubCardTextureRegion", mBlankClubCardTextureRegion);
                    gameRegions.put("mBlankSpadeCardTextureRegion", mBlankSpadeCardTextureRegion);
                    gameRegions.put("mBackOfCardTextureRegion", mBackOfCardTextureRegion);
                    gameRegions.put("mBlankHundredChipTextureRegion", mBlankHundredChipTextureRegion);
                    gameRegions.put("mBlankTwentyFiveChipTextureRegion", mBlankTwentyFiveChipTextureRegion);
                    gameRegions.put("mBlankFiveChipTextureRegion", mBlankFiveChipTextureRegion);

                    loadTextureAtlas(pScene, playSceneBitmapTextureAtlas);
                    loadTextureAtlas(pScene, playSceneBitmapTextureAtlas2);
                }
        } else {
            final Exception textureException = new Exception("The scene must have a name! ");
        }
    }

    /**
     * Packs the atlas's added images, uploads the atlas to the texture manager and records it
     * under the scene for unloading. If packing fails, for example when the images do not fit the
     * atlas size, the error is logged and the atlas is neither loaded nor recorded, so
     * unloadTextures will not touch it.
     */
    private void loadTextureAtlas(final String pScene, BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas) {
        try {
            // The three zero arguments set border spacing, spacing between sources and source
            // padding, so images are packed edge to edge with no gap.
            pBuildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
            pBuildableBitmapTextureAtlas.load();

            // computeIfAbsent creates the scene's list on its first atlas, so both atlases of a
            // scene end up in one list.
            loadedBitmapTextureAtlas.computeIfAbsent(pScene, k -> new ArrayList<BuildableBitmapTextureAtlas>()).add(pBuildableBitmapTextureAtlas);
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException anException) {
            Debug.e("Error Building BitmapTextureAtlas " + pBuildableBitmapTextureAtlas + "In " + pScene);
        }
    }

    /**
     * Looks up a region by its key string; when the key is absent it logs an error and prints a
     * stack trace but does not throw, and returns null, so callers must cope with a null region.
     */
    @Override
    public ITextureRegion getTextureRegion(final String pTextureRegion) {
        if (gameRegions.get(pTextureRegion) == null) {
            Debug.e("The required texture region is not found " + pTextureRegion);
            new Exception("Null TextureRegion: " + pTextureRegion).printStackTrace();
        }
        return gameRegions.get(pTextureRegion);
    }

    /**
     * Unloads every atlas recorded for the scene, then removes the entry so a second call for the
     * same scene does nothing.
     */
    private void unloadTextures(final String pScene) {
        // Scenes without textures have no atlas to unload
        if (loadedBitmapTextureAtlas.get(pScene) != null) {
            for (BuildableBitmapTextureAtlas atlas : loadedBitmapTextureAtlas.get(pScene)) {
                atlas.unload();
            }
        }
        loadedBitmapTextureAtlas.remove(pScene);
    }
    //****************************************
    // Load Fonts
    //****************************************

    private void loadFonts(final String pScene) {
        // Font file names are resolved under fnt/; like the texture path, this is static state on
        // FontFactory and must precede createFromAsset.
        FontFactory.setAssetBasePath("fnt/");

        if (pScene != null && pScene.length() > 0) {
            if (pScene.equals(MAIN_SCENE)) {
                // Builds a 52-size antialiased white font on a 256x256 texture and loads it so the
                // font is ready for drawing.
                mWhiteFont = FontFactory.createFromAsset(gameActivity.getFontManager(), gameActivity.getTextureManager(), 256, 256, gameActivity.getAssets(), "KentuckyFriedChickenFont.ttf", 52, true, Color.WHITE);
                mWhiteFont.load();

                gameFonts.put("mWhiteFont", mWhiteFont);
                loadedFonts.computeIfAbsent(pScene, k -> new ArrayList<Font>()).add(mWhiteFont);
            } else if (pScene.equals(PLAY_SCENE)) {
                // The play scene's larger sizes, 66, 40 and 62, each get a 512x512 texture, unlike
                // the 256x256 texture used for size 52 in the other scenes.
                mBlackFontLarge = FontFactory.createFromAsset(gameActivity.getFontManager(), gameActivity.getTextureManager(), 512, 512, gameActivity.getAssets(), "KentuckyFriedChickenFont.ttf", 66, true, Color.BLACK);
                mBlackFontLarge.load();
                mBlackFontSmall = FontFactory.createFromAsset(gameActivity.getFontManager(), gameActivity.getTextureManager(), 512, 512, gameActivity.getAssets(), "KentuckyFriedChickenFont.ttf", 40, true, Color.BLACK);
                mBlackFontSmall.load();
                // Reassigns mWhiteFont, so the gameFonts key "mWhiteFont" now points to this
                // 62-size font; the 52-size font loaded for the main scene stays listed under the
                // main scene for unloading.
                mWhiteFont = FontFactory.createFromAsset(gameActivity.getFontManager(), gameActivity.getTextureManager(), 512, 512, gameActivity.getAssets(), "KentuckyFriedChickenFont.ttf", 62, true, Color.WHITE);
                mWhiteFont.load();

                gameFonts.put("mBlackFontLarge", mBlackFontLarge);
                gameFonts.put("mBlackFontSmall", mBlackFontSmall);
                gameFonts.put("mWhiteFont", mWhiteFont);
                // Each font is added to the play scene's list, so unloadFonts for the play scene
                // unloads all three.
                loadedFonts.computeIfAbsent(pScene, k -> new ArrayList<Font>()).add(mBlackFontLarge);
                loadedFonts.computeIfAbsent(pScene, k -> new ArrayList<Font>()).add(mBlackFontSmall);
                loadedFonts.computeIfAbsent(pScene, k -> new ArrayList<Font>()).add(mWhiteFont);
            } else if (pScene.equals(ABOUT_SCENE)) {
                mWhiteFont = FontFactory.createFromAsset(gameActivity.getFontManager(), gameActivity.getTextureManager(), 256, 256, gameActivity.getAssets(), "KentuckyFriedChickenFont.ttf", 52, true, Color.WHITE);
                mWhiteFont.load();

                gameFonts.put("mWhiteFont", mWhiteFont);
                loadedFonts.computeIfAbsent(pScene, k -> new ArrayList<Font>()).add(mWhiteFont);
            }
        } else {
            final Exception fontException = new Exception("The Scene must have a name! ");
        }
    }

    /**
     * Returns the font stored under the key; a missing key is logged with a stack trace and yields
     * null rather than an exception.
     */
    @Override
    public Font getFont(String pFont) {
        if (gameFonts.get(pFont) == null) {
            Debug.e("The required font is not found " + pFont);
            new Exception("Null font -- it failed to be loaded " + pFont).printStackTrace();
        }
        return gameFonts.get(pFont);
    }

    /**
     * Unloads every font recorded for the scene. The scene must have gone through loadFonts first,
     * since the loop reads its list from loadedFonts directly; main, play and about each add a
     * list there.
     */
    private void unloadFonts(final String pScene) {
        Log.d("Unloading Fonts ", "Unloading Fonts for " + pScene);
        for (Font font : loadedFonts.get(pScene)) {
            font.unload();
        }
    }
    //****************************************
    // Load Sounds
    //****************************************

    private void loadSounds(final String pScene) {
        // Sets the sound asset path under snd/ for SoundFactory even though no sound is created
        // for any scene here.
        SoundFactory.setAssetBasePath("snd/");

        if (pScene != null && pScene.length() > 0) {
            // No sounds are loaded
        } else {
            final Exception sndException = new Exception("The Scene must have a name! ");
        }
    }

    /**
     * Looks up a sound by key; when absent it logs and prints a stack trace, then returns null
     * without throwing.
     */
    @Override
    public Sound getSound(String pSound) {
        if (gameSounds.get(pSound) == null) {
            Debug.e("The required sound is not found " + pSound);
            new Exception("Null sound -- it failed to be loaded " + pSound).printStackTrace();
        }
        return gameSounds.get(pSound);
    }

    private void unloadSounds(final String pScene) {
        Log.d("Unloading Sounds ", "Unloading Sounds for " + pScene);
        if (loadedSounds.get(pScene) != null) {
            // release frees the scene's sound; the null check above skips scenes that have no
            // sound stored.
            loadedSounds.get(pScene).release();
        }
    }
}
