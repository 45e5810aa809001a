/*
 * Declares four empty classes here, none with fields or methods.
 */
package co.classplus.app.data.model.enquiry

class EnquiryHistoryList
class EnquiryListActivityModel
class EnquiryListModel
class GetTutorResponse
