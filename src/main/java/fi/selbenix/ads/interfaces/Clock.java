/*
 * Gives the current date; implementations decide which time source answers.
 */
package fi.selbenix.ads.interfaces;

import java.util.Date;

public interface Clock {
    Date getCurrentDate();
}
