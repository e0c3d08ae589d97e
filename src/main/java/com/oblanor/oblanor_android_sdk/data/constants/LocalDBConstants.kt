/*
 * Room table names and the database file name used by DeploymentDao and DeploymentDatabase.
 */
package com.oblanor.oblanor_android_sdk.data.constants

object LocalDBConstants {
    const val FORM_TABLE_NAME = "form_entity"

    const val FORM_RULES_TABLE_NAME = "form_rules_entity"

    const val FEEDBACK_TABLE_NAME = "feedback_entity"

    const val DEPLOYMENT_DATABASE_NAME = "deploymentModel-oblanor-local-database"
}
