// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import android.content.Context;

import fi.selbenix.maggio.reader.loading.DataProcessor;

/** Extracted book files are kept as they are: the stand-in's processors pass the data through unchanged. */
public class DRM {
    public DRM(Context context) {
    }

    public DRMCryptorProvider extractedFileEncryptorProvider() {
        return url -> PassThrough::new;
    }

    public DRMCryptorProvider extractedFileDecryptorProvider() {
        return url -> PassThrough::new;
    }

    private static class PassThrough implements DataProcessor {
        @Override
        public byte[] process(byte[] data, int offset, int length, int[] resultRange) {
            resultRange[0] = offset;
            resultRange[1] = length;
            return data;
        }

        @Override
        public byte[] processFinal() {
            return new byte[0];
        }

        @Override
        public byte[] processOnlyChunk(byte[] data) {
            return data;
        }
    }
}
