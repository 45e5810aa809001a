package cell

/**
 * Has no members; the type is all it carries.
 */
class CellScreen
