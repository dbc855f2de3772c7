/*
 * Declares one public String field per screen or fragment name and has no methods; nothing in the
 * class sets the fields, so each starts as null.
 */
package com.zalvelor.token.activity;

public class Doc {
    /**
     * The fields have no accessors, so any reading or writing goes through them directly.
     */
    public String LoginActivity;

    public String MainActivity;

    public String MeasurePromptActivity;

    public String IndexFragment;

    public String MeasureingActivity;

    public String HeartrateDetailsActivity;

    public String SelectDeviceActivity;

    public String SelectDeviceBindActivity;

    public String UsercenterActivity;

    public String BindActivity;

    public String RunDataStatisticsActivity;

    public String HelpActivity;

    public String SettingActivity;

    public String MyselfFragment;

    public String WabaoFragment;

    public String GenerTaskFragment;

    public String RunningActivity;

    public String RunningResultActivity;

    public String FeedbackActivity;

    public String SetCaridActivity;

    public String TaskActivity;

    public String WalletActivity;

    public String ZalvelorTaskFragment;

    public String WalletSendFragment;

    public String InputInvitationActivity;

    public String WalletRecvFragment;

    public String MyInvitationActivity;

}
