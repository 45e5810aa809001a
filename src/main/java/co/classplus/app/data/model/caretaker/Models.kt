/*
 * Declares GetCaretakersModel and GetTutorsModel as empty classes, holding no data.
 */
package co.classplus.app.data.model.caretaker

class GetCaretakersModel
class GetTutorsModel
