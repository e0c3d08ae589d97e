package com.ralretia.app.dashboard_feature.mobilekey.service

import android.accounts.Account
import android.accounts.AccountManager
import com.google.firebase.FirebaseApp
import com.ralretia.app.dashboard_feature.mobilekey.MobileKeyErrorActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J10: the door lock's select over NFC gets the room key, or the failure answer and the error screen. */
@RunWith(RobolectricTestRunner::class)
class MobileKeyServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val select = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, 0x05, 0xA0.toByte(), 0x00, 0x00, 0x08, 0x27)

    private fun service() = Robolectric.buildService(MobileKeyService::class.java).create().get()

    @Test
    fun selectWithStoredRoomKeyAnswersTheKeyAndSuccess() {
        FirebaseApp.initializeApp(app)
        val account = Account("guest", app.packageName)
        AccountManager.get(app).addAccountExplicitly(account, null, null)
        AccountManager.get(app).setUserData(account, "room_key", "4660")

        assertArrayEquals(byteArrayOf(0x12, 0x34, 0x90.toByte(), 0x00), service().processCommandApdu(select, null))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun selectWithoutRoomKeyAnswersFailureAndOpensTheErrorScreen() {
        assertArrayEquals(byteArrayOf(0x00, 0x00), service().processCommandApdu(select, null))
        assertEquals(MobileKeyErrorActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
