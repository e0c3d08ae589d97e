package app.di3;

import android.app.Application;
import android.nfc.NfcAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NfcAdapterProvider implements Factory<NfcAdapter> {
  private final AndroidSystemModule module;

  private final Provider<Application> applicationProvider;

  public NfcAdapterProvider(AndroidSystemModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application is read from applicationProvider on each call, not at construction.
   */
  @Override
  public NfcAdapter get() {
    return provideNfcAdapter(module, applicationProvider.get());
  }

  public static NfcAdapterProvider create(AndroidSystemModule module,
      Provider<Application> applicationProvider) {
    return new NfcAdapterProvider(module, applicationProvider);
  }

  /**
   * Unlike the other providers here, no Preconditions call is made, so whatever the module returns,
   * null included, goes straight to the caller.
   */
  public static NfcAdapter provideNfcAdapter(AndroidSystemModule module, Application application) {
    return module.provideNfcAdapter(application);
  }
}
