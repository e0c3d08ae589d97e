// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the choice lists of a deployment. The in-tree code reads none of its fields yet.
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

class ChoiceListConfiguration
