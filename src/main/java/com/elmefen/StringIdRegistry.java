/*
 * Resolves named string resources to their integer ids through ResourceHelper.getStringId when the
 * class is first initialized. The public fields (url, the urlparam ids and loadingText) are the
 * ones other classes can read; the private fields are set but can be read only from inside this
 * class. The three fields declared without an initializer are filled by the static block, which
 * runs after every field initializer above it.
 */
package com.elmefen;

public final class StringIdRegistry
{
    private static int appNameId = ResourceHelper.getStringId("app_name");
    private static int helloWorldId = ResourceHelper.getStringId("hello_world");
    private static int menuSettingsId = ResourceHelper.getStringId("menu_settings");
    private static int aboutContentId = ResourceHelper.getStringId("yeah_about_content");
    private static int agreementContentId = ResourceHelper.getStringId("yeah_agreement_content");
    private static int agreementTitleId = ResourceHelper.getStringId("yeah_agreement_title");
    public static int findUrlParam = ResourceHelper.getStringId("yeah_find_urlparam");
    private static int foundMobileNumberTvId = ResourceHelper.getStringId("yeah_found_password_mobile_number_tv");
    private static int foundPasswordEmailTvId = ResourceHelper.getStringId("yeah_found_password_email_tv");
    private static int foundPasswordTipId = ResourceHelper.getStringId("yeah_found_password_tip");
    private static int foundUserTvId = ResourceHelper.getStringId("yeah_found_password_user_tv");
    /**
     * Has the same resource name as ViewIdRegistry.logginFoundPwdId but is looked up as a string
     * resource, so the two fields hold different ids.
     */
    private static int logginFoundPwdId = ResourceHelper.getStringId("yeah_loggin_found_pwd");
    private static int logginPwdTvId = ResourceHelper.getStringId("yeah_loggin_pwd_tv");
    private static int logginUserTvId = ResourceHelper.getStringId("yeah_loggin_user_tv");
    public static int loginUrlParam = ResourceHelper.getStringId("yeah_login_urlparam");
    private static int modifyPwdNewId = ResourceHelper.getStringId("yeah_modify_pwd_new");
    private static int modifyPwdNewAgainId = ResourceHelper.getStringId("yeah_modify_pwd_new_again");
    private static int modifyPwdOldId = ResourceHelper.getStringId("yeah_modify_pwd_old");
    private static int newPwdIsOkTvId = ResourceHelper.getStringId("yeah_new_pwd_isok_tv");
    private static int newPwdTipId = ResourceHelper.getStringId("yeah_new_pwd_tip");
    private static int newPwdTvId = ResourceHelper.getStringId("yeah_new_pwd_tv");
    private static int registerAgreeId = ResourceHelper.getStringId("yeah_register_agree");
    private static int registerAgreementId = ResourceHelper.getStringId("yeah_register_agreement");
    private static int registerPwdTvId = ResourceHelper.getStringId("yeah_register_pwd_tv");
    private static int registerTipId = ResourceHelper.getStringId("yeah_register_tip");
    public static int registerUrlParam = ResourceHelper.getStringId("yeah_register_urlparam");
    private static int registerUserTvId = ResourceHelper.getStringId("yeah_register_user_tv");
    private static int secretEmailAddressId = ResourceHelper.getStringId("yeah_secret_email_address");
    private static int secretMobileNumberId = ResourceHelper.getStringId("yeah_secret_mobile_number");
    public static int loadingText = ResourceHelper.getStringId("yeah_str_loading");
    public static int updateUrlParam = ResourceHelper.getStringId("yeah_update_urlparam");
    /**
     * url and the urlparam fields hold only resource ids; reading the text needs a separate
     * Resources lookup by whoever uses them.
     */
    public static int url = ResourceHelper.getStringId("yeah_url");
    /**
     * These three fields hold 0 until the static block runs. Java runs field initializers and
     * static blocks in textual order, so any initializer above that read them would see 0.
     */
    public static int activateUrlParam;
    public static int exitUrlParam;
    public static int updatePwdUrlParam;
    
    static {
        // Uses the same getStringId lookup as the fields above; only where the value is assigned
        // is different.
        StringIdRegistry.activateUrlParam = ResourceHelper.getStringId("yeah_activate_urlparam");
        StringIdRegistry.exitUrlParam = ResourceHelper.getStringId("yeah_exit_urlparam");
        StringIdRegistry.updatePwdUrlParam = ResourceHelper.getStringId("yeah_update_pwd_urlparam");
    }
}
