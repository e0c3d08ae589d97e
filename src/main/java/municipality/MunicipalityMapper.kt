package municipality

import app.municipality.model.Municipality
import com.ralretia.app.base_app.shared_data.masterdata.italy.model.MunicipalityEntity

class MunicipalityMapper() {

    /**
     * Returns null if any required field is missing; municipalityDisplayName is then just the plain name.
     */
    private fun MunicipalityEntity.toPlainMunicipality(): Municipality? {
        return Municipality(
            municipalityCode = this.Codice ?: return null,
            municipalityName = this.Descrizione ?: return null,
            municipalityDisplayName = this.Descrizione ?: return null,
            provinceCode = this.Provincia ?: return null,
            provinceName = this.ProvinceFullName ?: return null
        )
    }

    /**
     * For example, name "A" in province "P" gives municipalityDisplayName "A - P".
     */
    private fun MunicipalityEntity.toMunicipalityWithProvince(): Municipality? {
        return Municipality(
            municipalityCode = this.Codice ?: return null,
            municipalityName = this.Descrizione ?: return null,
            municipalityDisplayName = "${this.Descrizione} - ${this.ProvinceFullName}",
            provinceCode = this.Provincia ?: return null,
            provinceName = this.ProvinceFullName ?: return null
        )
    }

    suspend fun mapMunicipalities(source: List<MunicipalityEntity>): List<Municipality> {

        // Entities without a name form their own group under the null key; both mappers drop them
        // later.
        val municipalityNameMap = source.groupBy { it.Descrizione }

        // Municipalities sharing a name get the province appended to tell them apart
        return municipalityNameMap.map { entry ->
            buildList {
                // A group of two or more always gets the province suffix, even if some of its
                // entries are then dropped as incomplete.
                if (entry.value.size > 1) {
                    // return@forEach skips only the incomplete entity, not the rest of the group.
                    entry.value.forEach { this@buildList.add(it.toMunicipalityWithProvince() ?: return@forEach) }
                } else {
                    entry.value.forEach { this@buildList.add(it.toPlainMunicipality() ?: return@forEach) }
                }
            }
        }.flatten()
    }
}
