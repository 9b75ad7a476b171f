package app.oaid.client;

/**
 * Settings for a new OaidClient; the client takes none of them yet.
 */
public class OaidClientBuilder {
}
