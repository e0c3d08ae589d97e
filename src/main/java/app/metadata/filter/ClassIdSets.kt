/*
 * Groups the annotation ClassIds used to filter Kotlin metadata and tests whether a binary class
 * carries the metadata annotation. hasMetadataAnnotation creates a shared BooleanRef and hands it
 * to an AnnotationFinder. It then lets the class feed its annotations to that visitor and reads
 * the flag once loadClassAnnotations returns.
 */
package app.metadata.filter

import annotationnames.AnnotationNames
import annotationnames.MetadataAnnotations
import binaryclass.BinaryClass
import kotlin.jvm.internal.Ref
import org.jetbrains.kotlin.name.ClassId
import org.jetbrains.kotlin.descriptors.SourceElement

internal object ClassIdSets {
    val metadataClassId: ClassId =
        ClassId.topLevel(AnnotationNames.metadata)

    /** 注釈保持クラス */
    val annotationClassIds: Set<ClassId> =
        listOf(
            AnnotationNames.jvmName,
            AnnotationNames.suppress,
            AnnotationNames.jvmMultifileClass,
            AnnotationNames.optIn,
            AnnotationNames.jvmSynthetic,
            AnnotationNames.marker,
        ).mapTo(mutableSetOf(), ClassId::topLevel)

    fun hasMetadataAnnotation(klass: BinaryClass): Boolean {
        val found = Ref.BooleanRef()
        // The finder writes into found, so the result is whatever the visits left there.
        klass.loadClassAnnotations(AnnotationFinder(found), null)
        return found.element
    }

    class AnnotationFinder(
        private val found: Ref.BooleanRef,
    ) : BinaryClass.AnnotationVisitor {
        override fun visitAnnotation(
            classId: ClassId,
            source: SourceElement,
        ): BinaryClass.AnnotationArgumentVisitor? {
            // Compares against MetadataAnnotations.classId, not metadataClassId above. The flag is
            // never reset, so any later annotations leave a true result in place.
            if (classId == MetadataAnnotations.classId) {
                found.element = true
            }
            // Returning null skips the annotation's arguments; only its ClassId matters here.
            return null
        }

        override fun visitEnd() {
            // NOP
        }
    }
}
