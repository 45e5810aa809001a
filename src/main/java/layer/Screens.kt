/*
 * Declares LayerScreen, an empty class with no members or behaviour.
 */
package layer

class LayerScreen
