// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

/** The bytes of a book file by its relative name, or null when it can't be read. */
public interface FileDataProvider {
    byte[] dataForFile(String name);
}
