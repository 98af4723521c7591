// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import fi.selbenix.maggio.reader.loading.DataProcessor;

/** Makes a new DataProcessor for each stream it processes. */
public interface DataProcessorProvider {
    DataProcessor dataProcessor();
}
