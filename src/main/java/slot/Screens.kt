/*
 * Declares SlotScreen, an empty class with no members or behaviour.
 */
package slot

class SlotScreen
