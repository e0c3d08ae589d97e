/*
 * Adapts a DiskJournal to the DiskCache interface. Each key is turned into an MD5 hex string
 * before any journal lookup. Each entry holds two files: index 0 for metadata and index 1 for
 * data. Editors and snapshots from the journal are wrapped so callers only see Paths, and a null
 * result from the journal is returned as null.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * A persistent cache based on files. Keys are hashed before they are stored.
 */
class FileDiskCache(
    /**
     * How large the cache can grow, in bytes.
     */
    val maxSize: Long,
    /**
     * The directory that stores the cache.
     */
    val directory: Path,
    /**
     * The file system to store cache files on.
     */
    override val fileSystem: FileSystem,
    /**
     * The CoroutineDispatcher that is used to run cleanup jobs
     */
    cleanupDispatcher: CoroutineDispatcher
) : DiskCache {
    /**
     * valueCount 2 matches the two file indices, 0 and 1, used by EditorImpl and SnapshotImpl.
     * maxSize and the cleanup dispatcher are passed on to the journal.
     */
    private val journal = DiskJournal(
        fileSystem = fileSystem,
        directory = directory,
        dispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2
    )


    /**
     * An MD5 hex digest is always 32 hex characters, so any key, however long or whatever
     * characters it holds, becomes a fixed-length name.
     */
    private fun hashKey(key: String): String {
        val bytes = key.encodeUtf8()
        val md5 = bytes.md5()
        return md5.hex()
    }

    override fun openEditor(key: String): DiskCache.Editor? {
        val editor = journal.edit(hashKey(key))
        return if (editor != null) EditorImpl(editor) else null
    }

    override fun openSnapshot(key: String): DiskCache.Snapshot? {
        val snapshot = journal.get(hashKey(key))
        return if (snapshot != null) SnapshotImpl(snapshot) else null
    }

    private class EditorImpl(private val editor: DiskJournal.JournalEditor) : DiskCache.Editor {
        override fun commit() {
            editor.commit()
        }

        override fun getMetadata(): Path {
            return editor.newFile(0)
        }

        override fun getData(): Path {
            return editor.newFile(1)
        }

        /**
         * A snapshot can be read back from an open editor; it is null when the journal returns
         * none.
         */
        override fun openSnapshot(): DiskCache.Snapshot? {
            val snapshot = editor.snapshot()
            return if (snapshot != null) SnapshotImpl(snapshot) else null
        }
    }

    private class SnapshotImpl(private val snapshot: DiskJournal.JournalSnapshot) : DiskCache.Snapshot {
        override fun getMetadata(): Path {
            return snapshot.cleanFile(0)
        }

        override fun getData(): Path {
            return snapshot.cleanFile(1)
        }

        /**
         * Editing can also start from a snapshot; a null from the journal means no editor could be
         * opened.
         */
        override fun openEditor(): DiskCache.Editor? {
            val editor = snapshot.edit()
            return if (editor != null) EditorImpl(editor) else null
        }

        /**
         * Closing is forwarded to the journal snapshot, so every snapshot a caller opens should be
         * closed by that caller.
         */
        override fun close() {
            snapshot.close()
        }
    }

    companion object
}
