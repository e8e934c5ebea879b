/*
 * Resolves each named view id to its integer id through ResourceHelper.getIdResId, once, when the
 * class is first initialized, so activities can pass the fields to findViewById. The fields are
 * grouped by screen prefix: about, account, agreement, change user, contact, found password,
 * login, modify password, new password, register and secret. Every field is resolved in the static
 * initializer, so the first read of any one field runs all the lookups in declaration order.
 */
package com.elmefen;

public final class ViewIdRegistry
{
    public static int aboutOkId = ResourceHelper.getIdResId("yeah_about_ok");
    public static int aboutReturnId = ResourceHelper.getIdResId("yeah_about_return");
    public static int accountAboutId = ResourceHelper.getIdResId("yeah_account_about");
    /**
     * accountCurrentUserId, changeUserCurrentUserId, modifyPwdCurrentUserId and
     * secretCurrentUserId are four separate ids, one for each screen, each resolved from its own
     * screen-prefixed name.
     */
    public static int accountChangeUserId = ResourceHelper.getIdResId("yeah_account_change_user");
    public static int accountContactId = ResourceHelper.getIdResId("yeah_account_contact");
    public static int accountCurrentUserId = ResourceHelper.getIdResId("yeah_account_current_user");
    public static int accountModifyPwdId = ResourceHelper.getIdResId("yeah_account_modify_pwd");
    public static int accountOkId = ResourceHelper.getIdResId("yeah_account_ok");
    public static int accountReturnId = ResourceHelper.getIdResId("yeah_account_return");
    public static int accountSecretId = ResourceHelper.getIdResId("yeah_account_secret");
    public static int agreementOkId = ResourceHelper.getIdResId("yeah_agreement_ok");
    public static int agreementReturnId = ResourceHelper.getIdResId("yeah_agreement_return");
    /**
     * Five numbered slots, 01 to 05, each with an _rl id and a _tv id. No array groups them, so
     * code that walks the slots by number has to name each field.
     */
    public static int changeUser01RlId = ResourceHelper.getIdResId("yeah_change_user_01_rl");
    public static int changeUser01TvId = ResourceHelper.getIdResId("yeah_change_user_01_tv");
    public static int changeUser02RlId = ResourceHelper.getIdResId("yeah_change_user_02_rl");
    public static int changeUser02TvId = ResourceHelper.getIdResId("yeah_change_user_02_tv");
    public static int changeUser03RlId = ResourceHelper.getIdResId("yeah_change_user_03_rl");
    public static int changeUser03TvId = ResourceHelper.getIdResId("yeah_change_user_03_tv");
    public static int changeUser04RlId = ResourceHelper.getIdResId("yeah_change_user_04_rl");
    public static int changeUser04TvId = ResourceHelper.getIdResId("yeah_change_user_04_tv");
    public static int changeUser05RlId = ResourceHelper.getIdResId("yeah_change_user_05_rl");
    public static int changeUser05TvId = ResourceHelper.getIdResId("yeah_change_user_05_tv");
    public static int changeUserCurrentUserId = ResourceHelper.getIdResId("yeah_change_user_current_user");
    public static int changeUserOkId = ResourceHelper.getIdResId("yeah_change_user_ok");
    public static int changeUserReturnId = ResourceHelper.getIdResId("yeah_change_user_return");
    public static int contactOkId = ResourceHelper.getIdResId("yeah_contact_ok");
    /**
     * Private, unlike the fields around it, so only this class can read it; its lookup still runs
     * when the class is initialized.
     */
    private static int contactQqId = ResourceHelper.getIdResId("yeah_contact_qq");
    public static int contactReturnId = ResourceHelper.getIdResId("yeah_contact_return");
    public static int contactTel1Id = ResourceHelper.getIdResId("yeah_contact_tel_1");
    public static int contactTel2Id = ResourceHelper.getIdResId("yeah_contact_tel_2");
    public static int contactTel3Id = ResourceHelper.getIdResId("yeah_contact_tel_3");
    public static int foundPasswordContactId = ResourceHelper.getIdResId("yeah_found_password_contact");
    public static int foundPasswordMobileId = ResourceHelper.getIdResId("yeah_found_password_mobile");
    public static int foundPasswordOkId = ResourceHelper.getIdResId("yeah_found_password_ok");
    public static int foundPasswordOk2Id = ResourceHelper.getIdResId("yeah_found_password_ok_2");
    public static int foundPasswordReturnId = ResourceHelper.getIdResId("yeah_found_password_return");
    public static int foundPasswordUserId = ResourceHelper.getIdResId("yeah_found_password_user");
    public static int foundPasswordEmailId = ResourceHelper.getIdResId("yeah_found_password_email");
    /**
     * LoginActivity.onCreate uses the five loggin ids below to find two EditText and three
     * ImageView widgets. The widget types in the layout must match those casts, or onCreate throws
     * ClassCastException.
     */
    public static int logginEnterId = ResourceHelper.getIdResId("yeah_loggin_enter");
    /**
     * Has the same name as StringIdRegistry.logginFoundPwdId but is resolved as an id resource, so
     * the two values are separate.
     */
    public static int logginFoundPwdId = ResourceHelper.getIdResId("yeah_loggin_found_pwd");
    public static int logginPwdId = ResourceHelper.getIdResId("yeah_loggin_pwd");
    public static int logginRegisterId = ResourceHelper.getIdResId("yeah_loggin_register");
    public static int logginUserId = ResourceHelper.getIdResId("yeah_loggin_user");
    public static int modifyPwdCurrentUserId = ResourceHelper.getIdResId("yeah_modify_pwd_current_user");
    public static int modifyPwdNewId = ResourceHelper.getIdResId("yeah_modify_pwd_new");
    public static int modifyPwdNewAgainId = ResourceHelper.getIdResId("yeah_modify_pwd_new_again");
    public static int modifyPwdOkId = ResourceHelper.getIdResId("yeah_modify_pwd_ok");
    /**
     * Several screens declare both an ok id and a second ok id, spelled ok2 in some names and ok_2
     * in others; each field passes its exact resource name, so the spelling must match the layout.
     */
    public static int modifyPwdOk2Id = ResourceHelper.getIdResId("yeah_modify_pwd_ok2");
    public static int modifyPwdOldId = ResourceHelper.getIdResId("yeah_modify_pwd_old");
    public static int modifyPwdReturnId = ResourceHelper.getIdResId("yeah_modify_pwd_return");
    public static int newPwdId = ResourceHelper.getIdResId("yeah_new_pwd");
    private static int newPwdContactId = ResourceHelper.getIdResId("yeah_new_pwd_contact");
    /**
     * newPwdIsOkId resolves yeah_new_pwd_isok; StringIdRegistry has a related string ending in
     * _tv, and the view id and the string id are separate lookups.
     */
    public static int newPwdIsOkId = ResourceHelper.getIdResId("yeah_new_pwd_isok");
    public static int newPwdOkId = ResourceHelper.getIdResId("yeah_new_pwd_ok");
    public static int newPwdOk2Id = ResourceHelper.getIdResId("yeah_new_pwd_ok_2");
    public static int newPwdReturnId = ResourceHelper.getIdResId("yeah_new_pwd_return");
    public static int registerAgreementId = ResourceHelper.getIdResId("yeah_register_agreement");
    public static int registerCheckboxId = ResourceHelper.getIdResId("yeah_register_checkbox");
    public static int registerOkId = ResourceHelper.getIdResId("yeah_register_ok");
    public static int registerPwdId = ResourceHelper.getIdResId("yeah_register_pwd");
    public static int registerRegisterBtnId = ResourceHelper.getIdResId("yeah_register_registerbtn");
    public static int registerReturnId = ResourceHelper.getIdResId("yeah_register_return");
    public static int registerUserId = ResourceHelper.getIdResId("yeah_register_user");
    public static int secretCurrentUserId = ResourceHelper.getIdResId("yeah_secret_current_user");
    public static int secretEmailAddressId = ResourceHelper.getIdResId("yeah_secret_email_address");
    public static int secretMobileNumberId = ResourceHelper.getIdResId("yeah_secret_mobile_number");
    public static int secretOkId = ResourceHelper.getIdResId("yeah_secret_ok");
    public static int secretOk2Id = ResourceHelper.getIdResId("yeah_secret_ok2");
    public static int secretReturnId = ResourceHelper.getIdResId("yeah_secret_return");
    /**
     * This pair shares its names with two StringIdRegistry entries, but is looked up as view ids,
     * so these values are different from the string ids of the same names.
     */
    public static int agreementTitleId = ResourceHelper.getIdResId("yeah_agreement_title");
    public static int agreementContentId = ResourceHelper.getIdResId("yeah_agreement_content");
}
