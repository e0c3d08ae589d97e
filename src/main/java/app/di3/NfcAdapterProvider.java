package app.di3;

import android.app.Application;
import android.nfc.NfcAdapter;

import inject.BindingFactory;
import provision.ValueSource;

public final class NfcAdapterProvider implements BindingFactory<NfcAdapter> {
  private final AndroidSystemModule module;

  private final ValueSource<Application> applicationProvider;

  public NfcAdapterProvider(AndroidSystemModule module,
      ValueSource<Application> applicationProvider) {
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
      ValueSource<Application> applicationProvider) {
    return new NfcAdapterProvider(module, applicationProvider);
  }

  /**
   * Unlike the other providers here, no NullChecks call is made, so whatever the module returns,
   * null included, goes straight to the caller.
   */
  public static NfcAdapter provideNfcAdapter(AndroidSystemModule module, Application application) {
    return module.provideNfcAdapter(application);
  }
}
