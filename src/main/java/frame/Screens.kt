/*
 * Declares FrameScreen, an empty class with no fields or methods.
 */
package frame

class FrameScreen
