/*
 * Declares DrawerScreen, an empty class with no fields or methods.
 */
package drawer

class DrawerScreen
