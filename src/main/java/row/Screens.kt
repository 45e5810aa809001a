/*
 * Declares RowScreen, an empty class with no members or behaviour.
 */
package row

class RowScreen
