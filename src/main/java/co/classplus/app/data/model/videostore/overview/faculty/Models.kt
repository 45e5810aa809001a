/*
 * Declares AllFacultiesResponseModel and FacultyAddedResponseModel, both empty classes.
 */
package co.classplus.app.data.model.videostore.overview.faculty

class AllFacultiesResponseModel
class FacultyAddedResponseModel
