/*
 * Builds an OkHttp certificate pinner with two SHA-256 pins for one wildcard host pattern; a
 * connection passes if its chain matches either pin.
 */
package app.network2

import okhttp3.CertificatePinner

internal class CertificatePinnerFactory() {

    fun createPinner(): CertificatePinner = CertificatePinner.Builder()
        .add(
            "*.api-service.example",
            "sha256/cOd73LBIWJDjxkDJXxL52vLZdAcAwZe/W1tt/qPitA4="
        )
        .add(
            "*.api-service.example",
            "sha256/ZnrIdL3o/8uYxYHnB9AKMjsqZEazQk2byyGgsQVe0Uc="
        )
        .build()

}
