/*
 * Launches GameActivity, prints the shown scene's class and each child's class and position to
 * standard output, and asserts only that the scene is a MainScene; no printed value is checked.
 */
package com.tellario.blackjack;

import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: launches GameActivity and prints the scene it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTest {

    @Test
    public void showsMainMenu() {
        Scene scene = mainScene();
        System.out.println("GameActivity shows " + scene.getClass().getSimpleName());
        for (int i = 0; i < scene.getChildCount(); i++) {
            Entity child = scene.getChildByIndex(i);
            System.out.println("  " + child.getClass().getSimpleName() + " at (" + child.getX() + ", " + child.getY() + ")");
        }
        assertTrue(scene instanceof MainScene);
    }
}
