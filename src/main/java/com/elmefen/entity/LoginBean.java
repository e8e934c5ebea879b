/*
 * Holds a login name and password, which are set through the constructor because both setters are
 * private, and read through final getters. Two beans with equal names are equal and have equal
 * hash codes, whatever their passwords.
 */
package com.elmefen.entity;

public final class LoginBean {
	private String name;
	private String password;

	public LoginBean() {
	}

	public LoginBean(String name, String password) {
		this.name = name;
		this.password = password;
	}

	private void setPassword(String password) {
		this.password = password;
	}

	private void setName(String name) {
		this.name = name;
	}

	public final String getPassword() {
		return this.password;
	}

	public final String getName() {
		return this.name;
	}

	// Equality and hash code consider only the name
	@Override
	public final boolean equals(Object other) {
		// Starts true so that two equal non-null names fall through every branch and return true.
		boolean result = true;
		LoginBean otherBean;
		if (this == other)
			result = true;
		else if (other == null)
			result = false;
		else if (getClass() != other.getClass())
			result = false;
		else {
			otherBean = (LoginBean) other;
			if (this.name == null) {
				if (otherBean.name == null)
					result = true;
				else
					result = false;
			} else {
				if (!this.name.equals(otherBean.name)) {
					result = false;
				}
			}
		}
		return result;
	}

	@Override
	public final int hashCode() {
		int i = 0;
		if (this.name == null)
			i = 0;
		else
			i = this.name.hashCode();
		// A null name gives 31. Equal names give equal sums, which keeps this consistent with
		// equals.
		return 31 + i;
	}

	@Override
	public final String toString() {
		return "\nBean [name=" + this.name + ", password=" + this.password + "]";
	}
}
