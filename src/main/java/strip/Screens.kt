/*
 * Declares StripScreen, an empty class with no members or behaviour.
 */
package strip

class StripScreen
