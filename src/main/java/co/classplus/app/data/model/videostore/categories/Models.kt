/*
 * Declares GetCategoriesModel and GetCategoryResponseModel, both empty classes without members.
 */
package co.classplus.app.data.model.videostore.categories

class GetCategoriesModel
class GetCategoryResponseModel
