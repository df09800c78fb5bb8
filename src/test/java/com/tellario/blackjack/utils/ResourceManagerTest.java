/*
 * Loads the resources of three scenes through ResourceManager, looks them up by field name and
 * unloads one scene's set. Unknown names give null and a log line; unloading PlayScene unloads its
 * fonts and both its texture atlases while the MainScene atlases stay loaded.
 */
package com.tellario.blackjack.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tellario.blackjack.GameActivity;

import java.lang.reflect.Field;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

    /**
     * Reads a private atlas field declared on ResourceManager, so owner must be a ResourceManager
     * instance.
     */
    private static boolean loaded(Object owner, String atlasName) throws ReflectiveOperationException {
        Field field = ResourceManager.class.getDeclaredField(atlasName);
        field.setAccessible(true);
        return ((BuildableBitmapTextureAtlas) field.get(owner)).isLoaded();
    }

    @Test
    public void loadsLooksUpAndUnloadsByScene() throws ReflectiveOperationException {
        IGameResourceManager resources = ResourceManager.getResourceManager(Robolectric.buildActivity(GameActivity.class).setup().get());
        resources.loadAllResources("MainScene");
        resources.loadAllResources("PlayScene");
        resources.loadAllResources("AboutScene");
        // Sizes come from the loaded regions: mBlankSpadeCardTextureRegion is 170 high,
        // mAboutUpTextureRegion 500 wide.
        assertEquals(170f, resources.getTextureRegion("mBlankSpadeCardTextureRegion").getHeight(), 0f);
        assertEquals(500f, resources.getTextureRegion("mAboutUpTextureRegion").getWidth(), 0f);
        Font large = resources.getFont("mBlackFontLarge");
        assertTrue(large.isLoaded());

        assertNull(resources.getTextureRegion("mNoSuchRegion"));
        assertNull(resources.getFont("mNoSuchFont"));
        assertNull(resources.getSound("mNoSuchSound"));
        // The missing region is logged with a message ending in "not found " and the name.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith("not found mNoSuchRegion")));

        resources.unloadAllResources("PlayScene");
        assertFalse(large.isLoaded());
        assertFalse(resources.getFont("mBlackFontSmall").isLoaded());
        assertFalse(loaded(resources, "playSceneBitmapTextureAtlas") || loaded(resources, "playSceneBitmapTextureAtlas2"));
        assertTrue(loaded(resources, "mainSceneBitmapTextureAtlas") && loaded(resources, "mainSceneBitmapTextureAtlas2"));
    }
}
