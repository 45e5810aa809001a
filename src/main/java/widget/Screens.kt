/*
 * Declares WidgetScreen, an empty class with no members or behaviour.
 */
package widget

class WidgetScreen
