/*
 * Declares RegionScreen, an empty class with no members or behaviour.
 */
package region

class RegionScreen
