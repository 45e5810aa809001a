/*
 * Declares DockScreen, an empty class with no fields or methods.
 */
package dock

class DockScreen
