/*
 * Tests Untar on tar archives built in memory: extraction with a listener that filters and records
 * files, an entry whose path leaves the destination, and an archive cut short partway through an
 * entry. Each test instance extracts under a fresh temporary directory.
 */
package fi.selbenix.common.extraction

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtractorTest {
    private val root = Files.createTempDirectory("extract").toFile()

    /**
     * A null text gives an empty entry, and a name ending in "/" makes commons-compress treat the
     * entry as a directory.
     */
    private fun tar(vararg entries: Pair<String, String?>): ByteArray {
        val bytes = ByteArrayOutputStream()
        TarArchiveOutputStream(bytes).use { tar ->
            entries.forEach { (name, text) ->
                val entry = TarArchiveEntry(name)
                val data = text?.toByteArray() ?: ByteArray(0)
                // The size goes into the entry header ahead of its data, so it must be set before
                // putArchiveEntry.
                entry.size = data.size.toLong()
                tar.putArchiveEntry(entry)
                tar.write(data)
                tar.closeArchiveEntry()
            }
        }
        return bytes.toByteArray()
    }

    @Test
    fun untarWritesFilesAndDirectoriesAndSkipsFilteredOnes() {
        val destination = File(root, "issue")
        val extracted = mutableListOf<String>()
        val untar = Untar()
        untar.setListener(object : Extractor.Listener() {
            override fun shouldExtractFile(fileName: String, size: Long) = !fileName.endsWith(".skip")
            override fun onExtractedFile(fileName: String) { extracted.add(fileName) }
        })

        val archive = tar("pages/" to null, "pages/1.txt" to "page one", "manifest.json" to "{}", "x.skip" to "no")
        assertTrue(untar.extract(ByteArrayInputStream(archive), destination))

        assertEquals("page one", File(destination, "pages/1.txt").readText())
        assertEquals("{}", File(destination, "manifest.json").readText())
        assertFalse(File(destination, "x.skip").exists())
        // The directory entry and the filtered file are not reported; the two files appear in
        // archive order.
        assertEquals(listOf("pages/1.txt", "manifest.json"), extracted)
    }

    @Test
    fun entryOutsideTheDestinationStopsTheExtraction() {
        val destination = File(root, "issue")
        val archive = tar("ok.txt" to "ok", "../outside.txt" to "evil")
        assertFalse(Untar().extract(ByteArrayInputStream(archive), destination))
        // The entry extracted before the bad one stays in place; extraction stops at the entry
        // whose path leaves the destination and writes nothing above it.
        assertTrue(File(destination, "ok.txt").exists())
        assertFalse(File(root, "outside.txt").exists())
    }

    @Test
    fun truncatedArchiveLeavesNoPartlyWrittenFile() {
        val destination = File(root, "issue")
        val archive = tar("pages/1.txt" to "x".repeat(20_000))
        // Keeps 10,000 of the archive's bytes, so the 20,000-byte entry ends partway through its
        // data.
        assertFalse(Untar().extract(ByteArrayInputStream(archive.copyOf(10_000)), destination))
        // The pages directory must exist, as list() is dereferenced, yet it holds no file, not
        // even part of 1.txt.
        assertEquals(emptyList<String>(), File(destination, "pages").list()!!.toList())
    }
}
