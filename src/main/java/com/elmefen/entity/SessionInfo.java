package com.elmefen.entity;

/**
 * Both getters are private, so outside code can set the token and session key but cannot read them
 * through this class.
 */
public final class SessionInfo {
	private String token;
	private String sessionKey;

	private String getToken() {
		return this.token;
	}

	private String getSessionKey() {
		return this.sessionKey;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}
}
