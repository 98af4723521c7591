/*
 * One stage of the loading pipeline: it runs an Extractor over an already processed archive stream
 * and reports success or failure as a pipeline Result.
 */
package fi.selbenix.maggio.reader.loading.pipeline;

import fi.selbenix.common.extraction.Extractor;
import fi.selbenix.maggio.reader.util.IOUtils;

import java.io.InputStream;

/**
 * Archive extract stage that reads the processed archive stream and hands its entries to the
 * file receiver.
 */
class ArchiveExtractStage extends PipelineProcessor.AbstractPipe {
    private final Extractor mExtractor;
    private final InputStream mInputStream;
    private final Extractor.FileReceiver mFileReceiver;

    ArchiveExtractStage(Extractor extractor, InputStream inputStream, Extractor.FileReceiver fileReceiver) {
        mExtractor = extractor;
        mInputStream = inputStream;
        mFileReceiver = fileReceiver;
    }

    @Override
    public Result process() {
        try {
            return mExtractor.extract(mInputStream, mFileReceiver)
                    ? Result.success()
                    : Result.failure("Extracting the archive failed");
        } finally {
            // The stage owns the stream and closes it whether extraction succeeds, fails or
            // throws, so the stream must not be reused afterwards.
            IOUtils.closeSilently(mInputStream);
        }
    }
}
