/*
 * Collects the string keys the SDK uses to store and read key-value data, such as provider names,
 * bind flags, accounts, login and ban state, popups, orders and assorted switches. Every field is
 * a compile-time constant, so javac copies its value into each class that reads it. A changed
 * value only takes effect in classes recompiled against it. Changing a value also means data
 * already stored under the old string is no longer found by code that uses the new one. Keys are
 * case-sensitive, and several values differ from their field names.
 */
package com.lanrato.riversdk.constant;

/**
 * SDK kv 常量
 */
public class SdkKeys {
    /**
     * Per-provider name keys. Each value equals its field name, the same pattern used by the
     * IS_BIND_ and _ACCOUNT groups below.
     */
    public static final String TW_NAME = "TW_NAME";
    public static final String HUAWEI_NAME = "HUAWEI_NAME";
    public static final String FB_NAME = "FB_NAME";
    public static final String VK_NAME = "VK_NAME";
    public static final String NAVER_NAME = "NAVER_NAME";
    public static final String GP_NAME = "GP_NAME";
    public static final String LINE_NAME = "LINE_NAME";
    /**
     * There are eight bind flags against seven name keys and seven account keys. IS_BIND_PGS has
     * no matching _NAME or _ACCOUNT key, and IS_BIND_HW spells HW where HUAWEI_NAME and
     * HUAWEI_ACCOUNT spell HUAWEI.
     */
    public static final String IS_BIND_TW = "IS_BIND_TW";
    public static final String IS_BIND_FB = "IS_BIND_FB";
    public static final String IS_BIND_VK = "IS_BIND_VK";
    public static final String IS_BIND_LINE = "IS_BIND_LINE";
    public static final String IS_BIND_NAVER = "IS_BIND_NAVER";
    public static final String IS_BIND_GP = "IS_BIND_GP";
    public static final String IS_BIND_HW = "IS_BIND_HW";
    public static final String IS_BIND_PGS = "IS_BIND_PGS";
    /**
     * isShow and showNotificationDialog use lower camel case. Because lookups are case-sensitive,
     * the spelling must match exactly whatever wrote the entry.
     */
    public static final String isShow = "isShow";
    public static final String showNotificationDialog = "showNotificationDialog";
    public static final String NEED_POPUP = "NEED_POPUP";
    public static final String POPUP_BTN_URL = "POPUP_BTN_URL";
    public static final String POPUP_BTN_TEXT = "POPUP_BTN_TEXT";
    /**
     * Phone and email bind flags sit apart from the per-provider flags above and follow no _NAME
     * or _ACCOUNT pairing.
     */
    public static final String IS_BIND_PHONE = "IS_BIND_PHONE";
    public static final String IS_BIND_EMAIL = "IS_BIND_EMAIL";
    /**
     * HAS_RED_POINT, SHOW_RED_POINT and SHOW_RED_TIME are three separate keys, so reading one
     * never returns a value stored under another.
     */
    public static final String HAS_RED_POINT = "HAS_RED_POINT";
    public static final String SHOW_RED_POINT = "SHOW_RED_POINT";
    public static final String DISPLAY_NAME = "DISPLAY_NAME";
    public static final String IS_BINDING = "IS_BINDING";
    public static final String LOGIN_TOKEN = "LOGIN_TOKEN";
    public static final String LOGIN_UNIQUEID = "LOGIN_UNIQUEID";
    public static final String ACCOUNT_BAN = "ACCOUNT_BAN";
    public static final String REGISTER_TIME = "REGISTER_TIME";
    public static final String BAN_START_DATE = "BAN_START_DATE";
    public static final String BAN_REASON = "BAN_REASON";
    public static final String SHOW_RED_TIME = "SHOW_RED_TIME";
    public static final String FIRST_PLAY = "FIRST_PLAY";
    public static final String AGREEMENT_URLS = "AGREEMENT_URLS";
    public static final String BINDING_USER = "BINDING_USER";
    public static final String IS_BIND_THIRD = "IS_BIND_THIRD";
    /**
     * Per-provider account keys, one for each _NAME key above, declared in a different order.
     */
    public static final String LINE_ACCOUNT = "LINE_ACCOUNT";
    public static final String GP_ACCOUNT = "GP_ACCOUNT";
    public static final String TW_ACCOUNT = "TW_ACCOUNT";
    public static final String FB_ACCOUNT = "FB_ACCOUNT";
    public static final String VK_ACCOUNT = "VK_ACCOUNT";
    public static final String NAVER_ACCOUNT = "NAVER_ACCOUNT";
    public static final String HUAWEI_ACCOUNT = "HUAWEI_ACCOUNT";

    /**
     * From here most keys are lower camel case, and their values repeat the field name exactly.
     */
    public static final String tca = "tca";
    public static final String tcaActionId = "tcaActionId";
    public static final String device = "device";
    public static final String googleLoginLib = "googleLoginLib";
    public static final String phoneAreaCodeList = "phoneAreaCodeList";
    public static final String taList = "taList";
    public static final String thirdLoginList = "thirdLoginList";
    public static final String thirdShareList = "thirdShareList";
    public static final String fbLoginType = "fbLoginType";
    public static final String twLoginType = "twLoginType";
    public static final String twConsumerSecret = "twConsumerSecret";
    public static final String twConsumerKey = "twConsumerKey";
    public static final String isTwitterShareBySystem = "isTwitterShareBySystem";
    public static final String purchaseMode = "purchaseMode";
    public static final String merchantName = "merchantName";
    public static final String GAME_TOKEN = "GAME_TOKEN";
    public static final String WEB_VIEW_TOKEN = "WEB_VIEW_TOKEN";
    /**
     * msg, code, error_code, token, result and data are lowercase. ERROR_CODE and RESULT further
     * down are different keys because of case.
     */
    public static final String msg = "msg";
    public static final String code = "code";
    public static final String error_code = "error_code";
    public static final String token = "token";
    public static final String result = "result";
    public static final String data = "data";
    public static final String REMARK = "REMARK";
    public static final String CUSTOM_DIALOG = "CUSTOM_DIALOG";
    /**
     * CHECKED maps to lowercase "checked", unlike its upper-case field name.
     */
    public static final String CHECKED = "checked";
    public static final String userCenterTag = "userCenterTag";
    public static final String showSDKLoginCloseBtn = "showSDKLoginCloseBtn";
    public static final String showSDKLogo = "showSDKLogo";
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String AREA = "AREA";
    public static final String FORWARD_LINK = "FORWARD_LINK";
    public static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    public static final String SHOW_TOAST = "SHOW_TOAST";
    /**
     * data_ID and ID both map to "ID", so the two fields address the same entry and can be used
     * interchangeably.
     */
    public static final String data_ID = "ID";
    public static final String UID = "UID";
    public static final String GAME_ID = "GAME_ID";
    public static final String EMAIL = "EMAIL";
    public static final String USER_TYPE = "USER_TYPE";
    public static final String ORIGIN_USER_TYPE = "ORIGIN_USER_TYPE";
    public static final String ROLE_LEVEL_LIMIT = "ROLE_LEVEL_LIMIT";
    public static final String ID = "ID";
    public static final String FUNCTION_CONFIG_ID = "FUNCTION_CONFIG_ID";
    public static final String FUNCTION_NAME = "FUNCTION_NAME";
    public static final String FUNCTION_TYPE = "FUNCTION_TYPE";
    public static final String FUNCTION_ICON = "FUNCTION_ICON";
    public static final String RULE_STYLE = "RULE_STYLE";
    /**
     * ruleStyle and RULE_STYLE differ only in case, so they are two distinct keys.
     */
    public static final String ruleStyle = "ruleStyle";
    public static final String FUNCTION_OPEN = "FUNCTION_OPEN";
    public static final String ISLAST = "ISLAST";
    public static final String UPDATE = "UPDATE";
    public static final String SID = "SID";
    public static final String PID = "PID";
    /**
     * VERSION and VERSION_LOWER are distinct keys, "VERSION" and "version".
     */
    public static final String VERSION = "VERSION";
    public static final String TIMESTAMP = "TIMESTAMP";
    /**
     * SDK_POPUP and SDK_POPUP_ALT share the value "sdkPopup" and refer to one entry.
     */
    public static final String SDK_POPUP = "sdkPopup";
    public static final String SDK_POPUP_ALT = "sdkPopup";
    public static final String VERSION_LOWER = "version";
    /**
     * STATE, STATE_ZA and TERM_STATE map to values that differ from their field names. SDK_STATE
     * is lowercase with an underscore.
     */
    public static final String STATE = "ANDROID_STATE";
    public static final String STATE_ZA = "ZA_STATE";
    public static final String TERM_STATE = "ANDROID_TERMS_STATE";
    public static final String SDK_STATE = "sdk_state";
    public static final String AD_LIST = "adList";
    /**
     * VKSIGN and VKTIMESTAMP map to the underscore-prefixed values "_sign" and "_timestamp", not
     * to their field names.
     */
    public static final String VKSIGN = "_sign";
    public static final String VKTIMESTAMP = "_timestamp";
    public static final String SDK_ICON = "sdk_icon";
    /**
     * PART and PARTS, singular and plural, are separate keys.
     */
    public static final String PART = "part";
    public static final String PARTS = "parts";
    public static final String DOWNLOAD_URL = "DOWNLOAD_URL";
    public static final String URL = "url";
    public static final String EXT_RESERVED = "extReserved";
    public static final String PROTOCOL_POPUP = "PROTOCOL_POPUP";
    /**
     * RESULT and result are different keys, as are ERROR_CODE and error_code.
     */
    public static final String RESULT = "RESULT";
    public static final String CONFIG = "config";
    public static final String days = "days";
    public static final String isTrigger = "isTrigger";
    public static final String isContinue = "isContinue";
    /**
     * ERROR_CODE_V2 is its own key; it does not share storage with ERROR_CODE.
     */
    public static final String ERROR_CODE = "ERROR_CODE";
    public static final String ERROR_CODE_V2 = "ERROR_CODE_V2";
    /**
     * innerDomain and domain are separate entries even though one name contains the other.
     */
    public static final String INNER_DOMAIN = "innerDomain";
    public static final String DOMAIN = "domain";
    /**
     * sdkLog is the one field with a lower camel name whose value is upper case, "SDK_LOG".
     */
    public static final String sdkLog = "SDK_LOG";
    public static final String function_lists = "function_lists";
    public static final String UPGRADE_NAME = "UPGRADE_NAME";
    public static final String IS_UPGRADE = "IS_UPGRADE";
    /**
     * token_u, token_z and token_d follow one naming pattern. token_v, further down, is the fourth
     * member of that pattern.
     */
    public static final String token_u = "token_u";
    public static final String token_z = "token_z";
    public static final String token_d = "token_d";
    public static final String NEED_COMPLETE = "NEED_COMPLETE";
    public static final String sdkFpConfig = "sdkFpConfig";
    public static final String deviceLegality = "deviceLegality";
    public static final String isShowRedDot = "isShowRedDot";
    public static final String packageIntegrity = "packageIntegrity";
    public static final String popupEvent = "popupEvent";
    public static final String popupEventValue = "popupEventValue";
    /**
     * Declared apart from token_u, token_z and token_d but built the same way, with a value equal
     * to its field name.
     */
    public static final String token_v = "token_v";
    public static final String popupScore = "popupScore";
    public static final String orderId = "orderId";
    public static final String money = "money";
    public static final String serverToken = "serverToken";
    public static final String appOwner = "appOwner";
    public static final String collectPPAction = "collectPPAction";
    public static final String allowCloseLoginView = "allowCloseLoginView";
    public static final String appLanguage = "appLanguage";
    public static final String productId = "productId";
    public static final String giftCardProductIds = "giftCardProductIds";
    public static final String cpOrderId = "cpOrderId";
    public static final String logId = "logId";
    /**
     * sign maps to "sign", which is a different key from VKSIGN's "_sign".
     */
    public static final String sign = "sign";
    public static final String uploadId = "uploadId";
    public static final String sdkUseParamsEncrypt = "sdkUseParamsEncrypt";
    public static final String requestId = "requestId";
    public static final String brandTLD = "brandTLD";
    public static final String brandSLD = "brandSLD";
    public static final String deepLinkPopup = "deepLinkPopup";
    public static final String openProductCache = "openProductCache";
    public static final String openLoginCache = "openLoginCache";
    public static final String isAllowed = "isAllowed";
    public static final String sdkSecurityLevel = "sdkSecurityLevel";
    public static final String appScore = "appScore";
    public static final String showWelcomeDialog = "showWelcomeDialog";
    public static final String preRegisterProductId = "preRegisterProductId";
    public static final String playPointsProductIds = "playPointsProductIds";
    public static final String gameButton = "gameButton";
    public static final String floatLayer = "floatLayer";
    public static final String popupIds = "popupIds";
    public static final String sdkOrderId = "sdkOrderId";
    public static final String productMemoCacheExpiredTime = "productMemoCacheExpiredTime";
    public static final String productFileCacheExpiredTime = "productFileCacheExpiredTime";
    public static final String blockNetReportUrlPathList = "blockNetReportUrlPathList";
    public static final String allowNetReportUrlPathList = "allowNetReportUrlPathList";
    public static final String sdkNetworkLatencyStatistic = "sdkNetworkLatencyStatistic";
    public static final String sdkNetworkLatencyReport = "sdkNetworkLatencyReport";
    public static final String uploadRelateId = "uploadRelateId";
    /**
     * riverSdk_alt maps to "riverSdk", without the suffix its field name carries.
     */
    public static final String riverSdk_alt = "riverSdk";
    /**
     * The value repeats the field name's spelling exactly, so entries written under "isOldAggreed"
     * are only found with that same spelling.
     */
    public static final String isOldAggreed = "isOldAggreed";
    public static final String showBillingErrorDialog = "showBillingErrorDialog";
    public static final String openWebPreload = "openWebPreload";
    public static final String showKoreanPreLoginView = "showKoreanPreLoginView";
    public static final String koreanAgeLevel = "koreanAgeLevel";
    public static final String ISLOGOUT = "ISLOGOUT";
    public static final String openSDKUpdate = "openSDKUpdate";
    public static final String userMode = "userMode";
    /**
     * PROTOCOL_POPUP_SWITCH and PROTOCOL_POPUP are separate keys.
     */
    public static final String PROTOCOL_POPUP_SWITCH = "PROTOCOL_POPUP_SWITCH";
    public static final String coOrderId = "coOrderId";
    /**
     * The last key; like most lower camel keys here, its value equals its field name.
     */
    public static final String iaaConfig = "iaaConfig";
}
