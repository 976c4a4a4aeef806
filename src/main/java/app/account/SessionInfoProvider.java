package app.account;

import app.catalog.Video;

import java.util.UUID;

/** The session part of a playback URL: this app run's session id and the video played. */
public class SessionInfoProvider {
    private final String sessionId = UUID.randomUUID().toString();

    /** "sessionId|videoId", URL-safe Base64. */
    public String getEncryptedSessionInfo(Video video) {
        return UserInfoProvider.encode(sessionId + "|" + video.getResolvedId());
    }
}
