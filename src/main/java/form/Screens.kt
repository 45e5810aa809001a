/*
 * Declares FormScreen, an empty class with no fields or methods.
 */
package form

class FormScreen
