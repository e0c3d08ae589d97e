/*
 * Creates an SmiClient from an Android context and a Configuration.
 */
package messaging

import android.content.Context
import com.salesforce.android.smi.core.Configuration

public interface SmiClientFactory {
    public fun createClient(context: Context, configuration: Configuration): SmiClient
}
