/*
 * Declares CounsellingModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.counselling

class CounsellingModel
