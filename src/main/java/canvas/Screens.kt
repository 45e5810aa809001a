package canvas

/**
 * Has no members; the type is all it carries.
 */
class CanvasScreen
