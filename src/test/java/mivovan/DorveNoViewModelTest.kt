/*
 * Drives the pre-chat form's view model with one configuration. It holds a visible required email
 * field, a hidden required text field and optional terms, and the test counts how often the submit
 * callback runs. The test collects formFieldsState so the state fills, then idles the main looper
 * so the work launched on viewModelScope runs. It checks which fields are shown, then walks submit
 * through empty, invalid and valid email input.
 */
package mivovan

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.DeploymentType
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.DorveNoConfiguration
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.core.internal.data.domain.dorveNo.InternalDorveNoField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pre-chat form: it shows the deployment's visible fields and its terms, and it is submitted
 * only once every shown field validates.
 */
@RunWith(RobolectricTestRunner::class)
class DorveNoViewModelTest {
    /**
     * Every field gets order 0 and a limit of 80, and it is visible unless hidden is set.
     */
    private fun field(name: String, type: PreChatFieldType, required: Boolean, hidden: Boolean = false) =
        InternalDorveNoField(name, 0, PreChatLabels(name), type, required, 80, isHidden = hidden)

    private val email = field("email", PreChatFieldType.Email, required = true)
    /**
     * This field is required but hidden. It never receives input, yet the final submit still
     * succeeds, so hidden fields neither show nor block submission.
     */
    private val hiddenId = field("Peltator_Profile_ID", PreChatFieldType.Text, required = true, hidden = true)
    private val terms = TermsAndConditions(label = "I accept", isTermsAndConditionsRequired = false)
    /**
     * The submitForm lambda increments this counter, so the count shows how many submissions went
     * through.
     */
    private var submitted = 0

    private val viewModel = DorveNoViewModel(
        remoteConfiguration = flowOf(
            Result.Success(
                RemoteConfiguration(
                    name = "deployment",
                    deploymentType = DeploymentType.Mobile,
                    forms = listOf(DorveNoConfiguration(listOf(email, hiddenId), emptyList())),
                    choiceListConfiguration = null,
                    termsAndConditions = terms,
                    timestamp = 0L,
                )
            )
        ),
        conversation = emptyFlow(),
        dorveNoViewMode = ViewMode.ConversationStart,
        submitForm = { submitted++ },
    )

    @Test
    fun showsVisibleFieldsAndSubmitsOnlyWhenAllAreValid() {
        // viewModelScope runs on the main dispatcher, so the launched collection does nothing
        // until the main looper is idled on the next line.
        viewModel.viewModelScope.launch { viewModel.formFieldsState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()

        // The hidden field is left out and the terms follow the visible fields.
        assertEquals(listOf(email, terms), viewModel.formFieldsState.value)

        viewModel.submit()
        // With the email empty, submit does not call the callback.
        assertEquals(0, submitted)

        viewModel.validateAll()
        assertTrue(viewModel.showErrorsState.value)
        // validateAll turns errors on and marks the empty required email as RequiredField.
        assertEquals(PreChatErrorType.RequiredField, email.errorType)

        email.userInput = "not an address"
        viewModel.submit()
        // Text that is not a valid address still blocks submission.
        assertEquals(0, submitted)

        email.userInput = "guest@example.com"
        viewModel.submit()
        // Once the only shown field is valid, submit calls the callback exactly once.
        assertEquals(1, submitted)
    }
}
