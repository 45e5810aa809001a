/*
 * Declares SurfaceScreen, an empty class with no members or behaviour.
 */
package surface

class SurfaceScreen
