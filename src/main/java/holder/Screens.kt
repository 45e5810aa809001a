/*
 * Declares HolderScreen, an empty class with no members or behaviour.
 */
package holder

class HolderScreen
