package membershipapi

import app.retrofit.RetrofitFactory

/**
 * Membership API client as the singleton graph builds it. Nothing calls a member of it yet.
 */
class MembershipApiClient(private val retrofitFactory: RetrofitFactory)
