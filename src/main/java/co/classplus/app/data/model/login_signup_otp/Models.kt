package co.classplus.app.data.model.login_signup_otp

/**
 * Holds no fields of its own, unlike OrganizationDetails below.
 */
class OrgDetailsResponse

/** The signed-in user's organisation; buildType 6 is a premium (DIY) build. */
class OrganizationDetails(val orgId: Int, val countryISO: String?, val buildType: Int)
