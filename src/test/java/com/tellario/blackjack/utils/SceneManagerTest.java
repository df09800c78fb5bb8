package com.tellario.blackjack.utils;

import org.junit.Test;

public class SceneManagerTest {

    @Test(expected = IllegalStateException.class)
    public void getManagerThrowsBeforeInit() {
        // Expects a bare SceneManager.getManager() call to throw IllegalStateException.
        SceneManager.getManager();
    }
}
