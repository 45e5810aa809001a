/*
 * Declares ShelfScreen, an empty class with no members or behaviour.
 */
package shelf

class ShelfScreen
