/*
 * Names the kinds of recommendation and gives each a short reference code; the
 * previous-in-sequence and no-recommendation kinds carry an empty code.
 */
package fi.pridarel.core.gatling.data;

public class Recommendations {

public enum RecommendationType {
   next_in_sequence("seq"),
   recommendation("rec"),
   previous_in_sequence(""),
   no_recommendation(""),
   ;


   private final String refType;

   RecommendationType(String refType) {
       this.refType = refType;
   }

   public String getRefType() {
       return refType;
   }
}
}
