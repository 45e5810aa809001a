/*
 * Declares CategoryDataModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.wellenia.courseIn

class CategoryDataModel
