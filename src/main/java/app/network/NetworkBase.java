package app.network;

/**
 * Declares no members.
 */
public class NetworkBase {}
