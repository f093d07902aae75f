/*
 * Defines the JSON field names under which the bid token builder stores indices, app, device,
 * privacy and advertising values before converting the object to base64 protobuf.
 */
package io.adn.sdk.internal.data.repository

/**
 * Written only when advertising info is available and the value is not null; the same holds for
 * the next three keys.
 */
const val GAID = "gaid"

const val APPSET_ID = "appset_id"

const val APPSET_ID_SCOPE = "appset_id_scope"

const val LIMIT_AD_TRACKING = "limit_ad_tracking"

const val GLOBAL_TOKEN_INDEX = "global_token_index"

const val TOKEN_INDEX = "token_index"

const val UTC_DATE = "utc_date"

const val LOCAL_DATE = "local_date"

const val SDK_VERSION = "sdk_version"

const val APP_VERSION = "app_version"

/**
 * Stored as an int converted from a boolean, as are the two consent keys.
 */
const val TEST_MODE = "test_mode"

const val ORIENTATION = "orientation"

const val DEVICE_MODEL = "device_model"

const val DEVICE_MANUFACTURER = "device_manufacturer"

const val DO_NOT_SELL = "do_not_sell"

const val ADS_CONSENT_GIVEN = "ads_consent_given"

/**
 * This key and every key below it are added only when the privacy info permits data use.
 */
const val AIRPLANE_MODE_ENABLE = "airplane_mode_enable"

const val CONNECTIVITY = "connectivity"

const val BATTERY = "battery"

const val BATTERY_SAVER_ENABLE = "battery_saver_enable"

const val BATT_CHARGE = "batt_charge"

const val BLUETOOTH = "bluetooth"

const val DARK_MODE_ENABLE = "dark_mode_enable"

const val AVAILABLE_DISK_SPACE = "available_disk_space"

const val TOTAL_DISK_SPACE = "total_disk_space"

const val DO_NOT_DIST = "do_not_dist"

const val HEADSET = "headset"

const val SOUND_ENABLE = "sound_enable"

const val PPI = "ppi"

const val IS_WALKING = "is_walking"

const val BOOT_TIME = "boot_time"

/**
 * Holds a JSON array of language strings.
 */
const val KEYBOARD_LANG = "keyboard_lang"
