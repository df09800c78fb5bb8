/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_SENSOR
}
