package app.network;

/**
 * Extends q.a.a.b.a.a and declares no members of its own.
 */
public class NetworkBase extends q.a.a.b.a.a {}
