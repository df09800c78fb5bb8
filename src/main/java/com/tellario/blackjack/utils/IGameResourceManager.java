/*
 * Loads and unloads resources by scene name, and looks up texture regions, sounds and fonts by
 * name.
 */
package com.tellario.blackjack.utils;

import org.andengine.audio.sound.Sound;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

public interface IGameResourceManager {
    void loadAllResources(String sceneString);
    void unloadAllResources(String sceneString);
    ITextureRegion getTextureRegion(String textureRegionName);
    Sound getSound(String soundName);
    Font getFont(String fontName);
}
