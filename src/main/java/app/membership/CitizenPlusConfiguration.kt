/*
 * Holds membership settings: a list of perk points of interest plus four URLs for inspire and
 * purchase, any of which may be null.
 */
package app.membership

import poi.PointOfInterest

data class CitizenPlusConfiguration(val membershipPerks: List<PointOfInterest>,
                                    val externalInspireUrl: String?,
                                    val hybridInspireUrl: String?,
                                    val externalPurchaseUrl: String?,
                                    val hybridPurchaseUrl: String?)
