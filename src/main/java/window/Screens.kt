/*
 * Declares WindowScreen, an empty class with no members or behaviour.
 */
package window

class WindowScreen
