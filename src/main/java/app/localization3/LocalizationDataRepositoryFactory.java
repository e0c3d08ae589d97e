/*
 * Defers building LocalizationDataRepository until get() is called: the constructor and create()
 * only keep the two providers, while newInstance builds the repository straight from dependencies
 * that are already at hand, with no providers involved.
 */
package app.localization3;

import dagger.internal.Factory;
import javax.inject.Provider;
import storage.KeyValueStore;
import translation.TranslationRepository;

/**
 * Builds a new LocalizationDataRepository on every get(), from the translation repository and the
 * key-value store in that order.
 */
public final class LocalizationDataRepositoryFactory implements Factory<LocalizationDataRepository> {
    /**
     * Field names differ from their types: the content provider yields the TranslationRepository
     * and the storage provider yields the KeyValueStore.
     */
    private final Provider<TranslationRepository> contentRepositoryProvider;
    private final Provider<KeyValueStore> storageRepositoryProvider;

    public LocalizationDataRepositoryFactory(
            Provider<TranslationRepository> contentRepositoryProvider,
            Provider<KeyValueStore> storageRepositoryProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
    }

    public static LocalizationDataRepositoryFactory create(
            Provider<TranslationRepository> contentRepositoryProvider,
            Provider<KeyValueStore> storageRepositoryProvider) {
        return new LocalizationDataRepositoryFactory(contentRepositoryProvider, storageRepositoryProvider);
    }

    public static LocalizationDataRepository newInstance(
            TranslationRepository contentRepository, KeyValueStore storageRepository) {
        return new LocalizationDataRepository(contentRepository, storageRepository);
    }

    @Override
    public LocalizationDataRepository get() {
        // Both providers are asked on each call, so whatever they hand back at that moment is what
        // this repository gets.
        return newInstance(contentRepositoryProvider.get(), storageRepositoryProvider.get());
    }
}
