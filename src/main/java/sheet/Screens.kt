/*
 * Declares SheetScreen, an empty class with no members or behaviour.
 */
package sheet

class SheetScreen
