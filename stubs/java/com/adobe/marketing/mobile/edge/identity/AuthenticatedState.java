// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry
// serves: an analytics service that accepts the calls, keeps identities and consents in memory and
// sends nothing. Only the members the app calls.
package com.adobe.marketing.mobile.edge.identity;

public enum AuthenticatedState { AMBIGUOUS, AUTHENTICATED, LOGGED_OUT }
