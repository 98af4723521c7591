package fi.fenravo.kit.sanomakit_garleren;

import java.util.ArrayList;

/**
 * Told by GarlerenManager each time new user tags ("key=value" strings) arrive.
 */
public interface GarlerenCallback {
    void userTagsArrived(ArrayList<String> tags);
}
