/*
 * Shows a black screen with a single line of white text. The constructor fetches the shared
 * resource manager, loads the resources registered under "AboutScene" and only then builds the
 * scene, because loadScene needs the font that loadResources stores. The text position is in the
 * 1600 by 960 camera space set in GameActivity.
 */
package com.tellario.blackjack;

import com.tellario.blackjack.utils.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;

public class AboutScene extends Scene {

    private GameActivity gameActivity;

    //RESOURCE MANAGEMENT
    private ResourceManager resourceManager;

    //SCENE ELEMENTS
    private Text aboutText;
    private Font mWhiteFont;

    public AboutScene(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
        this.resourceManager = ResourceManager.getResourceManager(this.gameActivity);
        this.loadResources();
        this.loadScene();
    }

    private void loadResources(){
        //ENGINE RESOURCES
        this.resourceManager.loadAllResources("AboutScene");

        //FONTS
        this.mWhiteFont = this.resourceManager.getFont("mWhiteFont");
    }

    private void loadScene(){
        this.setBackground(new Background(0f, 0f, 0f));
        aboutText = new Text(625f, 420f, this.mWhiteFont, "www.portfolio.example", gameActivity.getVertexBufferObjectManager());
        this.attachChild(aboutText);
    }

}
