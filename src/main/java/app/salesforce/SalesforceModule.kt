package app.salesforce

import auth.AuthCredentialsSource
import com.salesforce.android.smi.core.CoreConfiguration
import java.net.URL

/**
 * The activity graph's chat module: builds the messaging SDK's configuration for the deployment
 * that the build names, with user verification on, as the chat runs for a signed-in guest.
 */
class SalesforceModule {

    fun provideCoreConfiguration(credentials: AuthCredentialsSource): CoreConfiguration =
        CoreConfiguration(
            URL(credentials.chatServiceUrl),
            credentials.chatOrganizationId,
            credentials.chatDeveloperName,
            true,
        )
}
