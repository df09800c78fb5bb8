/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.engine.options.resolutionpolicy;

/** The camera fills the whole view, stretched on both axes. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
