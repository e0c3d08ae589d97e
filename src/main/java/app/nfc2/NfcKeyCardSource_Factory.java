package app.nfc2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for NfcKeyCardSource, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class NfcKeyCardSource_Factory implements Factory<NfcKeyCardSource> {
    private final Provider<? extends android.nfc.NfcAdapter> p0Provider;

    public NfcKeyCardSource_Factory(Provider<? extends android.nfc.NfcAdapter> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public NfcKeyCardSource get() {
        return newInstance(p0Provider.get());
    }

    public static NfcKeyCardSource_Factory create(Provider<? extends android.nfc.NfcAdapter> p0Provider) {
        return new NfcKeyCardSource_Factory(p0Provider);
    }

    public static NfcKeyCardSource newInstance(android.nfc.NfcAdapter p0) {
        return new NfcKeyCardSource(p0);
    }
}
