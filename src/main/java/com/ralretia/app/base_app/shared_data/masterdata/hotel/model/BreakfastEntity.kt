package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

/**
 * Représente les informations relatives au petit-déjeuner proposé par l'hôtel.
 *
 * Cet objet fournit les horaires ainsi que la description du service de petit-déjeuner et
 * éventuelles promotions associées.
 */
data class BreakfastEntity(
    val startTime: String?, // Horaire de début du petit-déjeuner
    val endTime: String?, // Horaire de fin du petit-déjeuner
    val name: String?, // Nom du service de petit-déjeuner
    val description: String?, // Description du petit-déjeuner
    val promotionWindow: String? // Fenêtre de promotion ou d'offre spéciale
)
