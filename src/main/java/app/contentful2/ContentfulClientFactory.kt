package app.contentful2

import com.contentful.java.cda.CDAClient
import factory.KeyTable

class ContentfulClientFactory {
	/**
	 * Targets the master environment; the token is primaryKey's string form.
	 */
	fun createClient(dataConfig: KeyTable): CDAClient =
		CDAClient.builder()
				.setSpace("YOUR_CONTENTFUL_SPACE_ID")
				.setToken(dataConfig.primaryKey.toString())
				.setEnvironment("master")
				.build()
}
