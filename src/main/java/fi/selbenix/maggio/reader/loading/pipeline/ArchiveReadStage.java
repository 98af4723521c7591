package fi.selbenix.maggio.reader.loading.pipeline;

import android.os.SystemClock;

import fi.selbenix.common.Log;
import fi.selbenix.maggio.reader.loading.DataProcessor;
import fi.selbenix.maggio.reader.util.IOUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Archive read stage that reads the data from the source file, processes it and writes it into the output stream.
 */
class ArchiveReadStage extends PipelineProcessor.AbstractPipe {
    /**
     * Used unless setMaxDataWaitMillis gets a positive value. With five idle waits allowed, a
     * stalled download is abandoned after at most about 5 × 10 s = 50 seconds.
     */
    private static final long DEFAULT_MAX_DATA_WAIT_MILLIS = 10 * 1000; // 10 seconds

    private InputStream mInputStream;
    private OutputStream mOutputStream;
    private long mExpectedLength;
    private DataProcessor mDataProcessor;
    private FileStatus mFileStatus;
    private long mMaxDataWaitMillis = DEFAULT_MAX_DATA_WAIT_MILLIS;

    public ArchiveReadStage(InputStream inputStream, OutputStream outputStream, DataProcessor dataProcessor) {
        mInputStream = inputStream;
        mOutputStream = outputStream;
        mDataProcessor = dataProcessor;
    }

    /**
     * Set expected length of the source file, in bytes.
     *
     * @param expectedLengthBytes Expected length, in bytes.
     */
    public void setExpectedLength(long expectedLengthBytes) {
        mExpectedLength = expectedLengthBytes;
    }

    /**
     * Set file status handle for use with on-going downloads. The file status provides {@link FileStatus#totalFileSize}.
     *
     * @param fileStatus File status instance that is updated by an on-going download, which updates
     *                   {@link FileStatus#totalFileSize}.
     */
    public void setFileStatus(FileStatus fileStatus) {
        Log.debug("FileStatus set: " + fileStatus);
        mFileStatus = fileStatus;
    }

    /**
     * Set how long to wait at maximum for data on input stream. The wait time is used only when using the file status
     * instance for on-going downloads.
     *
     * @param millis Maximum number of milliseconds to wait for next data.
     */
    public void setMaxDataWaitMillis(long millis) {
        // Zero and negative values are ignored. A builder that never set a wait passes 0, so the
        // 10 second default stays.
        if (millis > 0) {
            mMaxDataWaitMillis = millis;
        }
    }

    @Override
    public Result process() throws Exception {
        long maxWait = mMaxDataWaitMillis;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        // DataProcessor reports the valid part of its returned array here: tuple[0] is the offset
        // and tuple[1] the length.
        int[] tuple = new int[2];

        FileStatus fileStatus = mFileStatus;
        // Local copy, because a total reported by the file status may replace it during the read.
        long expectedLength = mExpectedLength;
        long totalRead = 0;
        int read;

        try {
            int sameStateAttemps = 0;
            do {
                if (mInputStream.available() == 0
                    && fileStatus != null) { // don't wait if there's no file status and nothing currently available in
                    // the input stream
                    Log.verbose("no data in input stream, waiting for max %d ms, attempt %d",
                                maxWait,
                                sameStateAttemps);
                    long startMillis = SystemClock.uptimeMillis();
                    // wait() needs the monitor of fileStatus. It ends on a notify from the
                    // downloading side or after maxWait.
                    synchronized (fileStatus) {
                        fileStatus.wait(maxWait);
                    }
                    long expectedSize = fileStatus.totalFileSize;
                    // -1 means the download has not reported a total yet. A known total replaces
                    // the length set by the caller.
                    if (expectedSize != -1) {
                        expectedLength = expectedSize;
                    }

                    // An attempt counts as idle while nothing is available to read. Any
                    // available data resets the count.
                    if (mInputStream.available() == 0) { // Still not any data to read,
                        // give up after 5 attempts in a row
                        if (++sameStateAttemps >= 5) {
                            return Result.failure(String.format(Locale.US,
                                                                "already tried %d times, nothing in input, giving up",
                                                                sameStateAttemps));
                        }
                    }
                    else {
                        Log.verbose("data received in %d millis, bytes available: %d",
                                    SystemClock.uptimeMillis() - startMillis,
                                    mInputStream.available());
                        sameStateAttemps = 0; // reset counter
                    }
                }
                // The loop stops once totalRead equals expectedLength. With an unknown length it
                // ends only through the break below or the give-up return.
                if ((read = mInputStream.read(buffer, 0, buffer.length)) != -1) {
                    totalRead += read;
                    byte[] processed = mDataProcessor.process(buffer, 0, read, tuple);
                    mOutputStream.write(processed, tuple[0], tuple[1]);
                }
                else if (fileStatus == null) {
                    if (expectedLength > 0) {
                        return Result.failure(String.format(Locale.US,
                                                            "input ended after %d of %d bytes",
                                                            totalRead,
                                                            expectedLength));
                    }
                    // local file of unknown length has been read completely
                    break;
                }
            }
            while (expectedLength <= 0 || totalRead != expectedLength);
            Log.verbose("expected length received: %d", expectedLength);
            // Flushes whatever the processor still holds, once all input has been passed through.
            byte[] finalResult = mDataProcessor.processFinal();
            if (finalResult != null && finalResult.length > 0) {
                mOutputStream.write(finalResult, 0, finalResult.length);
            }
        }
        catch (Exception e) {
            Log.warn("error during read phase", e);
            return Result.failure(e);
        }
        finally {
            // Runs on failure too. Closing the output ends the stream for its reader, which is the
            // extract stage when built by PipelineBuilder.
            IOUtils.closeSilently(mInputStream);
            IOUtils.closeSilently(mOutputStream);
        }
        return Result.success();
    }
}
