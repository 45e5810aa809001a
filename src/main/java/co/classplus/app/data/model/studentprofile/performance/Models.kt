/*
 * Declares PerformanceResponseModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.studentprofile.performance

class PerformanceResponseModel
