/*
 * Declares OverlayScreen, an empty class with no members or behaviour.
 */
package overlay

class OverlayScreen
