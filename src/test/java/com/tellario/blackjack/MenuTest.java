/*
 * Checks the main menu that GameActivity starts with and how it answers taps and the back key:
 * About and Play each open as a child scene over an unchanged menu, back closes an open child
 * scene before it finishes the activity, and a toast asked for from another thread appears once
 * the main looper runs.
 */
package com.tellario.blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTest {

    @Test
    public void startShowsMainMenu() {
        EngineOptions options = activity.getEngine().getEngineOptions();
        // The camera is 1600 by 960, the units GameTest.tap scales from, and the menu background's
        // texture is as wide as the camera.
        assertEquals(1600f, options.getCamera().getWidth(), 0f);
        assertEquals(960f, options.getCamera().getHeight(), 0f);
        assertEquals(ScreenOrientation.LANDSCAPE_SENSOR, options.getScreenOrientation());
        assertTrue(options.getAudioOptions().needsSound());

        Scene menu = mainScene();
        assertTrue(menu instanceof MainScene);
        assertEquals(1600f, ((SpriteBackground) menu.getBackground()).getSprite().getTextureRegion().getWidth(), 0f);
        // Index 0 is the play button, with a 200-unit-high texture, and index 1 sits at y 700, the
        // height of the ABOUT tap point.
        assertEquals(2, menu.getChildCount());
        assertEquals(700f, menu.getChildByIndex(1).getY(), 0f);
        assertEquals(200f, ((ButtonSprite) menu.getChildByIndex(0)).getTextureRegion().getHeight(), 0f);
        assertNotNull(field(menu, "mWhiteFont"));
    }

    @Test
    public void aboutOpensAsChildScene() {
        tap(ABOUT);
        Scene about = mainScene().getChildScene();
        assertTrue(about instanceof AboutScene);
        Background background = about.getBackground();
        assertEquals(0f, background.getRed() + background.getGreen() + background.getBlue(), 0f);
        assertEquals("www.portfolio.example", ((Text) about.getChildByIndex(0)).getText());
    }

    @Test
    public void playOpensTheTableOverTheMenu() {
        Scene menu = mainScene();
        Object menuBackground = menu.getBackground();
        tap(PLAY);
        PlayScene table = (PlayScene) menu.getChildScene();
        // The menu's loadingText keeps the loading message after the table opens; the table starts
        // at $1000.00 of chips and no bet, with only deal enabled.
        assertEquals("Loading Awesomeness, Please Wait...", text(menu, "loadingText"));
        assertEquals("Chips: $1000.00", text(table, "playerChips"));
        assertEquals("Bet: $0.00", text(table, "playerBet"));
        assertTrue(enabled(table, "dealButton"));
        for (String button : new String[] {"hitButton", "standButton", "doubleDownButton", "splitButton"}) {
            assertFalse(button, enabled(table, button));
        }
        // The menu keeps its background and both children, so Play adds a child scene and leaves
        // the menu as it was.
        assertSame(menuBackground, menu.getBackground());
        assertEquals(2, menu.getChildCount());
        assertSame(field(menu, "playButton"), menu.getChildByIndex(0));
    }

    @Test
    public void backClosesChildSceneThenFinishes() {
        tap(PLAY);
        activity.onBackPressed();
        assertFalse(mainScene().hasChildScene());
        tap(ABOUT);
        activity.onBackPressed();
        assertFalse(mainScene().hasChildScene());
        assertFalse(activity.isFinishing());
        // With no child scene left, back finishes the activity; the two earlier presses only
        // closed the table and the About scene.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toastShowsOnUiThread() throws InterruptedException {
        Thread engineThread = new Thread(() -> activity.toast("Shuffling"));
        engineThread.start();
        engineThread.join();
        // The toast call came from another thread, so nothing shows until the main looper runs its
        // queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Shuffling", ShadowToast.getTextOfLatestToast());
    }
}
