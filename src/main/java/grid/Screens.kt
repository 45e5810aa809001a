/*
 * Declares GridScreen, an empty class with no fields or methods.
 */
package grid

class GridScreen
