package com.tellario.blackjack.utils;

import com.tellario.blackjack.AboutScene;
import com.tellario.blackjack.GameActivity;
import com.tellario.blackjack.MainScene;
import com.tellario.blackjack.PlayScene;

import org.andengine.entity.scene.Scene;
import org.andengine.util.debug.Debug;

/**
 * The SceneManager class controls switching between game scenes. It manages parent child scene relationships
 */

public class SceneManager {
    private static SceneManager sceneManager;
    private static GameActivity gameActivity;

    private Scene mScene;

    private SceneManager() {
    }

    /**
     * It is necessary to pass in the GameActivity to the SceneManger class
     *
     * @param pGameActivity is the Game's activity class
     */
    public static void init(final GameActivity pGameActivity) {
        // This must be called before getManager, which throws until an activity is set.
        gameActivity = pGameActivity;
    }

    /**
     * SceneManager is a singleton. Only one instance should exist
     *
     * @return sceneManager An existing SceneManager. If sceneManager is null then a new one will be created
     */
    public static SceneManager getManager() {
        //If this is thrown, it is because the SceneManager wasn't initialized first
        if (gameActivity == null) {
            throw new IllegalStateException("You Must First Initialize Scenemanager Class");
        }
        //Returns existing SceneManager object or Creates and Returns a new one if none exists
        return (sceneManager == null) ? sceneManager = new SceneManager() : sceneManager;
    }

    /**
     * Sets Scene to MainScene
     */
    public void setMainScene() {
        // This replaces the engine's whole scene and builds a new MainScene on every call.
        gameActivity.getEngine().setScene(new MainScene(gameActivity));
        mScene = gameActivity.getEngine().getScene();
        Debug.d("Main Scene Loaded");
    }

    /**
     * Sets Scene as Child of Current Scene
     */
    public void setPlayScene() {
        // PlayScene is attached as a child of whatever scene the engine currently shows. mScene
        // keeps that parent, so getCurrentScene returns the parent and not the new child.
        gameActivity.getEngine().getScene().setChildScene(new PlayScene(gameActivity));
        mScene = gameActivity.getEngine().getScene();
        Debug.d("Play Scene Loaded");
    }

    /**
     * Sets Scene as Child of Current Scene
     */
    public void setAboutScene() {
        // Same as setPlayScene: AboutScene becomes a child, and mScene keeps the engine's current
        // scene.
        gameActivity.getEngine().getScene().setChildScene(new AboutScene(gameActivity));
        mScene = gameActivity.getEngine().getScene();
        Debug.d("About Scene Loaded");
    }

    /**
     * @return gets current active scene
     */
    public Scene getCurrentScene() {
        // This returns null until one of the set*Scene methods has run.
        return mScene;
    }
}
