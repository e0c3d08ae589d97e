package app.repository

import app.cache.MunicipalityContentMapper
import app.municipality.model.Municipality
import app.objectbox.BoxStoreProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MunicipalityRepositoryTest {

    @Test
    fun `master-data municipalities are cached in the object store and a new list replaces the old one`() = runBlocking {
        val boxStore = BoxStoreProvider().getBoxStore(RuntimeEnvironment.getApplication())
        val repository = MunicipalityRepository(MunicipalityContentMapper(Gson()), boxStore)
        val rome = Municipality("H501", "ROMA", "Roma", "RM", "Roma")
        val milan = Municipality("F205", "MILANO", "Milano", "MI", "Milano")
        assertNull(repository.getAllMunicipalities())

        repository.saveMunicipalities(listOf(rome, milan))
        assertEquals(listOf(rome, milan), repository.getAllMunicipalities())

        repository.saveMunicipalities(listOf(milan))
        assertEquals(listOf(milan), repository.getAllMunicipalities())
    }
}
