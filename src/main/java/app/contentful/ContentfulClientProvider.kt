package app.contentful

import app.contentful2.ContentfulClientFactory
import com.contentful.java.cda.CDAClient
import factory.KeyTable

/**
 * Hands out the Contentful delivery client that ContentfulClientFactory builds from the key table.
 */
class ContentfulClientProvider {

    fun getClient(): CDAClient = ContentfulClientFactory().createClient(KeyTable())
}
