/*
 * Immutable value pairing an ad identifier with a URL, with equality and hashing over both fields
 * so equal pairs match in sets and as map keys.
 */
package fi.selbenix.booklibraryui.books;

import java.net.URL;

class RichieAd {
    final public String identifier;
    final public URL url;

    public RichieAd(String identifier, URL url) {
        this.identifier = identifier;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RichieAd richieAd = (RichieAd) o;
        if (!identifier.equals(richieAd.identifier)) {
            return false;
        }
        return url.equals(richieAd.url);
    }

    @Override
    public int hashCode() {
        int result = identifier.hashCode();
        // The usual multiply-by-31 combination over the same two fields that equals compares, so
        // equal objects always hash alike.
        result = 31 * result + url.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RichieAd{" +
                "identifier='" + identifier + '\'' +
                ", URL=" + url +
                '}';
    }
}
