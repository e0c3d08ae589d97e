/*
 * Stands in for the sign-in services (no part of the app): Auth0 at login.sample.example and
 * login.hotel.example (its token endpoint, the passwordless email code and the user info), IReckon
 * at identity.example and its middleware at middleware.example (linking an Auth0 identity to a
 * profile), and PeltaTor's public account calls at content.example (does an account exist, the
 * emailed sign-in link, the caller's IP location). They check the email and password or code
 * against users.json and issue the stand-in's tokens. Mail is not sent: it is printed and kept in
 * Backend.mails. Auth0's hosted sign-in page (/authorize, which the browser shows) is a plain form
 * of email and password that redirects with a code; the ID token that the code gives is signed with
 * an RSA key of the run (RS256, published at /.well-known/jwks.json) and carries the page's nonce.
 */
package backend

import java.math.BigInteger
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID
import kotlin.random.Random

object Identity {

    private const val IRECKON_PROFILE_ID = "http://schemas.ireckon.nl/ws/2017/07/identity/claims/profile_id"
    private const val EMAIL_LINK = "https://login.hotelapp.example/android/com.hotelapp.app/email?code="

    /** The code last mailed to each address (lower case); it signs in once. */
    private val codes = mutableMapOf<String, String>()

    /** The codes that the hosted sign-in page redirected with, and the sign-in each stands for; each signs in once. */
    private val authorizations = mutableMapOf<String, Map<String, String>>()
    private val rsa = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val base64 = Base64.getUrlEncoder().withoutPadding()

    fun register() {
        listOf("login.sample.example", "login.hotel.example").forEach { host ->
            Backend.route("POST", host, "/oauth/token", ::auth0Token)
            Backend.route("POST", host, "/passwordless/start", ::passwordlessStart)
            Backend.route("GET", host, "/userinfo", ::userInfo)
            Backend.route("POST", host, "/authorize", ::authorize)
            Backend.route("GET", host, "/.well-known/jwks.json") {
                val key = rsa.public as RSAPublicKey
                ok(mapOf("keys" to listOf(mapOf("kty" to "RSA", "use" to "sig", "alg" to "RS256", "kid" to "run",
                    "n" to base64.encodeToString(key.modulus.unsigned()), "e" to base64.encodeToString(key.publicExponent.unsigned())))))
            }
        }
        Backend.route("POST", "identity.example", "/oauth2/token", ::iReckonToken)
        Backend.route("POST", "middleware.example", "/accounts/link", ::linkAccount)
        Backend.route("POST", "content.example", "/public/v1/accounts/exists", ::accountExists)
        Backend.route("POST", "content.example", "/public/v1/accounts/magic-link", ::magicLink)
        Backend.route("GET", "content.example", "/public/v1/ip-geolocation", ::ipLocation)
    }

    /** Auth0's token endpoint: the password-realm grant, the emailed code (passwordless OTP), the refresh-token grant and the hosted page's code. */
    private fun auth0Token(call: Call): Reply {
        call.field("client_id")
        val user = when (val grant = call.field("grant_type")) {
            "authorization_code" -> {
                val signIn = authorizations.remove(call.field("code"))
                val challenge = base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(call.field("code_verifier").toByteArray()))
                if (signIn == null || signIn["client_id"] != call.field("client_id") || signIn["redirect_uri"] != call.field("redirect_uri") ||
                    signIn["code_challenge"] != challenge) throw Refused(403, "Invalid authorization code", "invalid_grant")
                val user = Users.byId(signIn.getValue("sub"))!!
                val idToken = signedIdToken(call.host, user.get("id").asString, mapOf("aud" to signIn["client_id"], "nonce" to signIn["nonce"],
                    "email" to user.get("email").asString))
                return ok(tokens(user.get("id").asString, mapOf("email" to user.get("email").asString)) + ("id_token" to idToken))
            }
            "http://auth0.com/oauth/grant-type/password-realm" -> {
                val user = Users.byEmail(call.field("username"))
                if (user == null || user.get("password")?.asString != call.field("password")) {
                    throw Refused(403, "Wrong email or password.", "invalid_grant")
                }
                user
            }
            "http://auth0.com/oauth/grant-type/passwordless/otp" -> {
                val email = call.field("username").trim().lowercase()
                if (codes[email] == null || codes[email] != call.field("otp")) {
                    throw Refused(403, "Wrong email or verification code.", "invalid_grant")
                }
                codes -= email
                Users.byEmail(email) ?: Users.add(email)
            }
            "refresh_token" -> Tokens.redeem(call.field("refresh_token"))?.let(Users::byId)
                ?: throw Refused(403, "Unknown or invalid refresh token.", "invalid_grant")
            else -> throw Refused(403, "Unsupported grant type: $grant", "unsupported_grant_type")
        }
        return ok(tokens(user.get("id").asString, mapOf("email" to user.get("email").asString)))
    }

    /** The hosted page's form sent: the right email and password redirect to the app with a code bound to the sign-in's nonce. */
    private fun authorize(call: Call): Reply {
        val user = Users.byEmail(call.field("email"))
        if (user == null || user.get("password")?.asString != call.field("password")) throw Refused(403, "Wrong email or password.", "access_denied")
        val code = UUID.randomUUID().toString()
        authorizations[code] = listOf("client_id", "redirect_uri", "nonce", "code_challenge").associateWith { call.field(it) } + ("sub" to user.get("id").asString)
        val location = call.field("redirect_uri") + "?code=$code&state=" + URLEncoder.encode(call.field("state"), "UTF-8")
        return Reply(302, "", headers = mapOf("Location" to location))
    }

    /** An ID token signed with the run's RSA key (RS256), issued by the Auth0 tenant at [host]. */
    private fun signedIdToken(host: String, subject: String, claims: Map<String, Any?>): String {
        val now = System.currentTimeMillis() / 1000
        val payload = claims + mapOf("iss" to "https://$host/", "sub" to subject, "iat" to now, "exp" to now + 3600)
        val unsigned = listOf("""{"alg":"RS256","typ":"JWT","kid":"run"}""", Backend.gson.toJson(payload)).joinToString(".") { base64.encodeToString(it.toByteArray()) }
        val signature = Signature.getInstance("SHA256withRSA").apply { initSign(rsa.private); update(unsigned.toByteArray()) }.sign()
        return unsigned + "." + base64.encodeToString(signature)
    }

    private fun BigInteger.unsigned(): ByteArray = toByteArray().let { if (it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it }

    /** Auth0's passwordless start: mails a code to sign in with (a new address gets its account on sign-in). */
    private fun passwordlessStart(call: Call): Reply {
        call.field("client_id")
        call.field("connection")
        val email = call.field("email")
        val code = newCode(email)
        mail(email, "Your sign-in code", "Your code is $code. It signs you in once.")
        return ok(mapOf("email" to email))
    }

    /** Auth0's user info for its access token. */
    private fun userInfo(call: Call): Reply {
        val user = call.user()
        return ok(mapOf("sub" to user.get("id").asString, "email" to user.get("email").asString, "email_verified" to true))
    }

    /** IReckon's token endpoint: the exchange of an Auth0 token for the user's (a user with a profile), and the API user's password grant. */
    private fun iReckonToken(call: Call): Reply {
        call.field("client_id")
        return when (val grant = call.field("grant_type")) {
            "exchange" -> {
                val claims = Tokens.verify(call.field("token")) ?: throw Refused(400, "invalid token", "invalid_grant")
                val user = Users.byId(claims.get("sub").asString) ?: throw Refused(400, "no such user", "invalid_grant")
                val profileId = user.get("profileId").asString
                if (Profiles.byId(profileId) == null) throw Refused(400, "0 profiles found.", "invalid_grant")
                ok(tokens(user.get("id").asString, mapOf(IRECKON_PROFILE_ID to profileId), refresh = false))
            }
            "password" -> {
                call.field("username")
                call.field("password")
                ok(tokens("api-user", refresh = false))
            }
            else -> throw Refused(400, "Unsupported grant type: $grant", "unsupported_grant_type")
        }
    }

    /** IReckon's middleware: links an Auth0 identity to its user's profile (made by profiles/v1 first). */
    private fun linkAccount(call: Call): Reply {
        val claims = Tokens.verify(call.headers["authorization"].orEmpty().removePrefix("Bearer "))
        if (claims?.get("sub")?.asString != "api-user") throw Refused(401, "no API user token", "invalid_token")
        val user = Users.byId(call.field("SocialId"))?.takeIf { it.get("email").asString.equals(call.field("Email"), ignoreCase = true) }
        val error = when {
            user == null -> "UnknownIdentity"
            Profiles.byId(user.get("profileId").asString) == null -> "NoProfile"
            else -> null
        }
        return ok(mapOf("Success" to (error == null), "Warnings" to emptyList<Any>(),
            "Errors" to listOfNotNull(error?.let { mapOf("Code" to it, "Message" to it) })))
    }

    /** PeltaTor's IP location: the hotel whose public outbound addresses hold the caller's address (hotels.json), with its country. */
    private fun ipLocation(call: Call): Reply {
        subscribed(call)
        val address = callerAddress()
        val hotel = Hotels.all.firstOrNull { hotel -> hotel.getAsJsonArray("publicOutboundIpAddresses").any { it.asString == address } }
        val country = hotel?.getAsJsonObject("city")?.getAsJsonObject("country")
        return ok(mapOf("inHotel" to (hotel != null), "hotelCode" to hotel?.get("code")?.asString,
            "countryCode" to country?.get("iso31661Alpha2")?.asString, "callingCode" to country?.get("callingCode")?.asString))
    }

    /**
     * The caller's public address. The network is the device's: on a hotel's Wi-Fi (the run's
     * `-Dwifi=<hotel code>`) its calls leave from the hotel's first public outbound address; off it,
     * from an address that no hotel has.
     */
    private fun callerAddress(): String? = System.getProperty("wifi")?.let { Hotels.byCode(it) }
        ?.getAsJsonArray("publicOutboundIpAddresses")?.firstOrNull()?.asString

    /** PeltaTor's account check: 404 for an unknown address; a passwordless user signs in by link. */
    private fun accountExists(call: Call): Reply {
        subscribed(call)
        val user = Users.byEmail(call.field("emailAddress")) ?: throw Refused(404, "no account")
        return ok(mapOf("isPwlUser" to (user.get("password") == null)))
    }

    /** PeltaTor's sign-in link: mails a link with a code that signs in through Auth0's passwordless OTP. */
    private fun magicLink(call: Call): Reply {
        subscribed(call)
        val email = call.field("email")
        call.field("send")
        call.field("source")
        val code = newCode(email)
        mail(email, "Sign in to the hotel app", "Open this link on your phone to sign in: $EMAIL_LINK$code")
        return ok(status = 204)
    }

    private fun subscribed(call: Call) {
        if (call.headers["ocp-apim-subscription-key"].isNullOrBlank()) throw Refused(401, "no subscription key")
    }

    private fun newCode(email: String) = "%06d".format(Random.nextInt(1_000_000)).also { codes[email.trim().lowercase()] = it }

    private fun mail(to: String, subject: String, text: String) {
        val mail = "To: $to\nSubject: $subject\n\n$text"
        Backend.mails += mail
        println("backend: mail\n$mail")
    }

    private fun tokens(subject: String, claims: Map<String, Any?> = emptyMap(), refresh: Boolean = true) = mapOf(
        "access_token" to Tokens.issue(subject, claims),
        "id_token" to Tokens.issue(subject, claims),
        "token_type" to "Bearer",
        "expires_in" to 3600,
        "refresh_token" to if (refresh) Tokens.refreshToken(subject) else "",
        "scope" to "openid profile email offline_access",
    )
}
