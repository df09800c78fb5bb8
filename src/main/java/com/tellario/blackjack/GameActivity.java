/*
 * Sets up the AndEngine game with a 1600 by 960 landscape camera and sound turned on, then hands
 * scene creation to SceneManager. The manager must be initialised with this activity before it is
 * fetched and the main scene is set. Back presses close an open child scene first, and finish the
 * activity only when no child scene is open. toast shows short messages from any thread.
 */
package com.tellario.blackjack;

import android.widget.Toast;

import com.tellario.blackjack.utils.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class GameActivity extends SimpleBaseGameActivity{

    //STATIC VARIABLES VALUES
    //Android device camera height/width
    private static int cameraWidth = 0;
    private static int cameraHeight = 0;

    //SCENE MANAGER
    private SceneManager sceneManager;

    @Override
    public EngineOptions onCreateEngineOptions() {
        //DISPLAY PROPERTIES
        cameraWidth = 1600;
        cameraHeight = 960;

        final Camera camera = new Camera(0, 0, cameraWidth, cameraHeight);
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), camera);
        engineOptions.getAudioOptions().setNeedsSound(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources() {
        //All resources are loaded implicitly based on the current scene
    }

    @Override
    public Scene onCreateScene() {
        //Initialize the scene manager
        SceneManager.init(this);
        sceneManager = SceneManager.getManager();

        //The main scene is configured which loads and initializes other scenes
        sceneManager.setMainScene();

        return sceneManager.getCurrentScene();
    }

    @Override
    public void onBackPressed() {
        Scene scene = sceneManager.getCurrentScene();
        if(scene.hasChildScene()){
            scene.back();
        }
        else{
            this.finish();
        }
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    public void toast(final String pMessage){
        // Toast must be shown on the UI thread, so the call is posted there; pMessage is final so
        // the Runnable can read it.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameActivity.this, pMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
