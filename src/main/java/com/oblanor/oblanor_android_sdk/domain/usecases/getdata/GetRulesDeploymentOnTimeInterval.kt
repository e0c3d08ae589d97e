package com.oblanor.oblanor_android_sdk.domain.usecases.getdata

import com.oblanor.oblanor_android_sdk.core.ex.isOlderThanRefreshInterval
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormRulesEntity
import com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService
import com.oblanor.oblanor_android_sdk.data.models.deployment.responses.FormRulesModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.responses.toEntity
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.data.network.services.DeploymentDataService
import com.oblanor.oblanor_android_sdk.ui.states.DeploymentRulesHttpResponseState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * This constant is file-private, so other files in the package can declare their own TAG.
 */
private const val TAG = "GetRulesDeploymentOnTimeInterval.kt"

/**
 * This class have the purpose of requesting deployment rules from the server. Then validate
 * response data and if required do one of 2 options:

 *  1. delete all the rules from the DB and insert the new rules.
 *  2. update the existing rules in the DB with new rules.
 * */
class GetRulesDeploymentOnTimeInterval {

    // ================================= StateFlows ====================================================================================================
    private val _responseStateFlow:
            MutableStateFlow<DeploymentRulesHttpResponseState> =
        MutableStateFlow(DeploymentRulesHttpResponseState.Loading)
    /**
     * Read-only view, so only this class can change the state. It starts as Loading before the
     * first call.
     */
    val responseStateFlow = _responseStateFlow.asStateFlow()


    /**
     * A null key ends with Error before the database or network is touched. With doRefresh true,
     * the time check is bypassed and the stored rules are fully replaced.
     */
    suspend operator fun invoke(deploymentKey: String?, doRefresh: Boolean) {
        val localDatabaseService = LocalDatabaseService()

        // Reset on every call so collectors see a new cycle start before the outcome of this call
        // arrives.
        _responseStateFlow.value = DeploymentRulesHttpResponseState.Loading

        val deploymentDataService = DeploymentDataService()

        when (deploymentKey != null) {
            true -> {
                // ================================================
                // ================ CHECK REFRESH HANLDER =========
                // ================================================

                val shouldCacheRefresh = havePassed30MinutesAfterLastUpdate(
                    localDatabaseService = localDatabaseService,
                    doRefresh = doRefresh
                )

                if (!shouldCacheRefresh){
                    logging("GetRulesDeploymentOnTimeInterval.kt", "Has NOT passed more than 30 minutes since last refresh, deployment rules are not going to be refreshed.")
                    // Reports Success without a network call, so collectors cannot tell a cached
                    // result from a fresh one.
                    _responseStateFlow.value = DeploymentRulesHttpResponseState.Success
                }else{
                    logging("GetRulesDeploymentOnTimeInterval.kt", "Has passed more than 30 minutes since last refresh, deployment rules will be refreshed now...")

                    // ================================================
                    // ================ FETCH NETWORK REQUEST =========
                    // ================================================

                    when (val responseRules = deploymentDataService.getDeploymentRules(deploymentKey)) {
                        is ResponseSource.Error -> {
                            logging("Error", responseRules.exception.message.toString())
                            // A failed fetch leaves the database unchanged, so previously cached
                            // rules stay available.
                            _responseStateFlow.value =
                                DeploymentRulesHttpResponseState.Error(
                                    "Error while fetching rules. error message: " + responseRules.exception.message
                                )
                        }
                        is ResponseSource.Success -> {

                            // ========================================
                            // ================ UPDATE DATA  ====================================================
                            // ====✓ EITHER: delete all rules from DB and insert the new rules ===================
                            // ====✓ OR: update rules in DB with new rules. ======================================
                            // ===================================================================================

                            if(doRefresh){
                                logging("GetRulesDeploymentOnTimeInterval.kt", "doRefresh mode is activated thus rules are deleted and inserted.")

                                // ========================================
                                // ================  CLEAR CACHE  ===============
                                // ========================================
                                ClearCache().invoke()
                                logging("GetRulesDeploymentOnTimeInterval.kt", "cache clear!")

                                // Rows are inserted only after the cache clear, so the table ends
                                // up holding exactly this response's rules. An empty deployment
                                // list leaves it empty.
                                responseRules.data.deployment.map {
                                    localDatabaseService.insertFormRules(it.toEntity())
                                }
                                logging("GetRulesDeploymentOnTimeInterval.kt", "new rules inserted.")

                                _responseStateFlow.value = DeploymentRulesHttpResponseState.Success
                            }

                            else {
                                // ==================================================
                                // ================ LOOKUP IN LOCAL DATABASE ===============
                                // ==================================================

                                val rulesInsideDB = localDatabaseService.getAllFormsRules()
                                // Merge path: existing rows are reconciled by ruleId instead of
                                // being wiped, so rules whose ids stay in the response are updated
                                // in place.
                                if (rulesInsideDB.isNotEmpty()) {

                                    // ======================================================================
                                    // ================ DELETE RULES IN DB THAT ARE NOT INSIDE FORM MODEL ===========
                                    // ========================= EXPLANATION ==============================================
                                    // it might be the case that within the db there are rules that were
                                    // retrieved with earlier responses but are not in this response.
                                    // If this is the case then those rules need to be deleted.
                                    // ==================================================

                                    deleteRulesFromLocalDBThatAreNotInResponse(
                                        localDatabaseService = localDatabaseService,
                                        deployment = responseRules.data.deployment
                                    )

                                    // =====================================================================
                                    // ================ ADD RULES THAT ARE NOT INSIDE DB ===================================
                                    // ========================= EXPLANATION ==============================================
                                    // if there is a rule inside the form model that is not inside the db
                                    // it needs to be added.
                                    // ==================================================

                                    addRulesThatAreNotInLocalDB(
                                        localDatabaseService = localDatabaseService,
                                        deployment = responseRules.data.deployment
                                    )

                                    // ==============================================================================================================
                                    // ================ UPDATE EXISTING RULES ================================
                                    // ========================= EXPLANATION ==============================================
                                    // Update the rules inside the db with the rules of the response.
                                    // ==================================================

                                    updateExistingRules(
                                        deployment = responseRules.data.deployment,
                                        localDatabaseService = localDatabaseService
                                    )

                                    // every rule of the response is updated once more
                                    responseRules.data.deployment.map {
                                        localDatabaseService.updateRule(it.toEntity())
                                    }

                                    logging("GetRulesDeploymentOnTimeInterval.kt", "rules updated.")

                                    // ================================================================
                                    // ======== REFRESH PROCESS COMPLETED SUCCESSFULLY =================
                                    // ================================================================

                                    _responseStateFlow.value = DeploymentRulesHttpResponseState.Success
                                } else {
                                    logging("GetRulesDeploymentOnTimeInterval.kt", "rules are empty.")

                                    // ======================================================
                                    // ============== NO RULES AVAILABLE: SIMPLY ADD ALL INCOMING RULES ============
                                    // ======================================================

                                    responseRules.data.deployment.map {
                                        localDatabaseService.insertFormRules(it.toEntity())
                                    }
                                    logging("GetRulesDeploymentOnTimeInterval.kt", "new rules inserted.")
                                    _responseStateFlow.value = DeploymentRulesHttpResponseState.Success
                                }
                            }


                        }
                    }
                }

            }
            false -> {
                // A null key is reported as an Error state, not thrown, so callers must observe
                // responseStateFlow to learn of it.
                val errorMessage = "Form key is null."
                logging("Error", errorMessage)
                _responseStateFlow.value =
                    DeploymentRulesHttpResponseState.Error(errorMessage)
            }
        }
    }

    private suspend fun updateExistingRules(
        localDatabaseService: LocalDatabaseService,
        deployment: List<FormRulesModel>
    ){
        // map is used only for its side effect, and the resulting list is discarded.
        deployment.map {
            localDatabaseService.updateRule(it.toEntity())
        }

    }
    private suspend fun addRulesThatAreNotInLocalDB(
        localDatabaseService: LocalDatabaseService,
        deployment: List<FormRulesModel>
    ){
        val idsInDB: List<String> = localDatabaseService.getAllFormsRules().map {
            it.ruleId
        }
        val idsInResponse: List<String> = deployment.map {
            it.ruleId
        }

        // getting the difference between ids in response and in local db.
        // if some ruleId is not inside the db it means that it needs to be saved.
        val diff: Set<String> = idsInResponse subtract idsInDB

        // An empty difference returns early, so no lookup runs when the response adds no new ids.
        if(diff.isEmpty()){
            return
        }else {
            diff.forEach {ruleId ->
                deployment.singleOrNull {
                    it.ruleId == ruleId
                }?.let {
                    localDatabaseService.insertFormRules(it.toEntity())
                }
            }
        }
    }

    private suspend fun deleteRulesFromLocalDBThatAreNotInResponse(
        localDatabaseService: LocalDatabaseService,
        deployment: List<FormRulesModel>
    ){
        val idsInDB: List<String> = localDatabaseService.getAllFormsRules().map {
            it.ruleId
        }
        val idsInResponse: List<String> = deployment.map {
            it.ruleId
        }

        // getting the difference between ids in response and in local db.
        // if some ruleId is not inside the response it means that it needs to be deleted.
        val diff: Set<String?> = idsInDB subtract idsInResponse

        if(diff.isEmpty()){
            return
        }else {
            diff.forEach {
                // return@forEach skips only this element, not the rest of the loop.
                localDatabaseService.deleteRule(it ?: return@forEach)
            }
        }

    }

    private suspend fun havePassed30MinutesAfterLastUpdate(
        localDatabaseService: LocalDatabaseService,
        doRefresh: Boolean
    ) : Boolean {
        // Defaults to refreshing, so a forced refresh or an empty table (no first rule to read a
        // timestamp from) always leads to a network fetch.
        var has30MinutesPassed = true
        if(!doRefresh){
            // Only the first stored rule's timestamp is checked, so the whole cache is treated as
            // being as old as that one row.
            val rule: FormRulesEntity? = localDatabaseService.getAllFormsRules().firstOrNull()
            rule?.let {
                // The stored time is converted with toLong(), which throws if the stored value is
                // not numeric.
                has30MinutesPassed = it.dateTimeRuleAdded.toLong().isOlderThanRefreshInterval()
            }
        }
        return has30MinutesPassed
    }

}
