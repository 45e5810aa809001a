/*
 * Declares PanelScreen, an empty class with no members or behaviour.
 */
package panel

class PanelScreen
