/*
 * Maps each screen's layout name to its integer layout id through ResourceHelper.getLayoutId,
 * once, when the class is first initialized, so activities can pass the ids to setContentView.
 * Every field is set in the static initializer, so the first read of any one field runs all eleven
 * lookups in declaration order.
 */
package com.elmefen;

public final class LayoutIdRegistry
{
    public static int layoutAboutId = ResourceHelper.getLayoutId("yeah_about");
    public static int layoutAccountId = ResourceHelper.getLayoutId("yeah_account");
    public static int layoutAgreementId = ResourceHelper.getLayoutId("yeah_agreement");
    public static int layoutChangeUserId = ResourceHelper.getLayoutId("yeah_change_user");
    public static int layoutContactId = ResourceHelper.getLayoutId("yeah_contact");
    public static int layoutFoundPasswordId = ResourceHelper.getLayoutId("yeah_found_password");
    /**
     * LoginActivity.onCreate passes this id to setContentView, and that read triggers this class's
     * initialization if nothing has touched the class before.
     */
    public static int layoutLoginId = ResourceHelper.getLayoutId("yeah_login");
    public static int layoutModifyPwdId = ResourceHelper.getLayoutId("yeah_modify_pwd");
    public static int layoutNewPwdId = ResourceHelper.getLayoutId("yeah_new_pwd");
    public static int layoutRegisterId = ResourceHelper.getLayoutId("yeah_register");
    public static int layoutSecretId = ResourceHelper.getLayoutId("yeah_secret");
    
    public LayoutIdRegistry() {
        super();
    }
}
