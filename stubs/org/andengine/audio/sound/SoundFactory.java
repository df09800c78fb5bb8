/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.audio.sound;

public class SoundFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }
}
