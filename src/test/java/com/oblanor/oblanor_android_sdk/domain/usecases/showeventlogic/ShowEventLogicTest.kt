/*
 * Checks ShowEventLogic's decision on whether an event name should show a stored survey form. Each
 * test initialises the library module with Robolectric's application. It then writes a form, and a
 * rule naming that form, into the local database. Finally it invokes a new ShowEventLogic with an
 * event name and two false flags and compares the returned ShowFormEvent. The rule's events list
 * ties event names to the form through its formKey.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.showeventlogic

import app.survey.LibraryModule
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormEntity
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormRulesEntity
import com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.SendOptions
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.StreamProperties
import com.oblanor.oblanor_android_sdk.domain.events.Reason
import com.oblanor.oblanor_android_sdk.domain.events.ShowFormEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class ShowEventLogicTest {

    @Test
    fun `an event with a stored rule and a fresh stored form shows that form, an unknown event shows none`() = runBlocking {
        // Done before the database service or the logic is created, in both tests.
        LibraryModule.init(RuntimeEnvironment.getApplication())
        val database = LocalDatabaseService()
        database.insertForm(
            FormEntity(
                localID = "stay-survey",
                surveyKey = "stay-survey",
                errors = emptyList(),
                layout = emptyList(),
                streamProperties = StreamProperties(),
                sendOptions = SendOptions()
            )
        )
        // A passive rule with session 0, whose events list ties stay_checkout to the form stored
        // above.
        database.insertFormRules(
            FormRulesEntity(
                ruleId = "rule-1",
                formKey = "stay-survey",
                trigger = "passive",
                session = 0,
                target = emptyList(),
                events = listOf("stay_checkout"),
                domain = "hotel.example"
            )
        )

        // Built only after both the form and its rule are written.
        val logic = ShowEventLogic()

        assertEquals(ShowFormEvent.ShowFormFragment("stay-survey"), logic("stay_checkout", false, false))
        // An event that no stored rule lists gives DoNotShow with EventDoesNotExist.
        assertEquals(ShowFormEvent.DoNotShow(Reason.EventDoesNotExist), logic("room_service", false, false))
    }

    @Test
    fun `a proactive form with a one-day session, last shown two days ago, is shown again`() = runBlocking {
        LibraryModule.init(RuntimeEnvironment.getApplication())
        val database = LocalDatabaseService()
        database.insertForm(
            FormEntity(
                localID = "stay-pulse",
                surveyKey = "stay-pulse",
                errors = emptyList(),
                layout = emptyList(),
                streamProperties = StreamProperties(),
                sendOptions = SendOptions()
            )
        )
        // A proactive rule with session 1, last shown two days back. The form is expected again
        // because more than the one-day session has passed.
        database.insertFormRules(
            FormRulesEntity(
                ruleId = "rule-2",
                formKey = "stay-pulse",
                trigger = "proactive",
                session = 1,
                target = emptyList(),
                // Stored in seconds, as LocalDatabaseService stamps a shown form.
                shownTimestamp = LocalDateTime.now().minusDays(2).toEpochSecond(ZoneOffset.UTC).toString(),
                events = listOf("stay_midway"),
                domain = "hotel.example"
            )
        )

        assertEquals(ShowFormEvent.ShowFormFragment("stay-pulse"), ShowEventLogic()("stay_midway", false, false))
    }
}
