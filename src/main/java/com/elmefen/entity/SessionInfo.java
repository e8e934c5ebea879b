package com.elmefen.entity;

/**
 * The token and session-key getters are private, so outside code can set those two but cannot
 * read them through this class. The config values come from DeviceUtil.parseConfig.
 */
public final class SessionInfo {
	private String token;
	private String sessionKey;
	private String initFromid;
	private String logSwitch;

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

	public final String getInitFromid() {
		return this.initFromid;
	}

	public final void setInitFromid(String initFromid) {
		this.initFromid = initFromid;
	}

	public final void setLogSwitch(String logSwitch) {
		this.logSwitch = logSwitch;
	}
}
