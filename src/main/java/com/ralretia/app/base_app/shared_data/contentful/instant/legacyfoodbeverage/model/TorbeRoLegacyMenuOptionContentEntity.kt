/*
 * Mutable option record holding a name, a disableMenu flag and a list of RemoteId values, all null
 * by default.
 */
package com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model

import app.remote.RemoteId

class TorbeRoLegacyMenuOptionContentEntity {

    var name: String? = null

    var disableMenu: Boolean? = null

    var itemsNotAvailable: List<RemoteId>? = null
}
