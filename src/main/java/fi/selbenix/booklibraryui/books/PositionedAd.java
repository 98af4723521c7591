/*
 * Pairs an ad with the position marker where it belongs in the book, and gives the pair value
 * equality over both fields.
 */
package fi.selbenix.booklibraryui.books;

class PositionedAd {
    public final RichieAd ad;
    public final PositionMarker positionMarker;

    public PositionedAd(RichieAd ad, PositionMarker positionMarker) {
        this.ad = ad;
        this.positionMarker = positionMarker;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PositionedAd that = (PositionedAd) o;

        // equals and hashCode call methods on both fields, so both must be non-null.
        // PageIndexMapper matches ads by identity instead, so two equal pairs still count as
        // separate ads there.
        return ad.equals(that.ad) && positionMarker.equals(that.positionMarker);
    }

    @Override
    public int hashCode() {
        int result = ad.hashCode();
        // Combines the two hashes the usual way, multiplying by 31, which fits the equals above
        // since equal pairs have equal field hashes.
        result = 31 * result + positionMarker.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PositionedAd{" +
                "ad=" + ad +
                ", positionMarker=" + positionMarker +
                '}';
    }
}
