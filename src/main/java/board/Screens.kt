package board

/**
 * Has no members; the type is all it carries.
 */
class BoardScreen
