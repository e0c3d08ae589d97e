/*
 * Builds a package fragment provider for built-in declarations by reading each package's
 * serialized metadata from a resource stream. One fragment is created per package name, and the
 * fragments are gathered into a provider. A single set of deserialization components is built
 * around that provider, and each fragment is then handed those components. Fragments must exist
 * before the components, because the components look up class data through the provider that wraps
 * them.
 */
package app.builtins

import app.builtins.api.BuiltInPackageFqNames
import app.builtins.api.BuiltInsLoaderApi
import org.jetbrains.kotlin.descriptors.ModuleDescriptor
import org.jetbrains.kotlin.descriptors.NotFoundClasses
import org.jetbrains.kotlin.descriptors.PackageFragmentProvider
import org.jetbrains.kotlin.descriptors.PackageFragmentProviderImpl
import org.jetbrains.kotlin.descriptors.deserialization.AdditionalClassPartsProvider
import org.jetbrains.kotlin.descriptors.deserialization.ClassDescriptorFactory
import org.jetbrains.kotlin.descriptors.deserialization.PlatformDependentDeclarationFilter
import org.jetbrains.kotlin.incremental.components.LookupTracker
import org.jetbrains.kotlin.name.FqName
import app.resolver.SamResolverHolder
import org.jetbrains.kotlin.serialization.deserialization.AnnotationAndConstantLoaderImpl
import org.jetbrains.kotlin.serialization.deserialization.ContractDeserializer
import org.jetbrains.kotlin.serialization.deserialization.DeserializationComponents
import org.jetbrains.kotlin.serialization.deserialization.DeserializationConfiguration
import org.jetbrains.kotlin.serialization.deserialization.DeserializedClassDataFinder
import org.jetbrains.kotlin.serialization.deserialization.ErrorReporter
import org.jetbrains.kotlin.serialization.deserialization.FlexibleTypeDeserializer
import org.jetbrains.kotlin.serialization.deserialization.LocalClassifierTypeSettings
import org.jetbrains.kotlin.storage.StorageManager
import java.io.InputStream

/**
 * Built-ins loader that reads the built-ins metadata of each package from the classpath
 * through [ClasspathResourceLoader].
 */
class BuiltInsLoader : BuiltInsLoaderApi {
    /**
     * One loader per instance; its loadResource is passed on as the stream source for built-in
     * packages.
     */
    private val resourceLoader = ClasspathResourceLoader()

    /**
     * Delegates with the fixed built-ins package set and the classpath loader. Other callers of
     * createPackageProvider can supply their own packages and stream source.
     */
    override fun createProvider(
        storageManager: StorageManager,
        builtInsModule: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        isFallback: Boolean,
    ): PackageFragmentProvider =
        createPackageProvider(
            storageManager = storageManager,
            module = builtInsModule,
            packageFqNames = BuiltInPackageFqNames.BUILT_INS_PACKAGE_FQ_NAMES,
            classDescriptorFactories = classDescriptorFactories,
            platformDependentDeclarationFilter = platformDependentDeclarationFilter,
            additionalClassPartsProvider = additionalClassPartsProvider,
            isFallback = isFallback,
            loadResource = resourceLoader::loadResource,
        )

    /**
     * Creates a built-ins [PackageFragmentProvider] for [packageFqNames], reading each
     * package's metadata through [loadResource].
     *
     * @throws IllegalStateException if the resource of a package cannot be found
     */
    fun createPackageProvider(
        storageManager: StorageManager,
        module: ModuleDescriptor,
        packageFqNames: Set<FqName>,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        isFallback: Boolean,
        loadResource: (String) -> InputStream?,
    ): PackageFragmentProvider {
        // One fragment per name, in the set's iteration order. An empty set gives a provider with
        // no fragments.
        val packageFragments = packageFqNames.map { fqName ->
            val path = BuiltInSerializerProtocol.getBuiltInsFilePath(fqName)
            // The resource path comes from the package name. A missing resource throws and aborts
            // the whole call, so no partial provider is returned.
            val stream = loadResource(path)
                ?: throw IllegalStateException("Resource not found in classpath: $path")
            // Fragments are created without deserialization components and get them only in the
            // initialize step below.
            DeserializedPackageFragment.create(
                fqName = fqName,
                storageManager = storageManager,
                module = module,
                inputStream = stream,
                isFallback = isFallback,
            )
        }

        // The components below reference this same provider instance, and it is also the one
        // returned.
        val packageFragmentProvider = PackageFragmentProviderImpl(packageFragments)

        // The same instance goes to both the annotation loader and the components.
        val notFoundClasses = NotFoundClasses(storageManager, module)

        // Lookups and reported errors are discarded. A flexible type met in the metadata makes
        // deserialization throw. The SAM resolver gets an empty list.
        val components = DeserializationComponents(
            storageManager = storageManager,
            moduleDescriptor = module,
            configuration = DeserializationConfiguration.Default,
            classDataFinder = DeserializedClassDataFinder(packageFragmentProvider),
            annotationAndConstantLoader = AnnotationAndConstantLoaderImpl(module, notFoundClasses, BuiltInSerializerProtocol),
            packageFragmentProvider = packageFragmentProvider,
            localClassifierTypeSettings = LocalClassifierTypeSettings.Default,
            errorReporter = ErrorReporter.DO_NOTHING,
            lookupTracker = LookupTracker.DO_NOTHING,
            flexibleTypeDeserializer = FlexibleTypeDeserializer.ThrowException,
            fictitiousClassDescriptorFactories = classDescriptorFactories,
            notFoundClasses = notFoundClasses,
            contractDeserializer = ContractDeserializer.DEFAULT,
            extensionRegistryLite = BuiltInSerializerProtocol.extensionRegistry,
            samConversionResolver = SamResolverHolder(storageManager, emptyList()),
            platformDependentDeclarationFilter = platformDependentDeclarationFilter,
            additionalClassPartsProvider = additionalClassPartsProvider,
        )
        // Second phase: runs only after every fragment and the components exist, which closes the
        // cycle between fragments, provider and components.
        packageFragments.forEach { it.initialize(components) }

        return packageFragmentProvider
    }
}
