/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {

    private Engine mEngine;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources();

    public abstract Scene onCreateScene();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        final EngineOptions engineOptions = this.onCreateEngineOptions();
        if (engineOptions.isFullscreen()) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        this.mEngine = new Engine(engineOptions);
        // A plain view stands in for the render surface; its touches go to the engine.
        final View renderSurfaceView = new View(this);
        renderSurfaceView.setOnTouchListener(this.mEngine);
        this.setContentView(renderSurfaceView);
        this.onCreateResources();
        this.mEngine.setScene(this.onCreateScene());
    }

    public Engine getEngine() {
        return this.mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return this.mEngine.getFontManager();
    }

    /** The engine's update step: here the runnable runs at once. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        pRunnable.run();
    }
}
