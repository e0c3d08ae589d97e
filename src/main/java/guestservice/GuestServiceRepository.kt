package guestservice

import android.content.Context
import app.storage2.StorageRepository
import data.api.PeltaTorApiProvider
import guestservicedomain.GuestServiceSource
import guestservicemapper.GuestServiceMapper

/**
 * Guest-service repository as the activity component builds it. Nothing calls a member of it yet.
 */
class GuestServiceRepository(
    private val apiProvider: PeltaTorApiProvider,
    private val mapper: GuestServiceMapper,
    private val context: Context,
    private val storageRepository: StorageRepository,
) : GuestServiceSource
