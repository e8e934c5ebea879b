package com.elmefen.entity;

/**
 * A plain holder of string parameters with no validation or defaults. Every field starts as null
 * until its setter is called.
 */
public final class OrderParams {
	private String paramX;
	private String paramW;
	private String paramV;
	private String paramU;
	private String paramT;
	private String paramS;
	private String paramR;
	private String paramQ;
	private String paramP;
	private String paramO;
	private String paramN;
	private String paramM;
	private String paramL;
	private String paramK;
	private String paramJ;
	private String paramI;
	private String paramH;
	private String paramG;
	private String paramF;
	private String paramE;
	private String paramD;
	private String paramC;
	private String paramB;
	private String paramA;
	/**
	 * paramUpperA is a separate field from paramA. Each has its own accessor pair, so do not merge
	 * them.
	 */
	private String paramUpperA;
	private String paramY;
	private String paramZ;

	/**
	 * Accessors are not in field order, so search by name when adding or removing a parameter.
	 */
	public final String getParamY() {
		return this.paramY;
	}

	public final void setParamY(String value) {
		this.paramY = value;
	}

	public final String getParamB() {
		return this.paramB;
	}

	public final void setParamA(String value) {
		this.paramA = value;
	}

	public final String getParamA() {
		return this.paramA;
	}

	public final void setParamZ(String value) {
		this.paramZ = value;
	}

	public final String getParamZ() {
		return this.paramZ;
	}

	public final void setParamUpperA(String value) {
		this.paramUpperA = value;
	}

	public final String getParamUpperA() {
		return this.paramUpperA;
	}

	public final void setParamB(String value) {
		this.paramB = value;
	}

	public final String getParamC() {
		return this.paramC;
	}

	public final void setParamC(String value) {
		this.paramC = value;
	}

	public final String getParamD() {
		return this.paramD;
	}

	public final void setParamD(String value) {
		this.paramD = value;
	}

	public final String getParamE() {
		return this.paramE;
	}

	public final void setParamE(String value) {
		this.paramE = value;
	}

	public final String getParamF() {
		return this.paramF;
	}

	public final void setParamF(String value) {
		this.paramF = value;
	}

	public final String getParamG() {
		return this.paramG;
	}

	public final void setParamG(String value) {
		this.paramG = value;
	}

	public final String getParamH() {
		return this.paramH;
	}

	public final void setParamH(String value) {
		this.paramH = value;
	}

	public final String getParamI() {
		return this.paramI;
	}

	public final void setParamI(String value) {
		this.paramI = value;
	}

	public final String getParamJ() {
		return this.paramJ;
	}

	public final void setParamJ(String value) {
		this.paramJ = value;
	}

	public final String getParamK() {
		return this.paramK;
	}

	public final void setParamK(String value) {
		this.paramK = value;
	}

	public final String getParamL() {
		return this.paramL;
	}

	public final void setParamL(String value) {
		this.paramL = value;
	}

	public final String getParamM() {
		return this.paramM;
	}

	public final void setParamM(String value) {
		this.paramM = value;
	}

	public final String getParamN() {
		return this.paramN;
	}

	public final void setParamN(String value) {
		this.paramN = value;
	}

	public final String getParamO() {
		return this.paramO;
	}

	public final void setParamO(String value) {
		this.paramO = value;
	}

	public final String getParamP() {
		return this.paramP;
	}

	public final void setParamP(String value) {
		this.paramP = value;
	}

	public final String getParamQ() {
		return this.paramQ;
	}

	public final void setParamQ(String value) {
		this.paramQ = value;
	}

	public final String getParamR() {
		return this.paramR;
	}

	public final void setParamR(String value) {
		this.paramR = value;
	}

	public final String getParamS() {
		return this.paramS;
	}

	public final void setParamS(String value) {
		this.paramS = value;
	}

	public final String getParamT() {
		return this.paramT;
	}

	public final void setParamT(String value) {
		this.paramT = value;
	}

	public final String getParamU() {
		return this.paramU;
	}

	public final void setParamU(String value) {
		this.paramU = value;
	}

	public final String getParamV() {
		return this.paramV;
	}

	public final void setParamV(String value) {
		this.paramV = value;
	}

	public final String getParamW() {
		return this.paramW;
	}

	public final void setParamW(String value) {
		this.paramW = value;
	}

	public final String getParamX() {
		return this.paramX;
	}

	public final void setParamX(String value) {
		this.paramX = value;
	}
}
