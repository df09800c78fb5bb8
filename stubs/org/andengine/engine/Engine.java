/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {

    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Scene mScene;

    public Engine(final EngineOptions pEngineOptions) {
        this.mEngineOptions = pEngineOptions;
    }

    public EngineOptions getEngineOptions() {
        return this.mEngineOptions;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    /** The camera is stretched over the whole view (FillResolutionPolicy). */
    @Override
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        if (this.mScene == null || pView.getWidth() == 0 || pView.getHeight() == 0) {
            return false;
        }
        final Camera camera = this.mEngineOptions.getCamera();
        final float sceneX = camera.getXMin() + pMotionEvent.getX() * camera.getWidth() / pView.getWidth();
        final float sceneY = camera.getYMin() + pMotionEvent.getY() * camera.getHeight() / pView.getHeight();
        // Touches reach the scene at once on the calling thread, running or not; AndEngine's
        // Engine passes them to its touch controller, and only while running.
        return this.mScene.onSceneTouchEvent(pMotionEvent.getActionMasked(), sceneX, sceneY);
    }
}
