/*
 * Declares TabsResponseModel and the generic TabListResponseDataModel<T>, both without members.
 */
package co.classplus.app.data.model.studentprofile

class TabListResponseDataModel<T>
class TabsResponseModel
