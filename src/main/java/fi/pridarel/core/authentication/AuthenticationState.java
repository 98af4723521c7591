package fi.pridarel.core.authentication;

import fi.pridarel.core.authentication.data.FenravoToken;
import fi.pridarel.core.ovpauth.OVPAuthToken;

/**
 * The signed-in state as the player reads it, synchronously.
 */
public interface AuthenticationState {
    String getShogunIdSynchronous();

    boolean getUserIsLoggedInSynchronous();

    String getUserRoleSynchronous();

    FenravoToken getFenravoTokenSynchronous();

    OVPAuthToken getOVPAuthTokenSynchronous();
}
