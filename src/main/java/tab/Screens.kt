/*
 * Declares TabScreen, an empty class with no members or behaviour.
 */
package tab

class TabScreen
