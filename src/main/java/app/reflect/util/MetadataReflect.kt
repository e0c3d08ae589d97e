/*
 * Rebuilds a reflective function object for the delegate's runtime class from its Kotlin Metadata
 * annotation. The d1 and d2 payload is parsed into a name resolver and a function proto. These are
 * deserialized into a descriptor, which is then wrapped with an empty container.
 */
package app.reflect.util

import deserialization.MemberLoader
import function.KFunctionDelegate
import jvmmetadata.MetadataVersion
import jvmmetadata.ProtoReader
import kotlin.Metadata
import kotlin.reflect.KFunction
import protoutil.TypeTable
import reflect.DescriptorDeserialization
import reflect.EmptyContainer
import reflect.KFunctionImpl

/**
 * Builds a [KFunction] from the Kotlin metadata on this function's class,
 * or returns null when the class carries no function metadata.
 */
fun <R> KFunctionDelegate<R>.metadataKClass(): KFunction<R>? {
    val metadata = this.javaClass.getAnnotation(Metadata::class.java) ?: return null

    // An empty d1 array leaves no proto to parse, so it is treated like missing metadata and
    // yields null.
    val d1 = metadata.d1.takeIf { it.isNotEmpty() } ?: return null
    val resultItems = ProtoReader.readFunctionData(d1, metadata.d2)
    val nameResolver = resultItems.first
    val proto = resultItems.second
    val version = MetadataVersion(metadata.mv, metadata.xi and 0x8 != 0)
    val proxyClass = this.javaClass

    val kFunction = DescriptorDeserialization.deserialize(
        proxyClass, proto, nameResolver,
        TypeTable(proto.typeTable), version, MemberLoader::loadFunction
    )
    return KFunctionImpl(EmptyContainer.INSTANCE, kFunction) as KFunction<R>
}
