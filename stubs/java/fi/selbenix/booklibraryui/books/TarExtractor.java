// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.maggio.reader.loading.DataProcessor;

/** Decrypts a downloaded tar archive and writes its files, each through a new encryptor, under the destination. */
public class TarExtractor {
    public boolean extract(File archive, File destination, DataProcessor decryptor, DataProcessorProvider encryptorProvider) {
        try {
            byte[] tar = decryptor.processOnlyChunk(Helpers.loadBytesFromDisk(archive));
            try (TarArchiveInputStream in = new TarArchiveInputStream(new ByteArrayInputStream(tar))) {
                TarArchiveEntry entry;
                while ((entry = in.getNextTarEntry()) != null) {
                    File file = new File(destination, entry.getName());
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    file.getParentFile().mkdirs();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        bytes.write(buffer, 0, n);
                    }
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(encryptorProvider.dataProcessor().processOnlyChunk(bytes.toByteArray()));
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.error(e);
            return false;
        }
    }
}
