/*
 * Declares StageScreen, an empty class with no members or behaviour.
 */
package stage

class StageScreen
