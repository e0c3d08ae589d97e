/*
 * Abstract type combining Client, ClientProvider and GeneratedComponent into one supertype; it
 * declares no members.
 */
package com.ralretia.app.base_app.app;

import network.client.Client;
import network.client.ClientProvider;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase
        implements
        Client,
        ClientProvider,
        GeneratedComponent {
}
