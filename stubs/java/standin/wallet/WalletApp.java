package standin.wallet;

/**
 * STAND-IN for the wallet app that the wallet payment hands its signed order to. It is a billing
 * stand-in: it answers unpaid; only a test's own setPaid(true) makes it answer paid. Its result
 * string has the wallet's form: resultStatus={...};memo={...};result={...}.
 */
public final class WalletApp {
	/** The package the payment screens look for before they pay. */
	public static final String PACKAGE_NAME = "standin.wallet";

	private static volatile boolean paid;

	/** For tests only. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static String pay(String orderInfo) {
		String status;
		String memo;
		if (orderInfo == null || !orderInfo.contains("&sign=")) {
			status = "4001";
			memo = "order not signed";
		} else if (paid) {
			status = "9000";
			memo = "paid";
		} else {
			status = "4000";
			memo = "not paid";
		}
		return "resultStatus={" + status + "};memo={" + memo + "};result={" + orderInfo + "}";
	}
}
