/*
 * Declares PaneScreen, an empty class with no members or behaviour.
 */
package pane

class PaneScreen
