package motion.model

/**
 * The two ARGB colours of the particle drawing of a mood.
 */
data class ParticleData(
    val primaryColor: Int,
    val secondaryColor: Int,
)
