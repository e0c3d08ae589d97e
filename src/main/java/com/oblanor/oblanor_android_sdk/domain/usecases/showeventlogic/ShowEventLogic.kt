/*
 * Decides whether the form tied to an event name should be shown, and returns a ShowFormEvent.
 * invoke loads every stored rule, picks the first rule that lists the event, and copies its form
 * key into the shared formKey field. It then runs the gates: a random percentage draw, a clock
 * window, an Android target and version match, and a date window. Proactive triggers also get a
 * cooldown based on the last-shown timestamp. Every path ends in showEventType, which reads
 * formKey to fetch the form only when the criteria matched, so invoke must set that field first.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.showeventlogic

import com.oblanor.oblanor_android_sdk.core.build.SdkVersionProvider
import com.oblanor.oblanor_android_sdk.core.dispatchers.DefaultDispatchers
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.core.time.TimeProvider
import com.oblanor.oblanor_android_sdk.data.localdb.model.toDomain
import com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService
import com.oblanor.oblanor_android_sdk.domain.events.GetFormDataEvent
import com.oblanor.oblanor_android_sdk.domain.events.Reason
import com.oblanor.oblanor_android_sdk.domain.events.ShowFormEvent
import com.oblanor.oblanor_android_sdk.domain.model.FormRules
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetAndSaveFormData
import com.oblanor.oblanor_android_sdk.domain.usecases.showeventlogic.sealedclasses.TimeOperators

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import kotlin.random.Random
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private const val TAG = "ShowEventLogic.kt"
const val PROACTIVE_TAG = "proactive"
const val ANDROID_TAG_LOWER_CASE = "android"

/**
 * Each collaborator defaults to a newly built instance when the caller does not pass one.
 */
internal class ShowEventLogic(
    private val localdb: LocalDatabaseService = LocalDatabaseService(),
    private val sdkProvider: SdkVersionProvider = SdkVersionProvider(),
    private val dispatchers: DefaultDispatchers = DefaultDispatchers(),
    private val timeProvider: TimeProvider = TimeProvider(),
    private val getAndSaveFormData: GetAndSaveFormData = GetAndSaveFormData(),
) {

    /**
     * Adds one leading zero when the string is shorter than five characters, so "9:30" becomes
     * "09:30", which LocalTime.parse accepts; strings of five or more characters pass through
     * unchanged.
     */
    val checkHourStringIsAlwaysFiveChars: String.() -> String = {
        if (this.length < 5) {
            "0${this}"
        } else this
    }

    /**
     * Written by invoke from the matched rule and read by showEventType for the form fetch, so it
     * holds the key from the latest successful event lookup and stays empty until one happens.
     */
    var formKey: String = ""

    /**
     * Expects day/month/year with slashes and returns midnight of that day; any parse failure
     * prints the stack trace and yields null, which the date check turns into false.
     */
    private fun parseDate(date: String): LocalDateTime? {
        return try {
            val date = LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            date.atStartOfDay()
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    /**
     * Parses the padded string as an ISO local time such as "09:30"; failures yield null, which
     * the clock check turns into false.
     */
    private fun parseHour(hour: String): LocalTime? {
        return try {
            val hourChecked = hour.checkHourStringIsAlwaysFiveChars()
            return LocalTime.parse(hourChecked)
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    /**
     * With matchesCriteria false it returns DoNotShow right away and never fetches; the passive
     * path uses this too, so its reason also reads as proactive rules not matched.
     */
    private suspend fun showEventType(
        rules: FormRules? = null,
        matchesCriteria: Boolean,
        doRefresh: Boolean
    ): ShowFormEvent {
        return if (!matchesCriteria) {
            logging("ShowEventLogic.kt", "Form is not shown, form does not matches criteria.")
            ShowFormEvent.DoNotShow(reason = Reason.DoesNotMatchesProactiveRules)
        } else {
            logging("ShowEventLogic.kt", "Form matches criteria to be shown...")
            logging("ShowEventLogic.kt", "Executing form fetching logic...")
            // Check if the form exists
            val formDoesExists = getAndSaveFormData(
                formKey = formKey, domain = rules?.domain ?: "", doRefresh = doRefresh
            )
            when (formDoesExists) {
                GetFormDataEvent.FormDoesExists -> {
                    // Web view is chosen only when rules is present and its flag is true;
                    // otherwise a fragment is shown, with an empty key if rules is null.
                    if (rules?.isWebView == true) {
                        logging("ShowEventLogic.kt", "Showing web view form...")
                        ShowFormEvent.ShowFormWebView(formKey = rules.formKey)
                    } else {
                        logging("ShowEventLogic.kt", "Showing dialog fragment form...")
                        ShowFormEvent.ShowFormFragment(formKey = rules?.formKey ?: "")
                    }
                }

                GetFormDataEvent.FormDoesNotExist -> {
                    logging(
                        "ShowEventLogic.kt",
                        "Not showing form due the form does not exists with the form key provided. It is probable that the form key queried has been deleted."
                    )
                    ShowFormEvent.DoNotShow(reason = Reason.FormDoesNotExist)
                }

                is GetFormDataEvent.Error -> {
                    logging(
                        "ShowEventLogic.kt",
                        "Not showing form due to error in fetching form logic. Check GetAndSaveFormData.kt"
                    )
                    ShowFormEvent.DoNotShow(reason = Reason.ErrorWhileFetchingForm(formDoesExists.exception))
                }
            }
        }
    }

    /**
     * An empty target list passes outright. A null list fails, because hasAndroidTarget then
     * becomes false. The version check considers only entries with at least one non-empty version
     * string; if there are none, it passes.
     */
    fun checkIfIsAndroidTarget(
        rules: FormRules
    ): Boolean {
        val target = rules.target
        if (target?.isEmpty() == true) return true

        val hasAndroidTarget = rules.target?.any { it.os == "android" } ?: false
        val hasVersionTarget = rules.target?.filter { t ->
            t.version.any { s ->
                s.isNotEmpty()
            }
        }.let {
            if (it?.isEmpty() == true) return@let true
            val version = sdkProvider.provideVersion()
            if (it == null) false
            else {
                // Versions are pooled across all those entries whatever their os, and each is
                // compared with the SDK version's string form. For example, versions ["33"] pass
                // for 33 and fail for 34.
                val anyResults =
                    it.flatMap { t -> t.version.filter { s -> s == "$version" } }.isNotEmpty()
                anyResults
            }
        }

        return hasAndroidTarget && hasVersionTarget
    }

    suspend operator fun invoke(
        eventName: String, ignoreProactiveRules: Boolean, doRefresh: Boolean
    ): ShowFormEvent {
        // Runs the lookup on the default dispatcher and awaits it, so the caller suspends until a
        // decision is made.
        return CoroutineScope(dispatchers.default)
            .async {
                val rulesFromDb = localdb.getAllFormsRules()
                val rules = rulesFromDb.map { it.toDomain() } // data mapping to domain

                // If several rules list the same event, only the first in database order is used.
                val eventData = rules.firstOrNull {
                    it.events.contains(eventName)
                } ?: run {
                    logging("ShowEventLogic.kt", "Error: event not found.")
                    return@async ShowFormEvent.DoNotShow(reason = Reason.EventDoesNotExist) // event not found...
                }

                formKey = eventData.formKey

                logging("ShowEventLogic.kt", "Event has been found...")

                val isProactive = eventData.trigger.contains("proactive")
                // Setting ignoreProactiveRules sends proactive events into this branch as well,
                // where the next check returns at once, skipping every gate and leaving the shown
                // timestamp untouched.
                if (!isProactive || ignoreProactiveRules) {
                    logging(
                        "ShowEventLogic.kt",
                        "The event is passive... Ignore proactive rules is set to: $ignoreProactiveRules..."
                    )
                    if (ignoreProactiveRules) {
                        return@async showEventType(
                            rules = eventData, matchesCriteria = true, doRefresh = doRefresh
                        )
                    }

                    // A null or empty percentage turns the draw off, so that gate counts as
                    // passed.
                    val percentageExists = !eventData.percentage.isNullOrEmpty()

                    if (percentageExists) logging("ShowEventLogic.kt", "Percentage logic is active...")
                    else logging("ShowEventLogic.kt", "Percentage logic is NOT active...")

                    val matchesWithPercentageOption =
                        if (percentageExists) playPercentage(eventData) else true
                    val matchesWithClockLogic = playClockLogic(eventData)
                    val isAndroidTarget = checkIfIsAndroidTarget(eventData)
                    val matchesWithDateLogic = playDateLogic(eventData)

                    // All four gates must hold; unlike the proactive path, a pass here never
                    // records a shown timestamp.
                    val finalBool = matchesWithPercentageOption && matchesWithClockLogic
                            && isAndroidTarget && matchesWithDateLogic

                    if (finalBool) {
                        return@async showEventType(
                            rules = eventData, matchesCriteria = true, doRefresh = doRefresh
                        )
                    } else {
                        if (percentageExists) logging(
                            "ShowEventLogic.kt",
                            "Not showing form. One of the following expressions is false: matches clock logic? = $matchesWithClockLogic, is Android target? = $isAndroidTarget, matches date logic? = $matchesWithDateLogic, is percentage chance result true? = $matchesWithPercentageOption"
                        )
                        else logging(
                            "ShowEventLogic.kt",
                            "Not showing form. One of the following expressions is false: matches clock logic? = $matchesWithClockLogic, is Android target? = $isAndroidTarget, matches date logic? = $matchesWithDateLogic"
                        )
                        // No rules are passed, so showEventType only builds a DoNotShow result.
                        return@async showEventType(matchesCriteria = false, doRefresh = doRefresh)
                    }
                } else {
                    logging(
                        "ShowEventLogic.kt",
                        "The event is proactive... Ignore proactive rules is set to: $ignoreProactiveRules"
                    )

                    val shownDate = eventData.shownTimestamp
                    val checkShownAndTodayIsBiggerThanADay =
                        isDateShownAndTodayPeriodBiggerThanScopeTimeSession(
                            formRules = eventData, dateShown = shownDate
                        )

                    // The cooldown is checked first; when it fails, the other gates and the random
                    // draw are never evaluated.
                    if (!checkShownAndTodayIsBiggerThanADay) {
                        logging(
                            "ShowEventLogic.kt",
                            "Not showing form. The period between the last time shown and today is NOT bigger than the established scope."
                        )
                        return@async showEventType(matchesCriteria = false, doRefresh = doRefresh)
                    }

                    logging(
                        "ShowEventLogic.kt",
                        "The period between the last time shown and today is bigger than the established scope..."
                    )
                    val percentageExists =
                        !eventData.percentage.isNullOrEmpty() // Check if percentage value is not empty or null

                    if (percentageExists) logging(
                        "ShowEventLogic.kt", "Percentage logic is active..."
                    )
                    else logging("ShowEventLogic.kt", "Percentage logic is NOT active...")

                    // Clock, target and date are evaluated before the percentage draw, which
                    // happens only when a percentage is set.
                    val matchesWithClockLogic = playClockLogic(eventData)
                    val isAndroidTarget = checkIfIsAndroidTarget(eventData)
                    val matchesWithDateLogic = playDateLogic(eventData)

                    /**
                     * Check if event matches percentage logic and the date of showing rule.
                     * */
                    if (!percentageExists) {
                        if (matchesWithClockLogic && isAndroidTarget && matchesWithDateLogic) {
                            logging(
                                "ShowEventLogic.kt",
                                "Updating last time this event has been shown..."
                            )
                            // The timestamp is stamped before showEventType fetches the form, so
                            // the cooldown starts even if that fetch then reports FormDoesNotExist
                            // or Error.
                            localdb.updateRuleShownTimestampByFormKey(formKey = formKey)
                        } else {
                            logging(
                                "ShowEventLogic.kt",
                                "Not showing form. One of the following expressions is false: matches clock logic? = $matchesWithClockLogic, is Android target? = $isAndroidTarget, matches date logic? = $matchesWithDateLogic"
                            )
                            return@async showEventType(
                                matchesCriteria = false, doRefresh = doRefresh
                            )
                        }
                    } else {
                        // The draw runs even when an earlier gate already failed, because all four
                        // are combined afterwards.
                        val matchesWithPercentageOption = playPercentage(eventData)
                        if (matchesWithPercentageOption && matchesWithClockLogic && isAndroidTarget && matchesWithDateLogic) {
                            logging(
                                "ShowEventLogic.kt",
                                "Updating last time this event has been shown..."
                            )
                            localdb.updateRuleShownTimestampByFormKey(formKey = formKey)
                        } else {
                            logging(
                                "ShowEventLogic.kt",
                                "Not showing form. One of the following expressions is false: matches clock logic? = $matchesWithClockLogic, is Android target? = $isAndroidTarget, matches date logic? = $matchesWithDateLogic, is percentage chance result true? = $matchesWithPercentageOption"
                            )
                            return@async showEventType(
                                matchesCriteria = false, doRefresh = doRefresh
                            )
                        }
                    }

                    // Reached only after the shown timestamp has been updated in one of the
                    // branches above.
                    return@async showEventType(
                        rules = eventData, matchesCriteria = true, doRefresh = doRefresh
                    )
                }
            }
            .await()
    }

    /**
     * Check if date of today - date shown timestamp is at least the scope of time set in the rule.
     * Check formRules.session values.
     * @return true if the calculated period reaches the session scope or if the form was never shown,
     * otherwise false.
     * */
    suspend fun isDateShownAndTodayPeriodBiggerThanScopeTimeSession(
        formRules: FormRules, dateShown: String?
    ): Boolean {
        // The stored value is read as epoch seconds; a non-numeric string makes toLong throw, and
        // that exception is not caught here.
        return dateShown?.let {
            val dateShownAsNumber = it.toLong()
            val todayInFormedDate = timeProvider.getInstantDate()
            // The current date-time is converted to epoch seconds at UTC; if the provider returns
            // null, the check fails.
            val secondsResult = todayInFormedDate?.toEpochSecond(ZoneOffset.UTC)?.let { today ->
                today - dateShownAsNumber
            } ?: return false
            // The session is counted in days and converted to seconds. For example, session 2
            // needs at least 172800 seconds, so a form shown 100000 seconds ago is still blocked.
            secondsResult >= formRules.session.days.toLong(DurationUnit.SECONDS)
        } ?: run {
            // A form never shown before passes; it is stamped only once the clock, target, date
            // and percentage checks also pass.
            true
        }
    }

    /**
     * A missing clock rule passes, while an unreadable current or configured time fails. Operator
     * names are resolved through TimeOperators.map, and unknown names fail. After and Before are
     * strict comparisons.
     */
    fun playClockLogic(
        formRules: FormRules,
    ): Boolean {
        val clockModel = formRules.clock ?: return true // not condition
        val stringTimeNow = timeProvider.getStringInstantHourFormattedHHmm()

        val now = parseHour(stringTimeNow) ?: return false
        val clock1 = parseHour(clockModel.time) ?: return false

        return when (TimeOperators.map[clockModel.operator]) {
            TimeOperators.After -> {
                now.isAfter(clock1)
            }

            TimeOperators.Before -> {
                now.isBefore(clock1)
            }

            // Both ends are exclusive. With "09:00" to "17:00", both 09:00 and 17:00 fail, while
            // 09:01 passes.
            TimeOperators.Between -> {
                val clock2 = parseHour(clockModel.time2) ?: return false
                now.isAfter(clock1) && now.isBefore(clock2)
            }

            // Both sides come from HH:mm strings, so they compare equal for the whole minute that
            // matches the configured time.
            TimeOperators.Exactly -> now.toString() == clock1.toString()
            null -> false
        }
    }

    fun playDateLogic(formRules: FormRules): Boolean {
        // A missing date rule passes; an absent current time or an unreadable date fails.
        val dateModel = formRules.date ?: return true // not condition
        val now = timeProvider.getInstantDate() ?: return false
        val date1 = parseDate(dateModel.date) ?: return false
        return when (TimeOperators.map[dateModel.operator]) {
            // The rule date is midnight, so After already holds on that same day once the current
            // time is past 00:00.
            TimeOperators.After -> {
                now.isAfter(date1)
            }

            TimeOperators.Before -> {
                now.isBefore(date1)
            }

            TimeOperators.Between -> {
                // Both bounds are midnight and exclusive, so the end day itself fails from its
                // first instant.
                val date2 = parseDate(dateModel.date2) ?: return false
                now.isAfter(date1) && now.isBefore(date2)
            }

            TimeOperators.Exactly -> date1.isEqual(now)
            null -> false
        }
    }

    fun playPercentage(formRules: FormRules): Boolean {
        // A null percentage fails here, although the callers only invoke this when a percentage is
        // present.
        val percentage = formRules.percentage ?: return false

        return try {
            // Draws 0..99 inclusive, and the comparison uses <, so "30" passes for 30 of 100
            // values, "0" never passes, and "100" always passes.
            val numberGenerated = Random.nextInt(0, 100)
            // A non-integer string such as "12.5" makes toInt throw; the catch below turns that
            // into false.
            numberGenerated < percentage.toInt()
        } catch (_: Exception) {
            false
        }
    }
}
