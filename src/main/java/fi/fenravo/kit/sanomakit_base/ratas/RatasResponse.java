package fi.fenravo.kit.sanomakit_base.ratas;

import java.util.Map;

/**
 * Gson model of a RATAS answer: the ad key-values under "adkv".
 */
public class RatasResponse {
    private Map<String, String> adkv;

    public Map<String, String> getAdkv() {
        return adkv;
    }
}
