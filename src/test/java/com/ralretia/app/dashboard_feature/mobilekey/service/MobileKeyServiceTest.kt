package com.ralretia.app.dashboard_feature.mobilekey.service

import com.ralretia.app.dashboard_feature.mobilekey.MobileKeyErrorActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J10: the door lock's select over NFC, with no room key, gets the failure answer and the error screen (J09, the key: CheckinJobsTest). */
@RunWith(RobolectricTestRunner::class)
class MobileKeyServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val select = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, 0x05, 0xA0.toByte(), 0x00, 0x00, 0x08, 0x27)

    private fun service() = Robolectric.buildService(MobileKeyService::class.java).create().get()

    @Test
    fun selectWithoutRoomKeyAnswersFailureAndOpensTheErrorScreen() {
        assertArrayEquals(byteArrayOf(0x00, 0x00), service().processCommandApdu(select, null))
        assertEquals(MobileKeyErrorActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
