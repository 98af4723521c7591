/*
 * Holds one plurals id; Resources.getQuantityString(id, count) picks the text for count.
 */
package fi.hs.android.article;

public final class R$plurals {

        public static final int mtrl_badge_content_description=2131820569;

        private R$plurals() {
        }
    }
