package fi.selbenix.editions.internal.model;

import fi.selbenix.common.IntSize;

import java.util.UUID;

/**
 * One issue as the issue list describes it; IssuesJsonStreamParser fills the fields.
 */
public class RemoteIssue {
    public String guid;
    public String name;
    public String description;
    public String productName;
    public String productTag;
    public String product;
    public String organizationTag;
    public String publishedAt;
    public IapProducts iapProducts;
    public String coverImageUrl;
    public IntSize coverImageSize;
    public boolean isAvailableFree;
    public int metadataVersion;
    public int packageVersion;
    public Variant variant;

    /**
     * The guid as a UUID; throws IllegalArgumentException when the guid is not one.
     */
    public UUID getUuid() {
        return UUID.fromString(guid);
    }

    /**
     * A downloadable form of the issue, e.g. one picture format and size.
     */
    public static class Variant {
        public String name;

        public Variant(String name) {
            this.name = name;
        }

        public Variant(Variant variant) {
            this(variant.name);
        }
    }

    @Override
    public String toString() {
        return "RemoteIssue{guid='" + guid + "', name='" + name + "', productTag='" + productTag
                + "', publishedAt='" + publishedAt + "'}";
    }
}
