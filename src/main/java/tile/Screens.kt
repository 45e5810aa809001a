/*
 * Declares TileScreen, an empty class with no members or behaviour.
 */
package tile

class TileScreen
