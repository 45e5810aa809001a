package backend

/**
 * Enquiries: PATCH /enquiries/{enquiryId} (ApiService.updateEnquiry) stores the fields the body
 * carries into seed "enquiries"."items" and answers `{message, data: <enquiry>}`. An unknown id is a
 * 404, an empty name a 400; then nothing is changed.
 */
fun Backend.enquiryRoutes() {
    route("PATCH", "/enquiries/{enquiryId}") { call ->
        call.requireToken()
        val id = call.intPathParam("enquiryId")
        val enquiry = data.getAsJsonObject("enquiries").getAsJsonArray("items")
            .map { it.asJsonObject }.firstOrNull { it.get("id").asInt == id }
            ?: Backend.fail(404, "Enquiry not found")
        val body = call.json
        if (body.get("name")?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank()) Backend.fail(400, "Please enter the name")
        EDITABLE.filter(body::has).forEach { enquiry.add(it, body.get(it)) }
        ok(obj("message" to "Enquiry updated", "data" to enquiry))
    }
}

private val EDITABLE = listOf("name", "mobile", "subject", "assignedLead", "source", "notes", "createdAt", "sendSMS")
