// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// one business-hours interval. The in-tree code reads none of its fields.
package com.salesforce.android.smi.network.internal.dto.response.businesshours

class NetworkBusinessHours
