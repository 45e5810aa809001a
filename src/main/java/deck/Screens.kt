/*
 * Declares DeckScreen, an empty class with no fields or methods.
 */
package deck

class DeckScreen
