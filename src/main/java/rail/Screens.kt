/*
 * Declares RailScreen, an empty class with no members or behaviour.
 */
package rail

class RailScreen
