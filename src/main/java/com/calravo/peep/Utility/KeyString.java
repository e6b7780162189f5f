package com.calravo.peep.Utility;

/**
 * Keys of the app's shared preferences and intent extras. Snapshots are cached in the same preferences under the
 * camera id, so no key here may be a bare number.
 */
public class KeyString {

    public static final String PREFERENCE_NAME = "peep_preferences";
    public static final String CAMERA_ID = "camera_id_map";
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_ID = "key_id";
    public static final String USER_NAME = "user_name";
    public static final String EMAIL = "email";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String ADDRESS = "address";
    public static final String IMAGE = "image";
    public static final String MYPLACE_IMAGE = "myplace_image";
    public static final String MY_PLACE_CAMERA_NO = "my_place_camera_no";
    public static final String OPEN_PLACE_CAMERA_NO = "open_place_camera_no";
    public static final String SPACE_CAMERA_NO = "space_camera_no";
    public static final String FIRST_TIME_USER = "first_time_user";
    public static final String SNAP_FREE_TRIAL_NUMBER = "snap_free_trial_number";
    public static final String STREAM_FREE_TRIAL_NUMBER = "stream_free_trial_number";
    public static final String IS_SUBSCRIBED = "is_subscribed";
    public static final String EXPIRY_DATE = "expiry_date";
}
