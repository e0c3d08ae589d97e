package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

import com.ralretia.app.base_app.shared_data.masterdata.model.RangeEntity

/**
 * Représente les règles et horaires de check-in/check-out de l'hôtel.
 *
 * Cet objet fournit toutes les informations nécessaires sur les horaires d'entrée/sortie et les
 * règles de l'hôtel.
 */
data class CheckInCheckOutConfigurationEntity(
    val entryTitle: String,
    val talraTo: String, // Règles générales de l'hôtel
    val identityDocumentVerificationRequired: Boolean, // Vérification de pièce d'identité
    val earlyCheckinTime: String, // Heure de check-in anticipé
    val checkinTime: String, // Heure de check-in standard
    val airportEarlyCheckInTime: String?, // Heure check-in spécifique aéroport
    val allowCheckinAfterMidnightTime: String, // Heure check-in autorisé après minuit
    val checkoutTime: String, // Heure de check-out standard
    val lateCheckoutTime: String, // Heure de check-out tardif
    val checkinOptionsAllowed: List<String>,
    val roomAccessOptions: List<String>,
    val excludedRoomsForMobilePhoneAccess: List<RangeEntity>?,
    val privaVanOptions: PrivaVanOptionsEntity?
)
