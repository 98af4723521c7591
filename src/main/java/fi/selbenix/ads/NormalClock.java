/*
 * Returns a new Date on every call, taken from the system time.
 */
package fi.selbenix.ads;

import fi.selbenix.ads.interfaces.Clock;

import java.util.Date;

/**
 * The device clock.
 */
public class NormalClock implements Clock {
    @Override
    public Date getCurrentDate() {
        return new Date();
    }
}
