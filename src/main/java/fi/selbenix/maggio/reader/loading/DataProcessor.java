package fi.selbenix.maggio.reader.loading;

/**
 * Transforms downloaded issue data, for example decrypts it, before it is parsed or extracted.
 */
public interface DataProcessor {
    /**
     * Processes the next chunk of a stream. The valid part of the returned array is given in
     * resultRange: [0] is its offset and [1] its length.
     */
    byte[] process(byte[] data, int offset, int length, int[] resultRange);

    /**
     * Returns what the processor still holds once the stream has ended; may be empty.
     */
    byte[] processFinal();

    /**
     * Processes a whole payload in one go.
     */
    byte[] processOnlyChunk(byte[] data);
}
