// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import java.net.URL;

/** Gives the processor provider for the files of the book downloaded from url. */
public interface DRMCryptorProvider {
    DataProcessorProvider provider(URL url);
}
