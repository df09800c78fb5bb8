/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

public class Entity {

    protected float mX;
    protected float mY;
    private final List<Entity> mChildren = new ArrayList<Entity>();

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public void setX(final float pX) {
        this.mX = pX;
    }

    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    /**
     * No parent link or check here; AndEngine's Entity throws IllegalStateException when the child
     * already has a parent.
     */
    public void attachChild(final Entity pEntity) {
        this.mChildren.add(pEntity);
    }

    public boolean detachChild(final Entity pEntity) {
        return this.mChildren.remove(pEntity);
    }

    public void detachChildren() {
        this.mChildren.clear();
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }
}
