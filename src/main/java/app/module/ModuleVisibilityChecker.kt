/*
 * Decides whether descriptor what may be seen from descriptor from by matching each to a
 * configured module. Visibility is granted when from has no PSI source, when module roots are not
 * configured, or when what lies under a root path. Otherwise findModule places both descriptors,
 * and they are compared.
 */
package app.module

import app.model.ImageDisplay
import app.source.PsiSourceHolder
import app.types.check.ModuleResolver
import java.io.File
import resolve.ModuleRoots
import resolve.SourceUtils
import deserialization.ReloadableModule
import descriptors.Descriptor

class ModuleVisibilityChecker : ModuleResolver {

    /**
     * Without a PSI source, walks modules in order and returns the first whose imageUrl or any
     * label directory contains the descriptor. With a PSI source, returns the sole module, or the
     * first whose tags hold the file path. Returns null when nothing matches.
     */
    private fun findModule(descriptor: Descriptor, modules: Collection<ImageDisplay>): ImageDisplay? {
        val sourceElement = SourceUtils.sourceElementOf(descriptor) as? PsiSourceHolder
        if (sourceElement == null) {
            for (module in modules) {
                if (SourceUtils.isUnder(descriptor, File(module.imageUrl))) return module
                if (module.labels.any { SourceUtils.isUnder(descriptor, File(it)) }) return module
            }
            return null
        }
        // singleOrNull also yields null for an empty collection, so find runs then and returns
        // null.
        return modules.singleOrNull() ?: modules.find { m ->
            sourceElement.psiFile.containingKtFile.virtualFile.path in m.tags
        }
    }

    override fun isVisible(what: Descriptor, from: Descriptor): Boolean {
        val sourceElement: PsiSourceHolder? =SourceUtils.sourceElementOf(from) as? PsiSourceHolder
        if (sourceElement == null) {
            (from as? ReloadableModule)?.reload()
            return true
        }
        val project = sourceElement.psiFile.project

        val moduleRoots = ModuleRoots.getInstance(project)

        if (!moduleRoots.isConfigured()) return true

        if (moduleRoots.paths.any { SourceUtils.isUnder(what, File(it)) })
            return true

        val modules = moduleRoots.modules

        val whatSource = SourceUtils.sourceElementOf(what)
        if (whatSource !is PsiSourceHolder) {
            // With no modules, a sourceless what is never visible.
            if (modules.isEmpty()) return false
            if (modules.size == 1) {
                if (SourceUtils.isUnder(what, File(modules.single().imageUrl))) return true
            }
            val m1 = findModule(from, modules)
            val m2 = findModule(what, modules)
            // Two unmatched descriptors give null == null, so they count as visible to each other.
            return m1 == m2
        } else if (modules.size > 1 && sourceElement != null) {
            val m1 = findModule(what, modules)
            val m2 = findModule(from, modules)
            return m1 == m2
        }

        // With at most one module and a PSI-backed what, visibility is granted.
        return true
    }
}
