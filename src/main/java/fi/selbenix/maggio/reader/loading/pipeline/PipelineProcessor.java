package fi.selbenix.maggio.reader.loading.pipeline;

import android.os.SystemClock;

import fi.selbenix.common.Log;
import fi.selbenix.common.extraction.Extractor;
import fi.selbenix.common.extraction.Untar;
import fi.selbenix.maggio.reader.loading.DataProcessor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.nio.channels.Pipe;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Simple pipeline processor implementation.
 */
public class PipelineProcessor {
    private ExecutorService mExecutorService;

    private PipelineProcessor(ExecutorService executorService) {
        mExecutorService = executorService;
    }

    /**
     * Submit and execute the given pipes.
     *
     * @param pipes Pipes to execute.
     *
     * @return Pipeline instance.
     */
    public static PipelineProcessor execute(AbstractPipe... pipes) throws InterruptedException, ExecutionException, IOException {
        Log.debug("starting pipeline");
        // One thread per pipe. The stages are joined by blocking pipe channels, so with fewer
        // threads a writer could block on a full pipe whose reader never gets to run.
        ExecutorService service = Executors.newFixedThreadPool(pipes.length);
        PipelineProcessor processor = new PipelineProcessor(service);
        for (AbstractPipe pipe : pipes) {
            service.submit(pipe);
        }
        // Rejects new tasks but lets the submitted pipes run. Threads exit once every pipe
        // finishes. Outcomes are reported through each pipe's listener, not through the returned
        // processor.
        service.shutdown();
        Log.debug("pipeline started");
        return processor;
    }

    /**
     * Shutdown the pipeline.
     *
     * @param force Whether to interrupt all running tasks and shutdown now.
     */
    public void shutdown(boolean force) {
        Log.debug("shutting down pipeline executor, force: %s", force);
        if (force) {
            // Interrupts running pipes, such as one waiting on the file status or blocked on pipe
            // I/O. It then waits up to 2 seconds for them to end.
            mExecutorService.shutdownNow();
            try {
                if (!mExecutorService.awaitTermination(2, TimeUnit.SECONDS)) {
                    Log.warn("some pipeline tasks failed to terminate in given time");
                }
            }
            catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        else {
            // Without force, running pipes finish normally and only new submissions are refused.
            mExecutorService.shutdown();
        }
    }

    /**
     * Abstract class for pipeline actions.
     */
    public static abstract class AbstractPipe implements Callable<AbstractPipe.Result> {
        public OnPipeCallbacks pipeListener;
        public static final int DEFAULT_BUFFER_SIZE = 16 * 1024; // 16 kB

        /**
         * Final, so every pipe reports through its listener exactly once. Exceptions from
         * process() become failure results instead of failing the Future. pipeListener must be
         * non-null here; build() always sets it.
         */
        @Override
        public final Result call() throws Exception {
            Result result;
            try {
                long start = SystemClock.uptimeMillis();
                result = process();
                Log.debug("pipe phase %s completed in %f s", getClass().getSimpleName(), (SystemClock.uptimeMillis() - start) / 1000.0f);
            }
            catch (Exception e) {
                Log.warn("exception during pipe process() phase, pipe: " + getClass().getName(), e);
                result = Result.failure(e);
            }
            if (result.success) {
                pipeListener.onPipeSuccess(this, result);
            }
            else {
                pipeListener.onPipeError(this, result);
            }
            return result;
        }

        /**
         * Do the actual pipe processing. If possible, move all initialization logic from constructor to this method to
         * reduce the overhead when creating the pipeline.
         *
         * @return Result of the pipe's processing.
         *
         * @throws Exception If any error occurs and there's no catching needed.
         */
        public abstract Result process() throws Exception;

        /**
         * Outcome of one pipe. exception is null only for success.
         */
        public static class Result {
            public final boolean success;
            public final Exception exception;

            private Result(boolean success, Exception exception) {
                this.success = success;
                this.exception = exception;
            }

            public static Result success() {
                return new Result(true, null);
            }

            public static Result failure(Exception exception) {
                return new Result(false, exception);
            }

            /**
             * The message is wrapped in an IllegalStateException, so a failure always carries an
             * exception.
             */
            public static Result failure(String message) {
                return new Result(false, new IllegalStateException(message));
            }
        }

        public interface OnPipeCallbacks {
            /**
             * Called when pipeline has finished the processing successfully.
             *
             * @param pipe   Pipe that had just finished its work successfully.
             * @param result Pipe's result.
             */
            void onPipeSuccess(AbstractPipe pipe, Result result);

            /**
             * Called when pipeline encountered an error during processing.
             *
             * @param pipe   Pipe that encountered and error.
             * @param result Pipe's result.
             */
            void onPipeError(AbstractPipe pipe, Result result);
        }

        /**
         * No-op listener, used when the builder was given no pipe listener.
         */
        public static class OnPipeCallbacksSupport implements OnPipeCallbacks {
            @Override
            public void onPipeSuccess(AbstractPipe pipe, Result result) {
            }

            @Override
            public void onPipeError(AbstractPipe pipe, Result result) {
            }
        }
    }

    /**
     * Builder for creating the typical {@link AbstractPipe}s used to process data between a source and a destination.
     */
    public static class PipelineBuilder {
        private File mSourceFile;
        private File mOutputDirectory;
        private DataProcessor mDataProcessor;
        private Extractor.Listener mExtractListener;
        private AbstractPipe.OnPipeCallbacks mPipeListener;
        private long mSourceFileExpectedLength;
        private FileStatus mSourceFileStatus;
        private long mMaxDataWaitMillis;
        private Extractor.FileReceiver mOutputFileReceiver;

        /**
         * Set source file from which to read the raw data.
         *
         * @param sourceFile Source file.
         *
         * @return This.
         */
        public PipelineBuilder withSourceFile(File sourceFile) {
            mSourceFile = sourceFile;
            return this;
        }

        /**
         * Set the expected length of source file.
         *
         * Method is optional, though if not set the length must be taken from file status when set via
         * {@link #withSourceFileStatus}.
         *
         * @param expectedLengthBytes The expected length of the source file, in bytes.
         *
         * @return This.
         */
        public PipelineBuilder withSourceFileExpectedLength(long expectedLengthBytes) {
            mSourceFileExpectedLength = expectedLengthBytes;
            return this;
        }

        /**
         * Set the output directory for where to extract raw data.
         * <p/>
         * Use either this or {@link #withOutputFileReceiver(fi.selbenix.common.extraction.Extractor.FileReceiver)}.
         *
         * @param outputDirectory Output directory to extract from the raw data.
         *
         * @return This.
         */
        public PipelineBuilder withOutputDirectory(File outputDirectory) {
            mOutputDirectory = outputDirectory;
            return this;
        }

        /**
         * Set the output file receiver to use for where to extract raw data.
         * <p/>
         * Use either this or {@link #withOutputDirectory(java.io.File)}.
         * <p/>
         *
         * @param outputFileReceiver Output file receiver to use for extracting from the raw data.
         *
         * @return This.
         */
        public PipelineBuilder withOutputFileReceiver(Extractor.FileReceiver outputFileReceiver) {
            mOutputFileReceiver = outputFileReceiver;
            return this;
        }

        /**
         * Set the {@link DataProcessor} to use when loading/processing data
         * from source file to destination.
         *
         * @param dataProcessor The data processor instance.
         *
         * @return This.
         */
        public PipelineBuilder withDataProcessor(DataProcessor dataProcessor) {
            mDataProcessor = dataProcessor;
            return this;
        }

        /**
         * Set the listener for monitoring the data extraction process.
         *
         * @param extractListener Listener for monitoring the data extraction process.
         *
         * @return This.
         */
        public PipelineBuilder withExtractListener(Extractor.Listener extractListener) {
            mExtractListener = extractListener;
            return this;
        }

        /**
         * Set the pipe listener to pipes as call backs.
         *
         * @param pipeListener The pipe listener to pipes as call backs.
         *
         * @return This.
         */
        public PipelineBuilder withPipeListener(AbstractPipe.OnPipeCallbacks pipeListener) {
            mPipeListener = pipeListener;
            return this;
        }

        /**
         * Set the file status for the source file.
         * <p/>
         * Use this to follow an on-going download.
         *
         * @param fileStatus The status instance of an on-going download.
         *
         * @return This.
         */
        public PipelineBuilder withSourceFileStatus(FileStatus fileStatus) {
            mSourceFileStatus = fileStatus;
            return this;
        }

        /**
         * Set the source file's read waiting to max N milliseconds if cannot reach the expected file length even if
         * no data left in source input stream.
         *
         * @param maxWaitMillis Maximum time to wait for new data in source file input stream, in milliseconds.
         *
         * @return This.
         */
        public PipelineBuilder withSourceFileMaxDataWaitMillis(long maxWaitMillis) {
            mMaxDataWaitMillis = maxWaitMillis;
            return this;
        }

        /**
         * Throws IllegalStateException unless the data processor, source file and extract listener
         * are set and exactly one of output directory or file receiver is given. A missing pipe
         * listener is replaced by a no-op one.
         */
        private void validateAndInit() {
            // validate the minimum required
            if (mDataProcessor == null) {
                throw new IllegalStateException("dataProcessor must be non null");
            }
            if (mSourceFile == null) {
                throw new IllegalStateException("sourceFile must be non null");
            }
            if (mExtractListener == null) {
                throw new IllegalStateException("extractListener must be non null");
            }
            if (mPipeListener == null) {
                Log.warn("no pipe listener attached, using no-op listener");
                mPipeListener = new AbstractPipe.OnPipeCallbacksSupport();
            }
            if (mOutputDirectory != null && mOutputFileReceiver != null) {
                throw new IllegalStateException("Both output directory and file receiver cannot be set");
            }
            // A missing output directory is created here, including parent directories.
            if (mOutputDirectory != null) {
                if (!mOutputDirectory.exists()) {
                    if (!mOutputDirectory.mkdirs()) {
                        throw new IllegalStateException("unable to create output directory: " + mOutputDirectory);
                    }
                }
                if (!mOutputDirectory.canWrite() || !mOutputDirectory.canRead()) {
                    throw new IllegalStateException("no read/write permission to output directory: " + mOutputDirectory);
                }
            }
            else if (mOutputFileReceiver == null) {
                throw new IllegalStateException("Either output directory or file receiver must be set");
            }
            // warn about minor logical errors
            if (mSourceFileExpectedLength <= 0L) {
                if (mSourceFileStatus == null) {
                    Log.warn("unknown source file length and no file status, file must be locally present");
                }
            }
            Log.debug("creating pipeline from sourceFile: %s, sourceFileExpectedLength: %d, outputDirectory: %s",
                    mSourceFile,
                    mSourceFileExpectedLength,
                    mOutputDirectory);
        }

        /**
         * Assemble the pipeline with given parameters for this builder.
         *
         * @return Array of pipes to pass to the executor for execution.
         *
         * @throws IOException If an I/O error occurs when creating input and output streams.
         */
        public AbstractPipe[] build() throws IOException {
            validateAndInit();
            // In-memory channel pair joining the stages: the read stage writes into the sink and
            // the extract stage reads from the source.
            Pipe pipe = Pipe.open();
            Pipe.SinkChannel sink = pipe.sink();
            Pipe.SourceChannel source = pipe.source();

            // The source file is opened here. A missing file fails build() with
            // FileNotFoundException before any thread starts.
            FileInputStream sourceStream;
            try {
                sourceStream = new FileInputStream(mSourceFile);
            }
            catch (IOException e) {
                sink.close();
                source.close();
                throw e;
            }
            ArchiveReadStage readStage = new ArchiveReadStage(sourceStream,
                    Channels.newOutputStream(sink),
                    mDataProcessor);
            readStage.setExpectedLength(mSourceFileExpectedLength);
            readStage.setFileStatus(mSourceFileStatus);
            // 0 when never set, which the read stage ignores in favour of its own default.
            readStage.setMaxDataWaitMillis(mMaxDataWaitMillis);
            readStage.pipeListener = mPipeListener;

            // Each build() creates a new pipe and new streams. The returned pipes can run only
            // once, since the read stage closes its streams.
            Extractor.FileReceiver outFileReceiver = mOutputFileReceiver == null
                    ? new Extractor.FileSystemFileReceiver(mOutputDirectory)
                    : mOutputFileReceiver;

            // The source data is always extracted as a tar archive.
            Extractor extractor = new Untar();
            extractor.setListener(mExtractListener);
            AbstractPipe extractStage =
                    new ArchiveExtractStage(extractor,
                            Channels.newInputStream(source),
                            outFileReceiver);
            extractStage.pipeListener = mPipeListener;
            // Order does not affect running, since each pipe gets its own thread.
            return new AbstractPipe[]{readStage, extractStage};
        }

        /**
         * Execute the created pipes.
         *
         * @return Pipeline instance to be used to shutdown pipes if needed.
         *
         * @throws IOException If an I/O error occured during pipeline creation.
         */
        public PipelineProcessor execute() throws IOException, ExecutionException, InterruptedException {
            // Validation and stream opening happen here, so their exceptions are thrown before any
            // pipe is submitted.
            return PipelineProcessor.execute(build());
        }
    }
}
