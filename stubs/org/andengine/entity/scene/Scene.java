/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class Scene extends Entity {

    private Background mBackground;
    private Scene mChildScene;
    private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();

    public Scene() {
        super(0, 0);
    }

    public Background getBackground() {
        return this.mBackground;
    }

    public void setBackground(final Background pBackground) {
        this.mBackground = pBackground;
    }

    public void registerTouchArea(final Sprite pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public Scene getChildScene() {
        return this.mChildScene;
    }

    public void setChildScene(final Scene pChildScene) {
        this.mChildScene = pChildScene;
    }

    public boolean hasChildScene() {
        return this.mChildScene != null;
    }

    /** Closes the child scene. */
    public void back() {
        this.mChildScene = null;
    }

    /** A child scene takes the touch alone; otherwise the topmost touch area under it does. */
    public boolean onSceneTouchEvent(final int pAction, final float pSceneX, final float pSceneY) {
        if (this.mChildScene != null) {
            return this.mChildScene.onSceneTouchEvent(pAction, pSceneX, pSceneY);
        }
        for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
            final Sprite area = this.mTouchAreas.get(i);
            if (area.contains(pSceneX, pSceneY)) {
                return area.onAreaTouched(pAction, pSceneX - area.getX(), pSceneY - area.getY());
            }
        }
        return false;
    }
}
