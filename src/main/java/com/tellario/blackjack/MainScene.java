/*
 * Main menu: fetches its textures and font through the shared resource manager, draws a background
 * sprite the size of the camera and two buttons, and reacts to their clicks. Both buttons use this
 * scene as their click listener. onClick asks SceneManager to switch to the play or about scene.
 * While the play scene is being built, the menu's children and background are replaced by a
 * loading text and then restored, reusing the same button and background objects kept in fields.
 */
package com.tellario.blackjack;

import com.tellario.blackjack.utils.ResourceManager;
import com.tellario.blackjack.utils.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MainScene extends Scene implements ButtonSprite.OnClickListener {

    private GameActivity gameActivity;
    private SpriteBackground bg;

    //SCENE MANAGER/RESOURCE MANAGEMENT
    private SceneManager sceneManager;
    private ResourceManager resourceManager;

    //TEXTURE REGIONS
    private ITextureRegion mBackgroundTextureRegion;
    private ITextureRegion mPlayUpTextureRegion;
    private ITextureRegion mPlayDownTextureRegion;
    private ITextureRegion mAboutUpTextureRegion;
    private ITextureRegion mAboutDownTextureRegion;
    private Text loadingText;
    private Font mWhiteFont;
    private Sprite playButton;
    private Sprite aboutButton;

    public MainScene(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
        //The scene and resource managers are loaded
        this.sceneManager = SceneManager.getManager();
        this.resourceManager = ResourceManager.getResourceManager(this.gameActivity);
        this.loadResources();
        this.loadScene();
    }

    private void loadResources(){
        //ENGINE RESOURCES
        this.resourceManager.loadAllResources("MainScene");
        
        //TEXTURE REGIONS
        this.mBackgroundTextureRegion = this.resourceManager.getTextureRegion("mBackgroundTextureRegion");
        this.mPlayUpTextureRegion = this.resourceManager.getTextureRegion("mPlayUpTextureRegion");
        this.mPlayDownTextureRegion = this.resourceManager.getTextureRegion("mPlayDownTextureRegion");
        this.mAboutUpTextureRegion = this.resourceManager.getTextureRegion("mAboutUpTextureRegion");
        this.mAboutDownTextureRegion = this.resourceManager.getTextureRegion("mAboutDownTextureRegion");
        
        //FONTS
        this.mWhiteFont = this.resourceManager.getFont("mWhiteFont");
    }

    private void loadScene(){
        // Sized to the camera, so the background texture is stretched to fill 1600 by 960.
        Sprite bgSprite = new Sprite(0, 0, gameActivity.getCameraWidth(), gameActivity.getCameraHeight(), mBackgroundTextureRegion, gameActivity.getVertexBufferObjectManager());
        bg = new SpriteBackground(bgSprite);
        this.setBackground(bg);
        playButton = new ButtonSprite(550f, 450f, mPlayUpTextureRegion, mPlayDownTextureRegion, gameActivity.getVertexBufferObjectManager(), this);
        // A ButtonSprite gets touch events only once it is registered as a touch area; attaching
        // it only makes it drawn.
        this.registerTouchArea(playButton);
        this.attachChild(playButton);
        aboutButton = new ButtonSprite(550f, 700f, mAboutUpTextureRegion, mAboutDownTextureRegion, gameActivity.getVertexBufferObjectManager(), this);
        this.registerTouchArea(aboutButton);
        this.attachChild(aboutButton);
    }

    @Override
    public void onClick(final ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The scene switch is posted to the engine's update thread, so children and scenes are
        // not changed while the engine goes through them.
        this.gameActivity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // Buttons are told apart by comparing the clicked sprite with the buttons.
                if(pButtonSprite == playButton){
                    // Order matters: the loading text replaces the menu, the play scene is set up,
                    // and the menu is restored, all within one update-thread run.
                    showSplashScreen();
                    sceneManager.setPlayScene();
                    hideSplashScreen();
                }
                else if(pButtonSprite == aboutButton){
                    sceneManager.setAboutScene();
                }


            }
        });
    }

    private void showSplashScreen(){
        // Removes both buttons from drawing; they stay in playButton and aboutButton so
        // hideSplashScreen can attach the same objects again.
        this.detachChildren();
        this.setBackground(new Background(0f, 0f, 0f));
        loadingText = new Text(465f, 420f, this.mWhiteFont, "Loading Awesomeness, Please Wait...", gameActivity.getVertexBufferObjectManager());
        this.attachChild(loadingText);
    }

    private void hideSplashScreen(){
        // Expects showSplashScreen to have run first, because loadingText is null until then; the
        // sprite background saved in bg is put back.
        this.detachChild(loadingText);
        this.attachChild(playButton);
        this.attachChild(aboutButton);
        this.setBackground(bg);
    }

}
