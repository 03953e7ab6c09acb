package app.util3;

import x9.SpecEncoder;

/**
 * Declares nothing beyond SpecEncoder; concrete subclasses provide its whole behaviour.
 */
public abstract class AbstractSpecEncoder implements SpecEncoder {
}
