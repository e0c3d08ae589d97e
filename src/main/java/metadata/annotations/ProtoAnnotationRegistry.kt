package metadata.annotations

import items.Annotation
import proto.ExtensionLookup
import proto.ReaderSession

/** Extension registry and protobuf extensions for annotations and constant values in metadata. */
internal open class ProtoAnnotationRegistry(
    // Extension providers:
    internal val extensionRegistry: ReaderSession,
    // Package, constructor and class annotations:
    private val packageFqName: ExtensionLookup.Extension<items.PackageDescriptor, Int>,
    internal val constructorAnnotation: ExtensionLookup.Extension<items.ConstructorDescriptor, List<Annotation>>,
    internal val classAnnotation: ExtensionLookup.Extension<items.ClassDescriptor, List<Annotation>>,
    // Function annotations
    internal val functionAnnotation: ExtensionLookup.Extension<items.FunctionDescriptor, List<Annotation>>,
    internal val functionExtensionReceiverAnnotation: ExtensionLookup.Extension<items.FunctionDescriptor, List<Annotation>>?,
    // Property annotations
    internal val propertyAnnotation: ExtensionLookup.Extension<items.PropertyDescriptor, List<Annotation>>,
    internal val propertyGetterAnnotation: ExtensionLookup.Extension<items.PropertyDescriptor, List<Annotation>>,
    internal val propertySetterAnnotation: ExtensionLookup.Extension<items.PropertyDescriptor, List<Annotation>>,

    internal val propertyExtensionReceiverAnnotation: ExtensionLookup.Extension<items.PropertyDescriptor, List<Annotation>>?,
    internal val propertyBackingFieldAnnotation: ExtensionLookup.Extension<items.PropertyDescriptor, List<Annotation>>?,
    internal val propertyDelegatedFieldAnnotation: ExtensionLookup.Extension<items.PropertyDescriptor, List<Annotation>>?,
    // Enum entry annotations and constant values
    internal val enumEntryAnnotation: ExtensionLookup.Extension<items.EnumEntryDescriptor, List<Annotation>>,
    internal val compileTimeValue: ExtensionLookup.Extension<items.PropertyDescriptor, Annotation.Argument.Value>,
    // Parameter annotations
    internal val parameterAnnotation: ExtensionLookup.Extension<items.ParameterDescriptor, List<Annotation>>,
    // Type annotations
    internal val typeAnnotation: ExtensionLookup.Extension<items.TypeDescriptor, List<Annotation>>,
    internal val typeParameterAnnotation: ExtensionLookup.Extension<items.TypeParameterDescriptor, List<Annotation>>,
)
