/*
 * Declares PlateScreen, an empty class with no members or behaviour.
 */
package plate

class PlateScreen
