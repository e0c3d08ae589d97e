package masterdata

/**
 * Hands out the master data API to the repositories that read it.
 */
interface MasterDataApiProvider {
    fun getMasterDataApi(): MunicipalityApi
}
