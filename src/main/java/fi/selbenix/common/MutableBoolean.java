/*
 * A boolean holder passed by reference, so a change made through setValue is seen by every holder
 * of it.
 */
package fi.selbenix.common;

@SuppressWarnings("unused")
public class MutableBoolean {

    private boolean mValue;

    public MutableBoolean(boolean value) {
        mValue = value;
    }

    public void setValue(boolean value) {
        mValue = value;
    }

    public boolean getValue() {
        return mValue;
    }

}
