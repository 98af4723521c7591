/*
 * Holds the two menu ids that MenuInflater.inflate(id, menu) turns into menu items.
 */
package fi.hs.android.article;

public final class R$menu {

        public static final int example_menu=2131689473;

        public static final int example_menu2=2131689474;

        private R$menu() {
        }
    }
