/*
 * Declares SceneScreen, an empty class with no members or behaviour.
 */
package scene

class SceneScreen
