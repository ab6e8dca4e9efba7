/*
 * Holds app-wide constants: the backend endpoint addresses, all built from one base URL, plus the
 * ad network choice, the ad frequency, per-mode coin rewards and a contact email.
 */
package com.example.captchapro;

public class Config {

    /**
     * The base URL is read from the captchapro.api.url system property, with a fallback to the
     * built-in address. Every other URL below is concatenated from it when the class is first
     * loaded, so the property must be set before then to take effect.
     */
    public static final String API_URL = System.getProperty("captchapro.api.url", "https://app-backend.example/codecanyon/CaptchaPro");
    public static final String TERMS_CONDITION_URL = API_URL + "/terms-conditions.php";
    public static final String PRIVACY_POLICY_URL = API_URL + "/privacy-policy.php";
    public static final String LOGIN_URL = API_URL + "/api/register.php";
    public static final String MY_PROFILE_URL = API_URL + "/api/profile.php";
    public static final String POINTS_URL = API_URL + "/api/points.php";
    public static final String TRANSACTION_HISTORY_URL = API_URL + "/api/transaction-history.php";
    public static final String PAYMENT_HISTORY_URL = API_URL + "/api/payment-history.php";
    public static final String REFERRALS_URL = API_URL + "/api/referral.php";
    public static final String LEADERBOARD_URL = API_URL + "/api/leaderboard.php";
    public static final String FEEDBACK_URL = API_URL + "/api/feedback.php";
    public static final String REWARDS_URL = API_URL + "/api/rewards.php";
    public static final String PAYOUT_REQUEST_URL = API_URL + "/api/withdrawal.php";
    public static final String PAYOUTS_LIST_URL = API_URL + "/api/payout-list.php";
    public static final String CAPTCHA_AI_URL = API_URL + "/api/aiChallenge.php";

    /**
     * Activities compare this with "admob" and "applovin". Any other value means neither banner
     * nor interstitial ads are set up.
     */
    public static final String ADS_NETWORK = "admob";
    /**
     * CaptchaAIActivity shows an interstitial only when its counter equals this value. With 2 the
     * counter goes 0 to 1 to 2 on the first two wins, and the third win shows the ad and resets
     * it. So ads appear on every third win.
     */
    public static final int ADS_INTERSTITIAL_CLICKS = 2;

    public static final int CAPTCHA_NORMAL_EASY_COIN = 1;
    public static final int CAPTCHA_TIMER_EASY_COIN = 5;
    public static final int CAPTCHA_NORMAL_HARD_COIN = 3;
    public static final int CAPTCHA_TIMER_HARD_COIN = 7;
    public static final int CAPTCHA_CPU_CHALLENGE_COIN = 10;
    /**
     * CaptchaAIActivity copies this into addedCoins and credits it on each correctly solved
     * captcha.
     */
    public static final int CAPTCHA_AI_CHALLENGE_COIN = 15;

    public static final String EMAIL = "example@gmail.com";

}
