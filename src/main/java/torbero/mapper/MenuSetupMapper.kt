/*
 * Converts a content outlet entity into a TorbeRoMenuSetup, copying outlet fields and building
 * weekly opening times through TimeSpanMapper. `map` passes each service entity that is present to
 * `toService`. `toService` discards a service whose type the team options disable, so
 * `availableServices` holds zero, one or two entries, with pickup listed before table. Serving
 * type names from the team options that match no ServingType are dropped silently.
 */
package torbero.mapper

import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentOutletEntity
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentServiceEntity
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentTeamOptionsEntity
import com.ralretia.app.torbero.data.torbero.contentful.model.TorbeRoContentWeeklyOpeningTimesEntity

import dining.torbero.TorbeRoMenuSetup
import dining.torbero.TorbeRoOpeningTimes
import dining.torbero.TorbeRoService
import dining.torbero.OutletIdentifier
import dining.torbero.ServiceType
import dining.torbero.ServingType

//TODO const file
class MenuSetupMapper(private val torbeRoTimeSpanMapper: TimeSpanMapper) {

    /**
     * Builds a service whose opening times come from its own servingTimes. It returns null for a
     * disabled type, and `listOfNotNull` in `map` then removes that null.
     */
    private fun toService(
        entity: TorbeRoContentServiceEntity,
        teamOptions: TorbeRoContentTeamOptionsEntity,
        type: ServiceType,
    ): TorbeRoService? {
        // Disabling is checked against the type's teamOption value, so a ServiceType counts as
        // disabled whenever that value appears in `disabledOrderTypes`.
        if (type.teamOption in teamOptions.disabledOrderTypes) return null

        return TorbeRoService(
            information = entity.information,
            openingTimes = toOpeningTimes(entity.servingTimes),
            type = type
        )
    }

    /**
     * Each weekday is mapped on its own. A null day stays null, and a day string without a second
     * part after "-" also becomes null. A non-numeric hour or minute throws NumberFormatException,
     * which passes out through `map`.
     */
    private fun toOpeningTimes(openingTimesEntity: TorbeRoContentWeeklyOpeningTimesEntity): TorbeRoOpeningTimes =
        TorbeRoOpeningTimes(
            monday = openingTimesEntity.monday?.let { time -> torbeRoTimeSpanMapper.parseTimeSpan(time) },
            tuesday = openingTimesEntity.tuesday?.let { time -> torbeRoTimeSpanMapper.parseTimeSpan(time) },
            wednesday = openingTimesEntity.wednesday?.let { time ->
                torbeRoTimeSpanMapper.parseTimeSpan(
                    time
                )
            },
            thursday = openingTimesEntity.thursday?.let { time -> torbeRoTimeSpanMapper.parseTimeSpan(time) },
            friday = openingTimesEntity.friday?.let { time -> torbeRoTimeSpanMapper.parseTimeSpan(time) },
            saturday = openingTimesEntity.saturday?.let { time -> torbeRoTimeSpanMapper.parseTimeSpan(time) },
            sunday = openingTimesEntity.sunday?.let { time -> torbeRoTimeSpanMapper.parseTimeSpan(time) },
        )

    /**
     * A null `countryRegulations` becomes an empty string. Serving types keep the order of
     * `teamOptions.servingTypes`, and when two ServingType entries share a name, `find` picks the
     * first one declared.
     */
    fun map(
        entity: TorbeRoContentOutletEntity,
    ): TorbeRoMenuSetup = TorbeRoMenuSetup(
        hotelCode = entity.hotel,
        identifier = OutletIdentifier(entity.posOutletId, entity.outletName),
        outletImage = entity.outletImage,
        countryRegulations = entity.countryRegulations ?: "",
        highlightTitle = entity.highlightTitle,
        highlightSubtitle = entity.highlightSubtitle,
        openingTimes = toOpeningTimes(entity.outletOpeningTimes),
        availableServices = listOfNotNull(
            entity.pickupService?.let {
                toService(
                    it,
                    entity.teamOptions,
                    ServiceType.PICKUP_SERVICE
                )
            },
            entity.tableService?.let {
                toService(
                    it,
                    entity.teamOptions,
                    ServiceType.TABLE_SERVICE
                )
            }),
        servingTypes = entity.teamOptions.servingTypes.mapNotNull { name ->
            ServingType.values().find { type -> type.servingType == name }
        },
    )
}
