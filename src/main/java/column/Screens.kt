/*
 * Declares ColumnScreen as a bare class with no supertype or members.
 */
package column

class ColumnScreen
