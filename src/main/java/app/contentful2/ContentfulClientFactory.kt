package app.contentful2

import com.contentful.java.cda.CDAClient
import factory.KeyTable

class ContentfulClientFactory {
	/**
	 * Targets the master environment; the token is nonceKey's string form.
	 */
	fun createClient(dataConfig: KeyTable): CDAClient =
		CDAClient.builder()
				.setSpace("YOUR_CONTENTFUL_SPACE_ID")
				.setToken(dataConfig.nonceKey.toString())
				.setEnvironment("master")
				.build()
}
