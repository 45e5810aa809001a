/*
 * Declares TrayScreen, an empty class with no members or behaviour.
 */
package tray

class TrayScreen
