/*
 * Holds one int identifier, for the XML entry named network_security_config.
 */
package fi.pridarel.googlecast;

public final class R$xml {
  public static final int network_security_config = 2132148237;

  private R$xml() {}
}
